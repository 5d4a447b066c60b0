package downaddr;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the download-address server, on 127.0.0.1, answering from the files of a folder:
 * GET /v1/down/addr?goodsId=N gives {"data":{"downAddr":URL}} for the file whose name starts with
 * "N.", or {"data":null}; GET /files/NAME gives that file's bytes, or 404.
 */
public final class DownloadAddressServer implements AutoCloseable {

    public static final String ADDRESS_PATH = "/v1/down/addr";

    private final HttpServer server;
    private final File folder;

    /** Port 0 picks a free one. */
    public DownloadAddressServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ADDRESS_PATH, this::address);
        server.createContext("/files/", this::file);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void address(HttpExchange exchange) throws IOException {
        String goodsId = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("goodsId=")) {
                goodsId = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        String data = "null";
        File[] files = folder.listFiles();
        for (File file : files == null || goodsId == null ? new File[0] : files) {
            if (file.isFile() && file.getName().startsWith(goodsId + ".")) {
                data = "{\"downAddr\":\"" + baseUrl() + "/files/" + file.getName() + "\"}";
            }
        }
        send(exchange, 200, ("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
