/*
 * Stand-in for the UnionPay plug-in's payment gateway (AsyGlobalInfo's server URLs), which can't
 * be had. Its envelopes are encrypted with keys the plug-in keeps hidden, so this stand-in reads
 * none of them: it answers every post with the plain failure form the plug-in's
 * Utils.parseResponse accepts, "0|code|Base64(description)", saying the order is unpaid.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The gateway on loopback; keeps the paths it was posted to. */
public class PayGateway {

    public static final String UNPAID_CODE = "9802";

    private final HttpServer http;
    private final List<String> paths = new CopyOnWriteArrayList<>();

    private PayGateway() throws IOException {
        // Port 0 lets the system pick a free port, unlike the plug-in's fixed server URLs; url()
        // reports the port chosen.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            paths.add(ex.getRequestURI().getPath());
            String desc = Base64.getEncoder().encodeToString("订单未支付".getBytes(StandardCharsets.UTF_8));
            byte[] body = ("0|" + UNPAID_CODE + "|" + desc).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        http.start();
    }

    public static PayGateway start() {
        try {
            return new PayGateway();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL, in the form of the plug-in's server URLs ("…/PayWeb"). */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/PayWeb";
    }

    public List<String> paths() {
        return paths;
    }

    public void stop() {
        http.stop(0);
    }
}
