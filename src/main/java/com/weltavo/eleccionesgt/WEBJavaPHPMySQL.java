/*
 * Sends HTTP GET requests to the vote service and turns the replies into app state. getJSONL
 * fetches a body and getJSON puts the server address in front of a script name. createUser and
 * modUser send user fields and always return a string, building a false reply when the fetch
 * fails. The guardar methods parse JSON and write into Activity_Splash's static result holders and
 * preference editor, so those statics must exist before they are called. Reflection pairs the JSON
 * with data: Partido constant names and Resultados field names must match.
 */
package com.weltavo.eleccionesgt;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

/**
 * Calls the PHP/MySQL service and stores its JSON in the holders and preferences of
 * Activity_Splash. The service's address is the system property eleccionesgt.servidor.
 */
public class WEBJavaPHPMySQL {

    /**
     * The property is read on every call and never cached, so setting it later takes effect on the
     * next request.
     */
    static String servidor() {
        return System.getProperty("eleccionesgt.servidor", "https://elecciones-api.example/");
    }

    /**
     * Body of a GET of url, or null when the address cannot be reached or does not answer 200.
     */
    public static String getJSONL(String url) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            // Each limit is ten seconds, so a server that cannot be reached or stops sending ends
            // in an IOException and a null result instead of a hang.
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            // Any status other than 200, such as 404 or 500, returns null here and the body is
            // never read.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = con.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream; a
            // 10000-byte body takes reads of 4096, 4096 and 1808.
            for (int n = in.read(buf); n != -1; n = in.read(buf)) {
                out.write(buf, 0, n);
            }
            in.close();
            // The collected bytes are decoded as UTF-8; an IOException anywhere above, a timeout
            // included, is caught below and becomes null.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static String getJSON(String script) {
        // Plain concatenation, so servidor() must end with a slash and script must not start with
        // one.
        return getJSONL(servidor() + script);
    }

    public String createUser(String id) {
        // Uri.encode keeps characters such as & or spaces in the id from breaking the query
        // string.
        return pedir("createUser.php?id=" + Uri.encode(id), id, "id");
    }

    /**
     * The server answers "id==-==campo==-==true" when it stored the value. Without an answer the
     * reply has the same fields with false.
     */
    public String modUser(String id, String campo, String valor) {
        return pedir("modUser.php?id=" + Uri.encode(id) + "&campo=" + Uri.encode(campo)
                + "&valor=" + Uri.encode(valor), id, campo);
    }

    private static String pedir(String script, String id, String campo) {
        String respuesta = getJSON(script);
        // A failed fetch gets a reply built here: createUser("42") gives "42==-==id==-==false", so
        // callers can always split on ==-== and read the third part.
        return respuesta != null ? respuesta : id + "==-==" + campo + "==-==false";
    }

    /**
     * Tallies the users of getUsuariosJSON.php: "presidente" into resPresidetes and
     * "id_partido_para_alcalde" into resAlcaldes[id_depto_para_alcalde].
     */
    public static void guardarJSONResultados(String json) {
        // A null body means the fetch failed, and the previous tallies are kept.
        if (json == null) {
            return;
        }
        try {
            JSONArray usuarios = new JSONArray(json);
            Resultados presidentes = new Resultados();
            // Same length as the live array; slot 0 is never filled, so department numbers run
            // from 1 to length - 1.
            Resultados[] alcaldes = new Resultados[Activity_Splash.resAlcaldes.length];
            for (int d = 1; d < alcaldes.length; d++) {
                alcaldes[d] = new Resultados();
            }
            for (int i = 0; i < usuarios.length(); i++) {
                JSONObject usuario = usuarios.getJSONObject(i);
                sumarVoto(presidentes, usuario.optString("presidente"));
                // A missing or non-numeric department gives 0, which the range check skips, as it
                // does any number past the array.
                int depto = usuario.optInt("id_depto_para_alcalde", 0);
                if (depto >= 1 && depto < alcaldes.length) {
                    sumarVoto(alcaldes[depto], usuario.optString("id_partido_para_alcalde"));
                }
            }
            // Holders are replaced only after the whole array has been read; a JSONException
            // partway through leaves the old tallies in place.
            Activity_Splash.resPresidetes = presidentes;
            // Copies slots 1 onward into the existing array instead of swapping the reference, so
            // code already holding Activity_Splash.resAlcaldes sees the new numbers; slot 0 keeps
            // what it had.
            System.arraycopy(alcaldes, 1, Activity_Splash.resAlcaldes, 1, alcaldes.length - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one vote to the Resultados field named like the Partido constant that holds idPartido.
     */
    private static void sumarVoto(Resultados r, String idPartido) {
        try {
            // Only String constants of Partido are compared, and a match adds one to the
            // Resultados int field of the same name plus TOTALVOTANTES. For example, if a constant
            // UNE holds "7", a user whose presidente is "7" raises r.UNE and r.TOTALVOTANTES by
            // one. An id that matches no constant adds nothing, not even to the total.
            for (Field constante : Partido.class.getFields()) {
                if (constante.getType() == String.class && constante.get(null).equals(idPartido)) {
                    // If Resultados has no field with the constant's name, getField throws
                    // NoSuchFieldException and the catch below ends the scan for this vote.
                    Field campo = Resultados.class.getField(constante.getName());
                    campo.setInt(r, campo.getInt(r) + 1);
                    r.TOTALVOTANTES++;
                }
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public static void guardarJSONResultados2(String json) {
        // This method and the two below replace their holder only when leerResultados returns
        // non-null, so a failed fetch or bad JSON keeps the previous numbers.
        Resultados r = leerResultados(json);
        if (r != null) {
            Activity_Splash.resPresidetes2 = r;
        }
    }

    public static void guardarJSONResultadosVIVO(String json) {
        Resultados r = leerResultados(json);
        if (r != null) {
            Activity_Splash.resPresidetesVIVO = r;
        }
    }

    public static void guardarJSONResultadosVIVO2(String json) {
        Resultados r = leerResultados(json);
        if (r != null) {
            Activity_Splash.resPresidetesVIVO2 = r;
        }
    }

    /**
     * A JSON object whose keys are Resultados field names; unknown keys are skipped.
     */
    private static Resultados leerResultados(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject objeto = new JSONObject(json);
            Resultados r = new Resultados();
            // Each key is looked up as a public Resultados field, and the field's declared type
            // picks the reader: int fields take getInt, float fields take getDouble narrowed to
            // float, and other types take getString. For example, {"R_UNE": 32.56} sets the float
            // R_UNE to 32.56f.
            for (Iterator<String> claves = objeto.keys(); claves.hasNext(); ) {
                String clave = claves.next();
                Field campo;
                try {
                    campo = Resultados.class.getField(clave);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                if (campo.getType() == int.class) {
                    // getInt throws JSONException when the value is not numeric, and then the
                    // whole object is dropped and null returned.
                    campo.setInt(r, objeto.getInt(clave));
                } else if (campo.getType() == float.class) {
                    campo.setFloat(r, (float) objeto.getDouble(clave));
                } else {
                    campo.set(r, objeto.getString(clave));
                }
            }
            return r;
        } catch (JSONException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores each key in Activity_Splash's preferences: booleans as booleans, the rest as strings.
     */
    public static void guardarJSONConfig(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONObject config = new JSONObject(json);
            for (Iterator<String> claves = config.keys(); claves.hasNext(); ) {
                String clave = claves.next();
                // get keeps the JSON type, so only true booleans take the boolean branch; a number
                // such as 5 is stored as the string "5".
                Object valor = config.get(clave);
                if (valor instanceof Boolean) {
                    Activity_Splash.editor.putBoolean(clave, (Boolean) valor);
                } else {
                    Activity_Splash.editor.putString(clave, String.valueOf(valor));
                }
            }
            // commit runs only after every key has been put, and it writes synchronously, so
            // readers see all the values as soon as this returns.
            Activity_Splash.editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
