/*
 * Binds election results to rows showing each candidate's picture, name, party and a
 * NumberProgressBar set from the item's percentage. There is no click handling or background work
 * here: rows are drawn from the list as given, in its order, so any sorting has to be done on the
 * list beforehand.
 */
package com.weltavo.eleccionesgt.listVieww;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavo.eleccionesgt.R;
import com.weltavo.eleccionesgt.ui.numberprogressbar.NumberProgressBar;

import java.util.List;

public class FileArrayAdapterResultados extends ArrayAdapter<ItemResultados> {

    private Context mContext;
    private Activity mActivity;
    private int id;
    private List<ItemResultados> items;

    public FileArrayAdapterResultados(Context context, int textViewResourceId,
                                    List<ItemResultados> objects) {
        super(context, textViewResourceId, objects);
        mContext = context;
        // The context must be an Activity or this cast throws ClassCastException.
        mActivity = (Activity)context;
        id = textViewResourceId;
        items = objects;
    }

    public ItemResultados getItem(int i) {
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
        ItemResultados o = items.get(position);
        // Only a new row is inflated; a recycled one gets every field set again below, so it never
        // keeps another candidate's values.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(id, null);
        }

        TextView tv_Nombre = (TextView) v.findViewById(R.id.tv_NombreCandidato);
        TextView tv_Partido = (TextView) v.findViewById(R.id.tv_PartidoCandidato);
        ImageView ProfilePic = (ImageView) v.findViewById(R.id.profile_imageC);
        NumberProgressBar bnp = (NumberProgressBar)v.findViewById(R.id.number_progress_bar);

        ProfilePic.setImageResource(o.getImage());
        tv_Nombre.setText(o.getNombreCandidato());
        tv_Partido.setText(o.getNombrePartido());

        // The bar shows the percentage already rounded to two decimals by ItemResultados.
        bnp.setProgress(o.getPorcentaje());

        return v;
    }

    /**
     * Returns true if any network reports CONNECTED, Wi-Fi or mobile; an empty array gives false.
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
