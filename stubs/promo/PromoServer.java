// Stand-in for the promo web server: answers any GET with the promo file.
package promo;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class PromoServer {
	/** Starts the server on 127.0.0.1:port (0 picks a free port) serving file; returns it started. */
	public static HttpServer start(int port, Path file) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			try (ex) {
				if (!"GET".equals(ex.getRequestMethod())) {
					ex.sendResponseHeaders(405, -1);
					return;
				}
				byte[] body = Files.readAllBytes(file);
				ex.getResponseHeaders().set("Content-Type", "text/plain");
				ex.sendResponseHeaders(200, body.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		Path file = Path.of(args.length > 1 ? args[1] : "stubs/promo/promo.txt");
		HttpServer server = start(port, file);
		System.out.println("Promo server listening on http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + file);
	}
}
