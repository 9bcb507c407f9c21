/*
 * Binds a list of mayoral candidates to rows that each hold a vote button, a "voted" button and a
 * progress indicator, and sends a vote in the background when a vote button is tapped. Each row's
 * visibility is kept in its Item's vis_* fields, so getView restores it on every bind and
 * LongOperation updates both those fields and the widgets on screen. A tap first needs a connected
 * network, then starts a task that writes the party and department for Activity_Main.IDUSER and
 * saves the "ida" key in Activity_Splash's settings. On success only the chosen row shows as
 * voted.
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
import com.weltavo.eleccionesgt.R;
import com.weltavo.eleccionesgt.WEBJavaPHPMySQL;
import com.rey.material.widget.ProgressView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

public class FileArrayAdapterAlcaldes extends ArrayAdapter<Item> {

    private Context mContext;
    private Activity mActivity;
    private int id;
    private List<Item> items;

    public FileArrayAdapterAlcaldes(Context context, int textViewResourceId,
                                    List<Item> objects) {
        super(context, textViewResourceId, objects);
        mContext = context;
        // The context must be an Activity or this cast throws ClassCastException; mActivity is the
        // host that Crouton messages are shown in.
        mActivity = (Activity)context;
        id = textViewResourceId;
        items = objects;
    }

    /**
     * Reads the same list handed to super, so changes made to the items appear once
     * notifyDataSetChanged is called.
     */
    public Item getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Item o = items.get(position);
        // A recycled row is reused and only a new one is inflated, so every field below must be
        // set again for this position.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(id, null);
        }

        TextView tv_Nombre = (TextView) v.findViewById(R.id.tv_Nombre);
        TextView tv_Partido = (TextView) v.findViewById(R.id.tv_Partido);
        ImageView ProfilePic = (ImageView) v.findViewById(R.id.profile_image);
        Button btn_votar = (Button) v.findViewById(R.id.btn_votar);
        Button btn_votado = (Button) v.findViewById(R.id.btn_votadoo);
        ProgressView pbar = (ProgressView) v.findViewById(R.id.progressBarq);

        // Visibility is taken from the item rather than left as it was, otherwise a recycled row
        // would keep the previous row's button state.
        ProfilePic.setImageResource(o.getImage());
        tv_Nombre.setText(o.getNombreCandidato());
        tv_Partido.setText(o.getNombrePartido());
        pbar.setVisibility(o.vis_pbar);
        btn_votado.setVisibility(o.vis_votado);
        btn_votar.setVisibility(o.vis_votar);

        // The listener is replaced on each bind, so it always captures this position's item and
        // widgets.
        btn_votar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!verificaConexion(mContext)){
                    Toast.makeText(mContext,"Comprueba tu conexión a Internet \uD83D\uDE2D",Toast.LENGTH_SHORT).show();
                }else{

                    // A task can only run once, so each vote gets its own
                    new LongOperation(btn_votar,btn_votado,pbar,position).execute(o.getIdPartido(),o.idDepto);
                    // The key holds "<idPartido>-<idDepto>", for example "3-12". The task read
                    // the earlier one when it was made, to choose between the "realizado" and
                    // "cambiado" message.
                    Activity_Splash.editor.putString("ida",o.getIdPartido()+"-"+o.idDepto);
                    Activity_Splash.editor.commit();

                }
            }
        });

        btn_votado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Crouton.showText(mActivity,"No puedes eliminar tu voto, pero si puedes cambiarlo por cualquier otro",Style.INFO,R.id.Croutonmgs);
            }
        });



        return v;
    }

    private class LongOperation extends AsyncTask<String , Void , String> {

        Button btn_votar,btn_votado;
        ProgressView pbar;
        int posit;
        /**
         * A missing key reads as "0", which counts as no earlier vote.
         */
        boolean primerVoto = Activity_Splash.settings.getString("ida","0").equals("0");
        public LongOperation(Button btn_votar,Button btn_votado,ProgressView pbar,int posi){
            this.btn_votar = btn_votar;
            this.btn_votado = btn_votado;
            this.pbar = pbar;
            this.posit = posi;
        }

        @Override
        protected void onPreExecute() {
            // Hiding the button while the request runs stops this row from starting a second task.
            btn_votar.setVisibility(View.GONE);
            pbar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {


            WEBJavaPHPMySQL web = new WEBJavaPHPMySQL();
            // The party and department are sent as two separate requests. The vote succeeds only
            // when both are stored, so a failed department reply is the one returned.
            String respue = web.modUser(Activity_Main.IDUSER,"id_partido_para_alcalde",params[0]);

            String respueDepto = web.modUser(Activity_Main.IDUSER,"id_depto_para_alcalde",params[1]);
            if (!FileArrayAdapter.respuestaExitosa(respueDepto)) {
                respue = respueDepto;
            }


            // The stored results are fetched again after either outcome; this runs on the
            // background thread with the other network calls.
            WEBJavaPHPMySQL.guardarJSONResultados(WEBJavaPHPMySQL.getJSON("getUsuariosJSON.php"));

            return respue;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {

            if (FileArrayAdapter.respuestaExitosa(result)) {

                if(primerVoto){
                    Crouton.showText(mActivity,"Voto Realizado por: "+items.get(posit).getNombreCandidato(), Style.CONFIRM,R.id.Croutonmgs);
                }else {
                    Crouton.showText(mActivity,"Voto cambiado por: "+items.get(posit).getNombreCandidato(), Style.CONFIRM,R.id.Croutonmgs);
                }

                // The item fields are changed as well as the widgets, because the next getView
                // rebinds from the items.
                items.get(posit).vis_votar = View.GONE;
                items.get(posit).vis_votado = View.VISIBLE;
                items.get(posit).vis_pbar = View.GONE;

                btn_votar.setVisibility(View.GONE);
                btn_votado.setVisibility(View.VISIBLE);
                pbar.setVisibility(View.GONE);

                // Every other row is reset to votable, so after a successful vote only one row in
                // the list shows as voted.
                for (int it = 0; it < items.size(); it++) {

                    if (posit != it) {

                        items.get(it).vis_votar = View.VISIBLE;
                        items.get(it).vis_votado = View.GONE;
                        items.get(it).vis_pbar = View.GONE;

                    }
                }

                notifyDataSetChanged();

            }else{

                Crouton.showText(mActivity,"Ha Ocurrido un error, vuelve a intentar", Style.ALERT,R.id.Croutonmgs);
                // On failure the row returns to votable so the user can try again.
                items.get(posit).vis_votar = View.VISIBLE;
                items.get(posit).vis_votado = View.GONE;
                items.get(posit).vis_pbar = View.GONE;


                btn_votar.setVisibility(View.VISIBLE);
                btn_votado.setVisibility(View.GONE);
                pbar.setVisibility(View.GONE);

            }

        }
    }


    /**
     * Returns true if any network reports CONNECTED; an empty array leaves the result false.
     */
    public static boolean verificaConexion(Context ctx) {
        boolean bConectado = false;
        ConnectivityManager connec = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No solo wifi, tambien GPRS
        NetworkInfo[] redes = connec.getAllNetworkInfo();
        for (int i = 0; i < redes.length; i++) {
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                bConectado = true;
            }
        }
        return bConectado;
    }


}
