// Stand-in for the online music service (its /youtubei/v1/ endpoints) and the lyrics service
// (/api/get, /api/search), run in-process on 127.0.0.1 for tests and the start command. It serves
// the catalogue in stubs/catalogue.json, computes each answer from it and from what earlier calls
// stored (created and edited playlists, likes, subscriptions), in the JSON shape the app's models
// read, and generates each song's audio as a WAV tone and its music video (MusicVideo). Not the real
// service.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stub.Json.obj;

@SuppressWarnings("unchecked")
public final class MusicServiceStub implements AutoCloseable {
    /** Search results a page; the rest follow through a continuation. */
    static final int PAGE = 5;

    private final HttpServer server;
    private final Map<String, Map<String, Object>> artists = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> albums = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> songs = new LinkedHashMap<>();
    private final Map<String, Playlist> playlists = new LinkedHashMap<>();
    private final List<Map<String, Object>> moods;
    private final Map<String, Object> account;
    private final Set<String> likedSongs = new LinkedHashSet<>();
    private final Set<String> likedPlaylists = new LinkedHashSet<>();
    private final Set<String> subscriptions = new LinkedHashSet<>();
    /** The songs the app streamed (its player requests), the latest first: the account's history. */
    private final List<String> played = new ArrayList<>();
    private final AtomicInteger counter = new AtomicInteger();

    /** A playlist: the catalogue's, or one created through the service, which the account owns. */
    private static final class Playlist {
        final String id;
        String title;
        final String author;
        final boolean owned;
        final String mood;
        /** Entries of [setVideoId, videoId]. */
        final List<String[]> entries = new ArrayList<>();

        Playlist(String id, String title, String author, boolean owned, String mood) {
            this.id = id;
            this.title = title;
            this.author = author;
            this.owned = owned;
            this.mood = mood;
        }
    }

