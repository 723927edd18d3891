// Stand-in for Google Drive (API v3): a loopback HTTP server that keeps the files it is given in
// memory and answers what the Drive Java client sends: files.list, files.create with a multipart
// upload, files.get (metadata, or the content with alt=media) and files.delete. A request with no
// Authorization header is refused with 401; any non-empty token is taken.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public final class DriveStandIn {

    private static final String FILES = "/drive/v3/files";
    private static final String UPLOAD = "/upload/drive/v3/files";

    private static final class StoredFile {
        final String id;
        final String name;
        final String mimeType;
        final byte[] content;

        StoredFile(String id, String name, String mimeType, byte[] content) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.content = content;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("name", name);
            json.addProperty("mimeType", mimeType);
            return json;
        }
    }

    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final HttpServer server;

    private DriveStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1, on a port chosen now. */
    public static DriveStandIn start() throws IOException {
        DriveStandIn standIn = new DriveStandIn(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        standIn.server.createContext("/", standIn::handle);
        standIn.server.start();
        return standIn;
    }

    /** The root URL for the client (the "drive.root.url" setting), e.g. "http://127.0.0.1:40123/". */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Stores a file as an upload would and gives its id. */
    public synchronized String addFile(String name, String mimeType, byte[] content) {
        String id = UUID.randomUUID().toString();
        files.put(id, new StoredFile(id, name, mimeType, content));
        return id;
    }

    /** The names of the files held, in the order they were stored. */
    public synchronized List<String> fileNames() {
        List<String> names = new ArrayList<>();
        for (StoredFile file : files.values()) {
            names.add(file.name);
        }
        return names;
    }

    /** The content of the first file held with this name, or null. */
    public synchronized byte[] content(String name) {
        for (StoredFile file : files.values()) {
            if (file.name.equals(name)) {
                return file.content;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readBody(exchange);
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            List<String> query = Arrays.asList(String.valueOf(exchange.getRequestURI().getQuery()).split("&"));
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");

            if (authorization == null || authorization.isEmpty()) {
                sendError(exchange, 401, "Request is missing required authentication credential.");
            } else if (method.equals("GET") && path.equals(FILES)) {
                if (query.stream().anyMatch(parameter -> parameter.startsWith("q="))) {
                    sendError(exchange, 400, "Search queries (q) are not served.");
                    return;
                }
                sendJson(exchange, 200, list());
            } else if (method.equals("POST") && path.equals(UPLOAD)) {
                if (!query.contains("uploadType=multipart")) {
                    sendError(exchange, 400, "Only uploadType=multipart is served.");
                    return;
                }
                sendJson(exchange, 200, create(exchange.getRequestHeaders().getFirst("Content-Type"), body).toJson());
            } else if (path.startsWith(FILES + "/")) {
                String id = path.substring(FILES.length() + 1);
                StoredFile file;
                synchronized (this) {
                    file = method.equals("DELETE") ? files.remove(id) : files.get(id);
                }
                if (file == null) {
                    sendError(exchange, 404, "File not found: " + id + ".");
                } else if (method.equals("DELETE")) {
                    exchange.sendResponseHeaders(204, -1);
                } else if (method.equals("GET") && query.contains("alt=media")) {
                    exchange.getResponseHeaders().set("Content-Type", file.mimeType);
                    send(exchange, 200, file.content);
                } else if (method.equals("GET")) {
                    sendJson(exchange, 200, file.toJson());
                } else {
                    sendError(exchange, 405, "Method not allowed.");
                }
            } else {
                sendError(exchange, 404, "Not found.");
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject list() {
        JsonArray array = new JsonArray();
        for (StoredFile file : files.values()) {
            array.add(file.toJson());
        }
        JsonObject json = new JsonObject();
        json.add("files", array);
        return json;
    }

    // A multipart/related body: the JSON metadata part, then the media part.
    private StoredFile create(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] data = concat("\r\n".getBytes(StandardCharsets.ISO_8859_1), body);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        int at = indexOf(data, delimiter, 0);
        while (at >= 0 && !(data[at + delimiter.length] == '-' && data[at + delimiter.length + 1] == '-')) {
            int start = indexOf(data, "\r\n".getBytes(StandardCharsets.ISO_8859_1), at + delimiter.length) + 2;
            at = indexOf(data, delimiter, start);
            parts.add(Arrays.copyOfRange(data, start, at));
        }
        if (parts.size() != 2) {
            throw new IllegalArgumentException("Expected a metadata part and a media part, got " + parts.size());
        }
        JsonObject metadata = JsonParser.parseString(new String(partContent(parts.get(0)), StandardCharsets.UTF_8)).getAsJsonObject();
        String mimeType = metadata.has("mimeType") ? metadata.get("mimeType").getAsString() : partContentType(parts.get(1));
        String name = metadata.has("name") ? metadata.get("name").getAsString() : "Untitled";
        byte[] content = partContent(parts.get(1));
        synchronized (this) {
            return files.get(addFile(name, mimeType, content));
        }
    }

    private static byte[] partContent(byte[] part) {
        int end = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        return Arrays.copyOfRange(part, end + 4, part.length);
    }

    private static String partContentType(byte[] part) {
        int end = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        for (String header : new String(part, 0, end, StandardCharsets.ISO_8859_1).split("\r\n")) {
            if (header.toLowerCase().startsWith("content-type:")) {
                return header.substring("content-type:".length()).trim();
            }
        }
        return "application/octet-stream";
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.add("error", error);
        sendJson(exchange, code, json);
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(exchange, code, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            if (Arrays.equals(data, i, i + pattern.length, pattern, 0, pattern.length)) {
                return i;
            }
        }
        return -1;
    }
}
