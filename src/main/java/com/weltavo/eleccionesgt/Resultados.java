/*
 * Plain data holder for one set of results. It has a percentage field and a vote-count field for
 * each party named in Partido, plus a voter total and a text field. All fields are public and
 * start at 0 or an empty string, so a new instance reads as no votes.
 */
package com.weltavo.eleccionesgt;

public class Resultados {
    //Porcentaje
    public float R_FCNNACION=0;
    public float R_LIDER=0;
    public float R_VIVA=0;
    public float R_MovimientoReformador=0;
    public float R_PP=0;
    public float R_CREOPU=0;
    public float R_UNE=0;
    public float R_UCN=0;
    public float R_TODOS=0;
    public float R_PRI=0;
    public float R_FUERZA=0;
    public float R_EPG=0;
    public float R_URNG_WINAQ=0;
    public float R_MNR=0;
    public float R_CNN=0;
    public float R_Convergencia=0;
    public float R_PAN=0;
    public float R_MIPAIS=0;
    public float R_URNG=0;
    public float R_WINAQ=0;
    public float R_MovimientoNuevaRepublica=0;
    public float R_GENERICO=0;
    //Votos
    public int FCNNACION=0;
    public int LIDER=0;
    public int VIVA=0;
    public int MovimientoReformador=0;
    public int PP=0;
    public int CREOPU=0;
    public int UNE=0;
    public int UCN=0;
    public int TODOS=0;
    public int PRI=0;
    public int FUERZA=0;
    public int EPG=0;
    public int URNG_WINAQ=0;
    public int MNR=0;
    public int CNN=0;
    public int Convergencia=0;
    public int PAN=0;
    public int MIPAIS=0;
    public int URNG=0;
    public int WINAQ=0;
    public int MovimientoNuevaRepublica=0;
    public int GENERICO=0;
    /**
     * TOTALVOTANTES and MESASCOMPUTADAS are not per party. MESASCOMPUTADAS is held as text rather
     * than a number.
     */
    public int TOTALVOTANTES=0;
    public String MESASCOMPUTADAS="";
}
