// Stand-in for the Google Drive v3 REST service: an in-memory replacement served on this machine.
package standin.drive;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

/**
 * Serves files.list (the q forms name =, mimeType =, 'id' in parents joined by and; spaces),
 * files.create (metadata, multipart, media and resumable upload), files.get (metadata or
 * alt=media, with Range) and files.delete under /drive/v3 and /upload/drive/v3, for requests that
 * carry the accepted bearer token (the property sosonote.drive.token, as the sign-in stand-in
 * hands it out). Point the app at it with the property sosonote.drive.url = {@link #url()}.
 */
public final class DriveServer {
    public static final String APP_DATA = "appDataFolder";
    private static final String FOLDER = "application/vnd.google-apps.folder";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final String token = System.getProperty("sosonote.drive.token", "sosonote-local-token");
    private final Map<String, Entry> files = new LinkedHashMap<>();
    private final Map<String, Entry> uploads = new HashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private final Gson gson = new Gson();

    private static final class Entry {
        String id;
        String name;
        String mimeType;
        List<String> parents = new ArrayList<>();
        Date created;
        Date modified;
        byte[] content;
        ByteArrayOutputStream pending;
    }

    /** Binds to 127.0.0.1 on the given port (0 takes a free one) and starts serving. */
    public DriveServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** The root URL for the Drive client. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                error(exchange, 401, "Invalid Credentials");
                return;
            }
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            synchronized (this) {
                if (path.equals("/drive/v3/files") && method.equals("GET")) {
                    list(exchange, query);
                } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                    Entry entry = create(exchange, metadata(body(exchange)));
                    if (entry != null) json(exchange, 200, describe(entry));
                } else if (path.equals("/upload/drive/v3/files")) {
                    upload(exchange, query, method);
                } else if (path.startsWith("/drive/v3/files/")) {
                    Entry entry = files.get(path.substring("/drive/v3/files/".length()));
                    if (entry == null) {
                        error(exchange, 404, "File not found.");
                    } else if (method.equals("DELETE")) {
                        delete(entry.id);
                        send(exchange, 204, null, new byte[0]);
                    } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
                        media(exchange, entry);
                    } else if (method.equals("GET")) {
                        json(exchange, 200, describe(entry));
                    } else {
                        error(exchange, 405, "Method not allowed.");
                    }
                } else {
                    error(exchange, 404, "Not found.");
                }
            }
        } catch (IllegalArgumentException e) {
            error(exchange, 400, "Invalid Value: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        String q = query.get("q");
        List<String[]> clauses = q == null ? new ArrayList<>() : parseQuery(q);
        String space = query.getOrDefault("spaces", "drive");
        JsonArray found = new JsonArray();
        for (Entry entry : files.values()) {
            if (entry.content == null && !FOLDER.equals(entry.mimeType)) continue;
            if (!space.equals(inAppData(entry) ? APP_DATA : "drive")) continue;
            boolean match = true;
            for (String[] clause : clauses) {
                String field = clause[0];
                String value = clause[1];
                if (field.equals("name")) match &= value.equals(entry.name);
                else if (field.equals("mimeType")) match &= value.equals(entry.mimeType);
                else match &= entry.parents.contains(value);
            }
            if (match) found.add(describe(entry));
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.add("files", found);
        json(exchange, 200, result);
    }

    /** Parses clauses of the form name = 'x', mimeType = 'x' and 'x' in parents, joined by and. */
    static List<String[]> parseQuery(String q) {
        List<String[]> clauses = new ArrayList<>();
        int[] at = {0};
        while (true) {
            skipSpaces(q, at);
            if (at[0] < q.length() && q.charAt(at[0]) == '\'') {
                String value = quoted(q, at);
                expectWord(q, at, "in");
                expectWord(q, at, "parents");
                clauses.add(new String[]{"parents", value});
            } else {
                String field = word(q, at);
                if (!field.equals("name") && !field.equals("mimeType")) {
                    throw new IllegalArgumentException("unsupported field " + field);
                }
                skipSpaces(q, at);
                if (at[0] >= q.length() || q.charAt(at[0]) != '=') throw new IllegalArgumentException("expected = in " + q);
                at[0]++;
                skipSpaces(q, at);
                clauses.add(new String[]{field, quoted(q, at)});
            }
            skipSpaces(q, at);
            if (at[0] >= q.length()) return clauses;
            expectWord(q, at, "and");
        }
    }

    private static void skipSpaces(String q, int[] at) {
        while (at[0] < q.length() && q.charAt(at[0]) == ' ') at[0]++;
    }

    private static String word(String q, int[] at) {
        skipSpaces(q, at);
        int start = at[0];
        while (at[0] < q.length() && Character.isLetter(q.charAt(at[0]))) at[0]++;
        return q.substring(start, at[0]);
    }

    private static void expectWord(String q, int[] at, String expected) {
        if (!word(q, at).equals(expected)) throw new IllegalArgumentException("expected " + expected + " in " + q);
    }

    private static String quoted(String q, int[] at) {
        if (at[0] >= q.length() || q.charAt(at[0]) != '\'') throw new IllegalArgumentException("expected a quoted value in " + q);
        StringBuilder value = new StringBuilder();
        for (int i = at[0] + 1; i < q.length(); i++) {
            char c = q.charAt(i);
            if (c == '\\' && i + 1 < q.length()) {
                value.append(q.charAt(++i));
            } else if (c == '\'') {
                at[0] = i + 1;
                return value.toString();
            } else {
                value.append(c);
            }
        }
        throw new IllegalArgumentException("unclosed quote in " + q);
    }

    private void upload(HttpExchange exchange, Map<String, String> query, String method) throws IOException {
        String type = query.get("uploadType");
        byte[] body = body(exchange);
        if (method.equals("POST") && "multipart".equals(type)) {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            int b = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (b < 0) throw new IllegalArgumentException("multipart body without boundary");
            List<byte[]> parts = multipart(body, contentType.substring(b + 9).replace("\"", ""));
            if (parts.size() != 2) throw new IllegalArgumentException("multipart body needs 2 parts");
            Entry entry = create(exchange, metadata(partBody(parts.get(0))));
            if (entry == null) return;
            entry.content = partBody(parts.get(1));
            json(exchange, 200, describe(entry));
        } else if (method.equals("POST") && "media".equals(type)) {
            Entry entry = create(exchange, new JsonObject());
            if (entry == null) return;
            entry.mimeType = exchange.getRequestHeaders().getFirst("Content-Type");
            entry.content = body;
            json(exchange, 200, describe(entry));
        } else if (method.equals("POST") && "resumable".equals(type)) {
            Entry entry = create(exchange, metadata(body));
            if (entry == null) return;
            String mime = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
            if (entry.mimeType == null) entry.mimeType = mime;
            entry.pending = new ByteArrayOutputStream();
            String uploadId = "u" + ids.incrementAndGet();
            uploads.put(uploadId, entry);
            exchange.getResponseHeaders().set("Location", url() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            send(exchange, 200, null, new byte[0]);
        } else if (method.equals("PUT") && "resumable".equals(type) && uploads.containsKey(query.get("upload_id"))) {
            Entry entry = uploads.get(query.get("upload_id"));
            entry.pending.write(body);
            String range = exchange.getRequestHeaders().getFirst("Content-Range");
            String total = range == null ? String.valueOf(entry.pending.size()) : range.substring(range.indexOf('/') + 1);
            if (!total.equals("*") && Long.parseLong(total) == entry.pending.size()) {
                entry.content = entry.pending.toByteArray();
                entry.pending = null;
                uploads.remove(query.get("upload_id"));
                json(exchange, 200, describe(entry));
            } else {
                if (entry.pending.size() > 0) exchange.getResponseHeaders().set("Range", "bytes=0-" + (entry.pending.size() - 1));
                send(exchange, 308, null, new byte[0]);
            }
        } else {
            error(exchange, 400, "Unsupported upload.");
        }
    }

    private static List<byte[]> multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        int start = -1;
        for (int i = 0; i <= body.length - delimiter.length; i++) {
            boolean hit = true;
            for (int j = 0; j < delimiter.length && hit; j++) hit = body[i + j] == delimiter[j];
            if (!hit) continue;
            if (start >= 0) {
                int end = i;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                parts.add(java.util.Arrays.copyOfRange(body, start, end));
            }
            start = i + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            while (start < body.length && (body[start] == '\r' || body[start] == '\n')) start++;
            i = start - 1;
        }
        return parts;
    }

    /** The body of a multipart part: what follows the blank line after its headers. */
    private static byte[] partBody(byte[] part) {
        for (int i = 0; i + 3 < part.length; i++) {
            if (part[i] == '\r' && part[i + 1] == '\n' && part[i + 2] == '\r' && part[i + 3] == '\n') {
                return java.util.Arrays.copyOfRange(part, i + 4, part.length);
            }
        }
        return new byte[0];
    }

    private JsonObject metadata(byte[] body) {
        if (body.length == 0) return new JsonObject();
        return gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Adds a file or folder from its metadata; answers 404 and returns null for an unknown parent. */
    private Entry create(HttpExchange exchange, JsonObject metadata) throws IOException {
        Entry entry = new Entry();
        entry.id = "f" + ids.incrementAndGet();
        entry.name = metadata.has("name") ? metadata.get("name").getAsString() : "Untitled";
        entry.mimeType = metadata.has("mimeType") ? metadata.get("mimeType").getAsString() : null;
        if (metadata.has("parents")) {
            for (JsonElement parent : metadata.getAsJsonArray("parents")) entry.parents.add(parent.getAsString());
        } else {
            entry.parents.add("root");
        }
        for (String parent : entry.parents) {
            if (!parent.equals("root") && !parent.equals(APP_DATA) && !files.containsKey(parent)) {
                error(exchange, 404, "File not found: " + parent + ".");
                return null;
            }
        }
        entry.created = new Date();
        entry.modified = entry.created;
        if (FOLDER.equals(entry.mimeType)) entry.content = null;
        files.put(entry.id, entry);
        return entry;
    }

    private boolean inAppData(Entry entry) {
        for (String parent : entry.parents) {
            if (parent.equals(APP_DATA)) return true;
            Entry up = files.get(parent);
            if (up != null && inAppData(up)) return true;
        }
        return false;
    }

    private void delete(String id) {
        files.remove(id);
        for (Entry child : new ArrayList<>(files.values())) {
            if (child.parents.contains(id) && files.containsKey(child.id)) delete(child.id);
        }
    }

    private void media(HttpExchange exchange, Entry entry) throws IOException {
        if (entry.content == null) {
            error(exchange, 403, "Only files with binary content can be downloaded.");
            return;
        }
        byte[] content = entry.content;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && content.length > 0) {
            String[] bounds = range.substring(6).split("-", -1);
            int from = Integer.parseInt(bounds[0]);
            long last = bounds[1].isEmpty() ? content.length - 1 : Math.min(Long.parseLong(bounds[1]), content.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + last + "/" + content.length);
            send(exchange, 206, entry.mimeType, java.util.Arrays.copyOfRange(content, from, (int) last + 1));
        } else {
            send(exchange, 200, entry.mimeType, content);
        }
    }

    private JsonObject describe(Entry entry) {
        JsonObject json = new JsonObject();
        json.addProperty("kind", "drive#file");
        json.addProperty("id", entry.id);
        json.addProperty("name", entry.name);
        json.addProperty("mimeType", entry.mimeType);
        JsonArray parents = new JsonArray();
        for (String parent : entry.parents) parents.add(parent);
        json.add("parents", parents);
        json.addProperty("createdTime", time(entry.created));
        json.addProperty("modifiedTime", time(entry.modified));
        json.addProperty("starred", false);
        if (entry.content != null) json.addProperty("size", String.valueOf(entry.content.length));
        return json;
    }

    private static String time(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private void json(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.add("error", error);
        json(exchange, status, json);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        boolean empty = bytes.length == 0;
        exchange.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
