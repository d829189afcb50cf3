// Stand-in for the app's content server (theme list, themes, emoji groups, font list, font files), serving a data folder.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves the files of a data folder over HTTP on this machine. In .json files the text
 * {{base}} stands for the server's own base url. The app reads that url from the system
 * property sosonote.content.url.
 */
public final class ContentServer {
    private final HttpServer server;
    private final File dataDir;
    private final String baseUrl;

    private ContentServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving dataDir on the port (0 = any free port) and sets sosonote.content.url. */
    public static ContentServer start(File dataDir, int port) throws IOException {
        ContentServer contentServer = new ContentServer(dataDir, port);
        System.setProperty("sosonote.content.url", contentServer.baseUrl);
        return contentServer;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        File file = new File(dataDir, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()
                || !file.getPath().startsWith(dataDir.getPath() + File.separator)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = file.getName();
        byte[] body = Files.readAllBytes(file.toPath());
        if (name.endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{{base}}", baseUrl).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".ttf") ? "font/ttf" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server by itself: ContentServer [dataDir] [port]. */
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/contentserver/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        System.out.println("Content server on " + start(dir, port).getBaseUrl());
    }
}
