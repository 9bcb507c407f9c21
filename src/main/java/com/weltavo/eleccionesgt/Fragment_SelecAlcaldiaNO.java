/*
 * Builds a fragment that is only a centred TextView showing the message given to newInstance. The
 * message is kept in the arguments Bundle and read back in onCreate, so a recreated fragment shows
 * the same text.
 */
package com.weltavo.eleccionesgt;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a message in place of results that are not open yet.
 */
public class Fragment_SelecAlcaldiaNO extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;

    public static Fragment_SelecAlcaldiaNO newInstance(String param1) {
        Fragment_SelecAlcaldiaNO fragment = new Fragment_SelecAlcaldiaNO();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_SelecAlcaldiaNO() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mParam1 stays null and the view shows no message.
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TextView mensaje = new TextView(getActivity());
        mensaje.setGravity(Gravity.CENTER);
        // A bare number here is taken as scaled pixels (sp), so the size follows the user's font
        // setting.
        mensaje.setTextSize(20);
        mensaje.setText(mParam1);
        return mensaje;
    }
}
