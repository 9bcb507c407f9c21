/*
 * Shows a spinner of names from the nombres_miniguate array resource plus a button, and reports
 * the chosen entry to the host activity through OnAlcaldiaSelectedListener. onAttach binds the
 * host as mCallback before any view exists, and onCreate reads the mode from the arguments Bundle.
 * In results mode, onCreateView rewrites the instruction text and hides a second label. On tap,
 * the spinner position becomes a 1-based number. Selection mode also saves that number under
 * "muni" in the Activity_Main.PREFERENCIAS preferences before calling back.
 */
package com.weltavo.eleccionesgt;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

/**
 * Spinner for picking a municipality. The host activity must implement OnAlcaldiaSelectedListener.
 */
public class Fragment_SelecAlcaldia extends Fragment {
    /**
     * newInstance and onCreate both use this key. If the two differ, mParam1 stays 0 and the
     * fragment falls back to selection mode.
     */
    private static final String ARG_PARAM1 = "param1";
    Spinner sp;
    /**
     * Set in onAttach, so it is non-null by the time the button can be tapped.
     */
    OnAlcaldiaSelectedListener mCallback;
    private int mParam1;

    /**
     * param1 0 means selection mode, which saves the choice and calls onAlcaldiaSelected. Any other
     * value means results mode, which only calls onAlcaldiaResultadosSelected.
     */
    public static Fragment_SelecAlcaldia newInstance(int param1) {
        Fragment_SelecAlcaldia fragment = new Fragment_SelecAlcaldia();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_SelecAlcaldia() {
    }

    /**
     * Both callbacks get the spinner position plus one, so the first entry arrives as 1.
     */
    public interface OnAlcaldiaSelectedListener {
        public void onAlcaldiaSelected(int position);

        public void onAlcaldiaResultadosSelected(int position);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface fails at attach time rather than on the
        // first tap, and the message carries the host's toString.
        try {
            mCallback = (OnAlcaldiaSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " debe implementar OnAlcaldiaSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_selec_alcaldia, container, false);


        CircleButton btnSelecc = (CircleButton) rootView.findViewById(R.id.btn_seleccionarAlcaldia);
        sp = (Spinner) rootView.findViewById(R.id.spinner_deptos);
        TextView instruc = (TextView) rootView.findViewById(R.id.textView3);
        TextView instruc2 = (TextView) rootView.findViewById(R.id.borrar);

        // Results mode. Selection mode keeps the layout's default instruction text and shows both
        // labels.
        if (mParam1 != 0){
            instruc.setText("Selecciona la alcaldia para ver resultados");
            instruc2.setVisibility(View.GONE);
        }

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.nombres_miniguate, android.R.layout.simple_spinner_item);

        // The open dropdown uses this layout, while the closed spinner uses the one given to
        // createFromResource.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);

        btnSelecc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mParam1 == 0) {
                    SharedPreferences settings = getActivity().getSharedPreferences (Activity_Main.PREFERENCIAS, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit ();
                    // Position plus one, so the third entry (position 2) is saved and reported as
                    // 3.
                    editor.putInt("muni", sp.getSelectedItemPosition()+1);
                    // commit writes synchronously, so the value is stored before the callback
                    // runs.
                    editor.commit();
                    mCallback.onAlcaldiaSelected(sp.getSelectedItemPosition()+1);
                }else {
                    mCallback.onAlcaldiaResultadosSelected(sp.getSelectedItemPosition()+1);
                }

            }
        });

        return rootView;
    }
}
