/*
 * Tests the first screens. The splash loads users, results and settings from ServidorPHP and picks
 * the next activity, and then department and age are sent to the server. Each test gets a fresh
 * server from ConServidor, and the offline tests cut the connection through Ayuda before clicking.
 */
package com.weltavo.eleccionesgt;

import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start, J2 department, J3 age. */
public class InicioTest extends ConServidor {

    @Test
    public void primeraVezCargaLosDatosYAbreDepartamento() throws Exception {
        Intent i = Ayuda.inicio();

        // No depto is stored, so a first run opens department selection.
        assertEquals(Activity_SelecDepto.class.getName(), i.getComponent().getClassName());
        assertFalse(Activity_Splash.fallo);
        // usuarios_json: presidente 1, 7, 2, 1; alcalde CREO/PU twice in 4, Movimiento Reformador in 6
        assertEquals(2, Activity_Splash.resPresidetes.FCNNACION);
        assertEquals(1, Activity_Splash.resPresidetes.UNE);
        // Each matched user counts once in TOTALVOTANTES: four users, four voters.
        assertEquals(4, Activity_Splash.resPresidetes.TOTALVOTANTES);
        assertEquals(2, Activity_Splash.resAlcaldes[4].CREOPU);
        assertEquals(1, Activity_Splash.resAlcaldes[6].MovimientoReformador);
        // A department with no votes still has a zeroed Resultados, because guardarJSONResultados
        // creates every slot from 1 on.
        assertEquals(0, Activity_Splash.resAlcaldes[17].TOTALVOTANTES);
        // resPresidetes2 and the VIVO holders are filled by field name from JSON objects, float
        // fields included.
        assertEquals(1253, Activity_Splash.resPresidetes2.FCNNACION);
        assertEquals(2127, Activity_Splash.resPresidetes2.TOTALVOTANTES);
        assertEquals(23.85f, Activity_Splash.resPresidetesVIVO.R_FCNNACION, 0.001);
        assertEquals("19582 de 19582", Activity_Splash.resPresidetesVIVO.MESASCOMPUTADAS);
        assertEquals(32.56f, Activity_Splash.resPresidetesVIVO2.R_UNE, 0.001);
        // Config values land in the shared preferences: a boolean stays a boolean, and the other
        // value is kept as a string.
        assertTrue(Activity_Splash.settings.getBoolean("mostrar_vivo", false));
        assertEquals("20151101", Activity_Splash.settings.getString("mostrar_actualizar", ""));
    }

    @Test
    public void conDepartamentoGuardadoAbrePrincipal() throws Exception {
        assertEquals(Activity_Main.class.getName(), Ayuda.inicioConDepto().getComponent().getClassName());
    }

    @Test
    public void sinConexionAvisaYCierra() {
        Ayuda.sinConexion();
        Activity_Splash a = Robolectric.buildActivity(Activity_Splash.class).setup().get();

        assertTrue(Ayuda.toast().startsWith("Comprueba tu conexión"));
        // Without a connection the splash finishes itself and starts nothing.
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void departamentoYEdadLleganAlServidor() throws Exception {
        Activity_SelecDepto depto = Robolectric.buildActivity(Activity_SelecDepto.class, Ayuda.inicio()).setup().get();
        NumberPicker picker = (NumberPicker) depto.findViewById(R.id.numberpick);
        // Picker index 6 is stored as depto 7, one above the index.
        assertEquals("Guatemala", picker.getDisplayedValues()[6]);
        picker.setValue(6);
        depto.findViewById(R.id.btn_seleccionarDepto).performClick();
        Intent i = Ayuda.siguiente(depto);

        assertEquals(7, Ayuda.preferencias().getInt("depto", 0));
        assertEquals("7", Ayuda.usuario().getString("depto_del_votante"));
        assertEquals(Activity_SelecEdad.class.getName(), i.getComponent().getClassName());

        Activity_SelecEdad edad = Robolectric.buildActivity(Activity_SelecEdad.class, i).setup().get();
        assertEquals("Selecciona tu edad", ((TextView) edad.findViewById(R.id.selecciona)).getText().toString());
        picker = (NumberPicker) edad.findViewById(R.id.numberpick);
        // Six age choices; value 2 reaches the server as "3", again one above the index.
        assertEquals(6, picker.getDisplayedValues().length);
        picker.setValue(2);
        edad.findViewById(R.id.btn_seleccionarDepto).performClick();
        i = Ayuda.siguiente(edad);

        assertEquals("3", Ayuda.usuario().getString("edad"));
        assertEquals(Activity_Main.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void sinConexionDepartamentoYEdadNoEnvian() throws Exception {
        Activity_SelecDepto depto = Robolectric.buildActivity(Activity_SelecDepto.class, Ayuda.inicio()).setup().get();
        Ayuda.sinConexion();
        depto.findViewById(R.id.btn_seleccionarDepto).performClick();

        assertTrue(Ayuda.toast().startsWith("Comprueba tu conexión"));
        assertEquals(1, Ayuda.preferencias().getInt("depto", 0));
        assertNull(shadowOf(depto).getNextStartedActivity());

        Activity_SelecEdad edad = Robolectric.buildActivity(Activity_SelecEdad.class,
                new Intent(RuntimeEnvironment.getApplication(), Activity_SelecEdad.class)).setup().get();
        // Resets the toast record so the next check sees only the age screen's toast.
        ShadowToast.reset();
        edad.findViewById(R.id.btn_seleccionarDepto).performClick();

        assertTrue(Ayuda.toast().startsWith("Comprueba tu conexión"));
        assertNull(shadowOf(edad).getNextStartedActivity());
        // Neither click reached the server, so this phone has no user record.
        assertNull(Ayuda.usuario());
    }
}
