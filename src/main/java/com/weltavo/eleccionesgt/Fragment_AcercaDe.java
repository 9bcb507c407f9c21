/*
 * Builds the about screen: it inflates the layout, wires a button that opens a mail-app chooser
 * with a prefilled recipient, subject and body, and fills text views with version text and
 * tappable links.
 */
package com.weltavo.eleccionesgt;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Fragment_AcercaDe extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =inflater.inflate(R.layout.fragment_acerca_de, container, false);
        View btn = v.findViewById(R.id.buttonn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with the type message/rfc822 narrows the chooser to mail apps. The
                // recipient, subject and body travel as extras, and createChooser makes the user
                // pick an app each time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setData(Uri.parse("mailto:soporte@correo.example"));
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"soporte@correo.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "[Android] ");
                intent.putExtra(Intent.EXTRA_TEXT   , "Comentarios Sobre Elecciones GT: \n");
                startActivity(Intent.createChooser(intent, "Seleccione su app de correo"));
            }
        });

        TextView tv = (TextView)v.findViewById(R.id.textView5);

        tv.setText("Versión: 4.5.1 (20151101)\n" +
                "Estudio Ejemplo © 2015 ");


        TextView fb = (TextView)v.findViewById(R.id.fbOdioAEmetra);
        // Html.fromHtml turns the anchor into a link span; the LinkMovementMethod set on the next
        // line is what makes tapping it open the link.
        fb.setText(Html.fromHtml("<a href=https://fanpage.example>FB FanPage: Odio a Emetra</a>"));
        fb.setMovementMethod(LinkMovementMethod.getInstance());

        TextView desc = (TextView)v.findViewById(R.id.desarrolladopor);
        // The <p> tag puts the credit line in its own paragraph below the title.
        desc.setText(Html.fromHtml("Elecciones Guatemala 2015<p>Desarrollado por <a href=https://equipo-dev.example>Equipo Dev</a>"));
        desc.setMovementMethod(LinkMovementMethod.getInstance());


        return v;
    }
}
