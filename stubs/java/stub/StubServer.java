// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the maker's server (not the real one): a small HTTP server on 127.0.0.1 that keeps
 * users, wallets and what the app records in memory, seeded from stubs/data/seed.json, and computes
 * each answer from the request and that state. The app reaches it through the bases of the
 * datavalue stand-in: http://127.0.0.1:PORT/php/, /jsp/ and /port/. The fixed https hosts the code
 * names (apps.payments.example, pay.easebuzz.in) reach the same routes on 127.0.0.1:443 through the
 * hosts file and key pair the build makes (-Djdk.net.hosts.file, -Dstub.keystore).
 * Start by itself: java stub.StubServer [port] (port 0 = any free port).
 */
public class StubServer {

    /** One request: the path below its base, and its parameters from query, form or JSON body. */
    public static final class Req {
        public final String base;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();

        Req(String base, String path) {
            this.base = base;
            this.path = path;
        }

        public String p(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    private static StubServer running;

    private static final String[] BASES = {"php", "jsp", "port"};

    private final HttpServer http;
    private HttpsServer https;
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    public State state;

    public StubServer(int port) throws IOException {
        state = State.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        Routes.register(this);
    }

    /** The server the tests and the start share: started once per JVM, on the setting's port. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(Integer.getInteger("stub.port", 0));
            running.http.start();
            running.startHttps();
            System.setProperty("pelsato.server", running.baseUrl());
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * The https side for the fixed hosts, on 127.0.0.1:443, with the key pair named by the
     * setting stub.keystore; without that setting there is none. Robolectric installs Conscrypt
     * first among the providers, so the server's TLS comes from it when it is there.
     */
    private void startHttps() throws IOException {
        String keystore = System.getProperty("stub.keystore");
        if (keystore == null || !new java.io.File(keystore).exists()) {
            return;
        }
        try {
            char[] password = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(keystore)) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            // The tests start the server before Robolectric installs Conscrypt, so its class is
            // looked for too; plain SunJSSE only when there is no Conscrypt at all.
            java.security.Provider conscrypt = Security.getProvider("Conscrypt");
            try {
                conscrypt = conscrypt != null ? conscrypt
                        : (java.security.Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                conscrypt = null;
            }
            SSLContext tls = conscrypt != null
                    ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", this::handle);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Forgets everything recorded and loads the seed again. */
    public synchronized void reset() {
        state = State.load();
    }

    public void route(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        String uri = ex.getRequestURI().getPath().substring(1);
        String[] parts = uri.split("/", 2);
        // Below the three bases the path is the route; the fixed hosts' paths are routes whole.
        Req req = java.util.Arrays.asList(BASES).contains(parts[0])
                ? new Req(parts[0], parts.length > 1 ? parts[1] : "") : new Req("", uri);
        parseForm(ex.getRequestURI().getRawQuery(), req);
        byte[] body = readAll(ex.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            req.json = JsonParser.parseString(text).getAsJsonObject();
        } else {
            parseForm(text, req);
        }
        Function<Req, Object> handler = routes.get(req.path);
        int code = 200;
        String answer;
        if (handler == null) {
            code = 404;
            answer = "{\"status\":\"not found\"}";
        } else {
            Object result;
            synchronized (this) {
                result = handler.apply(req);
            }
            answer = result instanceof String ? (String) result : new Gson().toJson(result);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Req req) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            req.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }

    static JsonObject readSeed() {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty("stub.port", args[0]);
        }
        System.out.println("stand-in server at " + start().baseUrl());
    }
}
