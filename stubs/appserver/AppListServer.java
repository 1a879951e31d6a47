package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app-list server of the exit screen (the real one cannot be had): a plain JDK
 * HTTP server on 127.0.0.1 that answers every POST with the
 * {"data":[{"AppName":..,"PkgName":..,"AppIcon":..},...]} text of a data file (by default
 * stubs/appserver/apps.json). The host name that ServerConfig builds is pointed at 127.0.0.1 by
 * stubs/appserver/hosts, handed to the JVM as -Djdk.net.hosts.file=stubs/appserver/hosts.
 *
 * By hand (as root, since the app's URL names no port, so port 80), from the project folder:
 * javac -d /tmp/appserver stubs/appserver/AppListServer.java
 * && java -cp /tmp/appserver appserver.AppListServer [data file] [port]
 */
public final class AppListServer {

    /** The data file served when none is given. */
    public static final File DEFAULT_DATA = new File("stubs/appserver/apps.json");

    private AppListServer() {
    }

    /**
     * Starts serving dataFile on 127.0.0.1:port; stop it with server.stop(0).
     */
    public static HttpServer start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", exchange -> answer(exchange, dataFile));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File dataFile) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(dataFile.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File data = args.length > 0 ? new File(args[0]) : DEFAULT_DATA;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        start(port, data);
        System.out.println("App-list stand-in serving " + data + " on 127.0.0.1:" + port);
    }
}
