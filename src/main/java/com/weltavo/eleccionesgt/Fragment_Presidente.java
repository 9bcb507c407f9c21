/*
 * Builds the list of presidential candidates shown in a ListView and hands it to FileArrayAdapter
 * for voting. The integer passed to newInstance travels in the arguments Bundle, is read back in
 * onCreate, and in onCreateView chooses between a two-candidate list (value 3) and the full
 * fourteen-candidate list. Each Item carries a candidate name, a party name, a party id string and
 * a drawable. The list is sorted, and the entry whose party id equals the stored "idv2" preference
 * gets cambiarVisi called. The same list object then goes to the adapter and stays in the static
 * dir field, which FileArrayAdapter reads by row position.
 */
package com.weltavo.eleccionesgt;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weltavo.eleccionesgt.listVieww.FileArrayAdapter;
import com.weltavo.eleccionesgt.listVieww.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fragment_Presidente extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Reassigned on every onCreateView. FileArrayAdapter's vote task indexes it with the adapter
     * position, which only lines up because the adapter receives this same list object.
     */
    public static List<Item> dir;
    public static String IDUSER = "";
    private FileArrayAdapter adapter;
    private ListView mListView;
    private int mParam1;
    private String mParam2;

    /**
     * The value is kept in the arguments Bundle so it is restored when the system recreates the
     * fragment. onCreate reads it back into mParam1.
     */
    public static Fragment_Presidente newInstance(int param1) {
        Fragment_Presidente fragment = new Fragment_Presidente();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs an empty public constructor to recreate the fragment, so arguments go
     * through newInstance instead.
     */
    public Fragment_Presidente() {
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


        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        dir = new ArrayList<Item>();

        // 3 selects the two-candidate list. Any other value selects the full list, including 0
        // when no arguments were set.
        if (mParam1 == 3) {
            dir.add(new Item("Jimmy Morales", "FCN Nacion","1", R.drawable.jimmyimagen2 ));

            dir.add(new Item("Sandra Torres", "UNE", "7", R.drawable.sandra_torres));
        } else {

            dir.add(new Item("Jimmy Morales", "FCN Nacion","1", R.drawable.jimmyimagen2 ));

            dir.add(new Item("Manuel Baldizon", "LIDER", "2" , R.drawable.baldizonimagen));

            dir.add(new Item("Roberto González", "CREO/PU", "6" , R.drawable.roberto_gonzalez));

            dir.add(new Item("Sandra Torres", "UNE", "7" , R.drawable.sandra_torres));

            dir.add(new Item("Mario Estrada", "UCN", "8" , R.drawable.mario_estrada));

            dir.add(new Item("Lizardo Sosa", "TODOS", "9" ,R.drawable.lizardo_sosa));

            dir.add(new Item("Luis Perez", "PRI", "10" , R.drawable.luis_fernando));

            dir.add(new Item("Juan Guitierrez", "PAN", "17" , R.drawable.juan_guitierrez));

            dir.add(new Item("Alejandro Giammattei", "FUERZA" , "11" , R.drawable.giammatei));

            dir.add(new Item("Mario Velásquez", "Partido Patriota" , "5" , R.drawable.mario_garcia));

            dir.add(new Item("José López", "Encuentro por Guatemala" , "12" , R.drawable.jose_angel_lopez_encuentroporguatemala));

            dir.add(new Item("Miguel Sandoval", "URNG/WINAQ", "13" ,R.drawable.miguelangelsandoval));

            dir.add(new Item("Aníbal García", "MNR", "14" ,R.drawable.anibalgarcia));

            dir.add(new Item("Zury Ríos", "VIVA", "3" , R.drawable.zury));
        }

        mListView = (ListView) rootView.findViewById(R.id.mlistView);

        // Sorting happens in place before the adapter is built, so row positions, dir indices and
        // adapter items all follow the order defined by Item's compareTo.
        Collections.sort(dir);

        for (Item i : dir){

            // Activity_Splash.settings must already be set up before this view is created. "idv2"
            // holds the party id stored by the last vote tap in FileArrayAdapter, and the row with
            // that id gets cambiarVisi.
            if (i.getIdPartido().equals(Activity_Splash.settings.getString("idv2",""))){
                i.cambiarVisi();
            }
        }


        adapter = new FileArrayAdapter(getActivity(), R.layout.fragment_presidente_row, dir);
        mListView.setAdapter(adapter);


        return rootView;
    }

}
