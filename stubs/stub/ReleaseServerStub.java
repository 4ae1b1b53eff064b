// Stand-in for the app's release server, run in-process on 127.0.0.1 for tests and the start
// command: GET /releases/latest answers with the release entry of stubs/release.json (or the file
// release.data names), as a release of that server's shape. Not the real release server, which
// the first commit doesn't name.
package stub;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import static stub.Json.obj;

@SuppressWarnings("unchecked")
public final class ReleaseServerStub implements AutoCloseable {
    private final HttpServer server;

    private ReleaseServerStub(Map<String, Object> release) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/releases/latest", exchange -> {
            try (exchange) {
                Object answer = obj(
                        "tag_name", "v" + release.get("version"),
                        "name", release.get("name"),
                        "published_at", release.get("date"),
                        "body", String.join("\n", (List<String>) release.get("notes")));
                MusicServiceStub.send(exchange, 200, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    /** Starts the stand-in and points the app's updater at it through updater.url. */
    public static ReleaseServerStub startForApp() {
        try {
            Path data = Path.of(System.getProperty("release.data", "stubs/release.json"));
            ReleaseServerStub stub = new ReleaseServerStub((Map<String, Object>) Json.parse(Files.readString(data)));
            System.setProperty("updater.url", "http://127.0.0.1:" + stub.server.getAddress().getPort());
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("updater.url");
    }
}
