// Stand-in for the app's REST API server (network/ApiService.kt): every endpoint under /v1/ on a free
// loopback port, all state in memory, every answer computed from earlier requests; JSON as the models
// give it, errors as ErrorResponse. Mail goes to outbox(), push notifications (NotificationMessageBody
// data) to pushes(). Google sign-up reads the claims of the ID token's JWT payload (googleIdToken);
// Facebook sign-up checks the token against addFacebookUser, in place of Facebook's Graph API.
// Search: completed, searchable, unblocked, not yet liked profiles of the preferred sex and age,
// within the max distance (haversine between current cities), nearest first.
package app.alderex.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiStubServer {
    public record Mail(String to, String kind, String code) {}
    public record Push(int to, List<String> devices, Map<String, String> data) {}
    public record Result(int status, String body) {}

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    static final String GENERIC = "GENERIC";
    static final long ONLINE_MS = 5 * 60_000L;

    /** Lifetime of new access tokens; tests may shorten it, or call expire(token). */
    public volatile long accessTtlMillis = 3_600_000L;

    /** While set, every connection is dropped unanswered, as when the network is down. */
    public volatile boolean offline;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    private String root;

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, long[]> access = new HashMap<>(); // token -> {user id, expiry millis}
    private final Map<String, Integer> refresh = new HashMap<>();
    private final Map<Integer, byte[]> media = new HashMap<>();
    private final List<int[]> likes = new ArrayList<>(); // {from, to}
    private final List<int[]> requests = new ArrayList<>(); // {id, from, to}
    private final Map<String, List<Msg>> chats = new HashMap<>();
    private final Map<String, String[]> facebook = new HashMap<>(); // access token -> {user id, first, last, email}
    private final List<Mail> outbox = new ArrayList<>();
    private final List<Push> pushes = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextUser = 1, nextMedia = 1, nextRequest = 1;
    private long lastMicros;

    static final class User {
        int id;
        String email, password, firstName, lastName, language, otp, google, facebookId;
        boolean verified, completed, searchable = true;
        String sex, description = "", birthText, prefSex;
        Integer height, startAge, endAge, maxDistance;
        LocalDate birthDate;
        Cities.City birthPlace, location;
        String locationName, locationCountry;
        double sunLon, moonLon, ascLon;
        Integer defaultPhoto;
        final List<Integer> photos = new ArrayList<>();
        final Set<Integer> blocked = new LinkedHashSet<>();
        final Set<String> devices = new LinkedHashSet<>();
        long lastSeen;
    }

    static final class Msg {
        long micros;
        int sender, receiver;
        String text;
        boolean system, read;
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, Pattern path, boolean auth, Handler handler) {}

    record Out(int status, Object body) {}

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
        }
    }

    final class Req {
        String[] groups;
        Map<String, List<String>> query;
        byte[] body;
        String contentType;
        User me;

        int id() { return Integer.parseInt(groups[0]); }

        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }

        String q(String k) {
            List<String> v = qs(k);
            return v.isEmpty() ? "" : v.get(0);
        }

        JsonObject json() {
            JsonObject o = body.length == 0 ? null : gson.fromJson(new String(body, UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        }
    }

    // ---- lifecycle ----

    public static ApiStubServer start() throws IOException { return start(0); }

    public static ApiStubServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        ApiStubServer s = new ApiStubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.root = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.routes();
        return s;
    }

    public String baseUrl() { return root + "v1/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void routes() {
        route("POST", "account/sign-up", false, this::signUp);
        route("POST", "account/sign-up/verify", false, this::verify);
        route("POST", "account/sign-up/google", false, this::google);
        route("POST", "account/sign-up/facebook", false, this::facebookSignUp);
        route("POST", "account/token", false, this::login);
        route("POST", "account/token/refresh", false, this::refreshToken);
        route("POST", "account/reset-password", false, this::resetPassword);
        route("DELETE", "account/me", true, this::deleteAccount);
        route("GET", "geography/city", false, this::cities);
        route("POST", "profile/me/complete", true, this::complete);
        route("GET", "profile/me", true, r -> myProfile(completed(r.me)));
        route("PUT", "profile/me", true, this::updateProfile);
        route("PUT", "profile/me/preferences", true, this::preferences);
        route("DELETE", "profile/me/photos/(\\d+)", true, this::deletePhoto);
        route("POST", "profile/me/fcm-devices", true, this::addDevice);
        route("POST", "profile/me/logout", true, this::logout);
        route("GET", "profile/me/blocked-people", true, this::blockedList);
        route("GET", "profile/me/my-likes", true, r -> likesPage(r, true));
        route("GET", "profile/me/received-likes", true, r -> likesPage(r, false));
        route("GET", "profile/me/message-requests", true, this::requestsPage);
        route("GET", "profile/me/message-requests/count", true, r -> Map.of("count", pending(r.me).size()));
        route("GET", "profile/(\\d+)", true, r -> publicProfile(visible(r.me, r.id())));
        route("POST", "profile/(\\d+)/block", true, r -> ok(block(r.me, r.id())));
        route("POST", "profile/(\\d+)/unblock", true, r -> ok(r.me.blocked.remove(r.id())));
        route("POST", "profile/(\\d+)/like", true, r -> likeResponse(r.id(), like(r.me, visible(r.me, r.id()))));
        route("POST", "profile/(\\d+)/message", true, r -> created(requestMessage(r.me, visible(r.me, r.id()))));
        route("POST", "profile/(\\d+)/report", true, this::report);
        route("GET", "search", true, this::search);
        route("GET", "search/profiles", true, this::searchProfiles);
        route("POST", "message-requests/(\\d+)/accept", true, r -> ok(accept(r.me, r.id())));
        route("POST", "message-requests/(\\d+)/decline", true, r -> ok(requests.remove(request(r.me, r.id()))));
        route("GET", "chat/roster", true, this::roster);
        route("GET", "chat/unread-count", true, r -> Map.of("count", unread(r.me, null)));
        route("POST", "chat/(\\d+)/read", true, r -> ok(markRead(r.me, r.id())));
        route("GET", "chat/(\\d+)/messages", true, this::messages);
        route("POST", "chat/(\\d+)/send", true, r -> new Out(201, chatItem(send(r.me, r.id(), r.json()))));
    }

    private void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), auth, h));
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        if (offline) throw new IOException("offline");
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/media/")) {
                byte[] bytes = mediaBytes(path.substring(7));
                if (bytes == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
                ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "image/jpeg");
                write(ex, 200, bytes);
                return;
            }
            Out out;
            try {
                synchronized (this) {
                    out = dispatch(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                            ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("Content-Type"), body);
                }
            } catch (ApiError e) {
                out = new Out(e.status, error(e));
            } catch (Exception e) {
                out = new Out(500, Map.of("detail", String.valueOf(e), "code", GENERIC));
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            write(ex, out.status, out.body == null ? null : gson.toJson(out.body).getBytes(UTF_8));
        }
    }

    private static void write(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Out dispatch(String method, String path, String rawQuery, String auth, String contentType, byte[] body) throws Exception {
        if (!path.startsWith("/v1/")) throw new ApiError(404, GENERIC, "Not found");
        String rel = path.substring(4).replaceAll("/+$", "");
        for (Route route : routes) {
            Matcher m = route.path.matcher(rel);
            if (!m.matches() || !route.method.equals(method)) continue;
            Req r = new Req();
            r.groups = new String[m.groupCount()];
            for (int i = 0; i < r.groups.length; i++) r.groups[i] = m.group(i + 1);
            r.query = query(rawQuery);
            r.body = body;
            r.contentType = contentType;
            if (route.auth) r.me = authenticate(auth);
            Object res = route.handler.handle(r);
            return res instanceof Out o ? o : new Out(res == null ? 204 : 200, res);
        }
        throw new ApiError(404, GENERIC, "Not found");
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private User authenticate(String header) {
        if (header == null || !header.startsWith("Bearer "))
            throw new ApiError(401, GENERIC, "Authentication credentials were not provided.");
        long[] t = access.get(header.substring(7).trim());
        User u = t == null ? null : users.get((int) t[0]);
        if (u == null || t[1] < System.currentTimeMillis())
            throw new ApiError(401, GENERIC, "Given token not valid for any token type");
        u.lastSeen = System.currentTimeMillis();
        return u;
    }

    private static Map<String, Object> error(ApiError e) { return map("detail", e.getMessage(), "code", e.code); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Object ok(Object ignored) { return map("detail", "ok"); }

    private static Out created(Object ignored) { return new Out(201, null); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Integer intOrNull(String s) {
        try {
            return s == null || s.isBlank() ? null : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) { return null; }
    }

    // ---- accounts and tokens ----

    private User byEmail(String email) {
        for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    private User newUser(String email, String first, String last, String language) {
        User u = new User();
        u.id = nextUser++;
        u.email = email.trim().toLowerCase();
        u.firstName = first;
        u.lastName = last;
        u.language = language;
        users.put(u.id, u);
        return u;
    }

    private String code() { return String.format("%06d", random.nextInt(1_000_000)); }

    private String[] tokens(User u) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        String a = "acc" + HexFormat.of().formatHex(b);
        random.nextBytes(b);
        String r = "ref" + HexFormat.of().formatHex(b);
        access.put(a, new long[]{u.id, System.currentTimeMillis() + accessTtlMillis});
        refresh.put(r, u.id);
        return new String[]{a, r};
    }

    private Map<String, Object> verifyResponse(User u) {
        String[] t = tokens(u);
        return map("firstName", u.firstName, "lastName", u.lastName, "email", u.email,
                "isProfileCompleted", u.completed, "access", t[0], "refresh", t[1]);
    }

    private Object signUp(Req r) {
        JsonObject b = r.json();
        String email = str(b, "email").trim(), password = str(b, "password");
        if (!email.contains("@") || password.isEmpty())
            throw new ApiError(400, GENERIC, "A valid e-mail and a password are required");
        if (byEmail(email) != null) throw new ApiError(400, "email_already_used", "This e-mail is already in use");
        User u = newUser(email, str(b, "first_name"), str(b, "last_name"), str(b, "language"));
        u.password = password;
        u.otp = code();
        outbox.add(new Mail(u.email, "verify", u.otp));
        return new Out(201, null);
    }

    private Object verify(Req r) {
        JsonObject b = r.json();
        User u = byEmail(str(b, "email"));
        if (u == null || u.otp == null || !u.otp.equals(str(b, "otpCode").trim()))
            throw new ApiError(400, GENERIC, "Invalid verification code");
        u.otp = null;
        u.verified = true;
        return verifyResponse(u);
    }

    private Object login(Req r) {
        JsonObject b = r.json();
        User u = byEmail(str(b, "email"));
        if (u == null || u.password == null || !u.password.equals(str(b, "password")))
            throw new ApiError(401, GENERIC, "No active account found with the given credentials");
        if (!u.verified) throw new ApiError(401, GENERIC, "The account has not been verified yet");
        String[] t = tokens(u);
        return map("refresh", t[1], "access", t[0], "isProfileCompleted", u.completed);
    }

    private Object refreshToken(Req r) {
        Integer id = refresh.remove(str(r.json(), "refresh"));
        if (id == null || !users.containsKey(id)) throw new ApiError(401, GENERIC, "Token is invalid or expired");
        String[] t = tokens(users.get(id));
        return map("access", t[0], "refresh", t[1]);
    }

    private Object resetPassword(Req r) {
        User u = byEmail(str(r.json(), "email"));
        if (u == null) throw new ApiError(400, GENERIC, "No account with this e-mail");
        outbox.add(new Mail(u.email, "reset_password", code()));
        return null;
    }

    private Object google(Req r) {
        JsonObject b = r.json();
        String[] jwt = str(b, "token_id").split("\\.");
        JsonObject p;
        try {
            p = gson.fromJson(new String(Base64.getUrlDecoder().decode(jwt[1]), UTF_8), JsonObject.class);
        } catch (RuntimeException e) { throw new ApiError(400, GENERIC, "Invalid Google token"); }
        if (p == null || str(p, "email").isEmpty()) throw new ApiError(400, GENERIC, "Invalid Google token");
        String sub = str(p, "sub").isEmpty() ? str(p, "email") : str(p, "sub");
        User u = users.values().stream().filter(x -> sub.equals(x.google)).findFirst().orElse(byEmail(str(p, "email")));
        if (u == null) u = newUser(str(p, "email"), str(p, "given_name"), str(p, "family_name"), str(b, "language"));
        u.google = sub;
        u.verified = true;
        return verifyResponse(u);
    }

    private Object facebookSignUp(Req r) {
        JsonObject b = r.json();
        String[] fb = facebook.get(str(b, "access_token"));
        if (fb == null || !fb[0].equals(str(b, "user_id"))) throw new ApiError(400, GENERIC, "Invalid Facebook access token");
        User u = users.values().stream().filter(x -> fb[0].equals(x.facebookId)).findFirst().orElse(byEmail(fb[3]));
        if (u == null) u = newUser(fb[3], fb[1], fb[2], str(b, "language"));
        u.facebookId = fb[0];
        u.verified = true;
        return verifyResponse(u);
    }

    private Object deleteAccount(Req r) {
        int id = r.me.id;
        users.remove(id);
        access.values().removeIf(t -> t[0] == id);
        refresh.values().removeIf(v -> v == id);
        likes.removeIf(l -> l[0] == id || l[1] == id);
        requests.removeIf(q -> q[1] == id || q[2] == id);
        chats.values().removeIf(c -> c.get(0).sender == id || c.get(0).receiver == id);
        if (r.me.defaultPhoto != null) media.remove(r.me.defaultPhoto);
        r.me.photos.forEach(media::remove);
        return null;
    }

    // ---- profiles ----

    private User completed(User u) {
        if (!u.completed) throw new ApiError(404, GENERIC, "The profile has not been completed");
        return u;
    }

    /** Another completed profile that has not blocked the caller and is not blocked by them. */
    private User visible(User me, int id) {
        User u = users.get(id);
        if (u == null || !u.completed || u == me || blockedBetween(me, u)) throw new ApiError(404, GENERIC, "Profile not found");
        return u;
    }

    private static boolean blockedBetween(User a, User b) {
        return a.blocked.contains(b.id) || b.blocked.contains(a.id);
    }

    private Object complete(Req r) {
        if (r.me.completed) throw new ApiError(400, GENERIC, "The profile is already completed");
        return myProfile(completeProfile(r.me, multipart(r.contentType, r.body)));
    }

    private User completeProfile(User u, Map<String, byte[]> p) {
        String sex = text(p, "sex"), birth = text(p, "birth_datetime");
        if (sex.isEmpty()) throw new ApiError(400, GENERIC, "sex is required");
        OffsetDateTime dt;
        try {
            dt = OffsetDateTime.parse(birth, BIRTH);
        } catch (RuntimeException e) {
            throw new ApiError(400, GENERIC, "birth_datetime must look like 1990-05-14T08:30:00+0200");
        }
        Cities.City place = Cities.find(text(p, "birth_country"), text(p, "birth_city"));
        if (place == null) throw new ApiError(400, GENERIC, "Unknown birth city");
        if (p.get("profile_photo_default") == null) throw new ApiError(400, GENERIC, "profile_photo_default is required");
        u.sex = sex;
        u.description = text(p, "description");
        u.height = intOrNull(text(p, "height"));
        u.birthText = birth;
        u.birthDate = dt.toLocalDate();
        u.birthPlace = place;
        double d = Astro.days(dt.toInstant());
        u.sunLon = Astro.sun(d);
        u.moonLon = Astro.moon(d);
        u.ascLon = Astro.ascendant(d, place.lat(), place.lon());
        u.startAge = intOrNull(text(p, "preference_start_age"));
        u.endAge = intOrNull(text(p, "preference_end_age"));
        u.maxDistance = intOrNull(text(p, "preference_max_distance"));
        u.searchable = !"false".equalsIgnoreCase(text(p, "preference_searchable"));
        u.prefSex = text(p, "preference_sex").isEmpty() ? null : text(p, "preference_sex");
        setLocation(u, text(p, "current_location_country"), text(p, "current_location_city"));
        storePhotos(u, p);
        u.completed = true;
        return u;
    }

    private static String text(Map<String, byte[]> p, String k) {
        byte[] v = p.get(k);
        return v == null ? "" : new String(v, UTF_8).trim();
    }

    private void setLocation(User u, String country, String city) {
        if (city == null || city.isBlank()) return;
        u.location = Cities.find(country, city);
        u.locationName = u.location != null ? u.location.name() : city;
        u.locationCountry = u.location != null ? u.location.country() : country;
    }

    private int storeMedia(byte[] bytes) {
        media.put(nextMedia, bytes);
        return nextMedia++;
    }

    /** profile_photo_default replaces the default photo; profile_photo_N replaces the Nth extra photo or adds one. */
    private void storePhotos(User u, Map<String, byte[]> p) {
        if (p.get("profile_photo_default") != null) {
            if (u.defaultPhoto != null) media.remove(u.defaultPhoto);
            u.defaultPhoto = storeMedia(p.get("profile_photo_default"));
        }
        for (int i = 1; i <= 4; i++) {
            byte[] b = p.get("profile_photo_" + i);
            if (b == null) continue;
            if (i - 1 < u.photos.size()) media.remove(u.photos.set(i - 1, storeMedia(b)));
            else u.photos.add(storeMedia(b));
        }
    }

    private Object updateProfile(Req r) {
        Map<String, byte[]> p = multipart(r.contentType, r.body);
        if (p.containsKey("description")) r.me.description = text(p, "description");
        storePhotos(r.me, p);
        return myProfile(completed(r.me));
    }

    private Object preferences(Req r) {
        JsonObject b = r.json();
        User u = r.me;
        if (!str(b, "startAge").isEmpty()) u.startAge = intOrNull(str(b, "startAge"));
        if (!str(b, "endAge").isEmpty()) u.endAge = intOrNull(str(b, "endAge"));
        if (!str(b, "maxDistance").isEmpty()) u.maxDistance = intOrNull(str(b, "maxDistance"));
        if (!str(b, "searchable").isEmpty()) u.searchable = !"false".equals(str(b, "searchable"));
        if (!str(b, "sex").isEmpty()) u.prefSex = str(b, "sex");
        setLocation(u, str(b, "current_location_country"), str(b, "current_location_city"));
        return null;
    }

    private Object deletePhoto(Req r) {
        int id = r.id();
        if (Integer.valueOf(id).equals(r.me.defaultPhoto)) throw new ApiError(400, GENERIC, "The default photo can't be deleted");
        if (!r.me.photos.remove(Integer.valueOf(id))) throw new ApiError(404, GENERIC, "Photo not found");
        media.remove(id);
        return null;
    }

    private Map<String, Object> photo(Integer id) { return map("id", id, "image", root + "media/" + id + ".jpg"); }

    private List<Object> photos(User u) {
        List<Object> l = new ArrayList<>();
        for (Integer id : u.photos) l.add(photo(id));
        return l;
    }

    private Object location(User u) {
        if (u.locationName == null) return null;
        return map("latitude", u.location == null ? null : u.location.lat(), "longitude", u.location == null ? null : u.location.lon(),
                "name", u.locationName, "country", u.locationCountry);
    }

    private static int age(User u) { return Period.between(u.birthDate, LocalDate.now()).getYears(); }

    private Map<String, Object> birth(User u) {
        String sun = Astro.sign(u.sunLon), moon = Astro.sign(u.moonLon), asc = Astro.sign(u.ascLon);
        return map("age", age(u), "ascendantSign", asc, "chartImage", root + "media/chart-" + u.id + ".png",
                "datetime", u.birthText, "interpretations", Astro.interpretations(sun, moon, asc), "moonSign", moon,
                "place", map("latitude", u.birthPlace.lat(), "longitude", u.birthPlace.lon(), "name", u.birthPlace.name()),
                "sunSign", sun);
    }

    private Map<String, Object> myProfile(User u) {
        return map("birth", birth(u), "defaultPhoto", photo(u.defaultPhoto), "defaultPhotoSmall", photo(u.defaultPhoto),
                "description", u.description, "firstName", u.firstName, "height", u.height == null ? 0 : u.height,
                "id", u.id, "lastName", u.lastName, "photos", photos(u),
                "preference", map("endAge", u.endAge, "maxDistance", u.maxDistance, "searchable", u.searchable,
                        "sex", u.prefSex, "startAge", u.startAge, "currentLocation", location(u)),
                "sex", u.sex);
    }

    private Map<String, Object> publicProfile(User u) {
        return map("birth", birth(u), "defaultPhoto", photo(u.defaultPhoto), "defaultPhotoSmall", photo(u.defaultPhoto),
                "description", u.description, "firstName", u.firstName, "id", u.id, "lastName", u.lastName,
                "photos", photos(u), "sex", u.sex, "isOnline", online(u), "currentLocation", location(u));
    }

    private Map<String, Object> simple(User u) {
        return map("id", u.id, "firstName", u.firstName, "lastName", u.lastName, "defaultPhoto", photo(u.defaultPhoto));
    }

    private static boolean online(User u) { return System.currentTimeMillis() - u.lastSeen < ONLINE_MS; }

    private byte[] mediaBytes(String name) {
        synchronized (this) {
            Matcher m = Pattern.compile("(chart-)?(\\d+)\\.(jpg|png)").matcher(name);
            if (!m.matches()) return null;
            int id = Integer.parseInt(m.group(2));
            if (m.group(1) == null) return media.get(id);
            User u = users.get(id);
            return u == null || !u.completed ? null : Astro.chart(u.sunLon, u.moonLon, u.ascLon);
        }
    }

    private Object cities(Req r) {
        List<Object> l = new ArrayList<>();
        for (Cities.City c : Cities.search(r.q("country"), r.q("name"))) l.add(map("name", c.name()));
        return l;
    }

    private Object report(Req r) {
        if (!users.containsKey(r.id()) || r.id() == r.me.id) throw new ApiError(404, GENERIC, "Profile not found");
        JsonObject b = r.json();
        reports.add(map("from", r.me.id, "to", r.id(), "subject", str(b, "subject"), "text", str(b, "text")));
        return new Out(201, null);
    }

    // ---- search ----

    private void searchable(User me) {
        completed(me);
        if (!me.searchable) throw new ApiError(400, "seachable_disabled", "Your profile is not searchable");
    }

    private Object search(Req r) {
        User me = r.me;
        searchable(me);
        Set<String> signs = new LinkedHashSet<>(r.qs("sign")), ascs = new LinkedHashSet<>(r.qs("ascendant")), moons = new LinkedHashSet<>(r.qs("moon"));
        Integer max = intOrNull(r.q("max_distance"));
        if (max == null) max = me.maxDistance;
        List<Object[]> found = new ArrayList<>();
        for (User u : users.values()) {
            if (u == me || !u.completed || !u.searchable || blockedBetween(me, u) || liked(me.id, u.id)) continue;
            if (me.prefSex != null && !me.prefSex.equals(u.sex)) continue;
            int age = age(u);
            if ((me.startAge != null && age < me.startAge) || (me.endAge != null && age > me.endAge)) continue;
            if (!signs.isEmpty() && !signs.contains(Astro.sign(u.sunLon))) continue;
            if (!ascs.isEmpty() && !ascs.contains(Astro.sign(u.ascLon))) continue;
            if (!moons.isEmpty() && !moons.contains(Astro.sign(u.moonLon))) continue;
            double km = me.location == null || u.location == null ? 0
                    : Cities.km(me.location.lat(), me.location.lon(), u.location.lat(), u.location.lon());
            if (max != null && km > max) continue;
            found.add(new Object[]{km, u.id});
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[0]));
        List<Integer> ids = new ArrayList<>();
        for (Object[] o : found) ids.add((Integer) o[1]);
        return ids;
    }

    private Object searchProfiles(Req r) {
        searchable(r.me);
        List<Object> l = new ArrayList<>();
        for (String s : r.qs("profile_ids")) {
            User u = users.get(intOrNull(s));
            if (u == null || u == r.me || !u.completed || blockedBetween(r.me, u)) continue;
            l.add(map("age", age(u), "birth", map("ascendantSign", Astro.sign(u.ascLon), "moonSign", Astro.sign(u.moonLon),
                            "sunSign", Astro.sign(u.sunLon)), "currentLocation", location(u), "defaultPhoto", photo(u.defaultPhoto),
                    "firstName", u.firstName, "id", u.id, "lastName", u.lastName, "photos", photos(u), "isOnline", online(u)));
        }
        return l;
    }

    // ---- likes, blocks, message requests ----

    private boolean liked(int from, int to) {
        for (int[] l : likes) if (l[0] == from && l[1] == to) return true;
        return false;
    }

    private boolean like(User me, User u) {
        if (!liked(me.id, u.id)) likes.add(new int[]{me.id, u.id});
        if (!liked(u.id, me.id)) {
            push(u, "like", me, null);
            return false;
        }
        if (chat(me.id, u.id) == null) {
            openChat(me, u);
            push(u, "match", me, null);
            push(me, "match", u, null);
        }
        return true;
    }

    private static Object likeResponse(int id, boolean match) { return map("isMatch", match, "profileId", id); }

    private Object likesPage(Req r, boolean mine) {
        List<Object> l = new ArrayList<>();
        for (int i = likes.size() - 1; i >= 0; i--) {
            int[] k = likes.get(i);
            if ((mine ? k[0] : k[1]) != r.me.id) continue;
            User u = users.get(mine ? k[1] : k[0]);
            if (u != null && u.completed && !blockedBetween(r.me, u)) l.add(simple(u));
        }
        return page(r, "profile/me/" + (mine ? "my-likes" : "received-likes"), l);
    }

    private Object page(Req r, String path, List<?> all) {
        int limit = intOrNull(r.q("limit")) == null ? 20 : intOrNull(r.q("limit"));
        int offset = intOrNull(r.q("offset")) == null ? 0 : intOrNull(r.q("offset"));
        int from = Math.min(Math.max(offset, 0), all.size()), to = Math.min(from + Math.max(limit, 0), all.size());
        String url = baseUrl() + path + "?limit=" + limit + "&offset=";
        return map("count", all.size(), "next", to < all.size() ? url + to : null,
                "previous", from > 0 ? url + Math.max(0, from - limit) : null, "results", new ArrayList<>(all.subList(from, to)));
    }

    private boolean block(User me, int id) {
        User u = users.get(id);
        if (u == null || u == me) throw new ApiError(404, GENERIC, "Profile not found");
        requests.removeIf(q -> (q[1] == me.id && q[2] == id) || (q[1] == id && q[2] == me.id));
        return me.blocked.add(id);
    }

    private Object blockedList(Req r) {
        List<Object> l = new ArrayList<>();
        for (int id : r.me.blocked) if (users.containsKey(id)) l.add(simple(users.get(id)));
        return page(r, "profile/me/blocked-people", l);
    }

    private List<int[]> pending(User me) {
        List<int[]> l = new ArrayList<>();
        for (int i = requests.size() - 1; i >= 0; i--) {
            int[] q = requests.get(i);
            User from = users.get(q[1]);
            if (q[2] == me.id && from != null && !blockedBetween(me, from)) l.add(q);
        }
        return l;
    }

    private Object requestsPage(Req r) {
        List<Object> l = new ArrayList<>();
        for (int[] q : pending(r.me)) l.add(map("id", q[0], "sender", simple(users.get(q[1]))));
        return page(r, "profile/me/message-requests", l);
    }

    private int requestMessage(User me, User u) {
        if (chat(me.id, u.id) != null) throw new ApiError(400, "already_enable_to_message", "You can already message this profile");
        for (int[] q : requests)
            if (q[1] == me.id && q[2] == u.id) throw new ApiError(400, GENERIC, "Message request already sent");
        requests.add(new int[]{nextRequest, me.id, u.id});
        push(u, "message_request", me, null);
        return nextRequest++;
    }

    private int[] request(User me, int id) {
        for (int[] q : requests) if (q[0] == id && q[2] == me.id) return q;
        throw new ApiError(404, GENERIC, "Message request not found");
    }

    private boolean accept(User me, int requestId) {
        int[] q = request(me, requestId);
        requests.remove(q);
        User from = users.get(q[1]);
        if (from == null) throw new ApiError(404, GENERIC, "Profile not found");
        if (chat(me.id, from.id) == null) openChat(me, from);
        push(from, "message_request_accepted", me, null);
        return true;
    }

    // ---- chats ----

    private static String key(int a, int b) { return Math.min(a, b) + "-" + Math.max(a, b); }

    private List<Msg> chat(int a, int b) { return chats.get(key(a, b)); }

    private long micros() {
        Instant now = Instant.now();
        lastMicros = Math.max(lastMicros + 1, ChronoUnit.MICROS.between(Instant.EPOCH, now));
        return lastMicros;
    }

    private static String stamp(long micros) { return STAMP.format(Instant.EPOCH.plus(micros, ChronoUnit.MICROS)); }

    private Msg msg(List<Msg> chat, int sender, int receiver, String text, boolean system) {
        Msg m = new Msg();
        m.micros = micros();
        m.sender = sender;
        m.receiver = receiver;
        m.text = text;
        m.system = system;
        chat.add(m);
        return m;
    }

    private void openChat(User starter, User other) {
        List<Msg> c = new ArrayList<>();
        msg(c, starter.id, other.id, "start_conversation", true);
        chats.put(key(starter.id, other.id), c);
    }

    private Msg send(User me, int id, JsonObject body) {
        User u = users.get(id);
        List<Msg> c = u == null ? null : chat(me.id, id);
        if (c == null || blockedBetween(me, u)) throw new ApiError(403, GENERIC, "You can't message this profile");
        String text = str(body, "text");
        if (text.isBlank()) throw new ApiError(400, GENERIC, "text is required");
        Msg m = msg(c, me.id, id, text, false);
        push(u, "received_message", me, m);
        return m;
    }

    private static Map<String, Object> chatItem(Msg m) {
        return map("createdAt", stamp(m.micros), "receiver", m.receiver, "sender", m.sender, "text", m.text, "system", m.system);
    }

    private int unread(User me, Integer from) {
        int n = 0;
        for (List<Msg> c : chats.values()) {
            User other = users.get(c.get(0).sender == me.id ? c.get(0).receiver : c.get(0).sender);
            if (other == null || blockedBetween(me, other)) continue;
            for (Msg m : c)
                if (m.receiver == me.id && !m.read && !m.system && (from == null || m.sender == from)) n++;
        }
        return n;
    }

    private boolean markRead(User me, int id) {
        List<Msg> c = chat(me.id, id);
        if (c == null) throw new ApiError(404, GENERIC, "Chat not found");
        for (Msg m : c) if (m.receiver == me.id) m.read = true;
        return true;
    }

    private Object roster(Req r) {
        searchable(r.me);
        List<Map<String, Object>> l = new ArrayList<>();
        for (List<Msg> c : chats.values()) {
            Msg first = c.get(0), last = c.get(c.size() - 1);
            if (first.sender != r.me.id && first.receiver != r.me.id) continue;
            User u = users.get(first.sender == r.me.id ? first.receiver : first.sender);
            if (u == null || blockedBetween(r.me, u)) continue;
            l.add(map("defaultPhoto", photo(u.defaultPhoto), "firstName", u.firstName, "id", u.id, "isOnline", online(u),
                    "lastMessage", chatItem(last), "lastName", u.lastName, "readCount", unread(r.me, u.id)));
        }
        l.sort(Comparator.comparing(m -> (String) ((Map<?, ?>) m.get("lastMessage")).get("createdAt"), Comparator.reverseOrder()));
        return l;
    }

    /** Newest first, 20 a page; starting_before gives older messages, starting_after newer ones. */
    private Object messages(Req r) {
        User u = users.get(r.id());
        List<Msg> c = u == null ? null : chat(r.me.id, u.id);
        if (c == null || blockedBetween(r.me, u)) throw new ApiError(403, GENERIC, "You can't message this profile");
        Long before = cursor(r.q("starting_before")), after = cursor(r.q("starting_after"));
        List<Msg> sel = new ArrayList<>();
        for (Msg m : c) if ((before == null || m.micros < before) && (after == null || m.micros > after)) sel.add(m);
        List<Msg> pageMsgs = after != null && before == null ? sel.subList(0, Math.min(20, sel.size()))
                : sel.subList(Math.max(0, sel.size() - 20), sel.size());
        if (before == null && after == null) markRead(r.me, u.id);
        List<Object> results = new ArrayList<>();
        for (int i = pageMsgs.size() - 1; i >= 0; i--) results.add(chatItem(pageMsgs.get(i)));
        String url = baseUrl() + "chat/" + u.id + "/messages/?starting_";
        boolean older = !pageMsgs.isEmpty() && c.get(0).micros < pageMsgs.get(0).micros;
        boolean newer = !pageMsgs.isEmpty() && c.get(c.size() - 1).micros > pageMsgs.get(pageMsgs.size() - 1).micros;
        return map("count", c.size(),
                "next", older ? url + "before=" + URLEncoder.encode(stamp(pageMsgs.get(0).micros), UTF_8) : null,
                "previous", newer ? url + "after=" + URLEncoder.encode(stamp(pageMsgs.get(pageMsgs.size() - 1).micros), UTF_8) : null,
                "results", results);
    }

    private static Long cursor(String s) {
        try {
            return s.isBlank() ? null : ChronoUnit.MICROS.between(Instant.EPOCH, Instant.from(STAMP.parse(s.trim())));
        } catch (RuntimeException e) { return null; }
    }

    // ---- push devices and notifications ----

    private Object addDevice(Req r) {
        JsonObject b = r.json();
        String token = str(b, "token").isEmpty() ? str(b, "registration_id") : str(b, "token");
        if (token.isEmpty()) throw new ApiError(400, GENERIC, "token is required");
        r.me.devices.add(token);
        return new Out(201, null);
    }

    private Object logout(Req r) {
        r.me.devices.remove(str(r.json(), "fcm_token"));
        return null;
    }

    private void push(User to, String type, User from, Msg m) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("notification_type", type);
        data.put("sender_first_name", from.firstName);
        data.put("sender_last_name", from.lastName);
        data.put("sender_id", String.valueOf(from.id));
        if (m != null) {
            data.put("chat_message_text", m.text);
            data.put("chat_message_created_at", stamp(m.micros));
        }
        pushes.add(new Push(to.id, List.copyOf(to.devices), data));
    }

    // ---- multipart/form-data ----

    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) throw new ApiError(400, GENERIC, "A multipart/form-data body is expected");
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(ISO_8859_1);
        Pattern name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start);
            if (next < 0 || body[pos + delim.length] == '-') break;
            int head = indexOf(body, blank, start);
            Matcher m = name.matcher(new String(body, start, Math.max(0, head - start), UTF_8));
            if (head >= 0 && head < next && m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, head + 4, next - 2));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- for tests and the start command ----

    public synchronized List<Mail> outbox() { return new ArrayList<>(outbox); }

    /** The last code mailed to the address (verification or password reset), or null. */
    public synchronized String lastCode(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i).to().equalsIgnoreCase(email)) return outbox.get(i).code();
        return null;
    }

    public synchronized List<Push> pushes() { return new ArrayList<>(pushes); }

    public synchronized List<String> devices(int userId) { return new ArrayList<>(users.get(userId).devices); }

    public synchronized List<Map<String, Object>> reports() { return new ArrayList<>(reports); }

    public synchronized void expire(String accessToken) {
        long[] t = access.get(accessToken);
        if (t != null) t[1] = 0;
    }

    /** Plays Facebook's Graph API: the access token belongs to this user. */
    public synchronized void addFacebookUser(String accessToken, String userId, String firstName, String lastName, String email) {
        facebook.put(accessToken, new String[]{userId, firstName, lastName, email});
    }

    /** An unsigned JWT-shaped Google ID token carrying the claims the sign-up reads. */
    public static String googleIdToken(String sub, String email, String givenName, String familyName) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String payload = new Gson().toJson(map("sub", sub, "email", email, "given_name", givenName, "family_name", familyName));
        return enc.encodeToString("{\"alg\":\"none\"}".getBytes(UTF_8)) + "."
                + enc.encodeToString(payload.getBytes(UTF_8)) + ".";
    }

    /**
     * A verified account with a completed profile, made through the same steps as the API. fields are
     * multipart part names and values (as ProfileRequestBody sends them) overriding the defaults:
     * sex F, preference_sex M, born 1995-04-12T09:30:00+0200 in Rome, living in Rome, ages 18-99,
     * max distance 15000, searchable; a generated default photo. Returns the user id.
     */
    public synchronized int createUser(String email, String password, String firstName, String lastName, String... fields) {
        if (byEmail(email) != null) throw new IllegalArgumentException("e-mail already used: " + email);
        User u = newUser(email, firstName, lastName, "en");
        u.password = password;
        u.verified = true;
        Map<String, String> f = new LinkedHashMap<>(Map.of("sex", "F", "preference_sex", "M",
                "birth_datetime", "1995-04-12T09:30:00+0200", "birth_timezone", "Europe/Rome", "birth_city", "Rome",
                "birth_country", "Italy", "current_location_city", "Rome", "current_location_country", "Italy",
                "description", "Hi, I'm " + firstName + "."));
        f.putAll(Map.of("preference_start_age", "18", "preference_end_age", "99", "preference_max_distance", "15000",
                "preference_searchable", "true", "height", "170"));
        for (int i = 0; i + 1 < fields.length; i += 2) f.put(fields[i], fields[i + 1]);
        Map<String, byte[]> p = new LinkedHashMap<>();
        f.forEach((k, v) -> p.put(k, v.getBytes(UTF_8)));
        p.putIfAbsent("profile_photo_default", Astro.avatar(u.id));
        try {
            completeProfile(u, p);
        } catch (ApiError e) {
            users.remove(u.id);
            throw new IllegalArgumentException(e.getMessage());
        }
        return u.id;
    }

    public synchronized int userId(String email) {
        User u = byEmail(email);
        return u == null ? -1 : u.id;
    }

    /** A fresh {access, refresh} pair for the user, as login would give. */
    public synchronized String[] issueTokens(int userId) { return tokens(users.get(userId)); }

    /** userId likes profileId; true when it makes a match. */
    public synchronized boolean like(int userId, int profileId) {
        return like(users.get(userId), visible(users.get(userId), profileId));
    }

    /** userId sends a message request to profileId; returns the request id. */
    public synchronized int requestMessage(int userId, int profileId) {
        return requestMessage(users.get(userId), visible(users.get(userId), profileId));
    }

    public synchronized void acceptRequest(int userId, int requestId) { accept(users.get(userId), requestId); }

    public synchronized void block(int userId, int profileId) { block(users.get(userId), profileId); }

    /** userId sends text to profileId in their chat; returns its createdAt. */
    public synchronized String sendMessage(int userId, int profileId, String text) {
        JsonObject b = new JsonObject();
        b.addProperty("text", text);
        return stamp(send(users.get(userId), profileId, b).micros);
    }

    /** Calls the API over HTTP; path is relative to baseUrl(), token is the bare access token or null. */
    public Result call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(UTF_8));
            }
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        String body = in == null ? "" : new String(in.readAllBytes(), UTF_8);
        c.disconnect();
        return new Result(status, body);
    }
}
