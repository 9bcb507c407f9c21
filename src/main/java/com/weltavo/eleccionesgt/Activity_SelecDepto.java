/*
 * Lets the user pick their department from a wheel, saves the choice locally and sends it to the
 * server, then moves on to the age screen. onCreate fills a white-text picker and wires the
 * button. A click stores the choice in shared preferences and checks for a network; only when one
 * is connected does it start the background task. That task shows the spinner, posts the value for
 * the user id held in Activity_Splash.IDUSER, then opens Activity_SelecEdad and closes this
 * screen.
 */
package com.weltavo.eleccionesgt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import at.markushi.ui.CircleButton;

import com.rey.material.widget.ProgressView;

import java.lang.reflect.Field;

public class Activity_SelecDepto extends ActionBarActivity {
    NumberPicker picker;
    ProgressView pview;
    Context ctx;

    SharedPreferences settings;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_selec_depto);

        ctx=this;

        settings = getSharedPreferences(Activity_Main.PREFERENCIAS, Context.MODE_PRIVATE);
        editor = settings.edit();

        picker = (NumberPicker) findViewById(R.id.numberpick);
        // Keeps the picker's inner text field from taking focus, so entries are chosen by
        // scrolling rather than typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        CircleButton btnSelecc = (CircleButton) findViewById(R.id.btn_seleccionarDepto);
        pview = (ProgressView) findViewById(R.id.progresviewDepto);
        pview.setVisibility(View.GONE);

        picker.setMinValue(0);
        // The range 0..21 gives 22 positions, so the names array must hold at least 22 entries or
        // setDisplayedValues throws.
        picker.setMaxValue(21);

        picker.setDisplayedValues(getResources().getStringArray(R.array.nombres_deptos));


        btnSelecc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as position plus one, so the first name saves 1 and the last saves 22,
                // leaving 0 for "not chosen", which the splash screen tests. It is saved before
                // the network check, so the choice is kept even when offline.
                editor.putInt("depto", picker.getValue()+1);
                editor.commit();
                if (!verificaConexion(ctx)) {
                    Toast.makeText(ctx, "Comprueba tu conexión a Internet \uD83C\uDF0D", Toast.LENGTH_SHORT).show();
                } else {
                    new setDepto().execute(""+(picker.getValue()+1));
                }
            }
        });


        setNumberPickerTextColor(picker, Color.WHITE);
    }

    private class setDepto extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            pview.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... depto) {
            WEBJavaPHPMySQL webMYSQL = new WEBJavaPHPMySQL();
            // Sends the 1-based number as text under the column "depto_del_votante"; the null
            // return value is not used.
            webMYSQL.modUser(Activity_Splash.IDUSER,"depto_del_votante",depto[0]);
            return null;
        }

        protected void onPostExecute(String result) {
            // Runs whatever the upload did, since no result is checked before moving on.
            Intent i = new Intent(Activity_SelecDepto.this,
                    Activity_SelecEdad.class);
            startActivity(i);
            finish();
        }
    }
    public static boolean verificaConexion(Context ctx) {

        boolean bConectado = false;
        ConnectivityManager connec = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // ARMANDO UN ARRAY CON LAS REDES WIFI Y MOBIL
        NetworkInfo[] redes = connec.getAllNetworkInfo();

        // Scans every network without stopping early: any one in the CONNECTED state makes the
        // result true, and an empty array gives false.
        for (int i = 0; i < redes.length; i++) {
            // IF PARA PREGUNTAR SI ALGUNA RED ES CONECTADA
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                bConectado = true;
            }
        }
        return bConectado;
    }

    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color)
    {
        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++){
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText){
                try{
                    // Reads the private paint that draws the wheel's neighbouring rows;
                    // getDeclaredField only searches the exact runtime class, not its
                    // superclasses.
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText)child).setTextColor(color);
                    numberPicker.invalidate();
                    // Returns after the first text child that succeeds. A thrown exception is
                    // swallowed and the loop tries the next child, ending with false if none
                    // worked.
                    return true;
                }
                catch(Exception e){}
            }
        }
        return false;
    }
}
