/*
 * Startup screen that identifies the device, loads results and configuration data into
 * WEBJavaPHPMySQL, and routes to either the main screen or the department picker. onCreate exits
 * with a toast when no network is connected; otherwise a background task does all the work. That
 * task sets the static IDUSER, which later screens send to the server, then passes JSON text read
 * from bundled raw resources to the guardarJSON methods. Any exception during loading shows a
 * dialog, and both its button and its dismissal close this activity. The static fields are shared
 * state that other activities read.
 */
package com.weltavo.eleccionesgt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Activity_Splash extends ActionBarActivity {
    public static boolean verResultadosa = false;
    public static boolean verResultados = false;
    /**
     * Set in the background task according to where the second results text came from; it also
     * changes the default department read when routing.
     */
    public static boolean fallo = false;
    public static String IDUSER = "";
    /**
     * Filled in onCreate, so it stays null until this activity has been created once.
     */
    public static SharedPreferences settings = null;
    public static SharedPreferences.Editor editor = null;
    public static Resultados resPresidetesVIVO = new Resultados();
    public static Resultados resPresidetesVIVO2 = new Resultados();
    public static Resultados resPresidetes = new Resultados();
    public static Resultados resPresidetes2 = new Resultados();
    /**
     * Holds 18 null slots; none of the code shown here fills them.
     */
    public static Resultados[] resAlcaldes = new Resultados[18];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must come before the task starts, because doInBackground reads settings.
        settings = getSharedPreferences(Activity_Main.PREFERENCIAS, Context.MODE_PRIVATE);
        editor = settings.edit();
        if (!verificaConexion(this)) {
            Toast.makeText(getBaseContext(), "Comprueba tu conexión a Internet \uD83C\uDF0D \nSaliendo... ", Toast.LENGTH_LONG).show();
            finish();
        } else {

            new LongOperation().execute();
        }
    }

    public static boolean verificaConexion(Context ctx) {

        boolean bConectado = false;
        ConnectivityManager connec = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // ARMANDO UN ARRAY CON LAS REDES WIFI Y MOBIL
        NetworkInfo[] redes = connec.getAllNetworkInfo();

        for (int i = 0; i < redes.length; i++) {
            // IF PARA PREGUNTAR SI ALGUNA RED ES CONECTADA
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                bConectado = true;
            }
        }
        return bConectado;
    }

    private class LongOperation extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params){

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            IDUSER = telephonyManager.getDeviceId();
            // A null device id, or one shorter than 3 characters, is replaced by the system
            // ANDROID_ID.
            if (IDUSER == null || IDUSER.length() < 3) {
                IDUSER = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // Toasts must be shown from the UI thread
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getBaseContext(), "Modo Tablet \nID: "+IDUSER,Toast.LENGTH_SHORT).show();
                    }
                });
            }

            String usuario = "";
            try {
                WEBJavaPHPMySQL webMYSQL = new WEBJavaPHPMySQL();
                webMYSQL.guardarJSONResultados(readTextFromResource(R.raw.usuarios_json));
                webMYSQL.guardarJSONResultadosVIVO(readTextFromResource(R.raw.resultados_1vuelta));
                String res = readTextFromResource(R.raw.getresultadosenjson);

                // Keeps the text after the first "===" marker. If the text has no marker, index 1
                // is out of range and the exception goes to the dialog handler below.
                res = res.split("===")[1];
                if (res == null){
                    webMYSQL.guardarJSONResultados2(webMYSQL.getJSONL("https://elecciones-api.example/getResultadosEnJSON"));
                    usuario = "fallo";
                    fallo = true;
                } else {
                    webMYSQL.guardarJSONResultados2(res);
                    usuario = "Hola mundo";
                    fallo = false;
                    System.out.println( "ELECCIONESGT: Servicio estable");
                }

                String restxt = readTextFromResource(R.raw.getconfigjson);
                webMYSQL.guardarJSONConfig(restxt);


                // The extra results file is loaded only when the "mostrar_vivo" preference is
                // true; it defaults to false.
                if(settings.getBoolean("mostrar_vivo",false)){
                    restxt = readTextFromResource(R.raw.getresultadosjsonn);
                    webMYSQL.guardarJSONResultadosVIVO2(restxt);
                }

                if (!usuario.equals("[]")) {
                    // When "depto" was never saved, the default is 1 if fallo is true, else 0.
                    // Only the failure branch above sets fallo true. A nonzero value goes to the
                    // main screen.
                    int queDepto = settings.getInt("depto",(fallo)?1:0);
                    // For example, a saved 5 opens Activity_Main, while a department never saved
                    // with fallo false gives 0 and sends the user to pick one.
                    if (queDepto != 0) {
                        Intent i = new Intent(Activity_Splash.this,
                                Activity_Main.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(Activity_Splash.this,
                                Activity_SelecDepto.class);
                        startActivity(i);
                    }
                } else {
                    // Registers this device id on the server before sending the user to pick a
                    // department.
                    webMYSQL.createUser(IDUSER);
                    Intent i = new Intent(Activity_Splash.this,
                            Activity_SelecDepto.class);
                    startActivity(i);
                }
                // Closes the splash after the next screen has been started, so Back does not
                // return to it.
                finish();
            }catch(Exception e){
                // The dialog must be built on the UI thread, not on the worker thread running this
                // catch.
                Activity_Splash.this.runOnUiThread(new Runnable() {
                    public void run() {
                        new MaterialDialog.Builder(Activity_Splash.this)
                                .title("Servidores Saturados :(")
                                .content("Lo siento la aplicacion se ejecuta en un servidor GRATUITO" +
                                        "\nEste se saturo y hay que esperar un rato para que de mas ancho de banda y siga funcionando :'(" +
                                        "\nNo es culpa mia, la app es gratuita por tanto uso servidores gratuitos")
                                .positiveText("Salir").callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // Both the button and any other dismissal finish the activity, so
                                // the user cannot stay on a splash with no data loaded.
                                finish();
                            }
                        }).dismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Activity_Splash.this.finish();
                            }
                        }).show();
                    }
                });
            }

            return usuario;
        }

        private String readTextFromResource(int resourceID)
        {
            // Copies the resource into memory one byte at a time and decodes it with the platform
            // default charset; after an IOException the bytes read so far are returned.
            InputStream raw = getResources().openRawResource(resourceID);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int i;
            try
            {
                i = raw.read();
                while (i != -1)
                {
                    stream.write(i);
                    i = raw.read();
                }
                raw.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return stream.toString();
        }

        @Override
        protected void onPostExecute(String result) {

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }
}
