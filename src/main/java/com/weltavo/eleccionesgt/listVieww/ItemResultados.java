/*
 * Holds a candidate's result with a percentage rounded to two decimals, computed from votes and a
 * total either when built or later through arreglo. Sorting puts the highest percentage first.
 */
package com.weltavo.eleccionesgt.listVieww;

import java.text.DecimalFormat;

public class ItemResultados implements Comparable<ItemResultados> {

    private String NombreCandidato;
    private String nombrePartido;
    private float porcentaje;
    private int image;

    public int total;
    public String idDepto;

    /**
     * Package-private, so only classes in this package can set the count that arreglo reads.
     */
    int votos;

    /**
     * Percent = votos * 100 / total, so 25 of 200 gives 12.5. A total of 0 divides by 1, which
     * gives 0 for no votes.
     */
    public ItemResultados(String Name, String NombrePartido, int votos,int img,int total) {
        this.NombreCandidato = Name;
        this.nombrePartido = NombrePartido;
        this.image = img;
        this.votos = votos;

        float res = (float) ((votos * 100.00) / (total == 0 ? 1 : total));
        DecimalFormat df = new DecimalFormat("###.##");

        // DecimalFormat follows the default locale and may write a comma as the decimal mark;
        // replacing it lets parseFloat read the text, so one third becomes "33.33" and then 33.33.
        this.porcentaje = Float.parseFloat(df.format(res).replace(",","."));
    }

    public ItemResultados(String Name, String NombrePartido, float porcentaje,int img) {
        this.NombreCandidato = Name;
        this.nombrePartido = NombrePartido;
        this.image = img;
        votos = 0;

        DecimalFormat df = new DecimalFormat("###.##");

        this.porcentaje = Float.parseFloat(df.format(porcentaje).replace(",","."));
    }

    /**
     * This constructor leaves porcentaje at 0; total must be set and arreglo called before the
     * percentage means anything.
     */
    public ItemResultados(String Name, String NombrePartido, int Votos,String depto,int img){
        this.NombreCandidato = Name;
        this.nombrePartido = NombrePartido;
        this.image = img;
        votos = Votos;
        idDepto = depto;
    }

    public String getNombreCandidato() {
        return NombreCandidato;
    }

    public String getNombrePartido() {
        return nombrePartido;
    }

    public float getPorcentaje() {
        return porcentaje;
    }

    public int getImage() {
        return image;
    }

    public void arreglo(){

        // A zero total is changed to 1 in the field itself, so 0 votes give 0; for example, 3
        // votes of 8 give 37.5.
        if (total == 0){total = 1;}

        float res = (float) ((votos * 100.00) / total);
        DecimalFormat df = new DecimalFormat("###.##");

        this.porcentaje = Float.parseFloat(df.format(res).replace(",","."));

    }


    @Override
    public int compareTo(ItemResultados o) {

        // Reversed order: 40.0 comes before 12.5, and equal percentages compare as 0.
        if(this.porcentaje > o.porcentaje){
            return -1;
        }else if(this.porcentaje < o.porcentaje){
            return 1;
        }else{
            return 0;
        }
    }


}
