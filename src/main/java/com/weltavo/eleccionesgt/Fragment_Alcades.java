/*
 * Builds the list of candidate entries for one department and shows it in a ListView. newInstance
 * stores the department string and a second value in the argument Bundle, and onCreate copies them
 * into fields. onCreateView then starts a fresh static list and fills it through the getAlcaldia
 * switch. It sorts the list, marks the entries that match the "ida" preference, and hands the list
 * to FileArrayAdapterAlcaldes. Because dir is static, every instance and caller of getAlcaldia
 * shares it. onCreate must run before onCreateView, or mParam1 is still unset when it is parsed.
 */
package com.weltavo.eleccionesgt;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weltavo.eleccionesgt.listVieww.FileArrayAdapterAlcaldes;
import com.weltavo.eleccionesgt.listVieww.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment que muestra la lista de candidatos a alcalde de un departamento.
 */
public class Fragment_Alcades extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreate. If one side changes a key and the other does
     * not, the read comes back empty, mParam1 stays null, and parsing it in onCreateView fails.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Es la lista que carga en memoria los item para caragr el array adapter
     */
    public static List<Item> dir;
    public static String IDUSER = "";
    /**
     * Es el adapter que carga toda la informacion de las listas
     */
    private FileArrayAdapterAlcaldes adapter;
    /**
     * Es la lista que se proyectara en el fragment
     */
    private ListView mListView;
    /**
     * The department number as a string, taken from the arguments, is only turned into an int in
     * onCreateView. It is null when the fragment was built without arguments.
     */
    private String mParam1;
    private String mParam2;


    /**
     * Se usa para iniciar una nueva instancia de fragment segun el tipo de
     * departamento
     * @param param1 contiene el numero de departamento que se pasará a la lista
     *               general para los alcades
     * @param param2 no se usa
     * @return retornar una nueva instancia del fragment del mismo tipo de fragment
     */
    public static Fragment_Alcades newInstance(String param1, String param2) {
        Fragment_Alcades fragment = new Fragment_Alcades();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Passing the values through setArguments rather than a constructor keeps them attached to
        // the fragment. Android then hands the same Bundle back when it recreates the fragment
        // with the no-argument constructor, so onCreate can read them again.
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Alcades() {
        // dir is static, so every construction replaces the list shared by all instances with an
        // empty one. That includes the construction Android performs when it rebuilds this
        // fragment from saved state. onCreateView starts a new list as well, and an adapter built
        // earlier keeps the list it was given.
        dir = new ArrayList<Item>();
    }

    /**
     * En este metodo se reciben los argumentos del fragment
     *
     * @param savedInstanceState save the data
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created directly with the constructor instead of newInstance has no
        // arguments, so this block is skipped. Both fields then stay null, and the later parseInt
        // of mParam1 throws.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Crea la vista con la lista de alcaldes del departamento
     *
     * @param inflater           use to inflate the layout
     * @param container          contains the components
     * @param savedInstanceState save the data
     * @return the view inflater
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        // The id must exist inside fragment_listview. If it does not, mListView is null and
        // setAdapter below throws.
        mListView = (ListView) rootView.findViewById(R.id.mlistView);

        // mParam1 must be a decimal department number. parseInt throws NumberFormatException when
        // it is null or not numeric: "4" and "04" both load case 4, while "4a" throws. getAlcaldia
        // only appends to dir, so each view starts from a new list: a view drawn again, or another
        // instance made earlier, would otherwise add a second set of entries.
        dir = new ArrayList<Item>();
        // Example: newInstance("6", null) gives mParam1 "6", and case 6 appends fourteen entries
        // to dir. A value outside 1 to 17, such as "0" or "18", matches no case, so the list stays
        // empty and the screen shows no rows.
        getAlcaldia(Integer.parseInt(mParam1));
        // The sort uses Item's natural ordering, so Item has to implement Comparable. The order of
        // the add calls inside a case therefore does not decide the order on screen. Sorting
        // before marking is harmless because marking looks at field values, not positions.
        Collections.sort(dir);

        // "ida" guarda "idPartido-idDepto" del candidato a marcar
        String[] par =  Activity_Splash.settings.getString("ida","").split("-");
        // Splitting a value with no "-" gives a single element, so the loop is skipped and nothing
        // is marked. Example: "6-4" splits into "6" and "4". A value with extra parts such as
        // "6-4-1" still uses only the first two.
        if (par.length > 1) {
            for(Item i: dir) {
                // Matching uses String.equals, so "04" stored in the preference would not match
                // "4" on an item. Every item that matches is marked, not just the first one. A
                // pair saved for another department matches nothing in this list, because par[1]
                // has to equal the item's department string.
                if (i.getIdPartido().equals(par[0]) && i.idDepto.equals(par[1]))
                    i.cambiarVisi();
            }
        }

        // Set the adapter for the ListView
        adapter = new FileArrayAdapterAlcaldes(getActivity(),
                R.layout.fragment_presidente_row, dir);

        // The adapter is attached only after dir has been filled, sorted and marked, so the first
        // drawing of the list already shows the final order and marks.
        mListView.setAdapter(adapter);


        return rootView;
    }

    /**
     * Este metodo trabaja con un switch para guardar en el array list de item para rellanar
     * el array adapter el metodo respetivo
     *
     * @param queDepto segun este parametro se cargaran los datos para la lista
     */
    public void getAlcaldia(int queDepto) {

        // The switch has no default, so an unknown department leaves dir as it was. Each case ends
        // in break. If one were dropped, the next department's entries would be appended as well,
        // and the sort would then mix the two lists together.
        switch (queDepto) {
         // Case 1 appends seven entries. In every case the fourth argument repeats the case number
         // as a string, here "1", and the "ida" check in onCreateView compares against that
         // department string.
         case 1:
         dir.add(new Item("Ivan Almeda ","CREO/PU","6","1",R.drawable.alcalde_amatitan_ivan));
         dir.add(new Item("Lilian Moreno ","FCNNACION","1","1",R.drawable.alcalde_amatitan_lilian));
         dir.add(new Item("Cesar Barro ","LIDER","2","1",R.drawable.ic_action_account_circle));
         dir.add(new Item("Mainor Orellana ","PP","5","1",R.drawable.ic_action_account_circle));
         dir.add(new Item("Elio Castellanos ","TODOS","9","1",R.drawable.ic_action_account_circle));
         dir.add(new Item("Mara Marroquin ","UNE","7","1",R.drawable.ic_action_account_circle));
         dir.add(new Item("Mario Martinez ","URGN","13","1",R.drawable.ic_action_account_circle));
            break;
        // Case 2 appends nine entries. Some first arguments end in one or more spaces. Nothing
        // here trims them, so they reach Item exactly as written.
        case 2:
        dir.add(new Item("Estuardo Monroy","CREO/PU","6","2",R.drawable.ic_action_account_circle));
        dir.add(new Item("Brenda Del Cid","LIDER","2","2",R.drawable.ic_action_account_circle));
        dir.add(new Item("Luis Flores ","Movimiento Reformador","4","2",R.drawable.ic_action_account_circle));
        dir.add(new Item("Carlos Gil ","PAN","17","2",R.drawable.ic_action_account_circle));
        dir.add(new Item("Fredy Vásquez ","PP","5","2",R.drawable.ic_action_account_circle));
        dir.add(new Item("Marla Castañeda   ","TODOS","9","2",R.drawable.ic_action_account_circle));
        dir.add(new Item("Sergio Garcia","UNE","7","2",R.drawable.ic_action_account_circle));
        dir.add(new Item("Saul Martinez","URNG_WINAQ","13","2",R.drawable.ic_action_account_circle));
        dir.add(new Item("Rosalio Reyes ","UCN","8","2",R.drawable.ic_action_account_circle));
        break;
    // Case 3 appends six entries. Two of them pass the same third and fourth arguments, so they
    // cannot be told apart by that pair alone.
    case 3:
        dir.add(new Item("Pablo Gómez ","LIDER","2","3",R.drawable.ic_action_account_circle));
        dir.add(new Item("José Xajap ","PP","5","3",R.drawable.ic_action_account_circle));
        dir.add(new Item("Ronaldo Dubon ","PRI","10","3",R.drawable.ic_action_account_circle));
        dir.add(new Item("Roberto González ","TODOS","9","3",R.drawable.ic_action_account_circle));
        dir.add(new Item("Miguel Gonzalez ","UNE","7","3",R.drawable.ic_action_account_circle));
        dir.add(new Item("Pedro Boch ","UNE","7","3",R.drawable.ic_action_account_circle));
        break;
    // Case 4 appends nine entries. Five of them use their own drawable resource, and the other
    // four use the shared ic_action_account_circle image.
    case 4:
        dir.add(new Item("Juan Morales","UCN","8","4",R.drawable.juanmorales));
        dir.add(new Item("Alvaro Arzú","CREO/PU","6","4",R.drawable.capital_arzu));
        dir.add(new Item("Tono Coro","LIDER","2","4",R.drawable.capital_josecoro));
        dir.add(new Item("Luis Enrique Cruz","VIVA","3","4",R.drawable.capital_veneno));
        dir.add(new Item("Marcial Gil","CNN","15","4",R.drawable.ic_action_account_circle));
        dir.add(new Item("Roberto Cruz","FCN Nacion","1","4",R.drawable.ic_action_account_circle));
        dir.add(new Item("Gladys De León","PP","5","4",R.drawable.alcalde_guatemala_pp));
        dir.add(new Item("Wiliam Rivera ","TODOS","9","4",R.drawable.ic_action_account_circle));
        dir.add(new Item("Saul Rojas ","URNG/WINAQ","13","4",R.drawable.ic_action_account_circle));
        break;
    // Case 5 appends twelve entries, and all of them use the shared ic_action_account_circle
    // drawable.
    case 5:
        dir.add(new Item("Hugo Samayoa ","CNN","15","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Pedro Meda ","CREO/PU","6","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Gilda Estrada ","EPG","12","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Frank Valverde Flores ","FCN NACION","1","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Moises Salazar ","FUERZA","11","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Maria Alvarez ","LIDER","2","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Elidia González ","PAN","17","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("José Goubaud ","PP","5","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jose Urrutia ","PRI","10","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Angel Salazar ","TODOS","9","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Rosa Perez ","UNE","7","5",R.drawable.ic_action_account_circle));
        dir.add(new Item("Anibal Gomez ","UCN","8","5",R.drawable.ic_action_account_circle));
        break;
    // Case 6 appends fourteen entries, the second-longest list. Nine have their own drawable and
    // five use the shared image.
    case 6:
        dir.add(new Item("Fermin  Puac","Convergencia","16","6",R.drawable.ic_action_account_circle));
        dir.add(new Item("Luis René Ruano","CREO/PU","6","6",R.drawable.alcalde_mixco_luisruano));
        dir.add(new Item("Armando Sánchez ","Encuentro por Guatemala","12","6",R.drawable.alcalde_mixco_armandosanchez));
        dir.add(new Item("Manuel López","FCN NACION","1","6",R.drawable.alcalde_mixco_manuellopez));
        dir.add(new Item("Mario Garcia","FUERZA","11","6",R.drawable.ic_action_account_circle));
        dir.add(new Item("Amilcar Rivera ","LIDER","2","6",R.drawable.alcalde_mixco_amilcarrivera));
        dir.add(new Item("Neto Bran","Movimiento Reformador","4","6",R.drawable.alcalde_mixco_netobran));
        dir.add(new Item("Manuel Rodas ","PAN","17","6",R.drawable.ic_action_account_circle));
        dir.add(new Item("Otto Pérez Leal ","PP","5","6",R.drawable.alcalde_mixco_ottoperez));
        dir.add(new Item("Rolando Perez ","VIVA","3","6",R.drawable.ic_action_account_circle));
        dir.add(new Item("Fernando Arrechea ","PRI","10","6",R.drawable.alcalde_mixco_ferarrechea));
        dir.add(new Item("Osmar Rodas ","TODOS","9","6",R.drawable.alcalde_mixco_omarrodas));
        dir.add(new Item("Jose Portillo","UNE","7","6",R.drawable.ic_action_account_circle));
        dir.add(new Item("Luis Rivera ","UCN","8","6",R.drawable.alcalde_mixco_luirivera));
        break;
    // Case 7 appends seven entries. Each has a distinct third argument, and all use the shared
    // drawable.
    case 7:
        dir.add(new Item("Juan Morales ","CREOPU","6","7",R.drawable.ic_action_account_circle));
        dir.add(new Item("Walter Calix ","FCNNACION","1","7",R.drawable.ic_action_account_circle));
        dir.add(new Item("Guadalupe Reyes ","LIDER","2","7",R.drawable.ic_action_account_circle));
        dir.add(new Item("Ramiro Hernandez ","PP","5","7",R.drawable.ic_action_account_circle));
        dir.add(new Item("Esvi Brán ","PRI","10","7",R.drawable.ic_action_account_circle));
        dir.add(new Item("Juan Del Cid ","UNE","7","7",R.drawable.ic_action_account_circle));
        dir.add(new Item("José Bran ","UCN","8","7",R.drawable.ic_action_account_circle));
        break;
    // Case 8 appends six entries. The first has a long second argument, which is passed to Item
    // like any other label string.
    case 8:
        dir.add(new Item("Marcos Camey ","Comite Civico Unidos Por El Cambio","22","8",R.drawable.ic_action_account_circle));
        dir.add(new Item("Walfred Veliz ","FCNNACION","1","8",R.drawable.ic_action_account_circle));
        dir.add(new Item("Elzer Palencia ","LIDER","2","8",R.drawable.ic_action_account_circle));
        dir.add(new Item("Ovidio Morales ","PP","5","8",R.drawable.ic_action_account_circle));
        dir.add(new Item("Julio Camey ","UNE","7","8",R.drawable.ic_action_account_circle));
        dir.add(new Item("Sergio Gudiel ","UCN","8","8",R.drawable.ic_action_account_circle));
        break;
    // Case 9 appends seven entries, all using the shared drawable, with the fourth argument "9" on
    // each.
    case 9:
        dir.add(new Item("Andres Silva ","CREOPU","6","9",R.drawable.ic_action_account_circle));
        dir.add(new Item("Carlos Solis ","FUERZA","11","9",R.drawable.ic_action_account_circle));
        dir.add(new Item("Miguel Solares ","LIDER","2","9",R.drawable.ic_action_account_circle));
        dir.add(new Item("Johnny Ayala ","TODOS","9","9",R.drawable.ic_action_account_circle));
        dir.add(new Item("Victor Pur ","UNE","7","9",R.drawable.ic_action_account_circle));
        dir.add(new Item("Galo Rafael ","URNG","19","9",R.drawable.ic_action_account_circle));
        dir.add(new Item("Alejandro Soto ","UCN","8","9",R.drawable.ic_action_account_circle));
        break;
    // Case 10 appends nine entries. The fourth argument here has two digits, "10", so a stored
    // "ida" value has to end in exactly "10" to match.
    case 10:
        dir.add(new Item("Oscar Bracamonte ","CREOPU","6","10",R.drawable.ic_action_account_circle));
        dir.add(new Item("Cesar De Leon ","EPG","12","10",R.drawable.ic_action_account_circle));
        dir.add(new Item("Gilberto Uz ","FCN NACION","1","10",R.drawable.ic_action_account_circle));
        dir.add(new Item("Joaquín Bracamonte ","PP","5","10",R.drawable.ic_action_account_circle));
        dir.add(new Item("Hugo Venavente ","PRI","10","10",R.drawable.ic_action_account_circle));
        dir.add(new Item("Juan Pellecer ","TODOS","9","10",R.drawable.ic_action_account_circle));
        dir.add(new Item("Abelino Chajon ","UNE","7","10",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jose Sequen","URNG","19","10",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jose Chajon ","UCN","8","10",R.drawable.ic_action_account_circle));
        break;
    // Case 11 appends sixteen entries, the longest list in the switch. Since the whole list is
    // re-sorted afterwards, new entries can be added in any position.
    case 11:
        dir.add(new Item("Julia Ortiz ","CREO/PU","6","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Baldemar Sandoval ","EPG","12","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jaime Lorezo ","FCN NACION","1","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Mario Morales ","FUERZA","11","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Luis Barillas ","LIDER","2","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Flor De Maria Palacios ","MIPAIS","18","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Vicente Velasquez ","Movimiento Nueva Republica","21","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Eric Garrido ","WINAQ","20","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Gildo Hernández ","PAN","17","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Mynor Morales ","PP","5","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Otto Tanchez ","VIVA","3","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Byrón Tercero ","PRI","10","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Helen Morales ","TODOS","9","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jose Paz ","UNE","7","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Delidia Perez","URNG","19","11",R.drawable.ic_action_account_circle));
        dir.add(new Item("Luis Morán ","UCN","8","11",R.drawable.ic_action_account_circle));
        break;
    // Case 12 appends eleven entries. The first carries a long second argument, and all of them
    // use the shared drawable.
    case 12:
        dir.add(new Item("Fredy Torres ","Agrupación De Vecinos Integrados De San Pedro Ayampuc","22","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Marco Garcia ","CNN","15","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Raymundo Pistun ","CREOPU","6","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Rito Giron ","FCNNACION","1","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Roberto Aquino ","LIDER","2","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Felix Morales ","PP","5","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Mayra Martinez ","PRI","10","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jasson De León ","TODOS","9","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jose Pelaez ","UNE","7","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jose Muralles ","URNG","19","12",R.drawable.ic_action_account_circle));
        dir.add(new Item("Valerio Ajau ","UCN","8","12",R.drawable.ic_action_account_circle));
        break;
    // Case 13 appends four entries, the shortest list in the switch.
    case 13:
        dir.add(new Item("Leonel Granados ","FCNNACION","1","13",R.drawable.ic_action_account_circle));
        dir.add(new Item("Joel Cotuc ","LIDER","2","13",R.drawable.ic_action_account_circle));
        dir.add(new Item("Rodrigo Granados ","PP","5","13",R.drawable.ic_action_account_circle));
        dir.add(new Item("Gabino De Leon ","UNE","7","13",R.drawable.ic_action_account_circle));
        break;
    // Case 14 appends seven entries, each with the fourth argument "14" and the shared drawable.
    case 14:
        dir.add(new Item("Juan Tepeu ","LIDER","2","14",R.drawable.ic_action_account_circle));
        dir.add(new Item("Fernando Ortíz ","PP","5","14",R.drawable.ic_action_account_circle));
        dir.add(new Item("Carlos Cordova ","VIVA","3","14",R.drawable.ic_action_account_circle));
        dir.add(new Item("César Chávez ","PRI","10","14",R.drawable.ic_action_account_circle));
        dir.add(new Item("Pedro Araujo ","TODOS","9","14",R.drawable.ic_action_account_circle));
        dir.add(new Item("Carlos Garcia ","UNE","7","14",R.drawable.ic_action_account_circle));
        dir.add(new Item("Joel Choy ","UCN","8","14",R.drawable.ic_action_account_circle));
        break;
    // Case 15 appends nine entries. One first argument contains " - ". That has no effect on the
    // "-" split in onCreateView, which splits only the stored preference value, never item names.
    case 15:
        dir.add(new Item("Donald Barillas ","CREOPU","6","15",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jerson Solis ","FCNNACION","1","15",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jorge Juarez ","FUERZA","11","15",R.drawable.ic_action_account_circle));
        dir.add(new Item("Victor Alvarizaes ","LIDER","2","15",R.drawable.ic_action_account_circle));
        dir.add(new Item("Augusto Ramirez - ","VIVA","3","15",R.drawable.ic_action_account_circle));
        dir.add(new Item("Luis Monterroso ","PRI","10","15",R.drawable.ic_action_account_circle));
        dir.add(new Item("Jorge Marroquín ","TODOS","9","15",R.drawable.ic_action_account_circle));
        dir.add(new Item("Noe Delgado ","UNE","7","15",R.drawable.ic_action_account_circle));
        dir.add(new Item("Francisco Alvarez ","UCN","8","15",R.drawable.ic_action_account_circle));
        break;
    // Case 16 appends twelve entries. One first argument is built by joining string literals with
    // int values cast to char. The result is a String constant like the plain literals around it.
    case 16:
        dir.add(new Item("Edgar Hernandez ","CNN","15","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Juan Hernández ","CREOPU","6","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Felix Santos ","FUERZA","11","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Erick Pocasangre ","LIDER","2","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Agust"+(char)237+"n L"+(char)243+"pez ","PAN","17","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Julio Marroquín ","PP","5","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Francisco Lago ","VIVA","3","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Alfredo Alcazar ","PRI","10","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Ramiro Hernández ","TODOS","9","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Irma Secaida ","UNE","7","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Edgar Joge ","URNG","19","16",R.drawable.ic_action_account_circle));
        dir.add(new Item("Nancy Valenzuela ","UCN","8","16",R.drawable.ic_action_account_circle));
        break;
    // Case 17 appends twelve entries. One of them uses its own drawable, and one first argument is
    // built from char casts in the same way as in case 16.
    case 17:
        dir.add(new Item("Axel Noriega ","Convergencia","16","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("Humberto Ochoa ","CNN","15","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("Salvador Gait"+(char)225+"n ","CREO/PU","6","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("Marco Alvarez ","EPG","12","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("Hugo Barrios ","FCN NACION","1","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("Francisco Rodas ","FUERZA","11","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("Edwin Escobar ","LIDER","2","17",R.drawable.alcalde_villanueva_edwin));
        dir.add(new Item("Hector Santos ","Movimiento Reformador","4","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("William Lemus ","PAN","17","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("José Sical ","TODOS","9","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("Elmer Hernández ","UCN","8","17",R.drawable.ic_action_account_circle));
        dir.add(new Item("Claudia Vasquez ","URNG/WINAQ","13","17",R.drawable.ic_action_account_circle));
        // Case 17 is the last case. Without this break, any case added below it would also run
        // when 17 is selected.
        break;
    }
    }
}
