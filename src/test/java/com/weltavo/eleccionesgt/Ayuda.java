/*
 * Helpers for tests that drive the app end to end under Robolectric. servidor must run first: it
 * starts ServidorPHP, points WEBJavaPHPMySQL at it through the system property, and resets
 * Activity_Splash.fallo and the phone's ids. inicio, inicioConDepto and principal then build the
 * splash and follow it to the next screen. siguiente and esperar move Robolectric's main looper
 * along with real sleeps so background tasks finish, and textos, fila and fragmento read what is
 * on screen.
 */
package com.weltavo.eleccionesgt;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import servidor.ServidorPHP;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as a user does: the server stand-in on 127.0.0.1, then Activity_Splash onwards. */
class Ayuda {
    /**
     * The device id given to the phone; usuario finds this phone's record on the server by it.
     */
    static final String ID = "356938035643809";
    static final String ANDROID_ID = "a1b2c3d4e5f60708";

    /** Starts the server stand-in, points the app at it, and gives the phone its device ID. */
    static ServidorPHP servidor() throws Exception {
        ServidorPHP servidor = ServidorPHP.iniciar();
        System.setProperty("eleccionesgt.servidor", servidor.url());
        // fallo is static and outlives a test, so it is cleared here; a test that set it to true
        // would otherwise carry over into the next one.
        Activity_Splash.fallo = false;
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(ID);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, ANDROID_ID);
        return servidor;
    }

    /** Serves a PNG of the given size at every path of 127.0.0.1, on a free port. */
    static HttpServer servirPng(int ancho, int alto) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_RGB), "png", png);
        return servir(png.toByteArray());
    }

    /** Answers 200 with cuerpo at every path of 127.0.0.1, on a free port. */
    static HttpServer servir(byte[] cuerpo) throws Exception {
        // Port 0 asks the system for a free port, and callers read the chosen one back from
        // getAddress().
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            // The length is known up front, so the body goes out in one write and the exchange is
            // closed.
            ex.sendResponseHeaders(200, cuerpo.length);
            ex.getResponseBody().write(cuerpo);
            ex.close();
        });
        http.start();
        return http;
    }

    /** Every network of the phone reports DISCONNECTED. */
    static void sinConexion() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network the phone reports is replaced by a disconnected one of the same type, so
        // the app's connectivity checks find no connection.
        for (NetworkInfo red : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(red.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, red.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Waits for the activity that a background task of a starts. */
    static Intent siguiente(Activity a) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about ten seconds, and returns null if nothing starts
        // in that time.
        for (int n = 0; n < 100; n++) {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null) {
                return i;
            }
            Thread.sleep(100);
            // Running the main looper lets a finished background task deliver its result and start
            // the next activity.
            ShadowLooper.idleMainLooper();
        }
        return null;
    }

    /**
     * Lets time pass as on a phone, the screen drawn at each step (the drawer slides as it is
     * drawn), so that a background task or a delayed drawer click finishes and its fragment lands.
     */
    static void esperar(Activity a, long ms) throws InterruptedException {
        Canvas pantalla = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Works in 50 ms steps: esperar(a, 1000) does 20 rounds of sleep, looper advance and draw.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            a.getWindow().getDecorView().draw(pantalla);
        }
        // Runs any fragment transaction still queued, then the looper once more for work those
        // transactions posted.
        a.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the last toast shown, once the main looper has run. */
    static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent inicio() throws InterruptedException {
        return siguiente(Robolectric.buildActivity(Activity_Splash.class).setup().get());
    }

    /** What the splash opens once "depto" is stored: the main screen. */
    static Intent inicioConDepto() throws InterruptedException {
        preferencias().edit().putInt("depto", 7).commit();
        return inicio();
    }

    static Activity_Main principal() throws InterruptedException {
        // Activity_Main is built from the intent the splash actually produced, so it carries
        // whatever the splash put in it.
        return Robolectric.buildActivity(Activity_Main.class, inicioConDepto()).setup().get();
    }

    static SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Activity_Main.PREFERENCIAS,
                Context.MODE_PRIVATE);
    }

    /** The user of this phone as the server stand-in keeps it. */
    static JSONObject usuario() throws Exception {
        // Reads every user from the server and scans for ID; null means this phone was never
        // registered.
        JSONArray usuarios = new JSONArray(WEBJavaPHPMySQL.getJSON("getUsuariosJSON.php"));
        for (int i = 0; i < usuarios.length(); i++) {
            if (usuarios.getJSONObject(i).getString("id").equals(ID)) {
                return usuarios.getJSONObject(i);
            }
        }
        return null;
    }

    static void clicDrawer(Activity_Main m, int lista, int posicion) throws InterruptedException {
        ListView lv = (ListView) m.findViewById(lista);
        // getView builds a fresh row for the position, and performItemClick calls the list's click
        // listener with it; the 500 ms wait lets a delayed drawer action replace the fragment.
        lv.performItemClick(lv.getAdapter().getView(posicion, null, lv), posicion, posicion);
        esperar(m, 500);
    }

    /** The row that a list shows for position p. */
    static View fila(ListView lista, int p) {
        // getChildAt counts only rows on screen, so p is shifted by the first visible position; a
        // row scrolled out of view gives null.
        return lista.getChildAt(p - lista.getFirstVisiblePosition());
    }

    static Fragment fragmento(Activity a) {
        return a.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Every text shown under v, in order. */
    static List<String> textos(View v) {
        List<String> t = new ArrayList<>();
        // isShown leaves out texts inside a hidden branch, so gone views add nothing.
        if (v instanceof TextView && v.isShown()) {
            t.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                t.addAll(textos(((ViewGroup) v).getChildAt(i)));
            }
        }
        return t;
    }
}
