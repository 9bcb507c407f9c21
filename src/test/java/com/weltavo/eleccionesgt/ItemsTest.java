/*
 * Checks how ItemResultados works out its percentage, and the order in which Collections.sort
 * leaves ItemResultados and Item rows, with no Android runtime involved.
 */
package com.weltavo.eleccionesgt;

import com.weltavo.eleccionesgt.listVieww.Item;
import com.weltavo.eleccionesgt.listVieww.ItemResultados;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The percentages and orderings that the result and vote lists rest on. */
public class ItemsTest {

    @Test
    public void porcentajesConDosDecimalesEnCualquierIdioma() {
        // The default locale is switched to Germany, which writes decimals with a comma, so a
        // percentage that is rounded by going through locale-dependent text would fail here;
        // finally puts the old locale back for later tests.
        Locale antes = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // 25 of 200 votes gives 12.5 exactly; 1 of 3 must come out as 33.33, so the share is
            // cut to two decimals.
            assertEquals(12.5f, new ItemResultados("a", "p", 25, 0, 200).getPorcentaje(), 0);
            assertEquals(33.33f, new ItemResultados("a", "p", 1, 0, 3).getPorcentaje(), 0);
            // A total of 0 gives 0 rather than NaN or an exception.
            assertEquals(0f, new ItemResultados("a", "p", 0, 0, 0).getPorcentaje(), 0);
            // A share passed in directly, 67.444, is also cut to two decimals, 67.44.
            assertEquals(67.44f, new ItemResultados("a", "p", 67.444f, 0).getPorcentaje(), 0);
            ItemResultados alcalde = new ItemResultados("a", "p", 2, "4", 0);
            alcalde.arreglo();
            assertEquals(200f, alcalde.getPorcentaje(), 0);
            // arreglo works from the current total: before total is set it gives 200, and after
            // total = 8 a second call gives 2 of 8 = 25, so arreglo must run again whenever total
            // changes.
            alcalde.total = 8;
            alcalde.arreglo();
            assertEquals(25f, alcalde.getPorcentaje(), 0);
        } finally {
            Locale.setDefault(antes);
        }
    }

    @Test
    public void ordenDeLasListas() {
        List<ItemResultados> res = new ArrayList<>(Arrays.asList(new ItemResultados("b", "p", 1, 0, 4),
                new ItemResultados("a", "p", 3, 0, 4), new ItemResultados("c", "p", 1, 0, 4)));
        // The larger share comes first (a at 3 of 4), and with equal shares b stays ahead of c.
        Collections.sort(res);
        assertEquals("a", res.get(0).getNombreCandidato());
        assertEquals("b", res.get(1).getNombreCandidato());

        List<Item> items = new ArrayList<>(Arrays.asList(new Item("zury", "p", "3", 0),
                new Item("Alvaro", "p", "6", 0), new Item("manuel", "p", "2", 0)));
        // Items sort alphabetically by name, not by their numeric text: "6" for Alvaro still ends
        // up first and "2" for manuel in the middle.
        Collections.sort(items);
        assertEquals("Alvaro", items.get(0).getNombreCandidato());
        assertEquals("zury", items.get(2).getNombreCandidato());
    }

    @Test(expected = IllegalArgumentException.class)
    public void itemSinNombreNoSeOrdena() {
        // compareTo on an Item with a null name throws IllegalArgumentException.
        new Item(null, "p", "1", 0).compareTo(new Item("a", "p", "2", 0));
    }
}
