/*
 * Serves the four scripts over HTTP on the loopback address, with users kept in a LinkedHashMap
 * keyed by id. createUser and modUser add a user the first time an id is seen. modUser stores only
 * the six known columns and replies with the id, the field and whether it was kept. The two JSON
 * scripts read the same map, and handle holds its lock for every script. Port 0 picks a free port,
 * which url() reads back; any other path gets 404.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.weltavo.eleccionesgt.Partido;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's PHP and MySQL server: a small HTTP server on 127.0.0.1 that keeps its
 * users in memory and serves createUser.php, modUser.php, getUsuariosJSON.php and
 * getResultadosJSONN2.php, as WEBJavaPHPMySQL calls them.
 */
public class ServidorPHP implements HttpHandler {

    private static final List<String> COLUMNAS = Arrays.asList("depto_del_votante", "edad",
            "presidente", "presidente2", "id_partido_para_alcalde", "id_depto_para_alcalde");

    private final Map<String, JSONObject> usuarios = new LinkedHashMap<>();
    private final HttpServer http;

    private ServidorPHP(int puerto) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static ServidorPHP iniciar() throws IOException {
        return new ServidorPHP(0);
    }

    /** The address that eleccionesgt.servidor takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void detener() {
        http.stop(0);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String script = ex.getRequestURI().getPath().substring(1);
        Map<String, String> p = parametros(ex.getRequestURI().getRawQuery());
        String cuerpo;
        int codigo = 200;
        try {
            synchronized (usuarios) {
                if (script.equals("createUser.php")) {
                    usuario(p.get("id"));
                    cuerpo = p.get("id") + "==-==id==-==true";
                } else if (script.equals("modUser.php")) {
                    boolean conocida = COLUMNAS.contains(p.get("campo"));
                    if (conocida) {
                        usuario(p.get("id")).put(p.get("campo"), p.get("valor"));
                    }
                    cuerpo = p.get("id") + "==-==" + p.get("campo") + "==-==" + conocida;
                } else if (script.equals("getUsuariosJSON.php")) {
                    cuerpo = new JSONArray(usuarios.values()).toString();
                } else if (script.equals("getResultadosJSONN2.php")) {
                    cuerpo = resultados2().toString();
                } else {
                    codigo = 404;
                    cuerpo = "No encontrado";
                }
            }
        } catch (JSONException e) {
            codigo = 500;
            cuerpo = e.toString();
        }
        byte[] bytes = cuerpo.getBytes("UTF-8");
        ex.sendResponseHeaders(codigo, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JSONObject usuario(String id) throws JSONException {
        JSONObject u = usuarios.get(id);
        if (u == null) {
            u = new JSONObject().put("id", id);
            usuarios.put(id, u);
        }
        return u;
    }

    /** The presidente2 votes tallied under the party names of Partido, with TOTALVOTANTES. */
    private JSONObject resultados2() throws JSONException {
        Map<String, String> nombres = new HashMap<>();
        for (Field f : Partido.class.getFields()) {
            if (f.getType() == String.class) {
                try {
                    nombres.put((String) f.get(null), f.getName());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        JSONObject res = new JSONObject();
        int total = 0;
        for (JSONObject u : usuarios.values()) {
            String nombre = nombres.get(u.optString("presidente2"));
            if (nombre != null) {
                res.put(nombre, res.optInt(nombre) + 1);
                total++;
            }
        }
        return res.put("TOTALVOTANTES", total);
    }

    private static Map<String, String> parametros(String query) throws UnsupportedEncodingException {
        Map<String, String> p = new HashMap<>();
        if (query != null) {
            for (String par : query.split("&")) {
                int igual = par.indexOf('=');
                if (igual > 0) {
                    p.put(URLDecoder.decode(par.substring(0, igual), "UTF-8"),
                            URLDecoder.decode(par.substring(igual + 1), "UTF-8"));
                }
            }
        }
        return p;
    }
}
