/*
 * Second onboarding step: asks for the user's age bracket, posts it to the server, then opens the
 * main screen. It reuses the department layout, hiding the welcome text and replacing the
 * headings. A button click checks for a connected network and shows a toast if there is none.
 * Otherwise a background task shows the spinner and sends the value for the user id set by
 * Activity_Splash; when it finishes it starts Activity_Main and closes this screen. Unlike the
 * department step, the choice is not written to shared preferences.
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
import android.widget.TextView;
import android.widget.Toast;

import at.markushi.ui.CircleButton;

import com.rey.material.widget.ProgressView;

import java.lang.reflect.Field;

public class Activity_SelecEdad extends ActionBarActivity {
    NumberPicker picker;
    ProgressView pview;
    Context ctx;
    TextView bienv;
    TextView selecEdad;
    TextView explicacion;

    SharedPreferences settings;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the department screen's layout, so the view ids below are the department ones.
        setContentView(R.layout.a_selec_depto);
        ctx = this;
        settings = getSharedPreferences(Activity_Main.PREFERENCIAS, Context.MODE_PRIVATE);
        editor = settings.edit();
        picker = (NumberPicker) findViewById(R.id.numberpick);
        CircleButton btnSelecc = (CircleButton) findViewById(R.id.btn_seleccionarDepto);
        pview = (ProgressView) findViewById(R.id.progresviewDepto);
        bienv = (TextView) findViewById(R.id.tx_bienvenido);
        selecEdad = (TextView) findViewById(R.id.selecciona);
        explicacion = (TextView) findViewById(R.id.explicacion);
        // The welcome line belongs to the department step, so it is hidden here.
        bienv.setVisibility(View.GONE);
        selecEdad.setText("Selecciona tu edad");
        explicacion.setText("Esto servira para tener una estadistica\npor edades de la encuesta");
        pview.setVisibility(View.GONE);

        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        picker.setMinValue(0);
        // Six positions, 0..5, labelled by the age array, which must hold at least six names.
        picker.setMaxValue(5);
        picker.setDisplayedValues(getResources().getStringArray(R.array.edades));
        btnSelecc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!verificaConexion(ctx)) {
                    Toast.makeText(getBaseContext(), "Comprueba tu conexión a Internet \uD83C\uDF0D", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends position plus one, so the first bracket goes as "1" and the last as
                    // "6".
                    new setEdad().execute(""+(picker.getValue()+1));
                }
            }
        });


        setNumberPickerTextColor(picker, Color.WHITE);

    }

    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color)
    {
        final int count = numberPicker.getChildCount();
        // Looks for the picker's EditText child, which shows the selected value; the wheel rows
        // above and below it are drawn with a separate paint.
        for(int i = 0; i < count; i++){
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText){
                try{
                    Field selectorWheelPaintField = numberPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText)child).setTextColor(color);
                    numberPicker.invalidate();
                    // Stops at the first EditText child that succeeds. If the reflection throws,
                    // the exception is swallowed and the result is false when no child succeeds.
                    return true;
                }
                catch(Exception e){}
            }
        }
        return false;
    }

    public static boolean verificaConexion(Context ctx) {

        boolean bConectado = false;
        ConnectivityManager connec = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // ARMANDO UN ARRAY CON LAS REDES WIFI Y MOBIL
        NetworkInfo[] redes = connec.getAllNetworkInfo();

        // Checks every network; a single CONNECTED one is enough, and an empty list gives false.
        for (int i = 0; i < redes.length; i++) {
            // IF PARA PREGUNTAR SI ALGUNA RED ES CONECTADA
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                bConectado = true;
            }
        }
        return bConectado;
    }

    private class setEdad extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            pview.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... edad) {
            WEBJavaPHPMySQL webMYSQL = new WEBJavaPHPMySQL();
            // Updates the "edad" column for the user id that the splash screen obtained.
            webMYSQL.modUser(Activity_Splash.IDUSER,"edad",edad[0]);
            return null;
        }

        protected void onPostExecute(String result) {
            // Reached whatever the update did, and onboarding ends on the main screen.
            Intent i = new Intent(Activity_SelecEdad.this, Activity_Main.class);
            startActivity(i);
            finish();
        }
    }
}
