/*
 * Builds and shows a sorted list of vote-result rows, with a header of totals, for one result set
 * chosen by an integer argument, and rebuilds it on pull-to-refresh. newInstance stores that
 * integer in the fragment arguments, onCreate copies it into mParam1, and onCreateView runs the
 * build: getLista appends rows read from the static result objects held in Activity_Splash,
 * prepararlistaYVotos fills per-row totals and the header texts, the list is sorted, and an
 * adapter binds it to the list view. A refresh downloads JSON on a worker thread, stores it
 * through WEBJavaPHPMySQL, and then repeats the same build on the UI thread. The rows live in the
 * static dir, which every instance shares, so each build begins by replacing it with an empty
 * list.
 */
package com.weltavo.eleccionesgt;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltavo.eleccionesgt.listVieww.FileArrayAdapterResultados;
import com.weltavo.eleccionesgt.listVieww.ItemResultados;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.weltavo.eleccionesgt.Activity_Splash.resAlcaldes;
import static com.weltavo.eleccionesgt.Activity_Splash.resPresidetes;
import static com.weltavo.eleccionesgt.Activity_Splash.resPresidetes2;
import static com.weltavo.eleccionesgt.Activity_Splash.resPresidetesVIVO;
import static com.weltavo.eleccionesgt.Activity_Splash.resPresidetesVIVO2;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fragment_Resultados#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_Resultados extends Fragment {
    /**
     * Shared by every instance of this fragment. Each new instance, each new view and each refresh
     * replaces it with a fresh list, so an instance only sees the rows built by the latest getLista
     * call.
     */
    public static List<ItemResultados> dir;

    public static String IDUSER= "";
    /**
     * List view that shows dir. It is set in onCreateView and gets a new adapter after each
     * refresh.
     */
    private ListView mListView;
    /**
     * Adapter over the current dir object. A refresh replaces it because dir is then a different
     * list object.
     */
    private FileArrayAdapterResultados adapter;
    /**
     * Bundle key written by newInstance and read back in onCreate, so both must use this same
     * constant.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * The full-URL results service, asked when the primary service has failed.
     */
    private static final String URL_RESULTADOS = "https://results-service.example/getResultadosEnJSON";

    /**
     * Chooses the result set. The handled values are 0, -1, -2, -3, and 1 to 17, which are also
     * indexes into resAlcaldes. Any other value makes getLista add no rows and leaves the header
     * texts as the layout set them.
     */
    private int mParam1;
    /**
     * Header text for the MESASCOMPUTADAS count. It is null until onCreateView, so
     * prepararlistaYVotos must not run before that.
     */
    TextView mesas ;
    /**
     * Header text for the TOTALVOTANTES count. Like mesas, it is only set once onCreateView has
     * run.
     */
    TextView votos;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Fragment_Resultados.
     */
    public static Fragment_Resultados newInstance(int param1) {
        // The value goes into the arguments Bundle and not straight into a field. The framework
        // keeps the arguments when it recreates a fragment with the empty constructor, so onCreate
        // can still read the value then.
        Fragment_Resultados fragment = new Fragment_Resultados();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        // Arguments must be set before the fragment is attached. That is why this happens here,
        // while the instance is still new.
        fragment.setArguments(args);
        // The caller adds the returned fragment to a screen. Its rows are only built later, in
        // onCreateView.
        return fragment;
    }

    /**
     * Runs for every instance, including ones the framework recreates. Each run replaces the
     * shared dir, which drops rows that another instance may still show.
     */
    public Fragment_Resultados() {
        // Required empty public constructor

        dir= new ArrayList<>();
    }

    /**
     * Runs before onCreateView, so mParam1 is known by the time the list is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as the framework lifecycle requires.
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 keeps its default of 0. getLista then builds case 0 and
        // prepararlistaYVotos reads resPresidetes.
        if (getArguments() != null) {
            // Copies the chosen value into a field. The refresh thread, getLista and
            // prepararlistaYVotos all read it from there.
            mParam1 = getArguments().getInt(ARG_PARAM1);

        }
    }

    /**
     * Inflates the layout, finds the list and header views, builds the first list from whatever
     * the Activity_Splash result objects hold now, and registers the refresh listener. No network
     * call happens until the user pulls to refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_res_vivo, container, false);
        // This view and the two header views below must be found before prepararlistaYVotos runs,
        // because it writes to mesas and votos.
        mListView= (ListView) rootView.findViewById(R.id.mlistView);
        mesas=(TextView) rootView.findViewById(R.id.mesas_Computadas);
        // Views from R.layout.fragment_res_vivo. The same layout is used for every value of
        // mParam1, and prepararlistaYVotos decides whether mesas is shown.
        votos=(TextView) rootView.findViewById(R.id.votos_emitidos);

        // Declared final so the anonymous listener can stop this spinner once the rebuilt list is
        // in place.
        final SwipeRefreshLayout mySwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        // The refresh posts back through this activity, as the fragment may be detached by then.
        final Activity actividad = getActivity();


            // The order matters here. getLista fills dir, prepararlistaYVotos then updates those
            // same items and the header texts, and only after that is the list sorted and handed
            // to the adapter. getLista only appends, so it starts from a new list: another
            // instance made before this view may have filled the shared one.
            dir= new ArrayList<>();
            // For example, mParam1 = -2 appends 2 rows and mParam1 = 0 appends 14 rows.
            getLista(mParam1);

        // For mParam1 from 1 to 17 this sets each row's total from resAlcaldes before sorting.
        // Sorting therefore sees rows that already carry their totals.
        prepararlistaYVotos();
        // Uses the natural ordering of ItemResultados, so the display order is defined there and
        // not in this file.
        Collections.sort(dir);
        // Each row is drawn with R.layout.fragment_resultados_row. The adapter is given the dir
        // object that exists at this moment.
        adapter= new FileArrayAdapterResultados(getActivity(), R.layout.fragment_resultados_row, dir );

        //Aplicamos el adaptador a la lista
        mListView.setAdapter(adapter);
        // The listener only starts a thread. The list stays unchanged, and the spinner keeps
        // spinning, until the posted UI runnable ends.
        mySwipeRefreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Network calls cannot run on the Android main thread, so the download and storing
                // happen on this thread. Only the rebuild is posted back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is reset before the UI runnable is posted, so getLista there
                        // appends to an empty list. Without this, a refresh of case 0 would show
                        // 28 rows, 14 old and 14 new.
                        dir= new ArrayList<>();

                        // The primary service is asked only while it has not been marked as
                        // failed. Once fallo is true, later refreshes ask the full-URL service.
                        if (!Activity_Splash.fallo) {

                            // Asks the primary service with a relative script path. A null result
                            // is taken as that service failing.
                            String resultadosJson = WEBJavaPHPMySQL.getJSON("getResultadosJSONN2.php");

                            // Only null counts as failure. Any other string, even one that cannot
                            // be parsed, is passed on to be stored.
                            if (resultadosJson == null) {
                                // Replaces the null result with the answer from the full-URL
                                // service, so this refresh still stores data.
                                resultadosJson = WEBJavaPHPMySQL.getJSONL(URL_RESULTADOS);
                                // Activity_Splash.fallo is static and shared. After it is set
                                // once, every later refresh in any instance goes to the else
                                // branch and never asks the primary service again.
                                Activity_Splash.fallo=true;
                                System.out.println("ELECCIONESGT: Servicio Inestable ");
                            }
                            // Stores whichever answer was received, primary or fallback. The
                            // rebuild below reads the static result objects, not this string.
                            WEBJavaPHPMySQL.guardarJSONResultados2(resultadosJson);

                        } else {
                            // Both branches hand their JSON to guardarJSONResultados2. The
                            // branches differ only in which service is asked.
                            WEBJavaPHPMySQL.guardarJSONResultados2(WEBJavaPHPMySQL.getJSONL(URL_RESULTADOS));
                        }
                        // The stored preference defaults to false, so a missing key means no live
                        // fetch.
                        if(Activity_Splash.settings.getBoolean("mostrar_vivo",false)){
                            // The extra live fetch and guardarJSONResultadosVIVO2 run only for
                            // mParam1 = -3. The -1 result set gets no fetch of its own in this
                            // method.
                            if(mParam1==-3){
                                String resultadosJsonVivo= WEBJavaPHPMySQL.getJSONL("https://results-service.example/getResultadosJSONN");
                                WEBJavaPHPMySQL.guardarJSONResultadosVIVO2(resultadosJsonVivo);

                            }
                        }
                        // Rebuilding the list and touching views must happen on the UI thread.
                        // The activity is used for that because this code runs on the worker
                        // thread. If the user left the screen meanwhile, there is nothing to
                        // rebuild.
                        actividad.runOnUiThread(new Runnable() {
                            // Runs on the UI thread after the downloads, so any fields the guardar
                            // calls changed are already set when the rows are rebuilt.
                            public void run() {
                                // A fragment that is no longer attached can't use getResources or
                                // getActivity, which the steps below need. Returning early skips
                                // the whole rebuild, including stopping the spinner.
                                if (!isAdded()) {
                                    return;
                                }
                                // Appends to the empty list made at the start of the worker
                                // thread, so each row appears only once.
                                getLista(mParam1);
                                // Refills the totals and header texts from the objects the refresh
                                // has just stored.
                                prepararlistaYVotos();
                                // Sorts again because the new values can change the order.
                                Collections.sort(dir);
                                // Tells the adapter set before this refresh to redraw. It is then
                                // replaced below.
                                adapter.notifyDataSetChanged();
                                // A new adapter is built over the new dir object, which is a
                                // different list from the one the previous adapter was given.
                                adapter = new FileArrayAdapterResultados(getActivity(), R.layout.fragment_resultados_row, dir);

                                //Aplicamos el adaptador a la lista
                                mListView.setAdapter(adapter);
                                // Stopping the spinner is the last step, so it stops only once the
                                // new list is on screen.
                                mySwipeRefreshLayout.setRefreshing(false);


                            }
                        });


                    }
                }).start();

            }
        }
        );


        // The list is already filled and the refresh listener is set before the view is returned.
        return rootView;
    }


    /**
     * Sets the header texts and, for mParam1 from 1 to 17, each row's total. It reads the same
     * static object that getLista used for that value. It needs votos, mesas and an attached
     * fragment, so it runs only after onCreateView and after getLista. A value matched by no
     * branch changes nothing.
     */
    void prepararlistaYVotos(){
        // This branch is tested first and catches every positive value. mParam1 = 6, for example,
        // sets all 14 rows' total to resAlcaldes[6].TOTALVOTANTES, calls arreglo on each row, and
        // writes that same total into votos.
        if (mParam1 >= 1) {

            // Only this branch changes the rows themselves. The other branches change only the
            // header.
            for (ItemResultados item:dir) {
                item.total =Activity_Splash.resAlcaldes[mParam1].TOTALVOTANTES;
                // Runs right after total is set, so arreglo sees the new total for that row.
                item.arreglo();

            }
            // The votos_emitidos resource is a format string, so it must have a placeholder that
            // fits the type of TOTALVOTANTES.
            votos.setText(String.format(getResources().getString(R.string.votos_emitidos), Activity_Splash.resAlcaldes[mParam1].TOTALVOTANTES));
            // Positive values show one total and no MESASCOMPUTADAS count, so mesas is hidden.
            mesas.setVisibility(View.GONE);
        }else if(mParam1==-2){

            // -2 reads resPresidetes2, the same object getLista used for its 2 rows.
            votos.setText(String.format(getResources().getString(R.string.votos_emitidos), Activity_Splash.resPresidetes2.TOTALVOTANTES));
            mesas.setVisibility(View.GONE);
        } else if(mParam1==0){
            // 0 reads resPresidetes and hides mesas, as in the branches above.
            votos.setText(String.format(getResources().getString(R.string.votos_emitidos), Activity_Splash.resPresidetes.TOTALVOTANTES));
            mesas.setVisibility(View.GONE);
        } else  if(mParam1==-1) {
            // -1 and -3 are the two values that also show a MESASCOMPUTADAS count. They set its
            // text and make it visible again, because an earlier value may have hidden it.
            votos.setText(String.format(getResources().getString(R.string.votos_emitidos), Activity_Splash.resPresidetesVIVO.TOTALVOTANTES));
            mesas.setText(String.format(getResources().getString(R.string.mesas_computadas), Activity_Splash.resPresidetesVIVO.MESASCOMPUTADAS));
            mesas.setVisibility(View.VISIBLE);
        }

        else  if(mParam1==-3) {
            // -3 reads resPresidetesVIVO2, the object that the -3 live fetch in the refresh thread
            // stores into.
            votos.setText(String.format(getResources().getString(R.string.votos_emitidos), Activity_Splash.resPresidetesVIVO2.TOTALVOTANTES));
            mesas.setText(String.format(getResources().getString(R.string.mesas_computadas), Activity_Splash.resPresidetesVIVO2.MESASCOMPUTADAS));
            mesas.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Appends one row per candidate for the set picked by depto and never clears dir, so callers
     * must reset it first. Each case reads one field of one static object, so that object must
     * already be filled before this runs. Cases 0, -2 and 4 pass a total as the last argument,
     * cases -1 and -3 pass no total, and the other cases pass the case number as a string.
     */
    void getLista(int depto){

        // There is no default branch. A value outside the listed cases leaves dir empty, and the
        // list view then shows zero rows.
        switch (depto){
            // Fourteen rows, each with resPresidetes.TOTALVOTANTES passed as its total.
            case 0:

                dir.add( new ItemResultados("Jimmy Morales", "FCN Nacion", resPresidetes.FCNNACION,R.drawable.jimmyimagen2,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Manuel Baldizon","LIDER",  resPresidetes.LIDER,R.drawable.baldizonimagen,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Roberto González","CREO/PU",resPresidetes.CREOPU,R.drawable.roberto_gonzalez,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Sandra Torres","UNE",  resPresidetes.UNE,R.drawable.sandra_torres,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Mario Estrada","UCN",  resPresidetes.UCN,R.drawable.mario_estrada,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Lizardo Sosa","TODOS",resPresidetes.TODOS,R.drawable.lizardo_sosa,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Luis Perez","PRI",resPresidetes.PRI,R.drawable.luis_fernando,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Miguel Sandoval","URNG/WINAQ",resPresidetes.URNG_WINAQ,R.drawable.miguelangelsandoval,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Aníbal García","MNR",resPresidetes.MNR,R.drawable.anibalgarcia,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Mario Velásquez","Partido Patriota",resPresidetes.PP,R.drawable.mario_garcia,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("José López","Encuentro por Guatemala",resPresidetes.EPG,R.drawable.jose_angel_lopez_encuentroporguatemala,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Alejandro Giammattei","FUERZA",resPresidetes.FUERZA,R.drawable.giammatei,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Zury Ríos","VIVA",resPresidetes.VIVA,R.drawable.zury,resPresidetes.TOTALVOTANTES));
                dir.add( new ItemResultados("Juan Guitierrez","PAN",resPresidetes.PAN,R.drawable.juan_guitierrez,resPresidetes.TOTALVOTANTES));






                // Every case ends with break. Without it, the next case's rows would also be
                // appended.
                break;
            // Only two rows, read from resPresidetes2. The -3 case reads the same two party fields
            // from a different object.
            case -2:

                dir.add( new ItemResultados("Jimmy Morales", "FCN Nacion", resPresidetes2.FCNNACION,R.drawable.jimmyimagen2,resPresidetes2.TOTALVOTANTES));
                dir.add( new ItemResultados("Sandra Torres","UNE",  resPresidetes2.UNE,R.drawable.sandra_torres,resPresidetes2.TOTALVOTANTES));



                break;
            // The live sets read fields with the R_ prefix and pass no total. prepararlistaYVotos
            // then shows TOTALVOTANTES and MESASCOMPUTADAS in the header instead.
            case -3://resultadosVivo
                dir.add( new ItemResultados("Jimmy Morales", "FCN Nacion", resPresidetesVIVO2.R_FCNNACION,R.drawable.jimmyimagen2));
                dir.add( new ItemResultados("Sandra Torres","UNE",  resPresidetesVIVO2.R_UNE,R.drawable.sandra_torres));


                break;
            // The same fourteen rows as case 0, read from the R_ fields of resPresidetesVIVO.
            case -1://resultadosVivo
                dir.add( new ItemResultados("Jimmy Morales", "FCN Nacion", resPresidetesVIVO.R_FCNNACION,R.drawable.jimmyimagen2));
                dir.add( new ItemResultados("Manuel Baldizon","LIDER",  resPresidetesVIVO.R_LIDER,R.drawable.baldizonimagen));
                dir.add( new ItemResultados("Roberto González","CREO/PU",resPresidetesVIVO.R_CREOPU,R.drawable.roberto_gonzalez));
                dir.add( new ItemResultados("Sandra Torres","UNE",  resPresidetesVIVO.R_UNE,R.drawable.sandra_torres));
                dir.add( new ItemResultados("Mario Estrada","UCN",  resPresidetesVIVO.R_UCN,R.drawable.mario_estrada));
                dir.add( new ItemResultados("Lizardo Sosa","TODOS",resPresidetesVIVO.R_TODOS,R.drawable.lizardo_sosa));
                dir.add( new ItemResultados("Luis Perez","PRI",resPresidetesVIVO.R_PRI,R.drawable.luis_fernando));
                dir.add( new ItemResultados("Miguel Sandoval","URNG/WINAQ",resPresidetesVIVO.R_URNG_WINAQ,R.drawable.miguelangelsandoval));
                dir.add( new ItemResultados("Aníbal García","MNR",resPresidetesVIVO.R_MNR,R.drawable.anibalgarcia));
                dir.add( new ItemResultados("Mario Velásquez","Partido Patriota",resPresidetesVIVO.R_PP,R.drawable.mario_garcia));
                dir.add( new ItemResultados("José López","Encuentro por Guatemala",resPresidetesVIVO.R_EPG,R.drawable.jose_angel_lopez_encuentroporguatemala));
                dir.add( new ItemResultados("Alejandro Giammattei","FUERZA",resPresidetesVIVO.R_FUERZA,R.drawable.giammatei));
                dir.add( new ItemResultados("Zury Ríos","VIVA",resPresidetesVIVO.R_VIVA,R.drawable.zury));
                dir.add( new ItemResultados("Juan Guitierrez","PAN",resPresidetesVIVO.R_PAN,R.drawable.juan_guitierrez));


                break;

            // Cases 1 to 17 each read resAlcaldes at the index equal to the case number. The array
            // must therefore have a filled entry at that index, or reading the field fails.
            case 1:
                // The string argument repeats the case number, here "1". The adapter or
                // ItemResultados may use it.
                dir.add( new ItemResultados("Ivan Almeda ", "CREO/PU", resAlcaldes[1].CREOPU,"1",R.drawable.alcalde_amatitan_ivan));
                dir.add( new ItemResultados("Lilian Moreno ","FCNNACION",  resAlcaldes[1].FCNNACION,"1",R.drawable.alcalde_amatitan_lilian));
                dir.add( new ItemResultados("Cesar Barro ","LIDER", resAlcaldes[1].LIDER,"1",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Mainor Orellana ","PP", resAlcaldes[1].PP,"1",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Elio Castellanos ","TODOS", resAlcaldes[1].TODOS,"1",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Mara Marroquin ","UNE",  resAlcaldes[1].UNE,"1",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Mario Martinez ","URGN",  resAlcaldes[1].URNG_WINAQ,"1",R.drawable.ic_action_account_circle));



                break;
            // Nine rows. The total for each row is set later by prepararlistaYVotos, not passed
            // here.
            case 2:
                dir.add( new ItemResultados("Estuardo Monroy","CREO/PU", resAlcaldes[2].CREOPU,"2",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Brenda Del Cid","LIDER", resAlcaldes[2].LIDER,"2",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Luis Flores ","Movimiento Reformador", resAlcaldes[2].MovimientoReformador,"2",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Carlos Gil ","PAN", resAlcaldes[2].PAN,"2",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Fredy Vásquez ","PP", resAlcaldes[2].PP,"2",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Marla Castañeda   ","TODOS", resAlcaldes[2].TODOS,"2",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Sergio Garcia","UNE",  resAlcaldes[2].UNE,"2",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Saul Martinez","URNG_WINAQ",  resAlcaldes[2].URNG_WINAQ,"2",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Rosalio Reyes ","UCN",  resAlcaldes[2].UCN,"2",R.drawable.ic_action_account_circle));

                break;
            // Six rows read from resAlcaldes[3].
            case 3:
                dir.add( new ItemResultados("Pablo Gómez ","LIDER", resAlcaldes[3].LIDER,"3",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("José Xajap ","PP", resAlcaldes[3].PP,"3",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Ronaldo Dubon ","PRI", resAlcaldes[3].PRI,"3",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Roberto González ","TODOS", resAlcaldes[3].TODOS,"3",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Miguel Gonzalez ","UNE",  resAlcaldes[3].UNE,"3",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Pedro Boch ","UNE",  resAlcaldes[3].UNE,"3",R.drawable.ic_action_account_circle));
                break;
            // Unlike the cases around it, case 4 uses the constructor that takes a total.
            // prepararlistaYVotos still overwrites total on each row, because 4 is at least 1.
            case 4:
                dir.add( new ItemResultados("Juan Francisco Morales","UCN", resAlcaldes[4].UCN,R.drawable.juanmorales,resAlcaldes[4].TOTALVOTANTES));
                dir.add( new ItemResultados("Alvaro Arzú","CREO/PU", resAlcaldes[4].CREOPU,R.drawable.capital_arzu,resAlcaldes[4].TOTALVOTANTES));
                dir.add( new ItemResultados("Tono Coro","LIDER", resAlcaldes[4].LIDER,R.drawable.capital_josecoro,resAlcaldes[4].TOTALVOTANTES));
                dir.add( new ItemResultados("Luis Enrique Cruz","VIVA", resAlcaldes[4].VIVA,R.drawable.capital_veneno,resAlcaldes[4].TOTALVOTANTES));
                dir.add( new ItemResultados("Marcial Gil","CNN", resAlcaldes[4].CNN,R.drawable.ic_action_account_circle,resAlcaldes[4].TOTALVOTANTES));
                dir.add( new ItemResultados("Roberto Cruz","FCN Nacion", resAlcaldes[4].FCNNACION,R.drawable.ic_action_account_circle,resAlcaldes[4].TOTALVOTANTES));
                dir.add( new ItemResultados("Anabella De León","PP", resAlcaldes[4].PP,R.drawable.alcalde_guatemala_pp,resAlcaldes[4].TOTALVOTANTES));
                dir.add( new ItemResultados("Wiliam Rivera ","TODOS", resAlcaldes[4].TODOS,R.drawable.alcalde_guatemala_willy,resAlcaldes[4].TOTALVOTANTES));
                dir.add( new ItemResultados("Saul Rojas ","URNG/WINAQ", resAlcaldes[4].URNG_WINAQ,R.drawable.ic_action_account_circle,resAlcaldes[4].TOTALVOTANTES));

                break;
            // Twelve rows read from resAlcaldes[5].
            case 5:
                dir.add( new ItemResultados("Hugo Samayoa ","CNN", resAlcaldes[5].CNN,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Pedro Meda ","CREO/PU", resAlcaldes[5].CREOPU,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Gilda Estrada ","EPG", resAlcaldes[5].EPG,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Frank Valverde Flores ","FCN NACION", resAlcaldes[5].FCNNACION,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Moises Salazar ","FUERZA", resAlcaldes[5].FUERZA,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Maria Alvarez ","LIDER", resAlcaldes[5].LIDER,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Elidia González ","PAN", resAlcaldes[5].PAN,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("José Goubaud ","PP", resAlcaldes[5].PP,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jose Urrutia ","PRI", resAlcaldes[5].PRI,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Angel Salazar ","TODOS", resAlcaldes[5].TODOS,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Rosa Perez ","UNE", resAlcaldes[5].UNE,"5",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Anibal Gomez ","UCN", resAlcaldes[5].UCN,"5",R.drawable.ic_action_account_circle));





                break;
            // Fourteen rows. Several use their own drawable instead of the shared account icon.
            case 6:

                dir.add( new ItemResultados("Fermin  Puac","Convergencia", resAlcaldes[6].Convergencia,"6",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Luis René Ruano","CREO/PU", resAlcaldes[6].CREOPU,"6",R.drawable.alcalde_mixco_luisruano));
                dir.add( new ItemResultados("Armando Sánchez ","Encuentro por Guatemala", resAlcaldes[6].EPG,"6",R.drawable.alcalde_mixco_armandosanchez));
                dir.add( new ItemResultados("Manuel López","FCN NACION", resAlcaldes[6].FCNNACION,"6",R.drawable.alcalde_mixco_manuellopez));
                dir.add( new ItemResultados("Mario Garcia","FUERZA", resAlcaldes[6].FUERZA,"6",R.drawable.alcalde_mixco_mariogarcia));
                dir.add( new ItemResultados("Amilcar Rivera ","LIDER", resAlcaldes[6].LIDER,"6",R.drawable.alcalde_mixco_amilcarrivera));
                dir.add( new ItemResultados("Neto Bran","Movimiento Reformador", resAlcaldes[6].MovimientoReformador,"6",R.drawable.alcalde_mixco_netobran));
                dir.add( new ItemResultados("Manuel Rodas ","PAN", resAlcaldes[6].PAN,"6",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Otto Pérez Leal ","PP", resAlcaldes[6].PP,"6",R.drawable.alcalde_mixco_ottoperez));
                dir.add( new ItemResultados("Rolando Perez ","VIVA", resAlcaldes[6].VIVA,"6",R.drawable.ic_action_account_circle));

                dir.add( new ItemResultados("Fernando Arrechea ","PRI", resAlcaldes[6].PRI,"6",R.drawable.alcalde_mixco_ferarrechea));
                dir.add( new ItemResultados("Osmar Rodas ","TODOS", resAlcaldes[6].TODOS,"6",R.drawable.alcalde_mixco_omarrodas));

                dir.add( new ItemResultados("Jose Portillo","UNE", resAlcaldes[6].UNE,"6",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Luis Rivera ","UCN", resAlcaldes[6].UCN,"6",R.drawable.alcalde_mixco_luirivera));







                break;
            // Seven rows read from resAlcaldes[7].
            case 7:
                dir.add( new ItemResultados("Juan Morales ","CREOPU", resAlcaldes[7].CREOPU,"7",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Walter Calix ","FCNNACION", resAlcaldes[7].FCNNACION,"7",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Guadalupe Reyes ","LIDER", resAlcaldes[7].LIDER,"7",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Ramiro Hernandez ","PP", resAlcaldes[7].PP,"7",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Esvi Brán ","PRI", resAlcaldes[7].PRI,"7",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Juan Del Cid ","UNE", resAlcaldes[7].UNE,"7",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("José Bran ","UCN", resAlcaldes[7].UCN,"7",R.drawable.ic_action_account_circle));
                break;
            case 8:
                // This row reads the GENERICO field. Case 12 uses the same field, each from its
                // own array entry.
                dir.add( new ItemResultados("Marcos Camey ","Comite Civico Unidos Por El Cambio", resAlcaldes[8].GENERICO,"8",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Walfred Veliz ","FCNNACION", resAlcaldes[8].FCNNACION,"8",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Elzer Palencia ","LIDER", resAlcaldes[8].LIDER,"8",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Ovidio Morales ","PP", resAlcaldes[8].PP,"8",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Julio Camey ","UNE", resAlcaldes[8].UNE,"8",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Sergio Gudiel ","UCN", resAlcaldes[8].UCN,"8",R.drawable.ic_action_account_circle));
                break;
            // Each case picks its own field for a party. Case 9 reads URNG, while cases 1, 2 and
            // 17 read URNG_WINAQ.
            case 9:
                dir.add( new ItemResultados("Andres Silva ","CREOPU", resAlcaldes[9].CREOPU,"9",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Carlos Solis ","FUERZA", resAlcaldes[9].FUERZA,"9",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Miguel Solares ","LIDER", resAlcaldes[9].LIDER,"9",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Johnny Ayala ","TODOS", resAlcaldes[9].TODOS,"9",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Victor Pur ","UNE", resAlcaldes[9].UNE,"9",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Galo Rafael ","URNG", resAlcaldes[9].URNG,"9",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Alejandro Soto ","UCN", resAlcaldes[9].UCN,"9",R.drawable.ic_action_account_circle));
                break;
            // Nine rows read from resAlcaldes[10].
            case 10:
                dir.add( new ItemResultados("Oscar Bracamonte ","CREOPU", resAlcaldes[10].CREOPU,"10",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Cesar De Leon ","EPG", resAlcaldes[10].EPG,"10",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Gilberto Uz ","FCN NACION", resAlcaldes[10].FCNNACION,"10",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Joaquín Bracamonte ","PP", resAlcaldes[10].PP,"10",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Hugo Venavente ","PRI", resAlcaldes[10].PRI,"10",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Juan Pellecer ","TODOS", resAlcaldes[10].TODOS,"10",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Abelino Chajon ","UNE", resAlcaldes[10].UNE,"10",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jose Sequen","URNG", resAlcaldes[10].URNG,"10",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jose Chajon ","UCN", resAlcaldes[10].UCN,"10",R.drawable.ic_action_account_circle));
                break;
            // Sixteen rows, the largest set. It includes fields that only this case reads, such as
            // MIPAIS, MovimientoNuevaRepublica and WINAQ.
            case 11:
                dir.add( new ItemResultados("Julia Ortiz ","CREO/PU", resAlcaldes[11].CREOPU,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Baldemar Sandoval ","EPG", resAlcaldes[11].EPG,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jaime Lorezo ","FCN NACION", resAlcaldes[11].FCNNACION,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Mario Morales ","FUERZA", resAlcaldes[11].FUERZA,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Luis Barillas ","LIDER", resAlcaldes[11].LIDER,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Flor De Maria Palacios ","MIPAIS", resAlcaldes[11].MIPAIS,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Vicente Velasquez ","Movimiento Nueva Republica", resAlcaldes[11].MovimientoNuevaRepublica,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Eric Garrido ","WINAQ", resAlcaldes[11].WINAQ,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Gildo Hernández ","PAN", resAlcaldes[11].PAN,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Mynor Morales ","PP", resAlcaldes[11].PP,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Otto Tanchez ","VIVA", resAlcaldes[11].VIVA,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Byrón Tercero ","PRI", resAlcaldes[11].PRI,"11",R.drawable.ic_action_account_circle));

                dir.add( new ItemResultados("Helen Morales ","TODOS", resAlcaldes[11].TODOS,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jose Paz ","UNE", resAlcaldes[11].UNE,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Delidia Perez","URNG", resAlcaldes[11].URNG,"11",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Luis Morán ","UCN", resAlcaldes[11].UCN,"11",R.drawable.ic_action_account_circle));


                break;
            // Eleven rows, starting with a GENERICO row as in case 8.
            case 12:
                dir.add( new ItemResultados("Fredy Torres ","Agrupación De Vecinos Integrados De San Pedro Ayampuc", resAlcaldes[12].GENERICO,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Marco Garcia ","CNN", resAlcaldes[12].CNN,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Raymundo Pistun ","CREOPU", resAlcaldes[12].CREOPU,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Rito Giron ","FCNNACION", resAlcaldes[12].FCNNACION,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Roberto Aquino ","LIDER", resAlcaldes[12].LIDER,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Felix Morales ","PP", resAlcaldes[12].PP,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Mayra Martinez ","PRI", resAlcaldes[12].PRI,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jasson De León ","TODOS", resAlcaldes[12].TODOS,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jose Pelaez ","UNE", resAlcaldes[12].UNE,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jose Muralles ","URNG", resAlcaldes[12].URNG,"12",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Valerio Ajau ","UCN", resAlcaldes[12].UCN,"12",R.drawable.ic_action_account_circle));
                break;
            // Four rows, the smallest set among the positive cases.
            case 13:
                dir.add( new ItemResultados("Leonel Granados ","FCNNACION", resAlcaldes[13].FCNNACION,"13",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Joel Cotuc ","LIDER", resAlcaldes[13].LIDER,"13",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Rodrigo Granados ","PP", resAlcaldes[13].PP,"13",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Gabino De Leon ","UNE", resAlcaldes[13].UNE,"13",R.drawable.ic_action_account_circle));
                break;
            // Seven rows read from resAlcaldes[14].
            case 14:
                dir.add( new ItemResultados("Juan Tepeu ","LIDER", resAlcaldes[14].LIDER,"14",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Fernando Ortíz ","PP", resAlcaldes[14].PP,"14",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Carlos Cordova ","VIVA", resAlcaldes[14].VIVA,"14",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("César Chávez ","PRI", resAlcaldes[14].PRI,"14",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Pedro Araujo ","TODOS", resAlcaldes[14].TODOS,"14",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Carlos Garcia ","UNE", resAlcaldes[14].UNE,"14",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Joel Choy ","UCN", resAlcaldes[14].UCN,"14",R.drawable.ic_action_account_circle));
                break;
            // Nine rows read from resAlcaldes[15].
            case 15:
                dir.add( new ItemResultados("Donald Barillas ","CREOPU", resAlcaldes[15].CREOPU,"15",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jerson Solis ","FCNNACION", resAlcaldes[15].FCNNACION,"15",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jorge Juarez ","FUERZA", resAlcaldes[15].FUERZA,"15",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Victor Alvarizaes ","LIDER", resAlcaldes[15].LIDER,"15",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Augusto Ramirez - ","VIVA", resAlcaldes[15].VIVA,"15",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Luis Monterroso ","PRI", resAlcaldes[15].PRI,"15",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Jorge Marroquín ","TODOS", resAlcaldes[15].TODOS,"15",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Noe Delgado ","UNE", resAlcaldes[15].UNE,"15",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Francisco Alvarez ","UCN", resAlcaldes[15].UCN,"15",R.drawable.ic_action_account_circle));
                break;
            // Twelve rows read from resAlcaldes[16].
            case 16:
                dir.add( new ItemResultados("Edgar Hernandez ","CNN", resAlcaldes[16].CNN,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Juan Hernández ","CREOPU", resAlcaldes[16].CREOPU,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Felix Santos ","FUERZA", resAlcaldes[16].FUERZA,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Erick Pocasangre ","LIDER", resAlcaldes[16].LIDER,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Agustín López ","PAN", resAlcaldes[16].PAN,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Julio Marroquín ","PP", resAlcaldes[16].PP,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Francisco Lago ","VIVA", resAlcaldes[16].VIVA,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Alfredo Alcazar ","PRI", resAlcaldes[16].PRI,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Ramiro Hernández ","TODOS", resAlcaldes[16].TODOS,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Irma Secaida ","UNE", resAlcaldes[16].UNE,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Edgar Joge ","URNG", resAlcaldes[16].URNG,"16",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Nancy Valenzuela ","UCN", resAlcaldes[16].UCN,"16",R.drawable.ic_action_account_circle));
                break;
            // This is the last handled value. Any mParam1 of 18 or above reaches no case and gives
            // an empty list, but prepararlistaYVotos still indexes resAlcaldes with it.
            case 17:
                dir.add( new ItemResultados("Axel Noriega ","Convergencia", resAlcaldes[17].Convergencia,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Humberto Ochoa ","CNN", resAlcaldes[17].CNN,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Salvador Gaitán ","CREO/PU", resAlcaldes[17].CREOPU,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Marco Alvarez ","EPG", resAlcaldes[17].EPG,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Hugo Barrios ","FCN NACION", resAlcaldes[17].FCNNACION,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Francisco Rodas ","FUERZA", resAlcaldes[17].FUERZA,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Edwin Escobar ","LIDER", resAlcaldes[17].LIDER,"17",R.drawable.alcalde_villanueva_edwin));
                dir.add( new ItemResultados("Hector Santos ","Movimiento Reformador", resAlcaldes[17].MovimientoReformador,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("William Lemus ","PAN", resAlcaldes[17].PAN,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("José Sical ","TODOS", resAlcaldes[17].TODOS,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Elmer Hernández ","UCN", resAlcaldes[17].UCN,"17",R.drawable.ic_action_account_circle));
                dir.add( new ItemResultados("Claudia Vasquez ","URNG/WINAQ", resAlcaldes[17].URNG_WINAQ,"17",R.drawable.ic_action_account_circle));
                // Sorting is left to the callers, which sort after prepararlistaYVotos has set the
                // totals.
                break;
        }


    }
}
