package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.nio.channels.ClosedSelectorException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend server, on loopback: the WebSocket (ws://127.0.0.1:PORT, no path)
 * that answers the app's socket commands, and the HTTP server for api/*_a.php, the two pay
 * get_order.php endpoints and the media files the seed names (generated PNG images and silent WAV
 * audio; other media answer 404). Each request frame is {"c":command,"data":{params}} (params at top
 * level or data as a JSON string are read too); each reply is one flat JSON object on the same
 * connection. The rules live in Store.
 */
public final class Backend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> HTTP_COMMANDS = new HashMap<>();

    static {
        HTTP_COMMANDS.put("/api/call_free_a.php", "call_free");
        HTTP_COMMANDS.put("/api/enter_room_a.php", "enter_room");
        HTTP_COMMANDS.put("/api/quit_room_a.php", "quit_room");
        HTTP_COMMANDS.put("/api/get_bill_info_a.php", "get_bill_info");
        HTTP_COMMANDS.put("/lsj/pay/weixin/get_order.php", "pay_weixin");
        HTTP_COMMANDS.put("/lsj/pay/alipay/get_order.php", "pay_alipay");
    }

    private final Store store = new Store(System.currentTimeMillis());
    private final Socket socket;
    private final HttpServer http;
    private volatile String hangUp;

    private Backend(int wsPort, int httpPort) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        store.setHttpBase("http://127.0.0.1:" + httpPort() + "/");
        socket = new Socket(wsPort);
        socket.setReuseAddr(true);
        socket.start();
        if (!socket.started.await(10, TimeUnit.SECONDS) || socket.failure != null) {
            http.stop(0);
            throw new IOException("WebSocket server did not start on port " + wsPort, socket.failure);
        }
    }

    /** Starts both servers on loopback (0 picks a free port) and returns once both listen. */
    public static Backend start(int wsPort, int httpPort) {
        try {
            return new Backend(wsPort, httpPort);
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the backend", e);
        }
    }

    public int wsPort() {
        return socket.getPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ClosedSelectorException e) {
            // the socket server's thread closed its selector first: it has stopped
        }
        http.stop(0);
    }

    /** Test hook: the last SMS code issued to that phone, or null. */
    public String lastCode(String account) {
        return store.lastCode(account);
    }

    /** Test hook: send_authcode + login for that phone; returns the new token. */
    public String login(String account, String nickname) {
        return store.login(account, nickname);
    }

    /** Test hook: answers one socket command (params as a JSON object text) as a client's frame would be. */
    public String call(String c, String params) {
        return GSON.toJson(store.socket(c, new Store.P(JsonParser.parseString(params).getAsJsonObject())));
    }

    /** Test hook: marks an order paid (it then counts as completed). */
    public void markPaid(String billOrderId) {
        store.markPaid(billOrderId);
    }

    /** Test hook: how many app sockets are connected now. */
    public int openSockets() {
        return socket.getConnections().size();
    }

    /** Test hook: the next frame carrying this command is not answered; its connection is closed instead. */
    public void hangUpOn(String command) {
        hangUp = command;
    }

    /** Test hook: whether the command given to hangUpOn has not come yet. */
    public boolean hangUpPending() {
        return hangUp != null;
    }

    /** Args: [wsPort [httpPort]], default 9502 and 8080; runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 9502,
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("lsj.socket=127.0.0.1:" + b.wsPort());
        System.out.println("lsj.http=http://127.0.0.1:" + b.httpPort() + "/");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- WebSocket

    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Socket(int port) {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            String c = "";
            JsonObject reply;
            try {
                JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
                JsonElement command = frame.get("c");
                c = command == null || command.isJsonNull() ? "" : command.getAsString();
                JsonElement data = frame.get("data");
                if (data != null && data.isJsonPrimitive()) {
                    data = JsonParser.parseString(data.getAsString());
                }
                if (c.equals(hangUp)) {
                    hangUp = null;
                    conn.close();
                    return;
                }
                reply = store.socket(c, new Store.P(data == null ? frame : data.isJsonObject() ? data.getAsJsonObject() : null));
            } catch (RuntimeException e) {
                reply = new JsonObject();
                reply.addProperty("c", c);
                reply.addProperty("code", "ERRORPARAM");
                reply.addProperty("msg", "请求格式错误");
            }
            conn.send(GSON.toJson(reply));
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            } else {
                ex.printStackTrace();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String command = HTTP_COMMANDS.get(path);
            if (command != null) {
                JsonObject params = new JsonObject();
                readForm(exchange.getRequestURI().getRawQuery(), params);
                readForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
                send(exchange, 200, "application/json; charset=utf-8",
                        GSON.toJson(store.http(command, new Store.P(params))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/") && (path.endsWith(".png") || path.endsWith(".jpg"))) {
                send(exchange, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/media/") && path.endsWith(".wav")) {
                send(exchange, 200, "audio/wav", wav());
            } else {
                send(exchange, 404, "application/json; charset=utf-8",
                        "{\"code\":\"NOTFOUND\",\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void readForm(String form, JsonObject into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A 64x64 PNG of one colour taken from seed. */
    private static byte[] png(int seed) throws IOException {
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        for (int y = 0; y < size; y++) {
            z.write(0);
            for (int x = 0; x < size; x++) {
                z.write(new byte[]{(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed});
            }
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int32(data.length));
        out.write(t);
        out.write(data);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /** One second of silence, 8 kHz 8-bit mono. */
    private static byte[] wav() throws IOException {
        int n = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        out.write(le(36 + n));
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        out.write(le(16));
        out.write(new byte[]{1, 0, 1, 0});
        out.write(le(8000));
        out.write(le(8000));
        out.write(new byte[]{1, 0, 8, 0});
        out.write("data".getBytes(StandardCharsets.US_ASCII));
        out.write(le(n));
        for (int i = 0; i < n; i++) {
            out.write(128);
        }
        return out.toByteArray();
    }

    private static byte[] le(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }
}
