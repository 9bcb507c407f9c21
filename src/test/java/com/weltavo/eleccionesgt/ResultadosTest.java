/*
 * Robolectric tests of the results screens, all built on Fragment_Resultados. They cover the rows
 * left in its static list dir, the vote and table counts, the reveal colours, and the preference
 * flags that put Fragment_SelecAlcaldiaNO in their place. They also cover pull-to-refresh,
 * including a fall-back when the primary service stops answering, and lifecycle cases where a
 * download or delayed fragment swap ends after the user has left. Every test starts from a fresh
 * Activity_Main, and the local server inherited as servidor is stopped or replaced where a test
 * needs that.
 */
package com.weltavo.eleccionesgt;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.weltavo.eleccionesgt.listVieww.ItemResultados;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J6 survey results, J7 first round, J8 live second round, J9 and J10 gated results, J12 refresh. */
public class ResultadosTest extends ConServidor {
    /**
     * Rebuilt by iniciar before every test; salirAntesDelCambioDePantallaNoFalla swaps in an
     * activity it drives through its own controller.
     */
    private Activity_Main m;

    @Before
    public void iniciar() throws Exception {
        m = Ayuda.principal();
    }

    private String texto(int id) {
        // Reads from whichever fragment is current, so it throws if that fragment has no such
        // view.
        return ((TextView) Ayuda.fragmento(m).getView().findViewById(id)).getText().toString();
    }

    /** Candidate and percentage of each row, in the order shown. */
    private String filas() {
        StringBuilder s = new StringBuilder();
        // dir is static, so it holds the rows of whichever results screen filled it last, not only
        // those of the screen on display. Each percentage is printed with float toString, so a 50%
        // share shows as 50.0.
        for (ItemResultados i : Fragment_Resultados.dir) {
            s.append(i.getNombreCandidato().trim()).append(' ').append(i.getPorcentaje()).append("; ");
        }
        return s.toString();
    }

    private void resultadosDeLaEncuesta() throws InterruptedException {
        // The results fragment is swapped in after a delay, which the 900 ms wait covers.
        m.findViewById(R.id.btn_mostrarAlcaldes).performClick();
        Ayuda.esperar(m, 900);
    }

    @Test
    public void resultadosDeLaEncuesta2Candidatos() throws Exception {
        resultadosDeLaEncuesta();

        assertEquals("Jimmy Morales 58.91; Sandra Torres 41.09; ", filas());
        assertEquals("Votos emitidos: 2127", texto(R.id.votos_emitidos));
        // Survey results hide the count of computed tables.
        assertEquals(View.GONE, Ayuda.fragmento(m).getView().findViewById(R.id.mesas_Computadas).getVisibility());
        ListView lista = (ListView) Ayuda.fragmento(m).getView().findViewById(R.id.mlistView);
        assertEquals("58.91%", ((TextView) Ayuda.fila(lista, 0).findViewById(R.id.number_progress_bar)).getText().toString());
        // After the survey results the reveal background is green; going back to the survey turns
        // it blue again.
        assertEquals(Color.parseColor("#388e3c"), ((ColorDrawable) m.findViewById(R.id.reveal).getBackground()).getColor());

        // Drawer "Encuesta": the reveal starts again from transparent, then the vote list.
        Ayuda.clicDrawer(m, R.id.listViewenVivo, 0);
        Ayuda.clicDrawer(m, R.id.lv_Segundavuelta, 0);
        Ayuda.esperar(m, 900);
        assertEquals(View.VISIBLE, m.findViewById(R.id.tabEncuesta).getVisibility());
        assertEquals(Color.parseColor("#1976d2"), ((ColorDrawable) m.findViewById(R.id.reveal).getBackground()).getColor());
        assertTrue(Ayuda.fragmento(m) instanceof Fragment_Presidente);
    }

