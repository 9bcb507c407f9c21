/*
 * Fills the whole content area with a Fragment_NoticiasWeb opened on a fixed news search page.
 */
package com.weltavo.eleccionesgt.noticias;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.weltavo.eleccionesgt.Fragment_NoticiasWeb;

/**
 * Shows the election news: a news search for EleccionesGT.
 */
public class MainActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, Fragment_NoticiasWeb.newInstance(
                            "https://news.google.com/search?q=EleccionesGT&hl=es-419", ""))
                    .commit();
        }
    }
}
