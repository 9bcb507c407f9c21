/*
 * Fills candidate rows and sends a vote to the server when a row's vote button is tapped. Each row
 * has a photo, name, party, a vote button, a voted button and a progress view. Which of the three
 * controls shows comes from each Item's vis_votar, vis_votado and vis_pbar fields, so row state
 * lives in the data and is reapplied on every bind. A tap checks connectivity and
 * Activity_Splash.fallo, starts LongOperation and stores the party id under "idv2". LongOperation
 * calls WEBJavaPHPMySQL in the background, then respuestaExitosa decides whether the tapped row
 * becomes the voted one or returns to its vote button.
 */
package com.weltavo.eleccionesgt.listVieww;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltavo.eleccionesgt.Activity_Main;
import com.weltavo.eleccionesgt.Activity_Splash;
import com.weltavo.eleccionesgt.Fragment_Presidente;
import com.weltavo.eleccionesgt.R;
import com.weltavo.eleccionesgt.WEBJavaPHPMySQL;
import com.rey.material.widget.ProgressView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class FileArrayAdapter extends ArrayAdapter<Item> {

    private Context mContext;
    private Activity mActivity;
    private int id;
    private List<Item> items;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. mActivity is what
     * Crouton messages attach to.
     */
    public FileArrayAdapter(Context context, int textViewResourceId, List<Item> objects) {
        super(context, textViewResourceId, objects);
        mContext = context;
        mActivity = (Activity) context;
        id = textViewResourceId;
        // The same list passed to the superclass. The vote task changes its elements and then
        // calls notifyDataSetChanged.
        items = objects;

    }

    public Item getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The position doubles as the row id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Item o = items.get(position);

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, the layout_ attributes on the row's root element are not applied.
            convertView = vi.inflate(id, null);
        }




        TextView tv_Nombre = (TextView) convertView.findViewById(R.id.tv_Nombre);
        TextView tv_Partido = (TextView) convertView.findViewById(R.id.tv_Partido);
        ImageView ProfilePic = (ImageView) convertView.findViewById(R.id.profile_image);
        final Button btn_votar = (Button) convertView.findViewById(R.id.btn_votar);
        final Button btn_votado = (Button) convertView.findViewById(R.id.btn_votadoo);
        final ProgressView pbar = (ProgressView) convertView.findViewById(R.id.progressBarq);

        ProfilePic.setImageResource(o.getImage());
        tv_Nombre.setText(o.getNombreCandidato());
        tv_Partido.setText(o.getNombrePartido());
        // Visibility is set from the Item on every bind because a recycled view may still show the
        // buttons of another row.
        pbar.setVisibility(o.vis_pbar);
        btn_votado.setVisibility(o.vis_votado);
        btn_votar.setVisibility(o.vis_votar);


        // The listener is replaced on each bind so it captures this row's position and Item, not
        // those of the row the view showed before.
        btn_votar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline, or when Activity_Splash.fallo is set, no task starts and no id is
                // stored; only a toast appears.
                if (!verificaConexion(mContext)){

                    Toast.makeText(mContext,"Comprueba tu conexión a Internet \uD83D\uDE2D",
                            Toast.LENGTH_SHORT).show();

                }else if(Activity_Splash.fallo){

                    Toast.makeText(mContext,"Lo servidores tienen algunos problemas, intenta mas tarde \uD83D\uDE2D",
                            Toast.LENGTH_SHORT).show();
                }else{
                    // An AsyncTask runs only once, so each vote gets its own task
                    new LongOperation(btn_votar , btn_votado , pbar , position).execute(o.getIdPartido());

                    // The voted party id is stored as soon as the task starts, before the server
                    // answers. The task read the earlier one when it was made.
                    Activity_Splash.editor.putString("idv2", o.getIdPartido());
                    Activity_Splash.editor.commit();
                }
            }
        });



        // Changes no state and only shows a message.
        btn_votado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Crouton.showText(mActivity, "No puedes eliminar tu voto, pero si puedes cambiarlo por cualquier otro", Style.INFO, R.id.Croutonmgs);
            }
        });



        return convertView;
    }

    /**
     * Returns true if any network reports CONNECTED, for example Wi-Fi down but mobile data up. An
     * empty network array gives false.
     */
    public static boolean verificaConexion(Context ctx) {
        boolean bConectado = false;
        ConnectivityManager connec = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No sólo wifi, también GPRS
        NetworkInfo[] redes = connec.getAllNetworkInfo();
        for (int i = 0; i < redes.length; i++) {
            // ¿Tenemos conexión? ponemos a true
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                bConectado = true;
            }
        }
        return bConectado;
    }

    /**
     * The reply is split on "==-==", and a third field of "true" means success. For example,
     * "a==-==b==-==true" succeeds. A reply with fewer than three fields fails.
     */
    static boolean respuestaExitosa(String respuesta) {
        String[] campos = respuesta.split("==-==");
        return campos.length > 2 && campos[2].equals("true");
    }

    /**
     * Holds the tapped row's views and position. posit indexes both items and
     * Fragment_Presidente.dir, which hold the same entries in the same order when
     * Fragment_Presidente built this adapter.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {

        Button btn_votar;
        Button btn_votado;
        ProgressView pbar;
        int posit;
        // No earlier vote was stored when this vote was cast.
        boolean primerVoto = Activity_Splash.settings.getString("idv2", "0").equals("0");

        public LongOperation (Button btn_votar,Button btn_votado, ProgressView pbar, int posi){
            this.btn_votar=btn_votar;
            this.btn_votado=btn_votado;
            this.pbar=pbar;
            posit=posi;
        }


        @Override
        protected void onPreExecute() {
            btn_votar.setVisibility(View.GONE);
            pbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread and sends the vote with Activity_Main.IDUSER, the fixed field
            // "presidente2" and the party id. It then fetches and stores the results JSON whatever
            // the vote reply was, and returns only the vote reply.
            WEBJavaPHPMySQL llamada = new WEBJavaPHPMySQL();

            String respue = llamada.modUser(Activity_Main.IDUSER, "presidente2", params[0]);

            WEBJavaPHPMySQL.guardarJSONResultados2(WEBJavaPHPMySQL.getJSON("getResultadosJSONN2.php"));

            return respue;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(String result) {

            if (respuestaExitosa(result)) {

                if (primerVoto) {
                    // The candidate name comes from Fragment_Presidente.dir at the tapped
                    // position.
                    Crouton.showText(mActivity, "Voto Realizado por: " + Fragment_Presidente.dir.get(posit).getNombreCandidato(), Style.CONFIRM, R.id.Croutonmgs);
                }else{
                    Crouton.showText(mActivity, "Voto cambiado por: " + Fragment_Presidente.dir.get(posit).getNombreCandidato(), Style.CONFIRM, R.id.Croutonmgs);
                }

                // The Item fields are updated so the state survives rebinding. The held views are
                // set directly so the row changes at once.
                items.get(posit).vis_votar=View.GONE;
                items.get(posit).vis_votado = View.VISIBLE;
                items.get(posit).vis_pbar = View.GONE;

                btn_votar.setVisibility(View.GONE);
                btn_votado.setVisibility(View.VISIBLE);
                pbar.setVisibility(View.GONE);


                // Every other row goes back to its vote button, so exactly one row shows as voted.
                // With 14 rows and a vote at position 3, the other 13 show the vote button.
                for (int it=0;it<items.size();it++){
                    if (!(posit==it)){
                        items.get(it).vis_votar=View.VISIBLE;
                        items.get(it).vis_votado =  View.GONE;
                        items.get(it).vis_pbar = View.GONE;
                    }
                }

                // Rebinds visible rows from the updated Item fields.
                FileArrayAdapter.this.notifyDataSetChanged();
            } else {

                Crouton.showText(mActivity, "Ha Ocurrido un error, vuelve a intentar", Style.ALERT, R.id.Croutonmgs);

                // On failure, only the tapped row is reset, and its held views are updated
                // directly without notifyDataSetChanged.
                items.get(posit).vis_votar=View.VISIBLE;
                items.get(posit).vis_votado = View.GONE;
                items.get(posit).vis_pbar = View.GONE;

                btn_votar.setVisibility(View.VISIBLE);
                btn_votado.setVisibility(View.GONE);
                pbar.setVisibility(View.GONE);
            }

        }
    }

}
