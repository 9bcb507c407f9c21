/*
 * Drives voting from the survey lists of Activity_Main against ServidorPHP. Each test starts at
 * the main screen, clicks a row's vote button and waits for the background request. It then checks
 * the server's user record, the stored preference, the Activity_Splash tallies, the crouton
 * message and the row's buttons. Other tests swap the server for one that answers a plain page or
 * none at all, or cut the connection.
 */
package com.weltavo.eleccionesgt;

import android.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;
import com.weltavo.eleccionesgt.listVieww.Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J5 president survey vote, J11 mayor survey vote. */
public class EncuestaTest extends ConServidor {
    private Activity_Main m;

    @Before
    public void iniciar() throws Exception {
        // principal goes through the splash, so the Activity_Splash tallies are loaded before any
        // vote.
        m = Ayuda.principal();
        Ayuda.esperar(m, 100);
    }

    @After
    public void detener() {
        // Cancelling every crouton after each test keeps one test's message from showing in the
        // next.
        Crouton.cancelAllCroutons();
    }

    private ListView lista() {
        return (ListView) Ayuda.fragmento(m).getView().findViewById(R.id.mlistView);
    }

    private String mensaje() {
        // Joins the texts inside the crouton container so a message can be found with contains.
        return Ayuda.textos(m.findViewById(R.id.Croutonmgs)).toString();
    }

    @Test
    public void votoPresidenteLlegaAlServidorYQuedaMarcado() throws Exception {
        // Row 1 of the president list, whose vote the server records as presidente2 "7".
        View sandra = Ayuda.fila(lista(), 1);
        sandra.findViewById(R.id.btn_votar).performClick();
        Ayuda.esperar(m, 1000);

        assertEquals("7", Ayuda.usuario().getString("presidente2"));
        assertEquals("7", Ayuda.preferencias().getString("idv2", ""));
        // A single vote on a fresh server makes both the party count and TOTALVOTANTES equal 1.
        assertEquals(1, Activity_Splash.resPresidetes2.UNE);
        assertEquals(1, Activity_Splash.resPresidetes2.TOTALVOTANTES);
        assertTrue(mensaje().contains("Sandra Torres"));
        assertEquals(View.VISIBLE, sandra.findViewById(R.id.btn_votadoo).getVisibility());
        // Row 0 still offers its vote button, so only the clicked row changed.
        assertEquals(View.VISIBLE, Fragment_Presidente.dir.get(0).vis_votar);

        Crouton.clearCroutonsForActivity(m);
        // Clicking the voted button again must not withdraw the vote; only a message appears.
        sandra.findViewById(R.id.btn_votadoo).performClick();
        Ayuda.esperar(m, 300);
        assertTrue(mensaje().contains("No puedes eliminar tu voto"));

        // The tab button builds the list again: the row of "idv2" starts as Votado.
        m.findViewById(R.id.btn_mostrarPresidentes).performClick();
        // The wait is long enough for the tab's rebuild to read the lists again before the rows
        // are inspected.
        Ayuda.esperar(m, 900);
        Item jimmy = Fragment_Presidente.dir.get(0);
        Item torres = Fragment_Presidente.dir.get(1);
        assertEquals(View.VISIBLE, jimmy.vis_votar);
        assertEquals(View.VISIBLE, torres.vis_votado);
        assertEquals(View.GONE, torres.vis_votar);
    }

    /** Votes for the first row, which the server refuses: the error shows, the row is as before. */
    private void votoFallido() throws Exception {
        // Earlier messages are cleared so that contains sees only this vote's reply.
        Crouton.clearCroutonsForActivity(m);
        View fila = Ayuda.fila(lista(), 0);
        fila.findViewById(R.id.btn_votar).performClick();
        Ayuda.esperar(m, 1000);

        // The buttons are checked on the same row view after the wait, so it must not have
        // switched to voted.
        assertTrue(mensaje().contains("Ha Ocurrido un error"));
        assertEquals(View.VISIBLE, fila.findViewById(R.id.btn_votar).getVisibility());
        assertEquals(View.GONE, fila.findViewById(R.id.btn_votadoo).getVisibility());
    }

    @Test
    public void votoRechazadoMuestraElError() throws Exception {
        // A server that answers with an error page instead of the "==-==" fields.
        HttpServer error = Ayuda.servir("Error".getBytes("UTF-8"));
        // The server answers 200 with a body that lacks the ==-== fields, and the app must treat
        // that as a failure.
        System.setProperty("eleccionesgt.servidor", "http://127.0.0.1:" + error.getAddress().getPort() + "/");
        votoFallido();
        // Switching to mayor list 6 repeats the same failure for a mayor vote.
        m.onAlcaldiaSelected(6);
        Ayuda.esperar(m, 100);
        votoFallido();

        // No server at all.
        error.stop(0);
        // With the server stopped the fetch fails, after the tab button has rebuilt the president
        // list.
        m.findViewById(R.id.btn_mostrarPresidentes).performClick();
        Ayuda.esperar(m, 900);
        votoFallido();
        // resPresidetes2 still holds the 1253 loaded at start, since a failed fetch never replaces
        // a tally.
        assertEquals(1253, Activity_Splash.resPresidetes2.FCNNACION);
    }

