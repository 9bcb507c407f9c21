package com.weltavo.eleccionesgt;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import servidor.ServidorPHP;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as a user does: the server stand-in on 127.0.0.1, then Activity_Splash onwards. */
class Ayuda {
    static final String ID = "356938035643809";

    /** Starts the server stand-in, points the app at it, and gives the phone its device ID. */
    static ServidorPHP servidor() throws Exception {
        ServidorPHP servidor = ServidorPHP.iniciar();
        System.setProperty("eleccionesgt.servidor", servidor.url());
        Activity_Splash.fallo = false;
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(ID);
        return servidor;
    }

    static void sinConexion() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
    }

    /** Waits for the activity that a background task of a starts. */
    static Intent siguiente(Activity a) throws InterruptedException {
        for (int n = 0; n < 100; n++) {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null) {
                return i;
            }
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return null;
    }

    /** Lets a background task or a delayed drawer click finish and its fragment land. */
    static void esperar(Activity a, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        a.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
    }

    static Intent inicio() throws InterruptedException {
        return siguiente(Robolectric.buildActivity(Activity_Splash.class).setup().get());
    }

    /** The main screen as the splash opens it once "depto" is stored. */
    static Activity_Main principal() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences(Activity_Main.PREFERENCIAS,
                Context.MODE_PRIVATE).edit().putInt("depto", 7).commit();
        return Robolectric.buildActivity(Activity_Main.class, inicio()).setup().get();
    }

    static void clicDrawer(Activity_Main m, int lista, int posicion) throws InterruptedException {
        ListView lv = (ListView) m.findViewById(lista);
        lv.performItemClick(lv.getAdapter().getView(posicion, null, lv), posicion, posicion);
        esperar(m, 500);
    }

    static Fragment fragmento(Activity a) {
        return a.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Every text shown under v, in order. */
    static List<String> textos(View v) {
        List<String> t = new ArrayList<>();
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
