/*
 * Holds constant ids for parties. Each id exists as a string and as the same number in an int,
 * numbered from 1 to 22. The string form matches the party ids of the Item entries in
 * Fragment_Presidente, such as "7", and FileArrayAdapter sends and stores those ids when a vote is
 * cast.
 */
package com.weltavo.eleccionesgt;

public class Partido {

    /**
     * Each string must spell the same number as its int partner, for example "1" and 1. Otherwise
     * comparisons made with one form stop matching the other.
     */
    public static final String FCNNACION = "1";
    public static final int iFCNNACION = 1;

    public static final String LIDER = "2";
    public static final int iLIDER = 2;

    public static final String VIVA = "3";
    public static final int iVIVA = 3;

    public static final String MovimientoReformador = "4";
    public static final int iMovimientoReformador = 4;

    public static final String PP = "5";
    public static final int iPP = 5;

    public static final String CREOPU = "6";
    public static final int iCREOPU = 6;

    public static final String UNE = "7";
    public static final int iUNE = 7;

    public static final String UCN = "8";
    public static final int iUCN = 8;

    public static final String TODOS = "9";
    public static final int iTODOS = 9;

    public static final String PRI = "10";
    public static final int iPRI = 10;

    public static final String FUERZA = "11";
    public static final int iFUERZA = 11;

    public static final String EPG = "12";
    public static final int iEPG = 12;

    /**
     * URNG_WINAQ (13) is its own id, distinct from URNG (19) and WINAQ (20).
     */
    public static final String URNG_WINAQ = "13";
    public static final int iURNG_WINAQ = 13;

    public static final String MNR = "14";
    public static final int iMNR = 14;

    public static final String CNN = "15";
    public static final int iCNN = 15;

    public static final String Convergencia = "16";
    public static final int iConvergencia = 16;

    public static final String PAN = "17";
    public static final int iPAN = 17;

    public static final String MIPAIS = "18";
    public static final int iMIPAIS = 18;

    public static final String URNG = "19";
    public static final int iURNG = 19;

    public static final String WINAQ = "20";
    public static final int iWINAQ = 20;

    public static final String MovimientoNuevaRepublica = "21";
    public static final int iMovimientoNuevaRepublica = 21;

    public static final String GENERICO = "22";
    public static final int iGENERICO = 22;
}
