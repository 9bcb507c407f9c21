/*
 * Holds a candidate's display data together with the visibility of the row's vote button, voted
 * button and progress indicator, which the voting adapter reads and writes. A new item shows only
 * the vote button. Items sort by candidate name, ignoring case.
 */
package com.weltavo.eleccionesgt.listVieww;

import android.view.View;

public class Item implements Comparable<Item> {

    public int vis_votar = View.VISIBLE;
    public int vis_votado = View.GONE;
    public int vis_pbar = View.GONE;
    private String NombreCandidato;
    private String nombrePartido;
    private String idPartido;
    private int image;
    public String idDepto;

    /**
     * This constructor leaves idDepto null, which the voting adapter would join into its saved key
     * as, for example, "3-null".
     */
    public Item(String Name, String NombrePartido, String idDelPartido,int img) {
        this.NombreCandidato = Name;
        this.nombrePartido = NombrePartido;
        this.idPartido = idDelPartido;
        this.image = img;
    }

    public Item(String Name, String NombrePartido, String idDelPartido,String idDelDepto, int img) {
        this.NombreCandidato = Name;
        this.nombrePartido = NombrePartido;
        this.idPartido = idDelPartido;
        idDepto = idDelDepto;
        this.image = img;
    }

    public String getNombreCandidato() {
        return NombreCandidato;
    }

    public String getNombrePartido() {
        return nombrePartido;
    }

    public String getIdPartido() {
        return idPartido;
    }

    public int getImage() {
        return image;
    }

    /**
     * Sets the same state a successful vote gives: only the voted button showing.
     */
    public void cambiarVisi(){
        this.vis_votar = View.GONE;
        this.vis_votado = View.VISIBLE;
        this.vis_pbar = View.GONE;
    }


    @Override
    public int compareTo(Item o) {


        // A null name here throws IllegalArgumentException, while a null name on the other item
        // throws NullPointerException.
        if(this.NombreCandidato != null) {
            return this.NombreCandidato.toLowerCase().compareTo(o.getNombreCandidato().toLowerCase());
        }
        else
            throw new IllegalArgumentException();
    }


}