    @Test
    public void votoSinConexionOConServicioCaidoAvisa() throws Exception {
        // With fallo true the button refuses before any request and shows the server-problem
        // toast.
        Activity_Splash.fallo = true;
        Ayuda.fila(lista(), 0).findViewById(R.id.btn_votar).performClick();
        assertTrue(Ayuda.toast().startsWith("Lo servidores tienen algunos problemas"));

        Activity_Splash.fallo = false;
        // Then with no network at all a different toast appears, and nothing reaches the server or
        // the idv2 preference.
        Ayuda.sinConexion();
        Ayuda.fila(lista(), 0).findViewById(R.id.btn_votar).performClick();
        assertTrue(Ayuda.toast().startsWith("Comprueba tu conexión"));
        Ayuda.esperar(m, 300);
        assertNull(Ayuda.usuario());
        assertEquals("", Ayuda.preferencias().getString("idv2", ""));
    }

    @Test
    public void listaDeAlcaldesSinRepetidos() throws Exception {
        // The same screen drawn again, as when it comes back from a back stack.
        m.onAlcaldiaSelected(6);
        Ayuda.esperar(m, 100);
        Fragment alcaldes = Ayuda.fragmento(m);
        // Detach and attach rebuild the fragment's view; the list must still hold 14 entries, not
        // a doubled list.
        m.getFragmentManager().beginTransaction().detach(alcaldes).commit();
        Ayuda.esperar(m, 100);
        m.getFragmentManager().beginTransaction().attach(alcaldes).commit();
        Ayuda.esperar(m, 100);
        assertEquals(14, lista().getAdapter().getCount());

        // Two screens made before either is drawn, as a pager does.
        Fragment mixco = Fragment_Alcades.newInstance("6", "");
        // Both are created before either is shown; 9 entries means the list shows only department
        // 4's candidates, with no leftovers from 6.
        Fragment capital = Fragment_Alcades.newInstance("4", "");
        m.getFragmentManager().beginTransaction().replace(R.id.content_frame, mixco).commit();
        Ayuda.esperar(m, 100);
        m.getFragmentManager().beginTransaction().replace(R.id.content_frame, capital).commit();
        Ayuda.esperar(m, 100);
        assertEquals(9, lista().getAdapter().getCount());
    }

    @Test
    public void votoAlcaldeLlegaAlServidorYQuedaMarcado() throws Exception {
        m.getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, Fragment_SelecAlcaldia.newInstance(0)).commit();
        Ayuda.esperar(m, 100);
        ((Spinner) m.findViewById(R.id.spinner_deptos)).setSelection(5);
        // Spinner position 5 is stored as muni 6, one above the index.
        m.findViewById(R.id.btn_seleccionarAlcaldia).performClick();
        Ayuda.esperar(m, 100);

        assertEquals(6, Ayuda.preferencias().getInt("muni", 0));
        assertTrue(Ayuda.fragmento(m) instanceof Fragment_Alcades);
        assertEquals(14, Fragment_Alcades.dir.size());
        assertEquals("Amilcar Rivera ", Fragment_Alcades.dir.get(0).getNombreCandidato());
        int neto = 0;
        // The row is found by its candidate name instead of a fixed index, so list order does not
        // matter.
        while (!Fragment_Alcades.dir.get(neto).getNombreCandidato().equals("Neto Bran")) {
            neto++;
        }
        // Scrolls the row onto the screen, because fila returns only visible rows.
        lista().setSelection(neto);
        Ayuda.esperar(m, 100);
        Ayuda.fila(lista(), neto).findViewById(R.id.btn_votar).performClick();
        Ayuda.esperar(m, 1000);

        // The server keeps party 4 and department 6, and the preference ida joins them as "4-6".
        assertEquals("4", Ayuda.usuario().getString("id_partido_para_alcalde"));
        assertEquals("6", Ayuda.usuario().getString("id_depto_para_alcalde"));
        assertEquals("4-6", Ayuda.preferencias().getString("ida", ""));
        assertEquals(1, Activity_Splash.resAlcaldes[6].MovimientoReformador);
        assertTrue(mensaje().contains("Neto Bran"));

        // Reopening the list rebuilds its rows from the stored vote: only the voted candidate
        // starts as voted.
        m.onAlcaldiaSelected(6);
        Ayuda.esperar(m, 100);
        for (Item i : Fragment_Alcades.dir) {
            assertEquals(i.getNombreCandidato(), i.getNombreCandidato().equals("Neto Bran") ? View.VISIBLE : View.GONE, i.vis_votado);
        }
    }
}
