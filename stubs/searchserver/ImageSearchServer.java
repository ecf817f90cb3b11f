/*
 * Serves a folder of images as a small image-search HTTP API on 127.0.0.1. search parses the query
 * string, walks each category folder's files, keeps those that matches accepts and writes the JSON
 * by hand, numbering ids in match order. A query word only has to start a word of the lowercased
 * category-plus-base-name text, so "ca" matches "cat". Files with other extensions never match,
 * and square images count as horizontal. image serves a file only when its canonical path lies
 * inside the root folder.
 */
package searchserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the online image-search service the app queries (a photo-search web API): a small
 * HTTP server on this machine over a folder of images laid out as root/category/name.ext.
 * GET /api/?q=&image_type=&category=&orientation= answers {"totalHits", "hits": [{"id", "tags",
 * "webformatURL"}]} with the images whose name and category contain every query word, of the type
 * (photo = .jpg/.jpeg, illustration = .png, vector = .svg, all), category ("" = any) and
 * orientation (horizontal: width >= height, vertical, all); GET /images/... serves the files.
 * Run: java searchserver.ImageSearchServer FOLDER PORT; the app reads its address from the
 * string resource search_server_url (see Fabric).
 */
public class ImageSearchServer {
    private final File root;
    private final HttpServer server;

    public ImageSearchServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::search);
        server.createContext("/images/", this::image);
    }

    public static void main(String[] args) throws IOException {
        new ImageSearchServer(new File(args[0]), Integer.parseInt(args[1])).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's address, e.g. http://127.0.0.1:8765/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        List<String> hits = new ArrayList<>();
        File[] categories = root.listFiles(File::isDirectory);
        if (categories != null) {
            for (File category : categories) {
                File[] files = category.listFiles(File::isFile);
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    if (matches(file, category.getName(), params)) {
                        String rel = category.getName() + "/" + file.getName();
                        hits.add("{\"id\":" + (hits.size() + 1) + ",\"tags\":" + quote(words(file, category.getName()))
                                + ",\"webformatURL\":" + quote(url() + "images/" + rel) + "}");
                    }
                }
            }
        }
        send(exchange, 200, "application/json", ("{\"total\":" + hits.size() + ",\"totalHits\":" + hits.size()
                + ",\"hits\":[" + String.join(",", hits) + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private static String words(File file, String category) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return (category + " " + (dot > 0 ? name.substring(0, dot) : name)).toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", " ").trim();
    }

    static boolean matches(File file, String category, Map<String, String> params) {
        String words = " " + words(file, category) + " ";
        String q = params.getOrDefault("q", "");
        for (String word : q.toLowerCase(Locale.US).split("[+\\s]+")) {
            if (!word.isEmpty() && !words.contains(" " + word)) {
                return false;
            }
        }
        String ext = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String type = ext.equals("png") ? "illustration" : ext.equals("svg") ? "vector"
                : ext.equals("jpg") || ext.equals("jpeg") ? "photo" : null;
        String wantType = params.getOrDefault("image_type", "all");
        if (type == null || !(wantType.equals("all") || wantType.equals(type))) {
            return false;
        }
        String wantCategory = params.getOrDefault("category", "");
        if (!wantCategory.isEmpty() && !wantCategory.equalsIgnoreCase(category)) {
            return false;
        }
        String wantOrientation = params.getOrDefault("orientation", "all");
        if (wantOrientation.equals("all")) {
            return true;
        }
        try {
            BufferedImage image = ImageIO.read(file);
            if (image == null) {
                return false;
            }
            boolean horizontal = image.getWidth() >= image.getHeight();
            return wantOrientation.equals(horizontal ? "horizontal" : "vertical");
        } catch (IOException e) {
            return false;
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        String rel = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/images/".length()), "UTF-8");
        File file = new File(root, rel).getCanonicalFile();
        if (!file.getPath().startsWith(root.getCanonicalPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