    @Test
    public void primeraYSegundaVuelta() throws Exception {
        // Entry 0 of the first drawer list shows the first round: 14 candidates, highest share
        // first.
        Ayuda.clicDrawer(m, R.id.listViewDrawer1, 0);

        assertEquals(14, Fragment_Resultados.dir.size());
        assertTrue(filas(), filas().startsWith("Jimmy Morales 23.85; Sandra Torres 19.76; Manuel Baldizon 19.64; Zury Ríos 6.08; "));
        assertTrue(filas(), filas().endsWith("Juan Guitierrez 0.37; "));
        assertEquals("Votos emitidos: 5322405", texto(R.id.votos_emitidos));
        assertEquals("Mesas computadas: 19582 de 19582", texto(R.id.mesas_Computadas));

        // The live second round splits 67.44 and 32.56, and the two shares add up to 100.
        Ayuda.clicDrawer(m, R.id.listViewenVivo, 0);
        assertEquals("Jimmy Morales 67.44; Sandra Torres 32.56; ", filas());
        assertEquals("Votos emitidos: 4051112", texto(R.id.votos_emitidos));
        assertEquals("Resultados 2da. Vuelta", ((TextView) m.findViewById(R.id.actiontitle)).getText().toString());
    }

    @Test
    public void encuestaPresidentesSegunBandera() throws Exception {
        Ayuda.clicDrawer(m, R.id.listViewDrawer1, 1);
        assertEquals(14, Fragment_Resultados.dir.size());
        // usuarios_json: FCN Nacion 2, UNE 1, LIDER 1 of 4 votes
        assertTrue(filas(), filas().startsWith("Jimmy Morales 50.0; "));
        assertEquals("Votos emitidos: 4", texto(R.id.votos_emitidos));

        // Once mostrar_encuesta_presidentes is false, the same entry shows
        // Fragment_SelecAlcaldiaNO, whose whole view is a single TextView holding the notice.
        Ayuda.preferencias().edit().putBoolean("mostrar_encuesta_presidentes", false).commit();
        Ayuda.clicDrawer(m, R.id.listViewDrawer1, 1);
        assertTrue(Ayuda.fragmento(m) instanceof Fragment_SelecAlcaldiaNO);
        assertEquals("Cuando tengamos mas votos podrás ver los resultados aquí",
                ((TextView) Ayuda.fragmento(m).getView()).getText().toString());
    }

    @Test
    public void resultadosAlcaldesSegunBandera() throws Exception {
        // The mayors' entry first shows a picker with the delete control hidden, and results only
        // appear after a department is chosen in the spinner and confirmed.
        Ayuda.clicDrawer(m, R.id.listViewDrawer1, 2);
        assertEquals("Selecciona la alcaldia para ver resultados", texto(R.id.textView3));
        assertEquals(View.GONE, Ayuda.fragmento(m).getView().findViewById(R.id.borrar).getVisibility());
        ((Spinner) m.findViewById(R.id.spinner_deptos)).setSelection(3);
        m.findViewById(R.id.btn_seleccionarAlcaldia).performClick();
        Ayuda.esperar(m, 100);

        // The chosen department lists 9 rows, with both of its votes on the first candidate.
        assertEquals(9, Fragment_Resultados.dir.size());
        assertTrue(filas(), filas().startsWith("Alvaro Arzú 100.0; "));
        assertEquals("Votos emitidos: 2", texto(R.id.votos_emitidos));

        Ayuda.preferencias().edit().putBoolean("mostrar_encuesta_alcaldes", false).commit();
        Ayuda.clicDrawer(m, R.id.listViewDrawer1, 2);
        assertTrue(Ayuda.fragmento(m) instanceof Fragment_SelecAlcaldiaNO);
    }

