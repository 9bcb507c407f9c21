/*
 * Runs the app's main screen: a navigation drawer of stacked lists, a content frame whose fragment
 * is replaced as the user picks drawer entries or taps two buttons, and a colour-reveal view over
 * a tab area. onCreate reads shared preferences to decide on the promotional image, the
 * live-results section and an update prompt, then builds the drawer through setupNavigationDrawer
 * and shows the presidents survey fragment. onItemClick and onClick set the custom title and
 * visibility, then start a background thread that sleeps briefly and posts the fragment swap back
 * to the UI thread. onTouch stores the finger position that onClick uses as the reveal origin.
 * Fragment_SelecAlcaldia reports choices back through the listener interface this activity
 * implements.
 */
package com.weltavo.eleccionesgt;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialmenu.MaterialMenuView;
import com.weltavo.eleccionesgt.listVieww.DrawerAdapterLV;
import com.weltavo.eleccionesgt.listVieww.ItemDrawer;
import com.weltavo.eleccionesgt.noticias.MainActivity;
import com.weltavo.eleccionesgt.ui.RevealColorView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.Date;

public class Activity_Main extends ActionBarActivity implements View.OnClickListener,
        View.OnTouchListener,AdapterView.OnItemClickListener, Fragment_SelecAlcaldia.OnAlcaldiaSelectedListener {

    /**
     * Name of the private preferences file; the keys read here are mostrar_publi, url_publi,
     * mostrar_vivo, mostrar_actualizar, mostrar_encuesta_presidentes and
     * mostrar_encuesta_alcaldes.
     */
    public static final String PREFERENCIAS = "com.weltavo.eleccionesgt.prefers";
    /**
     * Static, so one value is shared by every instance and visible to other classes; each onCreate
     * overwrites it with the telephony device id.
     */
    public static String IDUSER = "";

    /**
     * Secure-settings id, shown to the user in the drawer's "Tu ID" text.
     */
    private String android_id;
    private int backgroundColor;
    /**
     * Duration in milliseconds passed to every reveal animation started by this activity.
     */
    private long animationDuration = 800L;
    /**
     * Last touch point in the touched button's own coordinates, written by onTouch; onClick adds
     * it to the button's offset to place the reveal origin.
     */
    private int corx = 0;
    private int cory = 0;

    /**
     * Same object as this, kept so the posted runnables can hand a Context to verificaConexion.
     */
    Context ctx;

    //Drawers
    ListView listViewDrawer0;
    ListView listViewDrawer1;
    ListView listViewDrawer2;
    ListView listViewDrawerSettings;
    ListView listViewenVivo;


    TextView mTitleTextView;

    private RevealColorView revealColorView;
    private RevealColorView revealColorView2;
    private View selectedView;

    DrawerLayout drawerLayout;

    /**
     * Back presses counted while the drawer is open; reaching 2 finishes the activity, and each
     * press schedules a reset to 0 after two seconds.
     */
    int cerrar = 0;

    /**
     * Fragment most recently built by a delayed swap; it is written only inside runnables posted
     * to the UI thread.
     */
    Fragment fragment;
    /**
     * Tab area shown by the presidents survey drawer entry and hidden by the results, social and
     * about entries.
     */
    FrameLayout tabEncuesta;
    DrawerAdapterLV drawerAdapter0;
    DrawerAdapterLV drawerAdapter1;
    DrawerAdapterLV drawerAdapter2;
    DrawerAdapterLV drawerAdapterSettings;

    DrawerAdapterLV drawerAdapterVIVO;

    ArrayList<ItemDrawer> drawerItems0;
    ArrayList<ItemDrawer> drawerItems1;
    ArrayList<ItemDrawer> drawerItems2;
    ArrayList<ItemDrawer> drawerItemsSettings;

    ArrayList<ItemDrawer> drawerItemsVIVO;

    SharedPreferences settings;
    SharedPreferences.Editor editor;
    /**
     * setupNavigationDrawer makes exactly one of these two layouts visible, chosen by the
     * mostrar_vivo flag.
     */
    LinearLayout layoutVIVO;
    LinearLayout layoutTEMP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.activity_main_navdrawer);

        // The device id goes into the static IDUSER, so it is refreshed every time this activity
        // is created.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        IDUSER = tm.getDeviceId();
        android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Preferences are loaded before anything that reads them: the image flag below,
        // setupNavigationDrawer and the update check all depend on settings being set.
        settings = this.getSharedPreferences(PREFERENCIAS,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        // The banner ad request is sent as soon as the layout is inflated, independent of any
        // preference.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        ImageView publi = (ImageView) findViewById(R.id.webPublicidad);
        MaterialMenuView imageButton = (MaterialMenuView) findViewById(R.id.materialView);
        mTitleTextView = (TextView) findViewById(R.id.actiontitle);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        revealColorView = (RevealColorView) findViewById(R.id.reveal);
        tabEncuesta = (FrameLayout) findViewById(R.id.tabEncuesta);
        layoutVIVO = (LinearLayout) findViewById(R.id.layoutVIVO);
        layoutTEMP = (LinearLayout) findViewById(R.id.layoutTemp);


        TextView versionApp = (TextView) findViewById(R.id.versionApp);
        versionApp.setText("Version: 4.5.1 (20151101)");
        TextView tuId = (TextView) findViewById(R.id.yourID);
        // Shows the secure-settings id read above in the drawer text.
        tuId.setText("Tu ID: " + android_id);

        // Each button gets a touch listener as well as a click listener; onTouch records where the
        // finger landed so the reveal in onClick starts from that point instead of the button's
        // corner.
        findViewById(R.id.btn_mostrarPresidentes).setOnClickListener(this);
        findViewById(R.id.btn_mostrarPresidentes).setOnTouchListener(this);

        findViewById(R.id.btn_mostrarAlcaldes).setOnClickListener(this);
        findViewById(R.id.btn_mostrarAlcaldes).setOnTouchListener(this);

        // With the flag absent or false the image view is removed from layout; with it true Ion
        // loads the stored url_publi into the view asynchronously.
        boolean activarPublicidad = settings.getBoolean("mostrar_publi", false);

        if (activarPublicidad) {
            publi.setVisibility(View.VISIBLE);
            String urlPubli = settings.getString("url_publi", "");
            Ion.with(publi)
                    .load(urlPubli);
        }else{
            publi.setVisibility(View.GONE);
        }
        // Initial title matches the presidents survey fragment committed further down.
        setTitle("Encuesta Presidentes");

        // The menu icon only opens the start-side drawer; closing is left to item clicks, back
        // handling and the drawer's own gestures.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        // Tutorial overlay pointing at the menu icon; singleShot makes the library show it once
        // per shot id, so it does not reappear on later launches.
        new ShowcaseView.Builder(this, true)
                .setTarget(new ViewTarget(R.id.materialView, this))
                .setContentTitle("Mas Opciones")
                .setContentText("Pulse aqui para ver mas opciones o desliza hacia la derecha para ver el menu\n\n\n----Pulsa Abajo \"ENTIENDO\"----")
                .setStyle(R.style.CustomShowcaseTheme2)
                .singleShot(42L)
                .hideOnTouchOutside()
                .build();

        // Must run after settings, layoutVIVO and layoutTEMP are assigned, since it reads the
        // preference and toggles both layouts.
        setupNavigationDrawer();
        // This local shadows the fragment field, so the field stays null until the first drawer or
        // button swap.
        Fragment fragment = Fragment_Presidente.newInstance(3);

        FragmentManager fragmentManager = getFragmentManager();
        // A plain commit is used here because onCreate runs before the activity state could have
        // been saved.
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();

        // Build stamp compared with the stored update code; only an eight-character string is
        // parsed, otherwise versionD stays 0 and any positive stored code would open the dialog.
        String versionDr = "20151101";
        int versionD = 0;
        if (versionDr != null && versionDr.length() == 8) {
            versionD = Integer.parseInt(versionDr);
        }
        // The stored update code is parsed as a double and then truncated, so "20151102.0" becomes
        // 20151102. The dialog opens only when that value is strictly greater than the build stamp
        // above, so an equal or older stored code, or none stored, shows nothing.
        int versionCodeapp = (int) Double.parseDouble(settings.getString("mostrar_actualizar", "0"));
        if (versionD < versionCodeapp) {

            new MaterialDialog.Builder(this)
                    .title("Debe de actualizar la aplicacion")
                    .content("Ha salido una nueva actualización (" + settings.getString("mostrar_actualizar", "") + "), por favor actualizala desde Google Play Store\n")
                    .positiveText("Actualizar")
                    .negativeText("Mas tarde")
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            String url = "https://play.google.com/store/apps/details?id=com.weltavo.eleccionesgt";
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                        }
                    })
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .show();

        }
    }
    /**
     * Builds five drawer lists, each with its own item list and DrawerAdapterLV; all share this
     * activity as click listener, and onItemClick tells them apart by the parent's view id. Each
     * list gets a fixed height of 48 dp per row (1 row 48, 2 rows 96, 3 rows 144), so rows are
     * sized to fit without inner scrolling.
     */
    public void setupNavigationDrawer() {
        // Flag defaults to false, so with nothing stored the placeholder layout is shown and the
        // live layout hidden.
        boolean verVivo = settings.getBoolean("mostrar_vivo", false);
        if(verVivo == true){
            layoutVIVO.setVisibility(View.VISIBLE);
            layoutTEMP.setVisibility(View.GONE);
        }else{
            layoutVIVO.setVisibility(View.GONE);
            layoutTEMP.setVisibility(View.VISIBLE);
        }

        listViewenVivo = (ListView) findViewById(R.id.listViewenVivo);
        drawerItemsVIVO = new ArrayList<>();
        drawerItemsVIVO.add(new ItemDrawer(R.drawable.ic_beenhere_black_24dp, "Resultados 2da Vuelta"));

        drawerAdapterVIVO = new DrawerAdapterLV(this, R.layout.drawer_item, drawerItemsVIVO);
        listViewenVivo.setAdapter(drawerAdapterVIVO);
        // One row high; on a 2.0-density screen convertDpToPx(48) gives 96 px.
        listViewenVivo.setLayoutParams(new LinearLayout.LayoutParams(ListView.LayoutParams.MATCH_PARENT, convertDpToPx(48)));
        listViewenVivo.setOnItemClickListener(this);

        listViewDrawer0 = (ListView) findViewById(R.id.lv_Segundavuelta);
        drawerItems0 = new ArrayList<>();
        drawerItems0.add(new ItemDrawer(R.drawable.ic_check_circle_black_24dp, "Encuesta"));

        drawerAdapter0 = new DrawerAdapterLV(this, R.layout.drawer_item, drawerItems0);
        listViewDrawer0.setAdapter(drawerAdapter0);
        listViewDrawer0.setLayoutParams(new LinearLayout.LayoutParams(ListView.LayoutParams.MATCH_PARENT, convertDpToPx(48)));
        listViewDrawer0.setOnItemClickListener(this);

        listViewDrawer1 = (ListView) findViewById(R.id.listViewDrawer1);
        drawerItems1 = new ArrayList<>();
        drawerItems1.add(new ItemDrawer(R.drawable.ic_poll_black_24dp, "Resultados 1ra Vuelta"));
        drawerItems1.add(new ItemDrawer(R.drawable.ic_poll_black_24dp, "Encuesta Presidentes"));
        drawerItems1.add(new ItemDrawer(R.drawable.ic_poll_black_24dp, "Encuesta Alcaldes"));
        drawerAdapter1 = new DrawerAdapterLV(this, R.layout.drawer_item, drawerItems1);
        listViewDrawer1.setAdapter(drawerAdapter1);
        // Three rows times 48 dp; adding an item to drawerItems1 without raising this height would
        // cut the new row off.
        listViewDrawer1.setLayoutParams(new LinearLayout.LayoutParams(ListView.LayoutParams.MATCH_PARENT, convertDpToPx(144)));
        listViewDrawer1.setOnItemClickListener(this);

        listViewDrawer2 = (ListView) findViewById(R.id.listViewDrawer2);
        drawerItems2 = new ArrayList<>();
        drawerItems2.add(new ItemDrawer(R.drawable.ic_action_social_notifications_on, "Noticias"));
        drawerItems2.add(new ItemDrawer(R.drawable.ic_thumb_up_black_24dp, "Redes Sociales"));
        drawerAdapter2 = new DrawerAdapterLV(this, R.layout.drawer_item, drawerItems2);
        listViewDrawer2.setAdapter(drawerAdapter2);
        // Two rows times 48 dp, matching the two items added above.
        listViewDrawer2.setLayoutParams(new LinearLayout.LayoutParams(ListView.LayoutParams.MATCH_PARENT, convertDpToPx(96)));
        listViewDrawer2.setOnItemClickListener(this);

        listViewDrawerSettings = (ListView) findViewById(R.id.listViewSettings);
        drawerItemsSettings = new ArrayList<>();
        drawerItemsSettings.add(new ItemDrawer(R.drawable.ic_contact_mail_black_48dp, "Acerca de"));
        drawerItemsSettings.add(new ItemDrawer(R.drawable.ic_build_black_24dp, "Colabora con la app"));
        drawerAdapterSettings = new DrawerAdapterLV(this, R.layout.drawer_item, drawerItemsSettings);
        listViewDrawerSettings.setAdapter(drawerAdapterSettings);
        // Two rows times 48 dp, matching the two settings items.
        listViewDrawerSettings.setLayoutParams(new LinearLayout.LayoutParams(ListView.LayoutParams.MATCH_PARENT, convertDpToPx(96)));
        listViewDrawerSettings.setOnItemClickListener(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    // Example: first press makes cerrar 1 and shows the toast; a second press
                    // before the reset makes it 2 and finishes; if two seconds pass first, the
                    // count is back to 0 and the next press starts over.
                    cerrar++;
                    if (cerrar == 2) {
                        finish();
                    } else {
                        Toast.makeText(this, "Pulse otra vez para salir", Toast.LENGTH_SHORT).show();
                    }


                    // The two-second wait runs off the UI thread; an interrupted sleep is
                    // swallowed and the reset still happens.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (Exception e) {
                            }
                            // The reset runs on the UI thread, where the back-key handler counts.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    cerrar = 0;
                                }
                            });
                        }
                    }).start();
                } else {

                    drawerLayout.openDrawer(Gravity.START);
                }
                break;

        }
        return false;
    }
    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 48 dp at density 1.33 gives 63.84 + 0.5 = 64.34, so 64 px.
     */
    public int convertDpToPx(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    /**
     * Whole days between two dates: the millisecond difference divided by 86,400,000 and truncated
     * toward zero, so 36 hours gives 1 and minus 36 hours gives -1; the result is positive when
     * fechaMayor is later.
     */
    public static int diferenciaEnDias2(Date fechaMayor, Date fechaMenor) {
        long fechaInicialMs = fechaMayor.getTime();
        long fechaFinalMs = fechaMenor.getTime();
        long diferencia = fechaInicialMs - fechaFinalMs;
        long dias = diferencia / (1000 * 60 * 60 * 24);
        Date fech = new Date(2015, 9, 6);
        long currentTime = System.currentTimeMillis();
        return (int) dias;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.listViewenVivo) {
            // Hiding the tab area and the reveal view lets the results fragment fill the screen.
            tabEncuesta.setVisibility(View.GONE);
            revealColorView.setVisibility(View.GONE);
            switch (position) {
                case 0:

                    setTitle("Resultados 2da. Vuelta");

                    // The fragment swap runs 370 ms later on a background thread and is then
                    // posted back to the UI thread. This lets closeDrawers below start closing the
                    // drawer before the new fragment is committed. The user may have left the app
                    // by then, so each delayed swap commits even after the state was saved.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(370);
                            } catch (Exception e) {

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fragment = Fragment_Resultados.newInstance(-3);
                                    FragmentManager fragmentManager = getFragmentManager();
                                    fragmentManager.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                            .replace(R.id.content_frame, fragment)
                                            .commitAllowingStateLoss();
                                }
                            });
                        }
                    }).start();
                    drawerLayout.closeDrawers();
                    break;
            }
        }else if (parent.getId() == R.id.lv_Segundavuelta) {
            switch (position) {
                case 0:
                    // The reveal view is reset to transparent before being shown, so the blue
                    // reveal started in the delayed runnable begins from an empty view.
                    revealColorView.setInkViewTrans();
                    tabEncuesta.setVisibility(View.VISIBLE);
                    revealColorView.setVisibility(View.VISIBLE);
                    setTitle("Encuesta Presidentes");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(370);
                            } catch (Exception e) {

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Origin (0,0) is the reveal view's top-left corner; the
                                    // animation and the fragment swap start together after the 370
                                    // ms delay.
                                    revealColorView.reveal(0,0,Color.parseColor("#1976d2"),0, animationDuration, null);
                                   fragment =  Fragment_Presidente.newInstance(3);
                                    FragmentManager fragmentManager = getFragmentManager();
                                    fragmentManager.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                            .replace(R.id.content_frame, fragment)
                                            .commitAllowingStateLoss();
                                }
                            });
                        }
                    }).start();
                    drawerLayout.closeDrawers();
                    break;
            }
        } else if (parent.getId() == R.id.listViewDrawer1) {
            // Three cases matching the three rows built for listViewDrawer1 in
            // setupNavigationDrawer.
            switch (position) {
                case 0:
                    tabEncuesta.setVisibility(View.GONE);
                    revealColorView.setVisibility(View.GONE);
                    setTitle("Resultados 1ra Vuelta");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(370);
                            } catch (Exception e) {

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fragment =  Fragment_Resultados.newInstance(-1);
                                    FragmentManager fragmentManager = getFragmentManager();
                                    fragmentManager.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                            .replace(R.id.content_frame, fragment)
                                            .commitAllowingStateLoss();
                                }
                            });
                        }
                    }).start();
                    drawerLayout.closeDrawers();
                    break;
                case 1:
                    tabEncuesta.setVisibility(View.GONE);
                    revealColorView.setVisibility(View.GONE);
                    setTitle("Resultados Presidentes");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(370);
                            } catch (Exception e) {

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is read when the delayed runnable runs, not at
                                    // click time, so a preference change in between takes effect.
                                    boolean verEncuesta = settings.getBoolean("mostrar_encuesta_presidentes", false);
                                    if(verEncuesta == true){
                                        fragment =  Fragment_Resultados.newInstance(0);

                                    }else{
                                        // With the flag false, which is also its default, a
                                        // message fragment is shown in place of the results.
                                        fragment =   Fragment_SelecAlcaldiaNO.newInstance("Cuando tengamos mas votos podrás ver los resultados aquí");

                                    }

                                    FragmentManager fragmentManager = getFragmentManager();
                                    fragmentManager.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                            .replace(R.id.content_frame, fragment)
                                            .commitAllowingStateLoss();
                                }
                            });
                        }
                    }).start();
                    drawerLayout.closeDrawers();
                    break;
                case 2:
                    tabEncuesta.setVisibility(View.GONE);
                    revealColorView.setVisibility(View.GONE);
                    setTitle("Resultados Alcaldes");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(370);
                            } catch (Exception e) {

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    boolean verEncuesta = settings.getBoolean("mostrar_encuesta_alcaldes", false);
                                    if(verEncuesta == true){
                                        // Fragment_SelecAlcaldia reports the user's pick back
                                        // through onAlcaldiaSelected or
                                        // onAlcaldiaResultadosSelected below.
                                        fragment = Fragment_SelecAlcaldia.newInstance(1);
                                    }else{
                                        fragment =   Fragment_SelecAlcaldiaNO.newInstance("Cuando tengamos mas votos podrás ver los resultados aquí");

                                    }

                                    FragmentManager fragmentManager = getFragmentManager();
                                    fragmentManager.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                            .replace(R.id.content_frame, fragment)
                                            .commitAllowingStateLoss();
                                }
                            });
                        }
                    }).start();
                    drawerLayout.closeDrawers();
                    break;
            }
        } else if (parent.getId() == R.id.listViewDrawer2) {
            switch (position) {
                // Leaves title and tab area untouched; after the delay it starts a separate
                // activity only when verificaConexion finds a connection, otherwise it shows a
                // toast.
                case 0:

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(370);
                            } catch (Exception e) {

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(!verificaConexion(ctx)){
                                        Toast.makeText(getBaseContext(),
                                                "Comprueba tu conexión a Internet \uD83C\uDF0D",
                                                Toast.LENGTH_SHORT).show();

                                    }else{
                                        Intent i = new Intent(Activity_Main.this, MainActivity.class);
                                        startActivity(i);
                                    }
                                }
                            });
                        }
                    }).start();
                    drawerLayout.closeDrawers();
                    break;
                case 1:
                    setTitle("Redes Sociales");

                    tabEncuesta.setVisibility(View.GONE);
                    revealColorView.setVisibility(View.GONE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(370);
                            } catch (Exception e) {

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Without a connection only the toast appears, so the content
                                    // frame keeps its old fragment while the title already reads
                                    // "Redes Sociales".
                                    if(!verificaConexion(ctx)){
                                        Toast.makeText(getBaseContext(),
                                                "Comprueba tu conexión a Internet \uD83C\uDF0D",
                                                Toast.LENGTH_SHORT).show();

                                    }else{

                                        // The web fragment receives a search page address as its
                                        // first argument and an empty second one.
                                        fragment =   Fragment_NoticiasWeb.newInstance("https://twitter.com/search?q=EleccionesGT&src=typd" ,"");

                                        FragmentManager fragmentManager = getFragmentManager();
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                                .replace(R.id.content_frame, fragment)
                                                .commitAllowingStateLoss();
                                    }
                                }
                            });
                        }
                    }).start();
                    drawerLayout.closeDrawers();
                    break;
            }
        } else if (parent.getId() == R.id.listViewSettings) {
            switch (position) {
                case 0:
                    setTitle("Acerca de");
                    tabEncuesta.setVisibility(View.GONE);
                    revealColorView.setVisibility(View.GONE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(370);
                            } catch (Exception e) {

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The about fragment is built with its plain constructor,
                                    // unlike the other entries, which use newInstance.
                                    fragment = new Fragment_AcercaDe();

                                    FragmentManager fragmentManager = getFragmentManager();
                                    fragmentManager.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                            .replace(R.id.content_frame, fragment)
                                            .commitAllowingStateLoss();
                                }
                            });
                        }
                    }).start();
                    drawerLayout.closeDrawers();
                    break;
                // Opens the project page outside the app with ACTION_VIEW; the title and the
                // content frame stay as they were.
                case 1:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(370);
                            } catch (Exception e) {

                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String url = "https://github.com/example-dev/EleccionesGT";
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(url));
                                    startActivity(i);
                                }
                            });
                        }
                    }).start();
                    drawerLayout.closeDrawers();
                    break;
            }
        }
    }

    /**
     * Offset of target's top-left corner from src's top-left corner, both taken in screen
     * coordinates; e.g. src at (0,200) and target at (40,500) give (40,300).
     */
    private Point getLocationInView(View src, View target) {
        final int[] l0 = new int[2];
        src.getLocationOnScreen(l0);

        final int[] l1 = new int[2];
        target.getLocationOnScreen(l1);

        l1[0] = l1[0] - l0[0];
        l1[1] = l1[1] - l0[1];

        return new Point(l1[0], l1[1]);
    }
    // color stored as a string in the view's tag
    private int getColor(View view) {
        // Every clicked view passed to onClick must carry a colour string tag; a tag parseColor
        // cannot read makes it throw.
        return Color.parseColor((String) view.getTag());
    }
    @Override
    public void onClick(View v) {
        // Reveal origin is the button's offset inside the reveal view plus the touch point from
        // onTouch; offset (40,300) and touch (12,20) give (52,320).
        final int color = getColor(v);
        final Point p = getLocationInView(revealColorView, v);
        revealColorView.reveal(p.x + corx, p.y + cory, color, 0, animationDuration, null);


        if (R.id.btn_mostrarPresidentes == v.getId()) {
            setTitle("Encuesta Presidentes");
            // The swap waits 570 ms, so it lands partway through the 800 ms reveal rather than
            // before it starts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(570);
                    } catch (Exception e) {

                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment =   Fragment_Presidente.newInstance(3);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction()
                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                    .replace(R.id.content_frame, fragment)
                                    .commitAllowingStateLoss();
                        }
                    });
                }
            }).start();
        } else if (R.id.btn_mostrarAlcaldes == v.getId()) {
            setTitle("Resultados de la encuesta");
            // Same pattern as above with a 575 ms wait and a results fragment in place of the
            // survey.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(575);
                    } catch (Exception e) {

                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment =  Fragment_Resultados.newInstance(-2);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction()
                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                                    .replace(R.id.content_frame, fragment)
                                    .commitAllowingStateLoss();
                        }
                    });
                }
            }).start();
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are relative to the touched view; returning false lets the touch continue to
        // the button so its click still fires.
        corx = (int)event.getX();
        cory =(int) event.getY();
        return false;
    }

    /**
     * Returns true when any network reported by the ConnectivityManager is in the CONNECTED state;
     * it scans the whole array with no early exit, and an empty array returns false.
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
     * Overloads the activity's setTitle(CharSequence) for String arguments, so calls with string
     * literals in this class write the custom title view rather than the activity title.
     */
    void setTitle(String titulo){
                mTitleTextView.setText(titulo);
    }
    @Override
    public void onAlcaldiaSelected(int position) {
        Fragment fragment1 = Fragment_Alcades.newInstance(position+"","");



        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.content_frame, fragment1)
                .commit();
    }
    @Override
    public void onAlcaldiaResultadosSelected(int position) {
        // Passes the position straight to the results fragment, the same factory the drawer uses
        // with its fixed arguments, and commits at once.
        Fragment fragment1 = Fragment_Resultados.newInstance(position);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.content_frame, fragment1)
                .commit();
    }


}
