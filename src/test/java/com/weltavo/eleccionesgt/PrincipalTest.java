/*
 * Robolectric tests of Activity_Main. They cover the first screen, the preference flags that
 * switch its layouts and ad image, the update dialog, back-key handling, the drawer entries for
 * news, social networks, about and collaborate, and the static day-difference helper. Most tests
 * start from Ayuda.principal(). The others write preferences through Ayuda.preferencias() before
 * buildActivity(...).setup(), because their assertions expect those flags to take effect during
 * setup. Started activities are read back with shadowOf(m).getNextStartedActivity(), because
 * Robolectric records them but never launches them.
 */
package com.weltavo.eleccionesgt;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpServer;
import com.weltavo.eleccionesgt.listVieww.ItemDrawer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 main screen, J13 news, J14 social, J15 about, J16 collaborate, J18 days between dates. */
public class PrincipalTest extends ConServidor {

    /**
     * Casts the adapter's row to ItemDrawer, so it only works on drawer lists whose adapters hold
     * ItemDrawer objects; any other row type throws ClassCastException.
     */
    private static String titulo(ListView lista, int posicion) {
        return ((ItemDrawer) lista.getAdapter().getItem(posicion)).getItemTitle();
    }

    @Test
    public void pantallaPrincipal() throws Exception {
        Activity_Main m = Ayuda.principal();

        assertEquals("Version: 4.5.1 (20151101)", ((TextView) m.findViewById(R.id.versionApp)).getText().toString());
        assertEquals("Tu ID: " + Ayuda.ANDROID_ID, ((TextView) m.findViewById(R.id.yourID)).getText().toString());
        assertEquals("Encuesta Presidentes", ((TextView) m.findViewById(R.id.actiontitle)).getText().toString());
        // With no flags stored, the live block is shown and the temporary block is hidden;
        // banderasDelDrawerYLaPublicidad stores the opposite flags and expects the opposite
        // result.
        assertEquals(View.VISIBLE, m.findViewById(R.id.layoutVIVO).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.layoutTemp).getVisibility());
        ListView lista = (ListView) m.findViewById(R.id.listViewDrawer1);
        // The first drawer list has three entries, and the one at index 2 is the mayors' survey.
        assertEquals(3, lista.getAdapter().getCount());
        assertEquals("Encuesta Alcaldes", titulo(lista, 2));
        // With mostrar_publi unset, the ad image stays hidden.
        assertEquals(View.GONE, m.findViewById(R.id.webPublicidad).getVisibility());
        assertTrue(Ayuda.fragmento(m) instanceof Fragment_Presidente);
        // The notice with the "ENTIENDO" text is part of the view tree on the first screen, while
        // no dialog is open.
        assertTrue(Ayuda.textos(m.getWindow().getDecorView()).contains("ENTIENDO"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void banderasDelDrawerYLaPublicidad() throws Exception {
        Intent i = Ayuda.inicioConDepto();
        // A local server returns a 320×50 PNG, and its port is written into url_publi so the ad is
        // downloaded from it.
        HttpServer imagen = Ayuda.servirPng(320, 50);
        Ayuda.preferencias().edit().putBoolean("mostrar_vivo", false).putBoolean("mostrar_publi", true)
                .putString("url_publi", "http://127.0.0.1:" + imagen.getAddress().getPort() + "/publi.png").commit();
        Activity_Main m = Robolectric.buildActivity(Activity_Main.class, i).setup().get();

        assertEquals(View.GONE, m.findViewById(R.id.layoutVIVO).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.layoutTemp).getVisibility());
        assertEquals("Encuesta", titulo((ListView) m.findViewById(R.id.lv_Segundavuelta), 0));
        ImageView publi = (ImageView) m.findViewById(R.id.webPublicidad);
        assertEquals(View.VISIBLE, publi.getVisibility());
        // The image arrives asynchronously, so the loop polls up to 50 times with 100 ms steps
        // (about 5 s) until the drawable is 320 px wide.
        for (int n = 0; n < 50 && publi.getDrawable().getIntrinsicWidth() != 320; n++) {
            Ayuda.esperar(m, 100);
        }
        // The server is stopped before the size checks, so a failing check does not leave its port
        // open.
        imagen.stop(0);
        assertEquals(320, publi.getDrawable().getIntrinsicWidth());
        assertEquals(50, publi.getDrawable().getIntrinsicHeight());
    }

    /**
     * Stores mostrar_actualizar as "20151102", one above the 20151101 build shown in the version
     * label, before setup. Both callers expect the update dialog to be showing once setup returns.
     */
    private Activity_Main conActualizacion() throws Exception {
        Intent i = Ayuda.inicioConDepto();
        Ayuda.preferencias().edit().putString("mostrar_actualizar", "20151102").commit();
        return Robolectric.buildActivity(Activity_Main.class, i).setup().get();
    }

    @Test
    public void actualizarAbreLaTiendaYMasTardeCierraElDialogo() throws Exception {
        Activity_Main m = conActualizacion();
        MaterialDialog dialogo = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        // The positive button starts a view intent for the store page and finishes the activity.
        dialogo.getActionButton(DialogAction.POSITIVE).performClick();
        Intent tienda = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.weltavo.eleccionesgt", tienda.getDataString());
        assertTrue(m.isFinishing());

        m = conActualizacion();
        dialogo = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses the dialog; the 100 ms wait lets the dismissal run
        // before isShowing is checked.
        dialogo.getActionButton(DialogAction.NEGATIVE).performClick();
        Ayuda.esperar(m, 100);
        assertFalse(dialogo.isShowing());
        assertNull(shadowOf(m).getNextStartedActivity());
        assertFalse(m.isFinishing());

        // No update code ever stored: no dialog.
        Intent i = Ayuda.inicioConDepto();
        Ayuda.preferencias().edit().remove("mostrar_actualizar").commit();
        // Clears the dialogs recorded by the two earlier builds; otherwise getLatestDialog would
        // still return one of them.
        ShadowDialog.reset();
        m = Robolectric.buildActivity(Activity_Main.class, i).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Ayuda.fragmento(m) instanceof Fragment_Presidente);
    }

