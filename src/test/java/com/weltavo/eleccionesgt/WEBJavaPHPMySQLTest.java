/*
 * Tests WEBJavaPHPMySQL in two parts. Its HTTP calls are checked against the local ServidorPHP
 * from ConServidor. Its static guardarJSON* methods are checked as they parse text into
 * Activity_Splash's static result objects and preferences.
 */
package com.weltavo.eleccionesgt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J17 server calls and data. */
public class WEBJavaPHPMySQLTest extends ConServidor {

    @Before
    public void iniciar() throws Exception {
        // guardarJSONConfig and the assertions on stored preferences use Activity_Splash.settings
        // and editor, so both are pointed at the test preferences before each test.
        Activity_Splash.settings = Ayuda.preferencias();
        Activity_Splash.editor = Activity_Splash.settings.edit();
    }

    @Test
    public void unVotoEnviadoSaleEnElJSONSiguiente() throws Exception {
        WEBJavaPHPMySQL web = new WEBJavaPHPMySQL();
        // Each reply echoes the id, the field and whether the field was kept, joined by "==-==".
        // An unknown column such as sueldo gives false and is never stored, so it does not appear
        // in getUsuariosJSON.php.
        assertEquals("u1==-==id==-==true", web.createUser("u1"));
        assertEquals("u1==-==presidente2==-==true", web.modUser("u1", "presidente2", Partido.UNE));
        assertEquals("u2==-==presidente2==-==true", web.modUser("u2", "presidente2", Partido.UNE));
        assertEquals("u2==-==sueldo==-==false", web.modUser("u2", "sueldo", "1"));

        // getJSON returns the body as text; two users voting UNE give UNE 2 out of 2 voters.
        JSONObject res = new JSONObject(WEBJavaPHPMySQL.getJSON("getResultadosJSONN2.php"));
        assertEquals(2, res.getInt("UNE"));
        assertEquals(2, res.getInt("TOTALVOTANTES"));
        WEBJavaPHPMySQL.guardarJSONResultados2(res.toString());
        assertEquals(2, Activity_Splash.resPresidetes2.UNE);
        assertFalse(WEBJavaPHPMySQL.getJSON("getUsuariosJSON.php").contains("sueldo"));

        servidor.detener();
        // Once the server is stopped, getJSON returns null, and modUser still returns a reply
        // string, with false, instead of throwing.
        assertNull(WEBJavaPHPMySQL.getJSON("getUsuariosJSON.php"));
        assertEquals("u1==-==edad==-==false", web.modUser("u1", "edad", "2"));
    }

    @Test
    public void guardarJSONResultadosCuentaSoloVotosValidos() {
        // Only two of the four rows count as president votes, so TOTALVOTANTES is 2.
        WEBJavaPHPMySQL.guardarJSONResultados("[{\"presidente\":\"7\",\"id_partido_para_alcalde\":\"22\",\"id_depto_para_alcalde\":\"8\"},"
                + "{\"presidente\":\"99\",\"id_partido_para_alcalde\":\"6\",\"id_depto_para_alcalde\":\"18\"},"
                + "{\"presidente\":\"\",\"id_partido_para_alcalde\":\"6\",\"id_depto_para_alcalde\":\"0\"},"
                + "{\"presidente\":\"13\",\"id_partido_para_alcalde\":\"13\",\"id_depto_para_alcalde\":\"17\"}]");

        assertEquals(1, Activity_Splash.resPresidetes.UNE);
        assertEquals(1, Activity_Splash.resPresidetes.URNG_WINAQ);
        assertEquals(2, Activity_Splash.resPresidetes.TOTALVOTANTES);
        assertEquals(1, Activity_Splash.resAlcaldes[8].GENERICO);
        assertEquals(1, Activity_Splash.resAlcaldes[17].URNG_WINAQ);
        assertEquals(1, Activity_Splash.resAlcaldes[17].TOTALVOTANTES);
        // The two rows with party 6 and department 18 or 0 must not add a CREOPU vote to any
        // department from 1 to 17.
        for (int d = 1; d <= 17; d++) {
            assertEquals(0, Activity_Splash.resAlcaldes[d].CREOPU);
        }
    }

    @Test
    public void resultadosPorNombreDeCampo() {
        // Each key fills the field of the same name and is converted to that field's type: "12"
        // becomes the int 12, 100 becomes the text "100", and a key with no matching field, OTRO,
        // is skipped.
        WEBJavaPHPMySQL.guardarJSONResultadosVIVO("{\"R_UNE\":32.5,\"UNE\":\"12\",\"TOTALVOTANTES\":40,\"MESASCOMPUTADAS\":100,\"OTRO\":1}");
        assertEquals(32.5f, Activity_Splash.resPresidetesVIVO.R_UNE, 0);
        assertEquals(12, Activity_Splash.resPresidetesVIVO.UNE);
        assertEquals(40, Activity_Splash.resPresidetesVIVO.TOTALVOTANTES);
        assertEquals("100", Activity_Splash.resPresidetesVIVO.MESASCOMPUTADAS);
    }

    @Test
    public void jsonNuloOMaloDejaLosDatos() {
        // Null or non-JSON input must leave the very same objects in place (assertSame) and write
        // no preference.
        Resultados vivo2 = Activity_Splash.resPresidetesVIVO2;
        Resultados presidentes = Activity_Splash.resPresidetes;
        WEBJavaPHPMySQL.guardarJSONResultadosVIVO2(null);
        WEBJavaPHPMySQL.guardarJSONResultadosVIVO2("<html>Servidor saturado</html>");
        WEBJavaPHPMySQL.guardarJSONResultados(null);
        WEBJavaPHPMySQL.guardarJSONResultados("<html>");
        WEBJavaPHPMySQL.guardarJSONConfig(null);
        assertSame(vivo2, Activity_Splash.resPresidetesVIVO2);
        assertSame(presidentes, Activity_Splash.resPresidetes);
        assertTrue(Activity_Splash.settings.getAll().isEmpty());
    }

    @Test
    public void configGuardaBooleanosYTextos() {
        // Booleans are kept as booleans, while the number 20151102 is stored as the text
        // "20151102", the form that Activity_Main's tests store by hand.
        WEBJavaPHPMySQL.guardarJSONConfig("{\"mostrar_vivo\":true,\"mostrar_actualizar\":20151102,\"url_publi\":\"http://x/p.png\"}");
        assertTrue(Activity_Splash.settings.getBoolean("mostrar_vivo", false));
        assertEquals("20151102", Activity_Splash.settings.getString("mostrar_actualizar", ""));
        assertEquals("http://x/p.png", Activity_Splash.settings.getString("url_publi", ""));
    }
}
