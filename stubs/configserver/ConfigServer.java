package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's config server, which cannot be had here: a local HTTP server that answers
 * POST catalog.php (form field "package") with that package's settings and promo apps, read from a
 * JSON data file (an object keyed by package name, e.g. configserver/catalog.json). A package that
 * the file does not hold gets 404. The file is read on every request.
 * Run: java -cp ... configserver.ConfigServer PORT DATA_FILE
 */
public final class ConfigServer {

    private final HttpServer server;
    private final File dataFile;

    public ConfigServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/catalog.php", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "{\"error\":\"POST only\"}";
        } else {
            String pkg = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "package");
            JsonObject catalog;
            try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
                catalog = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonElement settings = pkg == null ? null : catalog.get(pkg);
            if (settings == null) {
                status = 404;
                body = "{\"error\":\"unknown package\"}";
            } else {
                status = 200;
                body = settings.toString();
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        new ConfigServer(Integer.parseInt(args[0]), new File(args[1])).start();
    }
}