    private MusicServiceStub(Path catalogue) throws IOException {
        Map<String, Object> data = (Map<String, Object>) Json.parse(Files.readString(catalogue));
        for (Object a : (List<Object>) data.get("artists")) artists.put(str(a, "id"), (Map<String, Object>) a);
        for (Object a : (List<Object>) data.get("albums")) albums.put(str(a, "id"), (Map<String, Object>) a);
        for (Object s : (List<Object>) data.get("songs")) songs.put(str(s, "id"), (Map<String, Object>) s);
        for (Map<String, Object> album : albums.values()) {
            for (Object id : (List<Object>) album.get("songs")) songs.get((String) id).put("album", album.get("id"));
        }
        for (Object p : (List<Object>) data.get("playlists")) {
            Playlist playlist = new Playlist(str(p, "id"), str(p, "title"), str(p, "author"), false, str(p, "mood"));
            for (Object id : (List<Object>) ((Map<String, Object>) p).get("songs")) playlist.entries.add(new String[] {setVideoId(), (String) id});
            playlists.put(playlist.id, playlist);
        }
        moods = (List<Map<String, Object>>) data.get("moods");
        account = (Map<String, Object>) data.get("account");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a stand-in on a free port of 127.0.0.1 with the catalogue at stub.catalogue (default stubs/catalogue.json). */
    public static MusicServiceStub start() {
        try {
            return new MusicServiceStub(Path.of(System.getProperty("stub.catalogue", "stubs/catalogue.json")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts a stand-in and points the app's clients at it through innertube.url and lyrics.url. */
    public static MusicServiceStub startForApp() {
        MusicServiceStub stub = start();
        System.setProperty("innertube.url", stub.innerTubeUrl());
        System.setProperty("lyrics.url", stub.lyricsUrl());
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String innerTubeUrl() {
        return url() + "/youtubei/v1/";
    }

    public String lyricsUrl() {
        return url();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ------------------------------------------------------------------ dispatch

    private static final class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            try {
                if (path.startsWith("/audio/")) {
                    audio(exchange, path.substring(7).replace(".wav", ""));
                    return;
                }
                if (path.startsWith("/video/")) {
                    byte[] video = video(path.substring(7).replace(".flv", ""));
                    long from = range(exchange, "video/x-flv", video.length);
                    exchange.getResponseBody().write(video, (int) from, (int) (video.length - from));
                    return;
                }
                if (path.startsWith("/thumbnail/")) {
                    send(exchange, 200, "image/png", thumbnail(path.substring(11)));
                    return;
                }
                Object answer;
                if (path.equals("/api/get")) {
                    answer = lyrics(query.get("track_name"), query.get("artist_name"));
                    if (answer == null) throw new Status(404, "Failed to find specified track");
                } else if (path.equals("/api/search")) {
                    answer = lyricsSearch(query.getOrDefault("q", query.getOrDefault("track_name", "")));
                } else if (path.startsWith("/youtubei/v1/")) {
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    answer = innerTube(path.substring(13), body.isBlank() ? Map.of() : (Map<String, Object>) Json.parse(body), query);
                } else {
                    throw new Status(404, "Not found");
                }
                send(exchange, 200, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
            } catch (Status e) {
                Object error = obj("error", obj("code", e.code, "message", e.getMessage()));
                send(exchange, e.code, "application/json", Json.write(error).getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                Object error = obj("error", obj("code", 400, "message", String.valueOf(e)));
                send(exchange, 400, "application/json", Json.write(error).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private Object innerTube(String endpoint, Map<String, Object> body, Map<String, String> query) {
        return switch (endpoint) {
            case "search" -> query.containsKey("continuation") ? searchContinuation(query.get("continuation")) : search(str(body, "query"), str(body, "params"));
            case "music/get_search_suggestions" -> suggestions(str(body, "input"));
            case "browse" -> browse(str(body, "browseId"), str(body, "params"));
            case "next" -> next(str(body, "videoId"), str(body, "playlistId"));
            case "music/get_queue" -> queue((List<Object>) body.get("videoIds"), str(body, "playlistId"));
            case "player" -> player(str(body, "videoId"));
            case "get_transcript" -> transcript(new String(Base64.getUrlDecoder().decode(str(body, "params")), StandardCharsets.UTF_8));
            case "playlist/create" -> createPlaylist(str(body, "title"), (List<Object>) body.get("videoIds"));
            case "browse/edit_playlist" -> editPlaylist(str(body, "playlistId"), (List<Object>) body.get("actions"));
            case "playlist/delete" -> {
                owned(str(body, "playlistId"));
                playlists.remove(str(body, "playlistId"));
                yield obj("status", "STATUS_SUCCEEDED");
            }
            case "like/like", "like/removelike" -> like((Map<String, Object>) body.get("target"), endpoint.equals("like/like"));
            case "subscription/subscribe", "subscription/unsubscribe" -> {
                for (Object id : (List<Object>) body.get("channelIds")) {
                    artist((String) id);
                    if (endpoint.endsWith("/subscribe")) subscriptions.add((String) id);
                    else subscriptions.remove(id);
                }
                yield obj();
            }
            case "account/account_menu" -> accountMenu();
            default -> throw new Status(404, "Unknown endpoint " + endpoint);
        };
    }

    // ------------------------------------------------------------------ catalogue access

    private static String str(Object map, String key) {
        Object value = ((Map<String, Object>) map).get(key);
        return value == null ? null : value.toString();
    }

    private static int num(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? 0 : ((Number) value).intValue();
    }

    private String setVideoId() {
        return "SET" + counter.incrementAndGet();
    }

    private Map<String, Object> song(String id) {
        Map<String, Object> song = songs.get(id);
        if (song == null) throw new Status(404, "Unknown video " + id);
        return song;
    }

    private Map<String, Object> artist(String id) {
        Map<String, Object> artist = artists.get(id);
        if (artist == null) throw new Status(404, "Unknown channel " + id);
        return artist;
    }

    private Playlist playlist(String id) {
        if (id.equals("LM")) {
            Playlist liked = new Playlist("LM", "Liked Music", str(account, "name"), false, null);
            List<String> ids = new ArrayList<>(likedSongs);
            for (int i = ids.size() - 1; i >= 0; i--) liked.entries.add(new String[] {"LM" + ids.get(i), ids.get(i)});
            return liked;
        }
        Playlist playlist = playlists.get(id);
        if (playlist == null) throw new Status(404, "Unknown playlist " + id);
        return playlist;
    }

    private Playlist owned(String id) {
        Playlist playlist = playlist(id);
        if (!playlist.owned) throw new Status(403, "The playlist " + id + " is not the account's");
        return playlist;
    }

    private List<String> artistIds(Map<String, Object> song) {
        return (List<String>) (List<?>) song.get("artists");
    }

    private String artistNames(Map<String, Object> song) {
        return artistIds(song).stream().map(id -> str(artist(id), "name")).collect(Collectors.joining(" "));
    }

    private Stream<Map<String, Object>> songsOf(String artistId) {
        return songs.values().stream().filter(s -> artistIds(s).contains(artistId));
    }

    private static String duration(int seconds) {
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    // ------------------------------------------------------------------ renderers

    private static Map<String, Object> runs(Object... runs) {
        return obj("runs", List.of(runs));
    }

    private static Map<String, Object> run(String text) {
        return obj("text", text);
    }

    private static Map<String, Object> browseEndpoint(String browseId, String pageType) {
        return obj("browseEndpoint", obj("browseId", browseId, "browseEndpointContextSupportedConfigs",
            pageType == null ? null : obj("browseEndpointContextMusicConfig", obj("pageType", pageType))));
    }

    private static Map<String, Object> run(String text, Map<String, Object> endpoint) {
        return obj("text", text, "navigationEndpoint", endpoint);
    }

    private Map<String, Object> thumbnailRenderer(String id) {
        return obj("musicThumbnailRenderer", obj("thumbnail", thumbnails(id)));
    }

    private Map<String, Object> thumbnails(String id) {
        return obj("thumbnails", List.of(obj("url", url() + "/thumbnail/" + id, "width", 226, "height", 226)));
    }

    private Map<String, Object> artistRun(String artistId) {
        return run(str(artist(artistId), "name"), browseEndpoint(artistId, "MUSIC_PAGE_TYPE_ARTIST"));
    }

    private Map<String, Object> albumRun(String albumId) {
        return run(str(albums.get(albumId), "title"), browseEndpoint(albumId, "MUSIC_PAGE_TYPE_ALBUM"));
    }

    /** The song's byline: its artists, then its album. */
    private List<Object> byline(Map<String, Object> song) {
        List<Object> runs = new ArrayList<>();
        for (String id : artistIds(song)) {
            if (!runs.isEmpty()) runs.add(run(" & "));
            runs.add(artistRun(id));
        }
        runs.add(run(" • "));
        runs.add(albumRun(str(song, "album")));
        return runs;
    }

    private static Map<String, Object> column(Object text) {
        return obj("musicResponsiveListItemFlexColumnRenderer", obj("text", text));
    }

    private static List<Object> badges(Map<String, Object> song) {
        return Boolean.TRUE.equals(song.get("explicit"))
            ? List.of(obj("musicInlineBadgeRenderer", obj("icon", obj("iconType", "MUSIC_EXPLICIT_BADGE")))) : null;
    }

    private static Map<String, Object> playOverlay(Map<String, Object> endpoint) {
        return obj("musicItemThumbnailOverlayRenderer", obj("content", obj("musicPlayButtonRenderer", obj("playNavigationEndpoint", endpoint))));
    }

    private Map<String, Object> songRow(Map<String, Object> song, String playlistId, String setVideoId) {
        String id = str(song, "id");
        return obj("musicResponsiveListItemRenderer", obj(
            "flexColumns", List.of(
                column(runs(run(str(song, "title"), obj("watchEndpoint", obj("videoId", id, "playlistId", playlistId))))),
                column(obj("runs", byline(song)))),
            "fixedColumns", List.of(obj("musicResponsiveListItemFixedColumnRenderer", obj("text", runs(run(duration(num(song, "duration"))))))),
            "thumbnail", thumbnailRenderer(id),
            "badges", badges(song),
            "playlistItemData", obj("videoId", id, "playlistSetVideoId", setVideoId)));
    }

    private Map<String, Object> albumRow(Map<String, Object> album) {
        return obj("musicResponsiveListItemRenderer", obj(
            "flexColumns", List.of(column(runs(run(str(album, "title")))),
                column(runs(run("Album"), run(" • "), artistRun(str(album, "artist")), run(" • "), run(str(album, "year"))))),
            "thumbnail", thumbnailRenderer(str(album, "id")),
            "overlay", playOverlay(obj("watchPlaylistEndpoint", obj("playlistId", str(album, "playlistId")))),
            "navigationEndpoint", browseEndpoint(str(album, "id"), "MUSIC_PAGE_TYPE_ALBUM")));
    }

    /** The artist's songs, the most played first; its shuffle and radio start from the first. */
    private List<Map<String, Object>> topSongs(String artistId) {
        return songsOf(artistId).sorted(Comparator.comparingInt((Map<String, Object> s) -> num(s, "plays")).reversed()).toList();
    }

    private static Map<String, Object> artistShuffle(String firstSongId) {
        return obj("watchEndpoint", obj("videoId", firstSongId, "params", "shuffle"));
    }

    private static Map<String, Object> artistRadio(String firstSongId) {
        return obj("watchEndpoint", obj("videoId", firstSongId, "playlistId", "RDAMVM" + firstSongId));
    }

    private static Map<String, Object> menuLine(String text, String iconType, Map<String, Object> endpoint) {
        return obj("menuNavigationItemRenderer", obj("text", runs(run(text)), "icon", obj("iconType", iconType), "navigationEndpoint", endpoint));
    }

    /** An artist result's menu: its shuffle and its radio (none without songs). */
    private Map<String, Object> artistMenu(Map<String, Object> artist) {
        List<Map<String, Object>> own = topSongs(str(artist, "id"));
        if (own.isEmpty()) return null;
        String first = str(own.get(0), "id");
        return obj("menuRenderer", obj("items", List.of(
            menuLine("Shuffle", "MUSIC_SHUFFLE", artistShuffle(first)), menuLine("Start radio", "MIX", artistRadio(first)))));
    }

    private Map<String, Object> artistRow(Map<String, Object> artist) {
        return obj("musicResponsiveListItemRenderer", obj(
            "flexColumns", List.of(column(runs(run(str(artist, "name")))), column(runs(run("Artist")))),
            "thumbnail", thumbnailRenderer(str(artist, "id")),
            "menu", artistMenu(artist),
            "navigationEndpoint", browseEndpoint(str(artist, "id"), "MUSIC_PAGE_TYPE_ARTIST")));
    }

    private Map<String, Object> playlistRow(Playlist playlist) {
        return obj("musicResponsiveListItemRenderer", obj(
            "flexColumns", List.of(column(runs(run(playlist.title))),
                column(runs(run(playlist.author), run(" • "), run(playlist.entries.size() + " songs")))),
            "thumbnail", thumbnailRenderer(playlist.id),
            "overlay", playOverlay(obj("watchPlaylistEndpoint", obj("playlistId", playlist.id))),
            "navigationEndpoint", browseEndpoint("VL" + playlist.id, "MUSIC_PAGE_TYPE_PLAYLIST")));
    }

    private Map<String, Object> albumCard(Map<String, Object> album) {
        return obj("musicTwoRowItemRenderer", obj(
            "title", runs(run(str(album, "title"))),
            "subtitle", runs(run("Album"), run(" • "), artistRun(str(album, "artist")), run(" • "), run(str(album, "year"))),
            "thumbnailRenderer", thumbnailRenderer(str(album, "id")),
            "thumbnailOverlay", playOverlay(obj("watchPlaylistEndpoint", obj("playlistId", str(album, "playlistId")))),
            "navigationEndpoint", browseEndpoint(str(album, "id"), "MUSIC_PAGE_TYPE_ALBUM")));
    }

    private Map<String, Object> artistCard(Map<String, Object> artist) {
        return obj("musicTwoRowItemRenderer", obj(
            "title", runs(run(str(artist, "name"))),
            "subtitle", runs(run(songsOf(str(artist, "id")).mapToInt(s -> num(s, "plays")).sum() + " plays")),
            "thumbnailRenderer", thumbnailRenderer(str(artist, "id")),
            "menu", artistMenu(artist),
            "navigationEndpoint", browseEndpoint(str(artist, "id"), "MUSIC_PAGE_TYPE_ARTIST")));
    }

    private Map<String, Object> playlistCard(Playlist playlist) {
        return obj("musicTwoRowItemRenderer", obj(
            "title", runs(run(playlist.title)),
            "subtitle", runs(run(playlist.author), run(" • "), run(playlist.entries.size() + " songs")),
            "thumbnailRenderer", thumbnailRenderer(playlist.id),
            "thumbnailOverlay", playOverlay(obj("watchPlaylistEndpoint", obj("playlistId", playlist.id))),
            "navigationEndpoint", browseEndpoint("VL" + playlist.id, "MUSIC_PAGE_TYPE_PLAYLIST")));
    }

    private Map<String, Object> songCard(Map<String, Object> song) {
        return obj("musicTwoRowItemRenderer", obj(
            "title", runs(run(str(song, "title"))),
            "subtitle", obj("runs", byline(song)),
            "thumbnailRenderer", thumbnailRenderer(str(song, "id")),
            "navigationEndpoint", obj("watchEndpoint", obj("videoId", str(song, "id")))));
    }

    private static Map<String, Object> carousel(String title, String moreBrowseId, List<Object> contents) {
        return obj("musicCarouselShelfRenderer", obj(
            "header", obj("musicCarouselShelfBasicHeaderRenderer", obj(
                "title", runs(run(title)),
                "moreContentButton", moreBrowseId == null ? null
                    : obj("buttonRenderer", obj("text", runs(run("More")), "navigationEndpoint", browseEndpoint(moreBrowseId, null))))),
            "contents", contents));
    }

    private static Map<String, Object> shelf(String title, List<Object> contents, String continuation) {
        return obj("musicShelfRenderer", obj("title", title == null ? null : runs(run(title)), "contents", contents,
            "continuations", continuation == null ? null : List.of(obj("nextContinuationData", obj("continuation", continuation)))));
    }

    private static Map<String, Object> singleColumn(List<Object> sections) {
        return singleColumn(sections, null);
    }

    private static Map<String, Object> singleColumn(List<Object> sections, Object header) {
        return obj("singleColumnBrowseResultsRenderer", obj("tabs", List.of(
            obj("tabRenderer", obj("content", obj("sectionListRenderer", obj("header", header, "contents", sections)))))));
    }

    private static Map<String, Object> twoColumn(Object header, Object... lists) {
        return obj("twoColumnBrowseResultsRenderer", obj(
            "tabs", List.of(obj("tabRenderer", obj("content", obj("sectionListRenderer", obj("contents", header == null ? List.of() : List.of(header)))))),
            "secondaryContents", obj("sectionListRenderer", obj("contents", List.of(lists)))));
    }

    private Map<String, Object> responseHeader(String id, Object title, Object subtitle, Object secondSubtitle, Object strapline) {
        return obj("musicResponsiveHeaderRenderer", obj(
            "thumbnail", thumbnailRenderer(id),
            "buttons", List.of(),
            "title", title,
            "subtitle", subtitle,
            "secondSubtitle", secondSubtitle,
            "straplineTextOne", strapline));
    }

    private static Map<String, Object> navigationButton(String title, long color, String browseId, String params) {
        return obj("musicNavigationButtonRenderer", obj(
            "buttonText", runs(run(title)),
            "solid", obj("leftStripeColor", color),
            "clickCommand", obj("browseEndpoint", obj("browseId", browseId, "params", params))));
    }

    // ------------------------------------------------------------------ search

    private static List<String> words(String text) {
        return Stream.of(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")).filter(w -> !w.isEmpty()).toList();
    }

    /** Whether every word of the query is a word of the text. */
    private static boolean matches(String text, List<String> query) {
        List<String> words = words(text);
        return !query.isEmpty() && words.containsAll(query);
    }

    /** The matching rows of one kind: songs, albums, artists or playlists. */
    private List<Object> results(String kind, List<String> query) {
        return switch (kind) {
            case "songs" -> songs.values().stream()
                .filter(s -> matches(str(s, "title") + " " + artistNames(s) + " " + str(albums.get(str(s, "album")), "title"), query))
                .map(s -> (Object) songRow(s, null, null)).toList();
            case "albums" -> albums.values().stream()
                .filter(a -> matches(str(a, "title") + " " + str(artist(str(a, "artist")), "name"), query))
                .map(a -> (Object) albumRow(a)).toList();
            case "artists" -> artists.values().stream().filter(a -> matches(str(a, "name"), query)).map(a -> (Object) artistRow(a)).toList();
            case "featured_playlists", "community_playlists" -> playlists.values().stream()
                .filter(p -> p.owned == kind.equals("community_playlists") && matches(p.title, query))
                .map(p -> (Object) playlistRow(p)).toList();
            default -> List.of();
        };
    }

    private Map<String, Object> search(String query, String filter) {
        List<String> words = words(query == null ? "" : query);
        List<Object> shelves = new ArrayList<>();
        if (filter == null || filter.isEmpty()) {
            for (String kind : List.of("songs", "albums", "artists", "featured_playlists")) {
                List<Object> rows = results(kind, words);
                if (!rows.isEmpty()) shelves.add(shelf(kind, rows.subList(0, Math.min(PAGE, rows.size())), null));
            }
        } else {
            shelves.add(page(filter, words, 0, true));
        }
        return obj("contents", obj("tabbedSearchResultsRenderer", obj("tabs", List.of(
            obj("tabRenderer", obj("title", "Search", "content", obj("sectionListRenderer", obj("contents", shelves))))))));
    }

    /** A page of a filtered search from offset on: a shelf, or the continuation's contents. */
    private Map<String, Object> page(String filter, List<String> words, int offset, boolean shelf) {
        List<Object> rows = results(filter, words);
        int end = Math.min(offset + PAGE, rows.size());
        String continuation = end < rows.size()
            ? Base64.getUrlEncoder().encodeToString((filter + "\n" + String.join(" ", words) + "\n" + end).getBytes(StandardCharsets.UTF_8))
            : null;
        List<Object> contents = rows.subList(Math.min(offset, rows.size()), end);
        if (shelf) return shelf(filter, contents, continuation);
        return obj("contents", contents,
            "continuations", continuation == null ? null : List.of(obj("nextContinuationData", obj("continuation", continuation))));
    }

    private Map<String, Object> searchContinuation(String token) {
        String[] parts = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split("\n", -1);
        return obj("continuationContents", obj("musicShelfContinuation", page(parts[0], words(parts[1]), Integer.parseInt(parts[2]), false)));
    }

    private Map<String, Object> suggestions(String input) {
        String prefix = input.toLowerCase(Locale.ROOT).trim();
        Set<String> queries = new LinkedHashSet<>();
        List<Object> items = new ArrayList<>();
        Stream.concat(songs.values().stream().map(s -> str(s, "title")), artists.values().stream().map(a -> str(a, "name")))
            .map(t -> t.toLowerCase(Locale.ROOT)).filter(t -> !prefix.isEmpty() && t.startsWith(prefix)).forEach(queries::add);
        songs.values().stream().filter(s -> !prefix.isEmpty() && str(s, "title").toLowerCase(Locale.ROOT).startsWith(prefix))
            .limit(3).forEach(s -> items.add(songRow(s, null, null)));
        List<Object> contents = new ArrayList<>();
        for (String q : queries) {
            contents.add(obj("searchSuggestionRenderer", obj(
                "suggestion", runs(run(q.substring(0, prefix.length())), obj("text", q.substring(prefix.length()), "bold", true)),
                "navigationEndpoint", obj("searchEndpoint", obj("query", q)))));
        }
        List<Object> sections = new ArrayList<>();
        sections.add(obj("searchSuggestionsSectionRenderer", obj("contents", contents)));
        if (!items.isEmpty()) sections.add(obj("searchSuggestionsSectionRenderer", obj("contents", items)));
        return obj("contents", sections);
    }

    // ------------------------------------------------------------------ browse

    private Map<String, Object> browse(String browseId, String params) {
        if (browseId == null) throw new Status(400, "No browseId");
        List<Map<String, Object>> byPlays = songs.values().stream()
            .sorted(Comparator.comparingInt((Map<String, Object> s) -> num(s, "plays")).reversed()).toList();
        switch (browseId) {
            case "FEmusic_home":
                if (params != null) return homeOfMood(params);
                return obj("contents", singleColumn(List.of(
                    carousel("Quick picks", null, byPlays.stream().limit(8).map(s -> (Object) songRow(s, null, null)).toList()),
                    carousel("Albums for you", "FEmusic_new_releases_albums", albums.values().stream().map(a -> (Object) albumCard(a)).toList()),
                    carousel("Featured playlists", null, playlists.values().stream().filter(p -> !p.owned).map(p -> (Object) playlistCard(p)).toList()),
                    carousel("Artists", null, artists.values().stream().map(a -> (Object) artistCard(a)).toList())), moodChips()));
            case "FEmusic_history":
                synchronized (played) {
                    return obj("contents", singleColumn(List.of(shelf("Today",
                        played.stream().distinct().map(id -> (Object) songRow(songs.get(id), null, null)).toList(), null))));
                }
            case "FEmusic_explore":
                return obj("contents", singleColumn(List.of(
                    carousel("New albums & singles", "FEmusic_new_releases_albums", newReleases().stream().map(a -> (Object) albumCard(a)).toList()),
                    carousel("Moods & genres", "FEmusic_moods_and_genres", moodButtons()))));
            case "FEmusic_charts":
                return obj("contents", singleColumn(List.of(
                    shelf("Top songs", byPlays.stream().limit(10).map(s -> (Object) songRow(s, null, null)).toList(), null),
                    carousel("Top artists", null, artists.values().stream()
                        .sorted(Comparator.comparingInt((Map<String, Object> a) -> songsOf(str(a, "id")).mapToInt(s -> num(s, "plays")).sum()).reversed())
                        .map(a -> (Object) artistCard(a)).toList()))));
            case "FEmusic_moods_and_genres":
                return obj("contents", singleColumn(List.of(obj("gridRenderer", obj(
                    "header", obj("gridHeaderRenderer", obj("title", runs(run("Moods & moments")))),
                    "items", moodButtons())))));
            case "FEmusic_new_releases_albums":
                return obj("contents", singleColumn(List.of(obj("gridRenderer", obj(
                    "items", newReleases().stream().map(a -> (Object) albumCard(a)).toList())))));
            case "FEmusic_moods_and_genres_category":
                return moodPage(params);
            case "FEmusic_liked_playlists":
                // The account's library: the playlists it made or saved (liked), and the artists it subscribes to.
                return obj("contents", singleColumn(List.of(obj("gridRenderer", obj("items", playlists.values().stream()
                    .filter(p -> p.owned || likedPlaylists.contains(p.id)).map(p -> (Object) playlistCard(p)).toList())))));
            case "FEmusic_library_corpus_artists":
                return obj("contents", singleColumn(List.of(obj("gridRenderer", obj("items",
                    subscriptions.stream().map(id -> (Object) artistCard(artists.get(id))).toList())))));
            default:
        }
        if (browseId.startsWith("MPREb_") && albums.containsKey(browseId)) return albumPage(albums.get(browseId));
        if (artists.containsKey(browseId)) return artistPage(artists.get(browseId));
        if (browseId.startsWith("MPLA") && artists.containsKey(browseId.substring(4))) return obj("contents", singleColumn(List.of(
            shelf("Songs", topSongs(browseId.substring(4)).stream().map(s -> (Object) songRow(s, null, null)).toList(), null))));
        if (browseId.startsWith("VL")) return playlistPage(playlist(browseId.substring(2)));
        throw new Status(404, "Requested entity was not found.");
    }

    private List<Map<String, Object>> newReleases() {
        return albums.values().stream().sorted(Comparator.comparingInt((Map<String, Object> a) -> num(a, "year")).reversed()).toList();
    }

    private List<Object> moodButtons() {
        return moods.stream().map(m -> (Object) navigationButton(str(m, "title"), ((Number) m.get("color")).longValue(),
            "FEmusic_moods_and_genres_category", str(m, "id"))).toList();
    }

    // The home page's chips: one a mood, each its home page.
    private Map<String, Object> moodChips() {
        return obj("chipCloudRenderer", obj("chips", moods.stream().map(m -> (Object) obj("chipCloudChipRenderer", obj(
            "text", runs(run(str(m, "title"))),
            "navigationEndpoint", obj("browseEndpoint", obj("browseId", "FEmusic_home", "params", str(m, "id")))))).toList()));
    }

    // The home page of one mood: its songs and playlists.
    private Map<String, Object> homeOfMood(String moodId) {
        return obj("contents", singleColumn(List.of(
            carousel("Songs", null, songs.values().stream().filter(s -> moodId.equals(str(s, "mood"))).map(s -> (Object) songCard(s)).toList()),
            carousel("Playlists", null, playlists.values().stream().filter(p -> moodId.equals(p.mood)).map(p -> (Object) playlistCard(p)).toList())), moodChips()));
    }

    private Map<String, Object> moodPage(String moodId) {
        Map<String, Object> mood = moods.stream().filter(m -> str(m, "id").equals(moodId)).findFirst()
            .orElseThrow(() -> new Status(404, "Unknown mood " + moodId));
        return obj("header", obj("musicHeaderRenderer", obj("title", runs(run(str(mood, "title"))))),
            "contents", singleColumn(List.of(
                carousel("Songs", null, songs.values().stream().filter(s -> moodId.equals(str(s, "mood"))).map(s -> (Object) songCard(s)).toList()),
                carousel("Playlists", null, playlists.values().stream().filter(p -> moodId.equals(p.mood)).map(p -> (Object) playlistCard(p)).toList()))));
    }

    private Map<String, Object> albumPage(Map<String, Object> album) {
        List<Object> tracks = ((List<Object>) album.get("songs")).stream().map(id -> (Object) songRow(song((String) id), str(album, "playlistId"), null)).toList();
        int seconds = ((List<Object>) album.get("songs")).stream().mapToInt(id -> num(song((String) id), "duration")).sum();
        return obj("contents", twoColumn(
                responseHeader(str(album, "id"), runs(run(str(album, "title"))), runs(run("Album"), run(" • "), run(str(album, "year"))),
                    runs(run(tracks.size() + " songs"), run(" • "), run(seconds / 60 + " minutes")), runs(artistRun(str(album, "artist")))),
                shelf(null, tracks, null), carousel("Other versions", null, albums.values().stream()
                    .filter(a -> a != album && (str(album, "id").equals(a.get("versionOf")) || str(a, "id").equals(album.get("versionOf"))))
                    .map(a -> (Object) albumCard(a)).toList())),
            "microformat", obj("microformatDataRenderer", obj("urlCanonical", "https://music.youtube.com/playlist?list=" + str(album, "playlistId"))));
    }

    private Map<String, Object> artistPage(Map<String, Object> artist) {
        String id = str(artist, "id");
        List<Map<String, Object>> own = topSongs(id);
        String first = own.isEmpty() ? null : str(own.get(0), "id");
        // the shelf of the artist's songs leads to a page of all of them
        Map<String, Object> songsShelf = shelf("Songs", own.stream().map(s -> (Object) songRow(s, null, null)).toList(), null);
        ((Map<String, Object>) songsShelf.get("musicShelfRenderer")).put("bottomEndpoint", browseEndpoint("MPLA" + id, null));
        return obj(
            "header", obj("musicImmersiveHeaderRenderer", obj(
                "title", runs(run(str(artist, "name"))),
                "description", runs(run(str(artist, "description"))),
                "thumbnail", thumbnailRenderer(id),
                "playButton", first == null ? null : obj("buttonRenderer", obj("text", runs(run("Shuffle")),
                    "navigationEndpoint", artistShuffle(first))),
                "startRadioButton", first == null ? null : obj("buttonRenderer", obj("text", runs(run("Radio")),
                    "navigationEndpoint", artistRadio(first))),
                "subscriptionButton", obj("subscribeButtonRenderer", obj("subscribed", subscriptions.contains(id), "channelId", id)),
                "menu", obj("menuRenderer", obj()))),
            "contents", singleColumn(List.of(
                songsShelf,
                carousel("Albums", null, albums.values().stream().filter(a -> id.equals(str(a, "artist"))).map(a -> (Object) albumCard(a)).toList()),
                obj("musicDescriptionShelfRenderer", obj("header", runs(run("About")), "description", runs(run(str(artist, "description"))))))));
    }

    private Map<String, Object> playlistPage(Playlist playlist) {
        List<Object> rows = playlist.entries.stream().map(e -> (Object) songRow(song(e[1]), playlist.id, e[0])).toList();
        int seconds = playlist.entries.stream().mapToInt(e -> num(song(e[1]), "duration")).sum();
        Map<String, Object> header = responseHeader(playlist.id, runs(run(playlist.title)), runs(run("Playlist")),
            runs(run(rows.size() + " songs"), run(" • "), run(seconds / 60 + " minutes")), runs(run(playlist.author)));
        Map<String, Object> list = obj("musicPlaylistShelfRenderer", obj("playlistId", playlist.id, "contents", rows));
        if (!playlist.owned) return obj("contents", twoColumn(header, list));
        return obj(
            "header", obj("musicEditablePlaylistDetailHeaderRenderer", obj(
                "header", header,
                "editHeader", obj("musicPlaylistEditHeaderRenderer", obj("editTitle", runs(run(playlist.title)))))),
            "contents", twoColumn(null, list));
    }

    // ------------------------------------------------------------------ playback

    private Map<String, Object> panelVideo(Map<String, Object> song, String playlistId, String setVideoId) {
        String id = str(song, "id");
        return obj("playlistPanelVideoRenderer", obj(
            "title", runs(run(str(song, "title"))),
            "lengthText", runs(run(duration(num(song, "duration")))),
            "longBylineText", obj("runs", byline(song)),
            "badges", badges(song),
            "videoId", id,
            "playlistSetVideoId", setVideoId,
            "thumbnail", thumbnails(id),
            "navigationEndpoint", obj("watchEndpoint", obj("videoId", id, "playlistId", playlistId))));
    }

    /** The queue a watch starts: a playlist's or album's songs, else the song then its artists' other songs and the rest. */
    private List<Map<String, Object>> queueOf(String videoId, String playlistId) {
        // a playlist's radio starts from its first song
        if (videoId == null && playlistId != null && playlistId.startsWith("RDAMPL")) videoId = playlist(playlistId.substring(6)).entries.get(0)[1];
        if (playlistId != null) {
            for (Map<String, Object> album : albums.values()) {
                if (playlistId.equals(album.get("playlistId"))) return ((List<Object>) album.get("songs")).stream().map(id -> song((String) id)).toList();
            }
            if (!playlistId.startsWith("RD")) return playlist(playlistId).entries.stream().map(e -> song(e[1])).toList();
        }
        Map<String, Object> first = song(videoId);
        List<Map<String, Object>> queue = new ArrayList<>(List.of(first));
        songs.values().stream().filter(s -> s != first && artistIds(s).stream().anyMatch(artistIds(first)::contains)).forEach(queue::add);
        songs.values().stream().filter(s -> !queue.contains(s)).forEach(queue::add);
        return queue;
    }

    private Map<String, Object> next(String videoId, String playlistId) {
        List<Object> contents = queueOf(videoId, playlistId).stream().map(s -> (Object) panelVideo(s, playlistId, null)).toList();
        String title = playlistId == null || playlistId.startsWith("RD") ? "Mix" : playlistId.startsWith("OLAK")
            ? albums.values().stream().filter(a -> playlistId.equals(a.get("playlistId"))).map(a -> str(a, "title")).findFirst().orElse(null)
            : playlist(playlistId).title;
        String current = videoId != null ? videoId : str(((Map<String, Object>) ((Map<String, Object>) contents.get(0)).get("playlistPanelVideoRenderer")), "videoId");
        Map<String, Object> panel = obj("playlistPanelRenderer", obj("title", title, "contents", contents, "playlistId", playlistId));
        List<Object> tabs = List.of(
            obj("tabRenderer", obj("title", "Up next", "content", obj("musicQueueRenderer", obj("content", panel)))),
            obj("tabRenderer", obj("title", "Lyrics", "endpoint", browseEndpoint("MPLYt_" + current, null))),
            obj("tabRenderer", obj("title", "Related", "endpoint", browseEndpoint("MPTRt_" + current, null))));
        Map<String, Object> tabbed = obj("tabbedRenderer", obj("watchNextTabbedResultsRenderer", obj("tabs", tabs)));
        return obj("contents", obj("singleColumnMusicWatchNextResultsRenderer", tabbed),
            "currentVideoEndpoint", obj("watchEndpoint", obj("videoId", current, "playlistId", playlistId)));
    }

    private Map<String, Object> queue(List<Object> videoIds, String playlistId) {
        List<Map<String, Object>> queue = videoIds != null ? videoIds.stream().map(id -> song((String) id)).toList() : queueOf(null, playlistId);
        return obj("queueDatas", queue.stream().map(s -> (Object) obj("content", panelVideo(s, playlistId, null))).toList());
    }

    private Map<String, Object> player(String videoId) {
        Map<String, Object> song = songs.get(videoId);
        if (song == null) {
            return obj("responseContext", obj(), "playabilityStatus", obj("status", "ERROR", "reason", "This video is unavailable"));
        }
        synchronized (played) {
            played.add(0, videoId);
        }
        int seconds = num(song, "duration");
        String stats = url() + "/stats/";
        long videoLength = video(videoId).length;
        return obj(
            "responseContext", obj("visitorData", "stub-visitor"),
            "playabilityStatus", obj("status", "OK"),
            "playerConfig", obj("audioConfig", obj("loudnessDb", 0.0)),
            "streamingData", obj("expiresInSeconds", 21540, "adaptiveFormats", List.of(obj(
                "itag", 1, "url", url() + "/audio/" + videoId + ".wav", "mimeType", "audio/wav", "bitrate", SAMPLE_RATE * 16,
                "contentLength", 44L + (long) seconds * SAMPLE_RATE * 2, "audioSampleRate", SAMPLE_RATE, "approxDurationMs", seconds * 1000L), obj(
                "itag", 160, "url", url() + "/video/" + videoId + ".flv", "mimeType", "video/x-flv", "bitrate", (int) (videoLength * 8 / seconds),
                "contentLength", videoLength, "approxDurationMs", seconds * 1000L))),
            "videoDetails", obj("videoId", videoId, "title", str(song, "title"), "author", artistNames(song),
                "channelId", artistIds(song).get(0), "lengthSeconds", String.valueOf(seconds), "thumbnail", thumbnails(videoId)),
            "playbackTracking", obj(
                "videostatsPlaybackUrl", obj("baseUrl", stats + "playback?docid=" + videoId),
                "videostatsWatchtimeUrl", obj("baseUrl", stats + "watchtime?docid=" + videoId),
                "atrUrl", obj("baseUrl", stats + "atr?docid=" + videoId)));
    }

    static final int SAMPLE_RATE = 8000;

    /** Sends the headers of a file of [length] bytes, or of its part that the request's range asks for, and where that part starts. */
    private static long range(HttpExchange exchange, String type, long length) throws IOException {
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) from = Long.parseLong(range.substring(6).split("-")[0]);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0) exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, length - from);
        return from;
    }

    /** The song's music video: a picture of its artwork's colour each second, as long as the song. */
    private byte[] video(String videoId) {
        Map<String, Object> song = song(videoId);
        return MusicVideo.flv(artworkColour(videoId), num(song, "duration"));
    }

    /** The song's audio: 16-bit mono PCM at 8 kHz, a tone whose pitch comes from the song's id, as long as the song. */
    private void audio(HttpExchange exchange, String videoId) throws IOException {
        Map<String, Object> song = song(videoId);
        long samples = (long) num(song, "duration") * SAMPLE_RATE;
        long length = 44 + samples * 2;
        long from = range(exchange, "audio/wav", length);
        double pitch = 220 + Math.floorMod(videoId.hashCode(), 440);
        byte[] header = new byte[44];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(header).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (length - 8)).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
            .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
            .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) (samples * 2));
        OutputStream out = exchange.getResponseBody();
        byte[] buffer = new byte[8192];
        int filled = 0;
        for (long pos = from; pos < length; pos++) {
            byte value;
            if (pos < 44) {
                value = header[(int) pos];
            } else {
                long i = (pos - 44) / 2;
                short sample = (short) (Math.sin(2 * Math.PI * pitch * i / SAMPLE_RATE) * 6000);
                value = (byte) ((pos - 44) % 2 == 0 ? sample : sample >> 8);
            }
            buffer[filled++] = value;
            if (filled == buffer.length) {
                out.write(buffer);
                filled = 0;
            }
        }
        out.write(buffer, 0, filled);
    }

    private static int artworkColour(String id) {
        return id.hashCode() & 0x7f7f7f;
    }

    /** A square of one colour, from the id, as the artwork of everything. */
    private static byte[] thumbnail(String id) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, artworkColour(id));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ lyrics and transcript

    /** Each lyric line with its start in milliseconds, spread evenly over the song. */
    private List<Object[]> timedLines(Map<String, Object> song) {
        List<Object> lines = (List<Object>) song.getOrDefault("lyrics", List.of());
        List<Object[]> timed = new ArrayList<>();
        long step = num(song, "duration") * 1000L / (lines.size() + 1);
        for (int i = 0; i < lines.size(); i++) timed.add(new Object[] {step * (i + 1), lines.get(i)});
        return timed;
    }

    private Map<String, Object> transcript(String videoId) {
        Map<String, Object> song = song(videoId);
        long step = num(song, "duration") * 1000L / (timedLines(song).size() + 1);
        List<Object> groups = new ArrayList<>();
        for (Object[] line : timedLines(song)) {
            Map<String, Object> cue = obj("cue", obj("simpleText", "\u266a " + line[1] + " \u266a"), "startOffsetMs", line[0], "durationMs", step);
            groups.add(obj("transcriptCueGroupRenderer", obj("cues", List.of(obj("transcriptCueRenderer", cue)))));
        }
        Map<String, Object> body = obj("body", obj("transcriptBodyRenderer", obj("cueGroups", groups)));
        return obj("actions", List.of(obj("updateEngagementPanelAction", obj("content", obj("transcriptRenderer", body)))));
    }

    private Map<String, Object> lyricsRecord(Map<String, Object> song) {
        StringBuilder synced = new StringBuilder();
        for (Object[] line : timedLines(song)) {
            long ms = (Long) line[0];
            synced.append(String.format("[%02d:%02d.%02d] %s%n", ms / 60000, ms / 1000 % 60, ms % 1000 / 10, line[1]));
        }
        List<Object> lines = (List<Object>) song.getOrDefault("lyrics", List.of());
        return obj("id", Math.abs(str(song, "id").hashCode()), "trackName", str(song, "title"), "artistName", artistNames(song),
            "albumName", str(albums.get(str(song, "album")), "title"), "duration", num(song, "duration"), "instrumental", lines.isEmpty(),
            "plainLyrics", lines.stream().map(Object::toString).collect(Collectors.joining("\n")), "syncedLyrics", synced.toString().trim());
    }

    private Map<String, Object> lyrics(String track, String artist) {
        if (track == null) throw new Status(400, "track_name is required");
        return songs.values().stream()
            .filter(s -> str(s, "title").equalsIgnoreCase(track) && (artist == null || words(artistNames(s)).containsAll(words(artist))))
            .findFirst().map(this::lyricsRecord).orElse(null);
    }

    private List<Object> lyricsSearch(String q) {
        List<String> query = words(q);
        return songs.values().stream().filter(s -> matches(str(s, "title") + " " + artistNames(s), query)).map(s -> (Object) lyricsRecord(s)).toList();
    }

    // ------------------------------------------------------------------ the account's changes

    private Map<String, Object> createPlaylist(String title, List<Object> videoIds) {
        if (title == null || title.isBlank()) throw new Status(400, "A playlist needs a title");
        Playlist playlist = new Playlist("PLstub" + counter.incrementAndGet(), title, str(account, "name"), true, null);
        if (videoIds != null) for (Object id : videoIds) playlist.entries.add(new String[] {setVideoId(), str(song((String) id), "id")});
        playlists.put(playlist.id, playlist);
        return obj("playlistId", playlist.id);
    }

    private Map<String, Object> editPlaylist(String playlistId, List<Object> actions) {
        Playlist playlist = owned(playlistId);
        for (Object a : actions) {
            Map<String, Object> action = (Map<String, Object>) a;
            switch (String.valueOf(action.get("action"))) {
                case "ACTION_ADD_VIDEO" -> playlist.entries.add(new String[] {setVideoId(), str(song(str(action, "addedVideoId")), "id")});
                case "ACTION_ADD_PLAYLIST" -> {
                    for (String[] e : playlist(str(action, "addedFullListId")).entries) playlist.entries.add(new String[] {setVideoId(), e[1]});
                }
                case "ACTION_REMOVE_VIDEO" -> playlist.entries.removeIf(e -> e[0].equals(str(action, "setVideoId")) && e[1].equals(str(action, "removedVideoId")));
                case "ACTION_SET_PLAYLIST_NAME" -> playlist.title = str(action, "playlistName");
                case "ACTION_MOVE_VIDEO_BEFORE" -> {
                    String[] moved = playlist.entries.stream().filter(e -> e[0].equals(str(action, "setVideoId"))).findFirst()
                        .orElseThrow(() -> new Status(400, "No entry " + str(action, "setVideoId")));
                    playlist.entries.remove(moved);
                    String successor = str(action, "movedSetVideoIdSuccessor");
                    int at = playlist.entries.size();
                    for (int i = 0; i < playlist.entries.size(); i++) if (playlist.entries.get(i)[0].equals(successor)) at = i;
                    playlist.entries.add(at, moved);
                }
                case "ACTION_SET_CUSTOM_THUMBNAIL", "ACTION_REMOVE_CUSTOM_THUMBNAIL" -> { }
                default -> throw new Status(400, "Unknown action " + action.get("action"));
            }
        }
        return obj("status", "STATUS_SUCCEEDED", "playlistEditResults", List.of());
    }

    private Map<String, Object> like(Map<String, Object> target, boolean like) {
        if (target.containsKey("videoId")) {
            String id = str(song(str(target, "videoId")), "id");
            if (like) likedSongs.add(id);
            else likedSongs.remove(id);
        } else {
            String id = playlist(str(target, "playlistId")).id;
            if (like) likedPlaylists.add(id);
            else likedPlaylists.remove(id);
        }
        return obj();
    }

    private Map<String, Object> accountMenu() {
        Map<String, Object> header = obj("activeAccountHeaderRenderer", obj(
            "accountName", runs(run(str(account, "name"))),
            "email", runs(run(str(account, "email"))),
            "channelHandle", runs(run(str(account, "handle"))),
            "accountPhoto", thumbnails("account")));
        return obj("actions", List.of(obj("openPopupAction", obj("popup", obj("multiPageMenuRenderer", obj("header", header))))));
    }

    // ------------------------------------------------------------------ HTTP

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=UTF-8" : ""));
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
