// Server replacement (not part of the app): answers the music server, the SMS service, YouTube's
// playlist call and the file host on one local port, with the catalogue from catalog.json beside
// this file and accounts, libraries, ratings, points and sent messages kept in memory. The app
// reaches it through the "joymyanmarmusic.server" system property; the first path part is the
// host the app would have called.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class MusicServer {

    /** One account. Every account starts with 0 points. */
    public static class Account {
        public final long id;
        final String username, fullName, email, password, gender, phone, userType;
        public long points;
        final Set<Long> library = new LinkedHashSet<>();

        Account(long id, Map<String, String> form) {
            this.id = id;
            username = form.get("username");
            fullName = form.get("fullname");
            email = form.get("email");
            password = form.get("password");
            gender = form.get("gender");
            phone = form.get("phone");
            userType = form.get("usertype");
        }

        JsonObject toJson(boolean exist) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("username", username);
            o.addProperty("fullname", fullName);
            o.addProperty("email", email);
            o.addProperty("gender", gender);
            o.addProperty("phone", phone);
            o.addProperty("exist", exist);
            return o;
        }
    }

    /** One message the SMS service was asked to send. */
    public static class Sms {
        public final String to, message, operator;

        Sms(String to, String message, String operator) {
            this.to = to;
            this.message = message;
            this.operator = operator;
        }
    }

    private final String consumerKey;
    private final String secret;
    private final JsonObject catalog;
    private final HttpServer http;
    private final Set<String> tokens = new LinkedHashSet<>();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<Long, Map<Long, Integer>> ratings = new HashMap<>();
    private final Map<Long, Integer> songSales = new HashMap<>();
    private final Map<Long, Integer> albumSales = new HashMap<>();
    public final List<Sms> sentMessages = new ArrayList<>();
    private long transactionId;

    public MusicServer(String consumerKey, String secret) throws IOException {
        this.consumerKey = consumerKey;
        this.secret = secret;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, e.toString());
            }
        });
        http.start();
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/catalog.json")), StandardCharsets.UTF_8);
        catalog = JsonParser.parseString(text.replace("${server}", baseUrl())).getAsJsonObject();
    }

    /** The base URL for the "joymyanmarmusic.server" property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized Account account(String username) {
        for (Account a : accounts.values()) if (a.username.equals(username)) return a;
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = path.substring(1, path.indexOf('/', 1));
        String rest = path.substring(host.length() + 2);
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        switch (host) {
            case "music-api.example":
                musicApi(ex, rest, query, body);
                break;
            case "www.portal.example":
                file(ex, rest);
                break;
            case "smspoh.com":
                sms(ex, new String(body, StandardCharsets.UTF_8));
                break;
            case "www.googleapis.com":
                playlist(ex, query.get("playlistId"));
                break;
            default:
                send(ex, 404, "");
        }
    }

    /** The items of the requested playlist, or not found for a playlist the catalogue lacks. */
    private void playlist(HttpExchange ex, String playlistId) throws IOException {
        JsonElement items = playlistId == null ? null : catalog.getAsJsonObject("playlists").get(playlistId);
        if (items == null) {
            send(ex, 404, "");
            return;
        }
        json(ex, wrap("items", items));
    }

    private synchronized void musicApi(HttpExchange ex, String path, Map<String, String> query, byte[] body) throws IOException {
        if (path.equals("oauth/token")) {
            String expected = "Basic " + Base64.getEncoder().encodeToString((consumerKey + ":" + secret).getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                send(ex, 401, "");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("accessToken", token);
            json(ex, o);
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
            send(ex, 401, "");
            return;
        }
        Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
        switch (path) {
            case "api/update":
                json(ex, catalog.get("update"));
                return;
            case "api/albums":
                json(ex, wrap("album", catalog.get("albums")));
                return;
            case "api/albums/bestseller":
                json(ex, wrap("toplistenalbum", bestSellerAlbums()));
                return;
            case "api/singers":
                json(ex, wrap("singer", catalog.get("singers")));
                return;
            case "api/songs":
                json(ex, wrap("song", songs(query.get("filter"))));
                return;
            case "api/songs/bestseller":
                json(ex, wrap("toplistensong", bestSellerSongs()));
                return;
            case "api/recommendsongs":
                json(ex, wrap("song", recommendSongs(query.get("filter"))));
                return;
            case "api/news":
                json(ex, wrap("news", catalog.get("news")));
                return;
            case "api/recommends":
                json(ex, wrap("recommend", catalog.get("recommends")));
                return;
            case "api/ads":
                json(ex, wrap("ads", catalog.get("ads")));
                return;
            case "api/usersongs":
                userSongs(ex, query, form);
                return;
            case "api/rating":
                rate(ex, form);
                return;
            case "api/register":
                register(ex, form);
                return;
            case "api/login":
                login(ex, form);
                return;
            case "api/forgotpassword":
                forgotPassword(ex, form.get("email"));
                return;
            case "api/userpoints":
                userPoints(ex, query.get("filter"));
                return;
            case "api/purchase":
                purchase(ex, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                return;
            default:
                send(ex, 404, "");
        }
    }

    private JsonArray songs(String filter) {
        JsonArray result = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("songs")) {
            JsonObject song = e.getAsJsonObject().deepCopy();
            long id = song.get("id").getAsLong();
            if (filter != null && !filter.equals("song.id=" + id)) continue;
            song.addProperty("rating", rating(id));
            song.addProperty("count", songSales.getOrDefault(id, 0));
            result.add(song);
        }
        return result;
    }

    private JsonObject song(long id) {
        for (JsonElement e : songs(null)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject album(long id) {
        for (JsonElement e : catalog.getAsJsonArray("albums")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private int rating(long songId) {
        Map<Long, Integer> byUser = ratings.get(songId);
        if (byUser == null || byUser.isEmpty()) return 0;
        int sum = 0;
        for (int r : byUser.values()) sum += r;
        return Math.round((float) sum / byUser.size());
    }

    private JsonArray recommendSongs(String filter) {
        JsonArray result = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("recommends")) {
            JsonObject recommend = e.getAsJsonObject();
            if (!("recommendid=" + recommend.get("id").getAsLong()).equals(filter)) continue;
            for (JsonElement id : recommend.getAsJsonArray("songs")) result.add(song(id.getAsLong()));
        }
        return result;
    }

    private JsonArray bestSellerSongs() {
        List<JsonObject> sold = new ArrayList<>();
        for (JsonElement e : songs(null)) if (e.getAsJsonObject().get("count").getAsInt() > 0) sold.add(e.getAsJsonObject());
        sold.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
        JsonArray result = new JsonArray();
        sold.forEach(result::add);
        return result;
    }

    private JsonArray bestSellerAlbums() {
        List<JsonObject> sold = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("albums")) {
            JsonObject album = e.getAsJsonObject().deepCopy();
            int count = albumSales.getOrDefault(album.get("id").getAsLong(), 0);
            if (count == 0) continue;
            album.addProperty("count", count);
            album.addProperty("singername", names(album.getAsJsonArray("singer"), "singer"));
            album.addProperty("band", names(album.getAsJsonArray("band"), "band"));
            album.addProperty("studio", names(album.getAsJsonArray("studio"), "studio"));
            sold.add(album);
        }
        sold.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
        JsonArray result = new JsonArray();
        sold.forEach(result::add);
        return result;
    }

    private static String names(JsonArray list, String key) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : list) names.add(e.getAsJsonObject().get(key).getAsString());
        return String.join(", ", names);
    }

    private void userSongs(HttpExchange ex, Map<String, String> query, Map<String, String> form) throws IOException {
        if (ex.getRequestMethod().equals("GET")) {
            Account account = accounts.get(Long.parseLong(query.get("userid")));
            JsonArray result = new JsonArray();
            if (account != null) for (long id : account.library) result.add(song(id));
            json(ex, wrap("usersong", result));
            return;
        }
        Account account = accounts.get(Long.parseLong(form.get("userid")));
        JsonObject song = song(Long.parseLong(form.get("songid")));
        if (account == null || song == null || song.get("prices").getAsInt() != 0) {
            send(ex, 403, "");
            return;
        }
        account.library.add(song.get("id").getAsLong());
        json(ex, JsonParser.parseString("1"));
    }

    private void rate(HttpExchange ex, Map<String, String> form) throws IOException {
        long userId = Long.parseLong(form.get("userid"));
        int rating = Integer.parseInt(form.get("rating"));
        if (!accounts.containsKey(userId) || rating < 1 || rating > 5) {
            send(ex, 400, "");
            return;
        }
        ratings.computeIfAbsent(Long.parseLong(form.get("songid")), k -> new HashMap<>()).put(userId, rating);
        json(ex, JsonParser.parseString("1"));
    }

    private void register(HttpExchange ex, Map<String, String> form) throws IOException {
        Account existing = account(form.get("username"));
        if (existing != null) {
            json(ex, wrap("d", existing.toJson(true)));
            return;
        }
        Account account = new Account(accounts.size() + 1, form);
        accounts.put(account.id, account);
        json(ex, wrap("d", account.toJson(false)));
    }

    private void login(HttpExchange ex, Map<String, String> form) throws IOException {
        Account account = account(form.get("username"));
        JsonArray users = new JsonArray();
        if (account != null && account.password != null && account.password.equals(form.get("password"))) {
            users.add(account.toJson(true));
        }
        json(ex, wrap("d", users));
    }

    private void forgotPassword(HttpExchange ex, String email) throws IOException {
        String res = "Not exist";
        for (Account a : accounts.values()) if (email != null && email.equalsIgnoreCase(a.email)) res = "Success";
        JsonObject o = new JsonObject();
        o.addProperty("res", res);
        json(ex, o);
    }

    private void userPoints(HttpExchange ex, String filter) throws IOException {
        JsonArray result = new JsonArray();
        Account account = filter == null ? null : accounts.get(Long.parseLong(filter.substring(filter.lastIndexOf(',') + 1)));
        if (account != null) {
            JsonObject point = new JsonObject();
            point.addProperty("id", account.id);
            point.addProperty("userid", account.id);
            point.addProperty("point", account.points);
            result.add(point);
        }
        json(ex, wrap("userpoint", result));
    }

    /**
     * Decrypts the purchase, then charges each item at its catalogue price while the balance
     * covers it; an item it can't cover, or doesn't know, gets an error.
     */
    private void purchase(HttpExchange ex, JsonObject cryptRequest) throws IOException {
        if (!consumerKey.equals(cryptRequest.get("consumerKey").getAsString())) {
            send(ex, 403, "");
            return;
        }
        JsonObject request = JsonParser.parseString(decrypt(cryptRequest.get("enc").getAsString())).getAsJsonObject();
        Account account = accounts.get(request.get("userid").getAsLong());
        if (account == null) {
            send(ex, 403, "");
            return;
        }
        JsonArray items = new JsonArray();
        int failed = 0;
        long total = 0;
        for (JsonElement e : request.getAsJsonArray("items")) {
            JsonObject requested = e.getAsJsonObject();
            long refId = requested.get("refid").getAsLong();
            String type = requested.get("type").getAsString();
            JsonObject product = type.equals("album") ? album(refId) : song(refId);
            JsonObject item = new JsonObject();
            item.addProperty("refid", refId);
            item.addProperty("type", type);
            item.addProperty("userid", account.id);
            if (product == null) {
                item.addProperty("error", "Unknown item");
                failed++;
                items.add(item);
                continue;
            }
            boolean album = type.equals("album");
            int price = product.get(album ? "albumprices" : "prices").getAsInt();
            item.addProperty("name", product.get(album ? "albumname" : "songtitle").getAsString());
            item.addProperty("imageUrl", product.get(album ? "albumimage" : "image").getAsString());
            item.addProperty("prices", price);
            if (account.points < price) {
                item.addProperty("error", "Insufficient points");
                item.addProperty("message", "Not enough points");
                failed++;
            } else {
                account.points -= price;
                total += price;
                JsonArray songs = new JsonArray();
                for (JsonElement s : songs(null)) {
                    JsonObject song = s.getAsJsonObject();
                    long songId = song.get("id").getAsLong();
                    boolean bought = album ? song.has("albumid") && song.get("albumid").getAsLong() == refId : songId == refId;
                    if (!bought) continue;
                    account.library.add(songId);
                    songSales.merge(songId, 1, Integer::sum);
                    songs.add(song);
                }
                if (album) albumSales.merge(refId, 1, Integer::sum);
                item.add("songs", songs);
                item.addProperty("message", "Success");
                item.addProperty("code", "200");
                item.addProperty("transactionId", "T" + (transactionId + 1));
            }
            items.add(item);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", ++transactionId);
        transaction.addProperty("requestedCount", items.size());
        transaction.addProperty("failedCount", failed);
        transaction.addProperty("status", failed == 0 ? "Success" : failed == items.size() ? "Failed" : "Partial");
        JsonObject response = new JsonObject();
        response.add("items", items);
        response.add("transaction", transaction);
        response.addProperty("userid", account.id);
        response.addProperty("totalAmount", total);
        json(ex, response);
    }

    private String decrypt(String hex) {
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "Blowfish"));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("bad purchase body", e);
        }
    }

    /**
     * Unlike the real SMS service, nothing reaches a phone: the message is only appended to
     * sentMessages and reported as delivered at once, with its id being its place in that list.
     */
    private synchronized void sms(HttpExchange ex, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String to = request.get("to").getAsString();
        String operator = to.startsWith("097") ? "Telenor" : to.startsWith("099") ? "Ooredoo" : to.startsWith("096") ? "Mytel" : "MPT";
        Sms sms = new Sms(to, request.get("message").getAsString(), operator);
        sentMessages.add(sms);
        JsonObject sent = new JsonObject();
        sent.addProperty("id", String.valueOf(sentMessages.size()));
        sent.addProperty("is_delivered", true);
        sent.addProperty("message_text", sms.message);
        sent.addProperty("message_to", sms.to);
        sent.addProperty("operator", operator);
        JsonArray data = new JsonArray();
        data.add(sent);
        JsonObject response = new JsonObject();
        response.addProperty("status", true);
        response.addProperty("statusCode", 200);
        response.add("data", data);
        json(ex, response);
    }

    /** Files under admin/: a short tone for each .wav, a solid square for each .png. */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] data;
        // Unlike a real file host, nothing is stored here: the bytes are made from the path's
        // hash, so one path always gives the same content, a .wav is two seconds of an 8000 Hz
        // mono tone whose pitch comes from that hash, and a .png is one colour taken from it.
        int seed = Math.abs(path.hashCode());
        if (path.endsWith(".wav")) {
            data = wav(220 + seed % 440);
        } else if (path.endsWith(".png")) {
            data = png(seed);
        } else {
            send(ex, 404, "");
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] wav(int frequency) throws IOException {
        int rate = 8000, samples = rate * 2;
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * frequency * i / rate)));
        AudioInputStream sound = new AudioInputStream(new ByteArrayInputStream(pcm.array()), new AudioFormat(rate, 16, 1, true, false), samples);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AudioSystem.write(sound, AudioFileFormat.Type.WAVE, out);
        return out.toByteArray();
    }

    private static byte[] png(int seed) throws IOException {
        int size = 64;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, seed & 0xffffff);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty() || text.startsWith("{")) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, new Gson().toJson(body));
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (bytes.length > 0) out.write(bytes);
        }
    }
}
