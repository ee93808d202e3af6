/*
 * Stand-in for the hospital's API server, which cannot be had here. A small com.sun.net.httpserver
 * program on this machine's loopback: it takes the app's JSON envelope {api, session, params},
 * computes its answer {code, msg, data} from the seed data file beside it (seed.json) and the
 * request, and keeps what clients post for the life of its process.
 */
package hospitalstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class HospitalServer implements HttpHandler {

    /** The port that the app's server_url setting names. */
    public static final int PORT = 18766;

    private static HospitalServer running;

    private final HttpServer server;
    /** The seed data, changed by what clients post. */
    public volatile JSONObject data;

    private HospitalServer(int port) throws IOException, JSONException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", this);
        server.start();
    }

    /** Puts the seed data back, forgetting what clients posted. */
    public synchronized void reset() throws IOException, JSONException {
        data = new JSONObject(read(HospitalServer.class.getResourceAsStream("seed.json")));
    }

    /** Starts the stand-in on its port once and gives it. */
    public static synchronized HospitalServer start() throws IOException, JSONException {
        if (running == null) {
            running = new HospitalServer(PORT);
        }
        return running;
    }

    /** Stops it, as a server that went away. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            JSONObject params = request.optJSONObject("params");
            JSONObject result;
            synchronized (this) {
                result = Api.answer(this, request.optString("api"), request.optString("session", null),
                        params == null ? new JSONObject() : params);
            }
            answer.put("code", 0).put("msg", "").put("data", result);
        } catch (Api.Fail fail) {
            put(answer, fail.code, fail.getMessage());
        } catch (JSONException e) {
            put(answer, 400, "请求格式错误");
        }
        byte[] bytes = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void put(JSONObject answer, int code, String msg) {
        try {
            answer.put("code", code).put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    JSONArray array(String name) throws JSONException {
        if (!data.has(name)) {
            data.put(name, new JSONArray());
        }
        return data.getJSONArray(name);
    }
}
