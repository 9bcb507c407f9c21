/*
 * Builds a fragment whose whole view is a WebView on the address given to newInstance. The address
 * goes into the arguments Bundle, is read back in onCreate and is loaded when the view is made, so
 * a fragment the system recreates opens the same page.
 */
package com.weltavo.eleccionesgt;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page, and keeps the pages that it opens inside itself.
 */
public class Fragment_NoticiasWeb extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;

    /**
     * @param param1 the address to load
     * @param param2 no se usa
     */
    public static Fragment_NoticiasWeb newInstance(String param1, String param2) {
        Fragment_NoticiasWeb fragment = new Fragment_NoticiasWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_NoticiasWeb() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only when the fragment was made with the empty constructor instead
        // of newInstance; mParam1 then stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebView web = new WebView(getActivity());
        // JavaScript is switched on before loadUrl, so the first page already runs its scripts.
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(mParam1);
        return web;
    }
}
