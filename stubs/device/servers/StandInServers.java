// Stand-in for the app's three web services, which can't be had here: the feedback service
// (http://www.feedback-service.example/Wedding/index.php) keeps each submission it receives and answers it; the promo
// service (https://www.promo-service.example/...) and the app catalogue (https://www.app-catalog.example/...) answer
// with the apps of apps.json beside this file ({data:[{package_name, app_link, native_banner, native_icon,
// native_title, native_desc}]}), whose pictures this server draws: /img/<width>x<height>/<rrggbb>.png is one solid
// colour. The app's URLs stay: the hosts file beside this file points the three names at 127.0.0.1 for a JVM started
// with -Djdk.net.hosts.file=stubs/device/servers/hosts (read only at JVM start), the servers listen on 127.0.0.1:80
// and :443, and the https one shows a certificate made here with the JDK's keytool, put into the trust store the
// run trusts (javax.net.ssl.trustStore; target/servers/trust.jks, set here when not given). The tests and the start
// (-Dstart.servers=true) run them in-process; `java -cp target/test-classes servers.StandInServers` runs them alone.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServers implements AutoCloseable {
    /** Where apps.json and hosts are; the project's folder is the working directory of the tests and the start. */
    public static final File DIR = new File(System.getProperty("servers.dir", "stubs/device/servers"));
    static final String[] HTTPS_HOSTS = {"www.promo-service.example", "www.app-catalog.example"};
    static final char[] PASSWORD = "stand-in".toCharArray();
    static final Pattern IMAGE = Pattern.compile("/img/(\\d{1,3})x(\\d{1,3})/([0-9a-fA-F]{6})\\.png");

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final File feedbackLog;
    /** Each feedback received, as its form fields (email, package_name, summary), oldest first. */
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private StandInServers(File trustStore) throws Exception {
        feedbackLog = new File(trustStore.getParentFile(), "feedback.txt");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        http.createContext("/Wedding/index.php", this::feedback);
        http.setExecutor(workers);
        https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext(new File(trustStore.getParentFile(), "stand-in.p12"))));
        https.createContext("/third_party_service/app_service.php", this::apps);
        https.createContext("/img/", this::image);
        https.setExecutor(workers);
        http.start();
        https.start();
    }

    /** Starts the three services on 127.0.0.1:80 and :443 (the caller stops them with close()). */
    public static StandInServers start() throws Exception {
        if (System.getProperty("jdk.net.hosts.file") == null) {
            System.err.println("stand-in servers: this JVM was started without -Djdk.net.hosts.file="
                    + new File(DIR, "hosts") + ", so the app's host names don't lead here");
        }
        return new StandInServers(trustStore());
    }

    @Override
    public void close() {
        http.stop(0);
        https.stop(0);
        workers.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in servers on 127.0.0.1:80 and :443; feedback is kept in target/servers/feedback.txt");
    }

    /** The trust store the run trusts, made with the server's key store on first use. */
    static File trustStore() throws Exception {
        String given = System.getProperty("javax.net.ssl.trustStore");
        File trust = new File(given != null ? given : "target/servers/trust.jks");
        File keys = new File(trust.getParentFile(), "stand-in.p12");
        if (!trust.exists() || !keys.exists()) {
            trust.getParentFile().mkdirs();
            keys.delete();
            keytool("-genkeypair", "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
                    "-alias", "stand-in", "-keyalg", "EC", "-validity", "3650", "-dname", "CN=stand-in servers",
                    "-ext", "SAN=dns:" + String.join(",dns:", HTTPS_HOSTS));
            KeyStore trusted = KeyStore.getInstance("JKS");
            trusted.load(null, null);
            trusted.setCertificateEntry("stand-in", load(keys).getCertificate("stand-in"));
            try (OutputStream out = new FileOutputStream(trust)) {
                trusted.store(out, PASSWORD);
            }
        }
        if (given == null) {
            // read when the first https connection is made, so setting it now is early enough
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        }
        return trust;
    }

    static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/keytool");
        Collections.addAll(command, args);
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
    }

    static KeyStore load(File keys) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    static SSLContext serverContext(File keys) throws Exception {
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(load(keys), PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(managers.getKeyManagers(), null, null);
        // The JDK's TLS sets up its table of EC groups once, the first time an engine is made, through the first
        // security provider; under Robolectric that is Conscrypt, which can't describe some of the groups, and the
        // table would fail for good. So the first engine is made with Conscrypt set aside for a moment.
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            Security.removeProvider(conscrypt.getName());
        }
        try {
            context.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
        return context;
    }

    /** Keeps the submission (its form fields in memory, its form body as a line of feedback.txt) and thanks. */
    void feedback(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        synchronized (feedbackLog) {
            try (Writer log = new FileWriter(feedbackLog, StandardCharsets.UTF_8, true)) {
                log.write(body + "\n");
            }
        }
        feedback.add(fields);
        answer(exchange, 200, "application/json", "{\"status\":\"success\"}".getBytes(StandardCharsets.UTF_8));
    }

    void apps(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        answer(exchange, 200, "application/json", Files.readAllBytes(new File(DIR, "apps.json").toPath()));
    }

    void image(HttpExchange exchange) throws IOException {
        Matcher m = IMAGE.matcher(exchange.getRequestURI().getPath());
        if (!m.matches()) {
            answer(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(m.group(3), 16)).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        answer(exchange, 200, "image/png", png.toByteArray());
    }

    static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
