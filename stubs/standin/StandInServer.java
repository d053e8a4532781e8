// Stand-in for the app's outside servers, which can't be had here: the progress-transfer server
// (app.ui.cloud.ProgressCodec), the ad service's region check (consent.AdServiceConfigTask) and the
// consent vendor-list host (consent.VendorListTask), on this machine. Start it on its own with
// `java stubs/standin/StandInServer.java [port]` from the project's folder; -Dstandin.eea=false
// answers that requests come from outside the EEA.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer implements HttpHandler {
    /** The vendor list it serves, kept beside it. */
    public static final String VENDOR_LIST = "stubs/standin/vendor-list.json";

    public final HttpServer server;
    /** Whether the region check answers that the request comes from the EEA. */
    public final boolean inEea = !"false".equals(System.getProperty("standin.eea"));
    /** Progress uploads by their six-digit keys, each as the reply to a request for its key. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final SecureRandom random = new SecureRandom();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address to give in progress.server and pages.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        if (path.equals("/getconfig/pubvendors")) {
            reply = ("{\"is_request_in_eea_or_unknown\":" + inEea + "}").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/mcp-vendor-list-pt-br.json")) {
            reply = Files.readAllBytes(Paths.get(VENDOR_LIST));
        } else if (exchange.getRequestMethod().equals("POST")) {
            reply = progress(read(exchange.getRequestBody()));
        } else {
            reply = null;
        }
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply != null) {
                out.write(reply);
            }
        }
    }

    /**
     * A request is the header "SWPR" 1, then a command: 4 stores the upload that follows under a
     * new key and answers 7 and the key; 3 answers 7 and the upload stored under the key that
     * follows its format version, or 8 for an unknown key. Anything else is not found.
     */
    public synchronized byte[] progress(byte[] body) {
        byte[] header = {'S', 'W', 'P', 'R', 1};
        if (body.length < 6 || !Arrays.equals(Arrays.copyOf(body, 5), header)) {
            return null;
        }
        if (body[5] == 4) {
            String key;
            do {
                key = String.valueOf(100000 + random.nextInt(900000));
            } while (uploads.containsKey(key));
            byte[] stored = Arrays.copyOfRange(body, 5, body.length);
            stored[0] = 7;
            uploads.put(key, stored);
            return ("\7" + key).getBytes(StandardCharsets.US_ASCII);
        }
        if (body[5] == 3 && body.length == 13) {
            byte[] stored = uploads.get(new String(body, 7, 6, StandardCharsets.US_ASCII));
            return stored != null ? stored : new byte[] {8};
        }
        return null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StandInServer stub = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in servers at " + stub.url() + " (EEA: " + stub.inEea + ")");
    }
}