    /** What SwipeRefreshLayout calls on a pull once its spinner has settled. */
    private SwipeRefreshLayout.OnRefreshListener oyente(SwipeRefreshLayout v) throws Exception {
        // Reads the private mListener field of the support SwipeRefreshLayout by reflection; the
        // test breaks if the library renames that field.
        Field oyente = SwipeRefreshLayout.class.getDeclaredField("mListener");
        oyente.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) oyente.get(v);
    }

    /** A pull on the list. */
    private void deslizar() throws Exception {
        SwipeRefreshLayout v = (SwipeRefreshLayout) Ayuda.fragmento(m).getView().findViewById(R.id.swiperefresh);
        // The spinner is turned on first, so the check after the 1000 ms wait proves that the
        // fragment turned it off itself once the refresh ended.
        v.setRefreshing(true);
        oyente(v).onRefresh();
        Ayuda.esperar(m, 1000);
        assertFalse(v.isRefreshing());
    }

    @Test
    public void refrescoQueTerminaFueraDeLaPantallaNoFalla() throws Exception {
        resultadosDeLaEncuesta();
        // The listener is taken while the survey results are on screen and fired only after the
        // presidents' screen has replaced them, so the refresh ends on a fragment that is no
        // longer shown.
        SwipeRefreshLayout.OnRefreshListener refresco =
                oyente((SwipeRefreshLayout) Ayuda.fragmento(m).getView().findViewById(R.id.swiperefresh));
        m.findViewById(R.id.btn_mostrarPresidentes).performClick();
        Ayuda.esperar(m, 900);

        // The download ends once the user has left: an uncaught error would close the app.
        List<Throwable> errores = new ArrayList<>();
        Thread.UncaughtExceptionHandler antes = Thread.getDefaultUncaughtExceptionHandler();
        // Collects errors from any thread instead of letting them end the test run; the earlier
        // handler is put back in finally, and the comparison with "[]" prints any collected error
        // in the failure message.
        Thread.setDefaultUncaughtExceptionHandler((hilo, e) -> errores.add(e));
        try {
            refresco.onRefresh();
            Ayuda.esperar(m, 1000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(antes);
        }
        assertEquals("[]", errores.toString());
        assertTrue(Ayuda.fragmento(m) instanceof Fragment_Presidente);
    }

    @Test
    public void dosPantallasDeResultadosNoSeMezclan() throws Exception {
        // Both made before either is drawn, as a pager does.
        Fragment encuesta = Fragment_Resultados.newInstance(-2);
        // Both instances exist before either is shown; the second one must still show its own 14
        // rows, so state held by one instance must not overwrite the other's.
        Fragment primera = Fragment_Resultados.newInstance(-1);
        m.getFragmentManager().beginTransaction().replace(R.id.content_frame, encuesta).commit();
        Ayuda.esperar(m, 100);
        m.getFragmentManager().beginTransaction().replace(R.id.content_frame, primera).commit();
        Ayuda.esperar(m, 100);

        ListView lista = (ListView) primera.getView().findViewById(R.id.mlistView);
        assertEquals(14, lista.getAdapter().getCount());
    }

    @Test
    public void salirAntesDelCambioDePantallaNoFalla() throws Exception {
        ActivityController<Activity_Main> app = Robolectric.buildActivity(Activity_Main.class, Ayuda.inicioConDepto()).setup();
        m = app.get();
        m.findViewById(R.id.btn_mostrarAlcaldes).performClick();
        // The user leaves the app before the delayed swap runs, then comes back.
        app.pause().saveInstanceState(new Bundle()).stop();
        Ayuda.esperar(m, 900);
        app.restart().resume();
        Ayuda.esperar(m, 100);

        // After the user returns, the results fragment is in place and shows the survey count.
        assertTrue(Ayuda.fragmento(m) instanceof Fragment_Resultados);
        assertEquals("Votos emitidos: 2127", texto(R.id.votos_emitidos));
    }

    @Test
    public void refrescarLeeElServicioPrimarioMientrasResponde() throws Exception {
        resultadosDeLaEncuesta();
        // The only stored presidente2 vote goes to UNE, so after a pull the screen shows one vote
        // and a 100.0 share.
        new WEBJavaPHPMySQL().modUser("otro", "presidente2", Partido.UNE);
        deslizar();
        assertEquals("Sandra Torres 100.0; Jimmy Morales 0.0; ", filas());
        assertEquals("Votos emitidos: 1", texto(R.id.votos_emitidos));

        // The primary service fails: the full-URL service is asked, fallo is set, the data stay.
        servidor.detener();
        deslizar();
        assertTrue(Activity_Splash.fallo);
        assertEquals("Sandra Torres 100.0; Jimmy Morales 0.0; ", filas());

        // Once fallo is set the primary service is not asked again.
        servidor = Ayuda.servidor();
        // Set explicitly, so this step does not depend on the value the previous step left.
        Activity_Splash.fallo = true;
        // This vote would change the rows if the primary service were read, so unchanged rows
        // after the pull show that it was not asked.
        new WEBJavaPHPMySQL().modUser("otro", "presidente2", Partido.FCNNACION);
        deslizar();
        assertEquals("Sandra Torres 100.0; Jimmy Morales 0.0; ", filas());
    }
}
