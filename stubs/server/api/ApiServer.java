/*
 * Stand-in for the group's web API, which can't be had here: a small HTTP server on 127.0.0.1 that answers
 * GET APICalls/ArticalList.aspx, ArticalDetail.aspx?Id=N, ImageList.aspx, TestimonialsList.aspx and
 * VideoList.aspx from the records of a data file (one array per list page, named after it),
 * GET EventImage/NAME from the folder EventImage beside that file, and POST StoreRegId.aspx (RegId) by keeping the id.
 */
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {
    /** The data file used when none is chosen. */
    public static final String DATA = "stubs/server/api/data.json";

    /** Each RegId that POST APICalls/StoreRegId.aspx received, in order. */
    public final List<String> regIds = new CopyOnWriteArrayList<String>();

    private final HttpServer server;
    private final JSONObject data;
    private final File images;

    /**
     * Starts a server on the port that the app's setting kpgroup.server names (any free one when it is unset)
     * and points that setting at it.
     */
    public static ApiServer start(String dataFile) throws IOException, JSONException {
        int port = URI.create(System.getProperty("kpgroup.server", "http://127.0.0.1:0/")).getPort();
        ApiServer api = new ApiServer(new File(dataFile), port);
        System.setProperty("kpgroup.server", "http://127.0.0.1:" + api.server.getAddress().getPort() + "/");
        return api;
    }

    public ApiServer(File dataFile, int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        images = new File(dataFile.getParentFile(), "EventImage");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/APICalls/", this::api);
        server.createContext("/EventImage/", this::image);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String page = exchange.getRequestURI().getPath().substring("/APICalls/".length()).replace(".aspx", "");
        try {
            JSONObject reply = new JSONObject().put("success", true);
            if (page.equals("ArticalDetail")) {
                String id = exchange.getRequestURI().getQuery().replace("Id=", "");
                JSONArray articles = data.getJSONArray("ArticalList");
                for (int i = 0; i < articles.length(); i++) {
                    if (articles.getJSONObject(i).getString("Id").equals(id)) {
                        reply.put("Key", new JSONArray().put(articles.getJSONObject(i)));
                    }
                }
                if (!reply.has("Key")) {
                    reply.put("success", false).put("Msg", "No article with Id " + id);
                }
            } else if (page.equals("StoreRegId")) {
                String regId = "";
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : form.split("&")) {
                    if (pair.startsWith("RegId=")) {
                        regId = URLDecoder.decode(pair.substring("RegId=".length()), "UTF-8");
                    }
                }
                if (regId.isEmpty()) {
                    reply.put("success", false).put("Msg", "RegId is missing");
                } else {
                    regIds.add(regId);
                    System.out.println("API stand-in stored RegId " + regId);
                    reply.put("Msg", "RegId stored");
                }
            } else if (data.has(page)) {
                reply.put("Key", data.getJSONArray(page));
            } else {
                send(exchange, 404, "text/plain", ("No page " + page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(images, exchange.getRequestURI().getPath().substring("/EventImage/".length()));
        if (file.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
