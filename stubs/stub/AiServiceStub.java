// Stand-in for the AI service that translates lyrics (its chat completions endpoint), run
// in-process on 127.0.0.1 for tests and the start command. It takes the key the request carries
// (any but an empty one) and a model of stubs/ai.json (or the file ai.data names), and translates
// the user's lines word for word, with that file's dictionary of the language the request asks
// for; words the dictionary lacks stay as they are. Not a real AI service.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.Json.obj;

@SuppressWarnings("unchecked")
public final class AiServiceStub implements AutoCloseable {
    /** Where the app's request names the language to translate into. */
    private static final Pattern LANGUAGE = Pattern.compile("language with code ([A-Za-z-]+)");
    private static final Pattern WORD = Pattern.compile("[\\p{L}']+");

    private final HttpServer server;
    private final List<String> models;
    private final Map<String, Map<String, String>> dictionaries;

    private AiServiceStub(Map<String, Object> data) throws IOException {
        models = (List<String>) data.get("models");
        dictionaries = (Map<String, Map<String, String>>) data.get("dictionaries");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/chat/completions", this::complete);
        server.start();
    }

    /** Starts the stand-in and points the app's AI client at it through ai.url. */
    public static AiServiceStub startForApp() {
        try {
            Path data = Path.of(System.getProperty("ai.data", "stubs/ai.json"));
            AiServiceStub stub = new AiServiceStub((Map<String, Object>) Json.parse(Files.readString(data)));
            System.setProperty("ai.url", "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/v1/");
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void complete(HttpExchange exchange) throws IOException {
        try (exchange) {
            String key = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer\\b", "").trim();
            Map<String, Object> body = (Map<String, Object>) Json.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String model = (String) body.get("model");
            String system = "", user = "";
            for (Object message : (List<Object>) body.get("messages")) {
                Map<String, Object> m = (Map<String, Object>) message;
                if ("system".equals(m.get("role"))) system = (String) m.get("content");
                if ("user".equals(m.get("role"))) user = (String) m.get("content");
            }
            Matcher language = LANGUAGE.matcher(system);
            Map<String, String> dictionary = language.find() ? dictionaries.get(language.group(1).toLowerCase()) : null;
            int code;
            Object answer;
            if (key.isEmpty() || key.equals("null")) {
                code = 401;
                answer = error("Incorrect API key provided");
            } else if (!models.contains(model)) {
                code = 404;
                answer = error("The model `" + model + "` does not exist");
            } else if (dictionary == null) {
                code = 400;
                answer = error("Can't translate into that language");
            } else {
                code = 200;
                answer = obj(
                        "object", "chat.completion",
                        "model", model,
                        "choices", List.of(obj("index", 0, "finish_reason", "stop",
                                "message", obj("role", "assistant", "content", translate(user, dictionary)))));
            }
            MusicServiceStub.send(exchange, code, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object error(String message) {
        return obj("error", obj("message", message));
    }

    /** Each word replaced by the dictionary's, its first letter's case kept. */
    private static String translate(String text, Map<String, String> dictionary) {
        Matcher word = WORD.matcher(text);
        StringBuilder out = new StringBuilder();
        while (word.find()) {
            String found = word.group();
            String translated = dictionary.getOrDefault(found.toLowerCase(), found);
            if (Character.isUpperCase(found.charAt(0))) translated = Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
            word.appendReplacement(out, Matcher.quoteReplacement(translated));
        }
        return word.appendTail(out).toString();
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("ai.url");
    }
}
