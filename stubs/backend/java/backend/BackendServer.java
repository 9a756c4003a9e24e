// Stand-in for the app's servers (loveyc-web /loveyc-web/app/*, the citizens-hall /app/*, the web pages
// under RInterface.BASE_URL, update, navigation): a JDK HTTP server on 127.0.0.1 answering from its store.
package backend;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    private static final String PASS = "backend";
    private static HttpServer server;
    private static Api api;

    private BackendServer() {
    }

    /**
     * Starts the stand-in once per JVM (per class loader) and points this JVM's HTTP settings at it;
     * returns its port. http: the JVM's HTTP proxy is the server itself (it takes absolute URIs);
     * https: a CONNECT proxy tunnels to an HTTPS server whose self-signed certificate names every
     * https host in src/main/java, and the JVM trusts that certificate (javax.net.ssl.trustStore).
     */
    public static synchronized int start() throws IOException {
        if (server == null) {
            api = new Api(Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", api::handle);
            NavRouteHandler.register(server);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            Path keystore = keystore(hosts(Paths.get("src/main/java")));
            HttpsServer tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tls.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
            tls.createContext("/", api::handle);
            NavRouteHandler.register(tls);
            tls.setExecutor(Executors.newCachedThreadPool());
            tls.start();
            int tunnel = tunnel(tls.getAddress().getPort());
            String port = String.valueOf(server.getAddress().getPort());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tunnel));
            System.setProperty("javax.net.ssl.trustStore", keystore.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            androidRetrofit();
        }
        return server.getAddress().getPort();
    }

    /** The running stand-in's store by name, for a test that sets up records no request of the app writes. */
    public static com.google.gson.JsonElement store(String name) {
        return api.store(name);
    }

    /**
     * Retrofit delivers callbacks on the main thread on Android, on OkHttp's threads elsewhere; it tells
     * them apart by the VM name when its Platform class starts. OkHttp, which reads the same name, picks
     * its platform first with the real one; then Retrofit sees "Dalvik" once.
     */
    private static void androidRetrofit() {
        new okhttp3.OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The https host names the app's code names. */
    private static Set<String> hosts(Path sources) throws IOException {
        Set<String> hosts = new TreeSet<>();
        hosts.add("localhost");
        Pattern url = Pattern.compile("https://([A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+)");
        try (Stream<Path> files = Files.walk(sources)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher m = url.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (m.find()) {
                    hosts.add(m.group(1));
                }
            }
        }
        return hosts;
    }

    /** A PKCS12 key store with one self-signed certificate for the given hosts, made with the JDK's keytool. */
    private static Path keystore(Set<String> hosts) throws IOException {
        Path file = Files.createTempDirectory("backend").resolve("backend.p12");
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String host : hosts) {
            san.append(",dns:").append(host);
        }
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", file.toString(), "-storetype", "PKCS12", "-storepass", PASS,
                "-keypass", PASS, "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=backend stand-in", "-ext", san.toString()).redirectErrorStream(true).start();
        try {
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IOException("keytool: " + out);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return file;
    }

    private static SSLContext sslContext(Path keystore) throws IOException {
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASS.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, PASS.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS", tlsProvider());
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Conscrypt where it is on the class path (Robolectric puts it first among the providers during each
     * test, and the JDK's own TLS engine then breaks on Conscrypt's EC parameters), else the JDK's.
     */
    private static Provider tlsProvider() {
        try {
            return (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return Security.getProvider("SunJSSE");
        }
    }

    /** A CONNECT proxy: every tunnel, whatever host it names, ends at the HTTPS server. */
    private static int tunnel(int tlsPort) throws IOException {
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (true) {
                Socket client = proxy.accept();
                daemon(() -> {
                    try (Socket c = client; Socket target = new Socket("127.0.0.1", tlsPort)) {
                        InputStream in = c.getInputStream();
                        ByteArrayOutputStream head = new ByteArrayOutputStream();
                        while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                            int b = in.read();
                            if (b < 0) {
                                return;
                            }
                            head.write(b);
                        }
                        c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                        daemon(() -> pipe(target.getInputStream(), c.getOutputStream()));
                        pipe(in, target.getOutputStream());
                    }
                });
            }
        });
        return proxy.getLocalPort();
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (IOException ignored) {
                // a closed connection ends its tunnel
            }
        }, "backend-tunnel");
        t.setDaemon(true);
        t.start();
    }
}