    @Test
    public void teclaAtrasAbreElDrawerYLaSegundaSale() throws Exception {
        Activity_Main m = Ayuda.principal();
        DrawerLayout drawer = (DrawerLayout) m.findViewById(R.id.drawerLayout);
        // onKeyDown is called directly, so a single ACTION_DOWN event stands for each press.
        KeyEvent atras = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        m.onKeyDown(KeyEvent.KEYCODE_BACK, atras);
        // The 600 ms wait lets the drawer's opening animation finish before isDrawerOpen is
        // checked.
        Ayuda.esperar(m, 600);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertFalse(m.isFinishing());

        // With the drawer open, the next press only shows the toast, and the press after that
        // finishes the activity.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, atras);
        assertEquals("Pulse otra vez para salir", Ayuda.toast());
        assertFalse(m.isFinishing());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, atras);
        assertTrue(m.isFinishing());
    }

    @Test
    public void noticiasYRedesSociales() throws Exception {
        Activity_Main m = Ayuda.principal();
        // Entry 0 of the second list starts the news activity. The test builds that activity
        // itself from the recorded intent, and the page lives in a WebView fragment placed in
        // android.R.id.content.
        Ayuda.clicDrawer(m, R.id.listViewDrawer2, 0);
        Intent i = shadowOf(m).getNextStartedActivity();
        com.weltavo.eleccionesgt.noticias.MainActivity noticias =
                Robolectric.buildActivity(com.weltavo.eleccionesgt.noticias.MainActivity.class, i).setup().get();
        WebView web = (WebView) noticias.getFragmentManager().findFragmentById(android.R.id.content).getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("q=EleccionesGT"));

        // Entry 1 does not start an activity: it replaces the main fragment with a WebView and
        // hides the survey tab.
        Ayuda.clicDrawer(m, R.id.listViewDrawer2, 1);
        assertEquals("Redes Sociales", ((TextView) m.findViewById(R.id.actiontitle)).getText().toString());
        web = (WebView) Ayuda.fragmento(m).getView();
        assertEquals("https://twitter.com/search?q=EleccionesGT&src=typd", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, m.findViewById(R.id.tabEncuesta).getVisibility());
    }

    @Test
    public void noticiasYRedesSinConexionAvisan() throws Exception {
        Activity_Main m = Ayuda.principal();
        // Once Ayuda.sinConexion() has run, the news entry shows a toast and starts nothing, and
        // the social entry leaves Fragment_Presidente in place.
        Ayuda.sinConexion();
        Ayuda.clicDrawer(m, R.id.listViewDrawer2, 0);
        assertTrue(Ayuda.toast().startsWith("Comprueba tu conexión"));
        assertNull(shadowOf(m).getNextStartedActivity());

        Ayuda.clicDrawer(m, R.id.listViewDrawer2, 1);
        assertTrue(Ayuda.fragmento(m) instanceof Fragment_Presidente);
    }

    @Test
    public void acercaDeYColabora() throws Exception {
        Activity_Main m = Ayuda.principal();
        // Entry 0 of the settings list shows the about fragment. Its button starts a chooser that
        // wraps an email intent of type message/rfc822 addressed to the support mailbox.
        Ayuda.clicDrawer(m, R.id.listViewSettings, 0);
        View acerca = Ayuda.fragmento(m).getView();
        assertTrue(((TextView) acerca.findViewById(R.id.textView5)).getText().toString().startsWith("Versión: 4.5.1"));
        assertEquals("FB FanPage: Odio a Emetra", ((TextView) acerca.findViewById(R.id.fbOdioAEmetra)).getText().toString());
        acerca.findViewById(R.id.buttonn).performClick();
        Intent selector = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        Intent correo = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", correo.getType());
        assertEquals("soporte@correo.example", correo.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Entry 1 opens the project page with a view intent.
        Ayuda.clicDrawer(m, R.id.listViewSettings, 1);
        Intent pagina = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pagina.getAction());
        assertEquals("https://github.com/example-dev/EleccionesGT", pagina.getDataString());
    }

    @Test
    public void diferenciaEnDiasCuentaDiasEnteros() {
        // 36 h after the epoch counts as 1 day (36 / 24 = 1.5, truncated), and swapping the
        // arguments gives -1, so the result is first minus second, truncated toward zero; exactly
        // 30 × 24 h gives 30.
        Date inicio = new Date(0);
        assertEquals(1, Activity_Main.diferenciaEnDias2(new Date(36 * 3600 * 1000L), inicio));
        assertEquals(-1, Activity_Main.diferenciaEnDias2(inicio, new Date(36 * 3600 * 1000L)));
        assertEquals(30, Activity_Main.diferenciaEnDias2(new Date(30 * 86400 * 1000L), inicio));
    }
}
