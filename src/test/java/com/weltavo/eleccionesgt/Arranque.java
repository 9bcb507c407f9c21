/*
 * Runs the app's start once under Robolectric and captures what it shows. It starts the local
 * ServidorPHP through Ayuda, takes the intent the splash launches and builds that activity. It
 * then measures, lays out and draws the window at 480 by 800 into a bitmap saved as a PNG, and
 * prints the activity's name and visible texts.
 */
package com.weltavo.eleccionesgt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app. Starts the server stand-in, opens Activity_Splash as
 * Android would, follows it to the screen it starts, prints that screen's texts and writes it to
 * target/pantalla.png. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {
    @Test
    public void iniciar() throws Exception {
        Ayuda.servidor();
        Intent i = Ayuda.inicio();
        // The intent names the next screen only by class name, so the class is loaded by name and
        // checked to be an Activity before Robolectric builds it.
        Activity pantalla = Robolectric.buildActivity(
                Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        View raiz = pantalla.getWindow().getDecorView();
        // Measure and layout must run with exact sizes before draw, or the views keep zero size
        // and the image comes out blank.
        raiz.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, 480, 800);
        Bitmap imagen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        try (FileOutputStream out = new FileOutputStream("target/pantalla.png")) {
            imagen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Pantalla: " + pantalla.getClass().getSimpleName());
        System.out.println("Textos: " + Ayuda.textos(raiz));
    }
}
