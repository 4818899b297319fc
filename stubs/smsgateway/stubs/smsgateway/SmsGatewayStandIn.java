// A plain stand-in for the SMS gateway service (GET /api/v1/send-sms-get), because the real gateway
// can't be reached from these machines. It checks the credentials and the receiver, records each
// accepted message on its console and in an outbox file, and answers like a gateway in JSON.
package stubs.smsgateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves one GET path on the loopback interface. start creates the JDK HttpServer at most once and
 * returns its base URL. handle decodes the query string and answers 404 for another method or
 * path, 401 when token or sender_id differ from the configured pair, and 400 for a receiver not
 * matching 01 plus nine digits or for an empty message; otherwise it answers 200. Each accepted
 * message goes into a list guarded by its own lock, which messages copies and clear empties, and
 * is also appended to the outbox file. main may replace the token, sender_id and outbox before
 * start.
 */
public class SmsGatewayStandIn {

    /** One accepted message. */
    public static class Message {
        public final String receiver;
        public final String text;
        public final LocalDateTime time;

        Message(String receiver, String text, LocalDateTime time) {
            this.receiver = receiver;
            this.text = text;
            this.time = time;
        }

        public String getReceiver() { return receiver; }
        public String getText() { return text; }
        public LocalDateTime getTime() { return time; }
    }

    private static String token = "local-sms-token";
    private static String senderId = "PumpManager";
    private static Path outbox = Paths.get("target", "sms-outbox.txt");
    private static final List<Message> MESSAGES = new ArrayList<>();
    private static HttpServer server;

    /** Starts the gateway on 127.0.0.1 (port 0 = any free port) once; returns its base URL. */
    public static synchronized String start(int port) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("SMS gateway stand-in cannot listen on port " + port, e);
            }
            server.createContext("/api/v1/send-sms-get", SmsGatewayStandIn::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static List<Message> messages() {
        synchronized (MESSAGES) {
            return new ArrayList<>(MESSAGES);
        }
    }

    public static void clear() {
        synchronized (MESSAGES) {
            MESSAGES.clear();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String receiver = q.get("receiver");
        String text = q.get("message");
        if (!"GET".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().equals("/api/v1/send-sms-get")) {
            answer(ex, 404, "{\"status\":\"error\",\"message\":\"not found\"}");
        } else if (!token.equals(q.get("token")) || !senderId.equals(q.get("sender_id"))) {
            answer(ex, 401, "{\"status\":\"error\",\"message\":\"invalid token or sender_id\"}");
        } else if (receiver == null || !receiver.matches("01\\d{9}")) {
            answer(ex, 400, "{\"status\":\"error\",\"message\":\"invalid receiver\"}");
        } else if (text == null || text.isEmpty()) {
            answer(ex, 400, "{\"status\":\"error\",\"message\":\"empty message\"}");
        } else {
            Message m = new Message(receiver, text, LocalDateTime.now());
            synchronized (MESSAGES) {
                MESSAGES.add(m);
                String line = m.time + "  to " + m.receiver + ": " + m.text.replace("\n", " / ");
                System.out.println("[SMS] " + line);
                if (outbox.getParent() != null) Files.createDirectories(outbox.getParent());
                Files.write(outbox, (line + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            answer(ex, 200, "{\"status\":\"success\",\"message\":\"SMS sent to " + receiver + "\"}");
        }
    }

    private static void answer(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: [port (default 8025)] [token sender_id] [outbox file]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8025;
        if (args.length > 2) {
            token = args[1];
            senderId = args[2];
        }
        if (args.length > 3) outbox = Paths.get(args[3]);
        String url = start(port);
        System.out.println("SMS gateway stand-in listening on " + url + "/api/v1/send-sms-get (token " + token
                + ", sender_id " + senderId + "); messages go to " + outbox.toAbsolutePath());
    }
}
