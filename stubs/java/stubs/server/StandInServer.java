/*
 * Stands in for the vendor's backend the app talks to (UrlLink.Base_url and the fixed hosts it
 * names inline: the legacy day-end and coupon sync, the report mailer, UrbanPiper's hub), none of
 * which can be reached here. It listens on loopback only, serves the endpoints the app calls from
 * the store data it is given (see Store) and from what the app posts to it, and checks the tokens
 * it issued (a token that a newer sign-in of the same user replaced is answered "303", sign in
 * again). Sign-in is a plain stand-in: it accepts the users in the store data and carries no
 * licence (its activation expiry is always yesterday: expired).
 *
 * The one setting: the system property tmbill.base_url (e.g. "http://127.0.0.1:8089/"). UrlLink
 * forms every address from it when set. start() binds the port that property names, or a free
 * port and then sets the property, so the app's addresses and the server agree.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    public static final String PROPERTY = "tmbill.base_url";
    public static final String DEFAULT_DATA = "stubs/data/store.json";

    /** One request as it reached the server; header names are lower case, body is JSON or JsonNull. */
    public static final class Request {
        public final String method, path;
        public final Map<String, String> headers, query;
        public final JsonElement body;

        Request(String method, String path, Map<String, String> headers, Map<String, String> query, JsonElement body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.query = query;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts with the store data file stubs/data/store.json. */
    public static StandInServer start() throws IOException {
        return start(new String(Files.readAllBytes(Paths.get(DEFAULT_DATA)), StandardCharsets.UTF_8));
    }

    /** Starts with the given store data (same format as stubs/data/store.json). */
    public static StandInServer start(String storeJson) throws IOException {
        Store store = new Store(JsonParser.parseString(storeJson).getAsJsonObject());
        String base = System.getProperty(PROPERTY);
        int port = base == null ? 0 : URI.create(base).getPort();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, store);
        http.createContext("/", server::handle);
        http.setExecutor(server.pool);
        http.start();
        if (base == null) System.setProperty(PROPERTY, server.url());
        return server;
    }

    /** Base address, e.g. "http://127.0.0.1:40123/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    /** The requests received whose path ends with pathEnd ("" gives all), oldest first. */
    public List<Request> requests(String pathEnd) {
        List<Request> found = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) if (r.path.endsWith(pathEnd)) found.add(r);
        }
        return found;
    }

    /**
     * A copy of one list the server holds: a catalogue section ("items", "customer", "cust_wallet",
     * "expense_categories", ...) or what it kept from the app ("orders", "kots", "expenses",
     * "day_end", "shift_end", "wallet_transactions", "coupon_history", "digital_orders",
     * "channel_orders", "platform_mapping", "bills_sent", "mails", "enquiries", ...).
     */
    public JsonArray held(String name) {
        return store.held(name);
    }

    /** Adds a row to a held list, as if it came from elsewhere (e.g. a new digital order). */
    public void add(String name, String jsonRow) {
        store.add(name, JsonParser.parseString(jsonRow).getAsJsonObject());
    }

    /** The last OTP the server sent to the store owner, or null. */
    public String lastOtp() {
        return store.lastOtp();
    }

    private void handle(HttpExchange ex) throws IOException {
        Request req;
        Store.Reply reply;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath().replaceFirst("^/+", "");
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            Map<String, String> query = new LinkedHashMap<>();
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement body = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            req = new Request(ex.getRequestMethod(), path, headers, query, body);
            requests.add(req);
            reply = store.answer(req);
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("status", "400");
            err.addProperty("msg", "Bad request: " + e.getMessage());
            reply = new Store.Reply(400, err);
        }
        byte[] out = reply.body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** For the README's start: serves the data file (argument, or stubs/data/store.json) until stopped. */
    public static void main(String[] args) throws IOException {
        StandInServer server = args.length > 0
                ? start(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8))
                : start();
        System.out.println("Stand-in server: " + server.url());
    }
}
