// Stand-in for the servers the app talks to but that can't be had here: the REST backend of
// data/Api.kt, the province/regency/district service (GetRegional, RegisterPresenter), the meetup
// category lists (find/topic_categories, 2/categories) and the image upload service (UploadService).
// One in-memory HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson); every answer comes
// from the stored state, and the regional/category/skill lists from the JSON files beside this one.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class BackendServer {
    // Field names below are the JSON keys the app's data classes read and send.
    static class User {
        int ID; String CreatedAt, UpdatedAt;
        String first_name = "", last_name = "", tanggal_lahir = "", tempat_lahir = "", alamat = "", email = "",
                photo = "", cv = "", pekerjaan = "", gender = "", phone = "";
        List<Interest> interests = new ArrayList<>();
        List<Skill> skills = new ArrayList<>();
        transient String password;
        transient Double latitude, longitude;
        String name() { return (first_name + " " + last_name).trim(); }
    }
    static class Interest { int ID; String CreatedAt, UpdatedAt, interest; int id_user; String id_topic; }
    static class Skill { String skill; int id_user; String id_topic; }
    static class Komunitas {
        int ID; String CreatedAt, UpdatedAt; String nama = "", bidang = "", koordinat = "", kecamatan = "",
                kabupaten = "", provinsi = "", logo = "", alamat = "", gambar = "", komunitas_status = "", status = "";
        int ispaid;
    }
    static class Member { int member_id, userid, id_komunitas; String role, status, joindate = "", keterangan = ""; }
    static class News {
        int ID; String CreatedAt, UpdatedAt; int id_komunitas, viewers, userid;
        String creator = "", judul = "", konten = "", gambar = "", status = "", kategori = "";
    }
    static class Event {
        int ID; String CreatedAt, UpdatedAt; int id_komunitas, kuota, harga, userid;
        String nama = "", deskripsi = "", gambar = "", event_start = "", event_end = "", status = "";
    }
    static class Ticket {
        int ID; String CreatedAt, UpdatedAt; int user_id, event_id, jumlah_uang;
        String tanggal_bayar = "", status = "", nama = "", checkin;
    }
    static class Friend { int from, to; boolean accepted; }

    /** One request: method, decoded path segments, headers and body. */
    static class Req {
        final HttpExchange ex; final String method; final String[] seg; final byte[] body; String[] p;
        Req(HttpExchange ex, byte[] body) throws IOException {
            this.ex = ex; this.method = ex.getRequestMethod(); this.body = body;
            List<String> s = new ArrayList<>();
            for (String part : ex.getRequestURI().getRawPath().split("/"))
                if (!part.isEmpty()) s.add(URLDecoder.decode(part.replace("+", "%2B"), "UTF-8").trim());
            seg = s.toArray(new String[0]);
        }
        String header(String name) { String v = ex.getRequestHeaders().getFirst(name); return v == null ? "" : v.trim(); }
    }

    /** An answer: HTTP code, content type and bytes. */
    static class Reply {
        final int code; final String type; final byte[] bytes;
        Reply(int code, String type, byte[] bytes) { this.code = code; this.type = type; this.bytes = bytes; }
    }

    private static final String OK = "success", FAIL = "failed", BAD_DATE = "Event dates must be yyyy-MM-dd HH:mm:ss";
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Friend> friends = new ArrayList<>();
    private final List<Komunitas> communities = new ArrayList<>();
    private final List<Member> members = new ArrayList<>();
    private final List<News> newsList = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    private final List<Ticket> tickets = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int lastId = 0;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in on port " + port, e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Backend stand-in listening at " + server.url());
    }

    // ---------------------------------------------------------------- plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(new Req(ex, readAll(ex.getRequestBody())));
        } catch (NumberFormatException | com.google.gson.JsonParseException | IllegalStateException e) {
            reply = json(400, fail("Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            reply = json(500, fail("Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(reply.code, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(reply.bytes); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private Reply json(int code, Object body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply json(Object body) { return json(200, body); }

    /** BaseResponse / BlankResponse / JoinMemberResponse / ResponseRegister shape. */
    private static Map<String, Object> answer(String status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data, String message) { return answer(OK, message, data); }

    private static Map<String, Object> fail(String message) { return answer(FAIL, message, null); }

    private static Map<String, Object> no(String message) { return answer(FAIL, message, false); }

    private boolean is(Req r, String method, String pattern) {
        String[] pat = pattern.split("/");
        if (!r.method.equals(method) || pat.length != r.seg.length) return false;
        List<String> params = new ArrayList<>();
        for (int i = 0; i < pat.length; i++) {
            if (pat[i].equals("*")) params.add(r.seg[i]);
            else if (!pat[i].equals(r.seg[i])) return false;
        }
        r.p = params.toArray(new String[0]);
        return true;
    }

    private JsonObject obj(Req r) { return gson.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class); }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) { String s = str(o, key); return s.isEmpty() ? 0 : (int) Double.parseDouble(s); }

    private static int id(String s) { return Integer.parseInt(s.trim()); }

    /** Copies the named keys of the body onto the object's fields; empty strings leave a field as it was. */
    private void merge(Object target, JsonObject body, String... keys) {
        for (String key : keys) {
            JsonElement v = body.get(key);
            if (v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty())) continue;
            try {
                Field f = target.getClass().getDeclaredField(key);
                f.set(target, gson.fromJson(v, f.getType()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+07:00'");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        return f.format(new Date());
    }

    /** The screens send "yyyy-MM-dd HH:mm:ss "; stored and answered as "yyyy-MM-ddTHH:mm:ss+07:00" like the other dates. */
    private static String stamp(String s) {
        s = s == null ? "" : s.trim();
        return s.matches("\\d{4}-\\d{2}-\\d{2}[ T]\\d{2}:\\d{2}:\\d{2}.*") ? s.substring(0, 19).replace(' ', 'T') + "+07:00" : null;
    }

    private int nextId() { return ++lastId; }

    private String resource(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name + ".json");
        if (in == null) throw new IllegalStateException("missing data file /backend/" + name + ".json");
        try { return new String(readAll(in), StandardCharsets.UTF_8); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- lookups

    private User user(int id) { for (User u : users) if (u.ID == id) return u; return null; }

    private User byToken(String token) { Integer id = tokens.get(token); return id == null ? null : user(id); }

    private User byEmail(String email) { for (User u : users) if (u.email.equalsIgnoreCase(email)) return u; return null; }

    private Komunitas community(int id) { for (Komunitas k : communities) if (k.ID == id) return k; return null; }

    private Member member(int userId, int kid) {
        for (Member m : members) if (m.userid == userId && m.id_komunitas == kid) return m;
        return null;
    }

    private String role(User u, int kid) {
        Member m = member(u.ID, kid);
        return m != null && "ACTIVE".equals(m.status) ? m.role : "NOT MEMBER";
    }

    private boolean admin(User u, int kid) { return "ADMIN".equals(role(u, kid)); }

    private Event event(int id) { for (Event e : events) if (e.ID == id) return e; return null; }

    private News news(int id) { for (News n : newsList) if (n.ID == id) return n; return null; }

    private Friend link(int a, int b) {
        for (Friend f : friends) if ((f.from == a && f.to == b) || (f.from == b && f.to == a)) return f;
        return null;
    }

    private List<User> friendsOf(int id) {
        List<User> out = new ArrayList<>();
        for (Friend f : friends) if (f.accepted && (f.from == id || f.to == id)) out.add(user(f.from == id ? f.to : f.from));
        return out;
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.ID);
        return token;
    }

    // ---------------------------------------------------------------- views (shapes of the Kotlin data classes)

    private JsonObject userView(User u, String token) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.addProperty("token", token);
        return o;
    }

    private Map<String, Object> friendView(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", u.ID); m.put("first_name", u.first_name); m.put("last_name", u.last_name); m.put("picture", u.photo);
        return m;
    }

    private Map<String, Object> personView(User u, double km) {
        Map<String, Object> m = friendView(u);
        m.remove("ID");
        m.put("id", u.ID);
        m.put("interests", u.interests);
        m.put("distance", Math.round(km * 100) / 100.0);
        return m;
    }

    private Map<String, Object> memberView(Member mb) {
        User u = user(mb.userid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_id", mb.member_id); m.put("userid", u.ID); m.put("first_name", u.first_name);
        m.put("last_name", u.last_name); m.put("picture", u.photo); m.put("joindate", mb.joindate); m.put("interests", u.interests);
        return m;
    }

    private JsonObject ticketView(Ticket t, boolean withEvent) {
        JsonObject o = gson.toJsonTree(t).getAsJsonObject();
        if (withEvent) { o.addProperty("id", t.ID); o.add("event", gson.toJsonTree(event(t.event_id))); }
        return o;
    }

    // ---------------------------------------------------------------- routes

    private Reply route(Req r) {
        // Open endpoints: lists, accounts before sign-in, uploads (they carry an "id" header), images.
        if (is(r, "GET", "connects/province")) return regions("provinces", null, 2);
        if (is(r, "GET", "connects/regency/province/*")) return regions("regencies", r.p[0], 4);
        if (is(r, "GET", "connects/district/regency/*")) return regions("districts", r.p[0], 7);
        if (is(r, "GET", "find/topic_categories")) return json(gson.fromJson(resource("topic_categories"), JsonArray.class));
        if (is(r, "GET", "2/categories")) return json(gson.fromJson(resource("categories"), JsonObject.class));
        if (is(r, "POST", "register")) return register(obj(r));
        if (is(r, "POST", "login")) return login(obj(r));
        if (is(r, "POST", "verify-google")) return loginGoogle(r.header("token"));
        if (is(r, "GET", "verify-user/*")) return verifyUser(r.p[0]);
        if (is(r, "POST", "upload-user-image")) return upload(r, "user");
        if (is(r, "POST", "upload-komunitas-image")) return upload(r, "komunitas");
        if (is(r, "GET", "image/*/*/*")) {
            byte[] img = images.get(r.p[0] + "/" + r.p[1] + "/" + r.p[2]);
            return img == null ? json(404, fail("Image not found")) : new Reply(200, "image/jpeg", img);
        }

        User me = byToken(r.header("token"));
        if (me == null) return json(401, fail("Invalid token, please sign in again"));

        // accounts
        if (is(r, "POST", "user")) return json(ok(userView(me, r.header("token")), "User data"));
        if (is(r, "POST", "update")) {
            merge(me, obj(r), "first_name", "last_name", "gender", "pekerjaan", "tempat_lahir", "tanggal_lahir", "alamat");
            me.UpdatedAt = now();
            return json(ok(true, "Data has been saved"));
        }
        if (is(r, "POST", "insert-location")) {
            JsonObject o = obj(r);
            me.latitude = o.get("latitude").getAsDouble();
            me.longitude = o.get("longitude").getAsDouble();
            return json(ok(null, "Location saved"));
        }
        if (is(r, "POST", "addinterest")) return addInterests(me, obj(r));
        if (is(r, "POST", "addskill")) return addSkills(me, gson.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonArray.class));
        if (is(r, "GET", "skills")) return json(ok(gson.fromJson(resource("skills"), JsonArray.class), "Skills"));

        // people and friends
        if (is(r, "GET", "get-nearest/*/*/*")) return people(me, r.p, null);
        if (is(r, "GET", "search-user/*/*/*/*")) return people(me, r.p, r.p[3].toLowerCase());
        if (is(r, "GET", "get-friends-userid/*")) return profile(me, id(r.p[0]));
        if (is(r, "GET", "get-friends/*")) {
            List<Object> out = new ArrayList<>();
            for (User u : friendsOf(id(r.p[0]))) out.add(friendView(u));
            return json(ok(out, "Friends"));
        }
        if (is(r, "GET", "get-friends-request")) {
            List<Object> out = new ArrayList<>();
            for (Friend f : friends) if (!f.accepted && f.to == me.ID) out.add(friendView(user(f.from)));
            return json(ok(out, "Friend requests"));
        }
        if (is(r, "GET", "add-friend/*")) return addFriend(me, id(r.p[0]));
        if (is(r, "GET", "accept-friend/*") || is(r, "GET", "refuse-friend/*")) {
            boolean accept = r.seg[0].startsWith("accept");
            Friend f = link(me.ID, id(r.p[0]));
            if (f == null || f.accepted || f.to != me.ID) return json(no("No friend request from this user"));
            if (accept) f.accepted = true; else friends.remove(f);
            return json(ok(true, accept ? "Friend request accepted" : "Friend request refused"));
        }

        // communities and members
        if (is(r, "POST", "komunitas/insert")) return insertCommunity(me, obj(r));
        if (is(r, "POST", "komunitas/update/*")) {
            Komunitas k = community(id(r.p[0]));
            if (k == null) return json(404, no("Community not found"));
            if (!admin(me, k.ID)) return json(no("Only the community admin can change it"));
            merge(k, obj(r), "nama", "ispaid", "bidang", "koordinat", "kecamatan", "kabupaten", "provinsi", "logo", "alamat", "gambar", "komunitas_status");
            k.status = k.komunitas_status;
            k.UpdatedAt = now();
            return json(ok(true, "Community has been updated"));
        }
        if (is(r, "GET", "komunitas/search/*") || is(r, "GET", "komunitas/category/*")) {
            String key = r.p[0].toLowerCase();
            boolean byName = r.seg[1].equals("search");
            List<Komunitas> out = new ArrayList<>();
            for (Komunitas k : communities) if ((byName ? k.nama : k.bidang).toLowerCase().contains(key)) out.add(k);
            return json(ok(out, "Communities"));
        }
        if (is(r, "GET", "komunitas/members/my-community")) {
            List<Object> out = new ArrayList<>();
            for (Member m : members) {
                if (m.userid != me.ID || !"ACTIVE".equals(m.status)) continue;
                Komunitas k = community(m.id_komunitas);
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("ID", k.ID); v.put("nama", k.nama); v.put("alamat", k.alamat); v.put("logo", k.logo);
                v.put("gambar", k.gambar); v.put("role", m.role);
                out.add(v);
            }
            return json(ok(out, "My communities"));
        }
        if (is(r, "GET", "komunitas/members/*")) return memberList(id(r.p[0]), "ACTIVE", null);
        if (is(r, "GET", "komunitas/member/join-requests/*")) return memberList(id(r.p[0]), "PENDING", me);
        if (is(r, "POST", "komunitas/member/insert")) return join(me, num(obj(r), "id_komunitas"));
        if (is(r, "POST", "komunitas/member/update-status")) {
            JsonObject o = obj(r);
            int kid = num(o, "id_komunitas");
            if (!admin(me, kid)) return json(no("Only the community admin can change members"));
            Member m = member(num(o, "userid"), kid);
            if (m == null) return json(no("This user has not joined the community"));
            m.status = str(o, "status").toUpperCase();
            if (m.status.equals("ACTIVE") && m.joindate.isEmpty()) m.joindate = now();
            return json(ok(true, "Member status is now " + m.status));
        }
        if (is(r, "GET", "komunitas/user-role/*")) return json(ok(role(me, id(r.p[0])), "Role"));

        // news
        if (is(r, "POST", "komunitas/news/insert")) {
            News n = gson.fromJson(new String(r.body, StandardCharsets.UTF_8), News.class);
            if (!admin(me, n.id_komunitas)) return json(fail("Only the community admin can write news"));
            n.ID = nextId(); n.CreatedAt = n.UpdatedAt = now(); n.userid = me.ID; n.viewers = 0;
            if (n.creator == null || n.creator.isEmpty()) n.creator = me.name();
            newsList.add(n);
            return json(answer(OK, "News has been published", null));
        }
        if (is(r, "POST", "komunitas/news/update/*")) {
            News n = news(id(r.p[0]));
            if (n == null) return json(404, no("News not found"));
            if (!admin(me, n.id_komunitas)) return json(no("Only the community admin can edit news"));
            merge(n, obj(r), "judul", "konten", "gambar", "status", "kategori");
            n.UpdatedAt = now();
            return json(ok(true, "News has been updated"));
        }
        if (is(r, "POST", "komunitas/news/delete/*/*")) {
            News n = news(id(r.p[0]));
            if (n == null || n.id_komunitas != id(r.p[1])) return json(404, no("News not found"));
            if (!admin(me, n.id_komunitas)) return json(no("Only the community admin can delete news"));
            newsList.remove(n);
            return json(ok(true, "News has been deleted"));
        }
        if (is(r, "GET", "komunitas/news/viewer/*")) {
            News n = news(id(r.p[0]));
            if (n == null) return json(404, no("News not found"));
            n.viewers++;
            return json(ok(true, "Viewers: " + n.viewers));
        }
        if (is(r, "GET", "komunitas/get-home-news")) {
            List<News> out = new ArrayList<>();
            for (News n : newsList) if (!role(me, n.id_komunitas).equals("NOT MEMBER")) out.add(n);
            out.sort(Comparator.comparingInt((News n) -> n.ID).reversed());
            return json(ok(out, "News"));
        }
        if (is(r, "GET", "komunitas/news/*")) {
            List<News> out = new ArrayList<>();
            for (News n : newsList) if (n.id_komunitas == id(r.p[0])) out.add(n);
            out.sort(Comparator.comparingInt((News n) -> n.ID).reversed());
            return json(ok(out, "News"));
        }

        // events and tickets
        if (is(r, "POST", "komunitas/event/insert")) {
            Event e = gson.fromJson(new String(r.body, StandardCharsets.UTF_8), Event.class);
            if (!admin(me, e.id_komunitas)) return json(fail("Only the community admin can create events"));
            e.event_start = stamp(e.event_start); e.event_end = stamp(e.event_end);
            if (e.event_start == null || e.event_end == null) return json(fail(BAD_DATE));
            e.ID = nextId(); e.CreatedAt = e.UpdatedAt = now(); e.userid = me.ID;
            events.add(e);
            return json(answer(OK, "Event has been created", null));
        }
        if (is(r, "POST", "komunitas/event/update/*")) {
            Event e = event(id(r.p[0]));
            if (e == null) return json(404, no("Event not found"));
            if (!admin(me, e.id_komunitas)) return json(no("Only the community admin can edit events"));
            JsonObject o = obj(r);
            for (String key : new String[]{"event_start", "event_end"}) {
                if (str(o, key).trim().isEmpty()) continue;
                if (stamp(str(o, key)) == null) return json(no(BAD_DATE));
                o.addProperty(key, stamp(str(o, key)));
            }
            merge(e, o, "nama", "deskripsi", "gambar", "status", "event_start", "event_end", "harga", "kuota");
            e.UpdatedAt = now();
            return json(ok(true, "Event has been updated"));
        }
        if (is(r, "POST", "komunitas/event/delete/*/*")) {
            Event e = event(id(r.p[0]));
            if (e == null || e.id_komunitas != id(r.p[1])) return json(404, no("Event not found"));
            if (!admin(me, e.id_komunitas)) return json(no("Only the community admin can delete events"));
            events.remove(e);
            tickets.removeIf(t -> t.event_id == e.ID);
            return json(ok(true, "Event has been deleted"));
        }
        if (is(r, "POST", "komunitas/event/insert-tiket")) return buyTickets(me, gson.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonArray.class));
        if (is(r, "GET", "komunitas/event/my-tiket")) {
            List<Object> out = new ArrayList<>();
            for (Ticket t : tickets) if (t.user_id == me.ID) out.add(ticketView(t, true));
            return json(answer("Success", "My tickets", out));
        }
        if (is(r, "GET", "komunitas/event/community-ticket/*")) {
            int kid = id(r.p[0]);
            if (!admin(me, kid)) return json(fail("Only the community admin can see the tickets"));
            List<Object> out = new ArrayList<>();
            for (Event e : events) {
                if (e.id_komunitas != kid) continue;
                List<Object> sold = new ArrayList<>();
                for (Ticket t : tickets) if (t.event_id == e.ID) sold.add(ticketView(t, false));
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("ID", e.ID); v.put("nama", e.nama); v.put("event_start", e.event_start); v.put("harga", e.harga);
                v.put("gambar", e.gambar); v.put("status", e.status); v.put("tiket", sold);
                out.add(v);
            }
            return json(answer("Success", "Community tickets", out));
        }
        if (is(r, "GET", "komunitas/event/is-already-buy/*")) {
            int eventId = id(r.p[0]);
            for (Ticket t : tickets) if (t.event_id == eventId && t.user_id == me.ID) return json(ok(true, "You have bought this ticket"));
            return json(answer(OK, "You have not bought this ticket yet", false));
        }
        if (is(r, "GET", "komunitas/event/*")) {
            List<Event> out = new ArrayList<>();
            for (Event e : events) if (e.id_komunitas == id(r.p[0])) out.add(e);
            return json(ok(out, "Events"));
        }
        if (is(r, "GET", "ticket/checkin/*/*")) return checkin(me, id(r.p[0]), r.p[1]);
        if (is(r, "GET", "komunitas/*")) {
            Komunitas k = community(id(r.p[0]));
            return k == null ? json(404, fail("Community not found")) : json(ok(k, "Community"));
        }
        return json(404, fail("No such endpoint: " + r.method + " /" + String.join("/", r.seg)));
    }

    // ---------------------------------------------------------------- handlers

    /** Regencies of a province and districts of a regency share the parent's code as their code prefix. */
    private Reply regions(String file, String parent, int codeLength) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : gson.fromJson(resource(file), JsonArray.class)) {
            String code = e.getAsJsonObject().get("code").getAsString();
            if (code.length() == codeLength && (parent == null || code.startsWith(parent.trim()))) out.add(e.getAsJsonObject());
        }
        return json(out);
    }

    private Reply register(JsonObject o) {
        String email = str(o, "email").trim(), phone = str(o, "phone").trim();
        if (email.isEmpty() || str(o, "password").isEmpty()) return json(answer(FAIL, "Email and password are required!", null));
        if (byEmail(email) != null) return json(answer(FAIL, "Email has been used by another account!", null));
        for (User u : users)
            if (!phone.isEmpty() && !phone.equals("-") && u.phone.equals(phone))
                return json(answer(FAIL, "Phone number has been used by another account!", null));
        User u = new User();
        u.ID = nextId(); u.CreatedAt = u.UpdatedAt = now();
        merge(u, o, "first_name", "last_name", "tanggal_lahir", "gender", "phone", "photo");
        u.email = email;
        u.password = str(o, "password");
        users.add(u);
        return json(answer(OK, "Registration success, please sign in", null));
    }

    private Reply login(JsonObject o) {
        User u = byEmail(str(o, "email").trim());
        if (u == null || !u.password.equalsIgnoreCase(str(o, "password")))
            return json(answer(FAIL, "Wrong email or password!", null));
        return json(answer(OK, "Login success", userView(u, newToken(u))));
    }

    /** The Google id token names the account by its email (see the Google sign-in stand-in). */
    private Reply loginGoogle(String idToken) {
        // Google issues ID tokens as signed JWTs. This stub checks no signature: it looks up the
        // raw header text as an email, and an empty or unknown value gives the failed answer.
        User u = idToken.isEmpty() ? null : byEmail(idToken);
        if (u == null) return json(answer(FAIL, "No account uses this Google email, please sign up first", null));
        return json(answer(OK, "Login success", userView(u, newToken(u))));
    }

    private Reply verifyUser(String emailOrPhone) {
        for (User u : users)
            if (u.email.equalsIgnoreCase(emailOrPhone) || u.phone.equals(emailOrPhone)) return json(ok(true, "Already used"));
        return json(answer(OK, "Not used yet", false));
    }

    private Reply addInterests(User me, JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("interests")) {
            JsonObject in = e.getAsJsonObject();
            String topic = str(in, "id_topic");
            boolean known = false;
            for (Interest i : me.interests) known |= i.id_topic.equals(topic);
            if (known) continue;
            Interest i = new Interest();
            i.ID = nextId(); i.CreatedAt = i.UpdatedAt = now(); i.interest = str(in, "interest"); i.id_user = me.ID; i.id_topic = topic;
            me.interests.add(i);
        }
        return json(ok(true, "Interests have been saved"));
    }

    private Reply addSkills(User me, JsonArray list) {
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            boolean known = false;
            for (Skill s : me.skills) known |= s.id_topic.equals(str(in, "id_topic"));
            if (known) continue;
            Skill s = new Skill();
            s.skill = str(in, "skill"); s.id_user = me.ID; s.id_topic = str(in, "id_topic");
            me.skills.add(s);
        }
        return json(ok(true, "Skill has been added"));
    }

    /** get-nearest (key null) and search-user: other located users within the distance of the given point. */
    private Reply people(User me, String[] p, String key) {
        double lat = Double.parseDouble(p[0]), lng = Double.parseDouble(p[1]), max = Double.parseDouble(p[2]);
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : users) {
            if (u == me || u.latitude == null) continue;
            double km = haversineKm(lat, lng, u.latitude, u.longitude);
            if (km > max || (key != null && !u.name().toLowerCase().contains(key))) continue;
            Map<String, Object> v = personView(u, km);
            if (key != null) {
                List<Interest> match = new ArrayList<>();
                for (Interest i : u.interests) for (Interest mine : me.interests) if (mine.id_topic.equals(i.id_topic)) match.add(i);
                v.put("total_match", match.size());
                v.put("match_interests", match);
            }
            out.add(v);
        }
        out.sort(Comparator.comparingDouble(v -> (Double) v.get("distance")));
        if (key != null) out.sort(Comparator.comparingInt(v -> -(Integer) v.get("total_match")));
        return json(ok(out, out.size() + " people found"));
    }

    private Reply profile(User me, int id) {
        User u = user(id);
        if (u == null) return json(404, fail("User not found"));
        List<String> skills = new ArrayList<>();
        for (Skill s : u.skills) skills.add(s.skill);
        Friend f = link(me.ID, id);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("first_name", u.first_name); v.put("last_name", u.last_name); v.put("email", u.email); v.put("alamat", u.alamat);
        v.put("interests", u.interests); v.put("pekerjaan", u.pekerjaan); v.put("skill", String.join(", ", skills));
        v.put("photo", u.photo); v.put("isfriend", f != null && f.accepted);
        return json(ok(v, "User"));
    }

    private Reply addFriend(User me, int id) {
        if (id == me.ID) return json(no("You can't add yourself as a friend"));
        if (user(id) == null) return json(404, no("User not found"));
        Friend f = link(me.ID, id);
        if (f != null) return json(no(f.accepted ? "You are already friends" : "A friend request is already waiting"));
        f = new Friend();
        f.from = me.ID; f.to = id;
        friends.add(f);
        return json(ok(true, "Friend request has been sent"));
    }

    private Reply insertCommunity(User me, JsonObject o) {
        Komunitas k = new Komunitas();
        merge(k, o, "nama", "ispaid", "bidang", "koordinat", "kecamatan", "kabupaten", "provinsi", "logo", "alamat", "gambar", "komunitas_status");
        if (k.nama.trim().isEmpty()) return json(answer(FAIL, "The community needs a name", null));
        k.ID = nextId(); k.CreatedAt = k.UpdatedAt = now();
        if (k.komunitas_status.isEmpty()) k.komunitas_status = "ACTIVE";
        k.status = k.komunitas_status;
        communities.add(k);
        Member m = new Member();
        m.member_id = nextId(); m.userid = me.ID; m.id_komunitas = k.ID; m.role = "ADMIN"; m.status = "ACTIVE"; m.joindate = now();
        members.add(m);
        return json(answer(OK, String.valueOf(k.ID), null));  // RegisterPresenter reads the new id from the message
    }

    /** members/{id} (ACTIVE) and join-requests/{id} (PENDING, admin only, ReqJoinCommunity shape). */
    private Reply memberList(int kid, String status, User admin) {
        if (community(kid) == null) return json(404, fail("Community not found"));
        if (admin != null && !admin(admin, kid)) return json(fail("Only the community admin can see join requests"));
        List<Object> out = new ArrayList<>();
        for (Member m : members) {
            if (m.id_komunitas != kid || !status.equals(m.status)) continue;
            if (admin == null) { out.add(memberView(m)); continue; }
            User u = user(m.userid);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("ID", u.ID); v.put("first_name", u.first_name); v.put("last_name", u.last_name);
            v.put("photo", u.photo); v.put("interests", u.interests);
            out.add(v);
        }
        return json(ok(out, out.size() + " members"));
    }

    private Reply join(User me, int kid) {
        if (community(kid) == null) return json(404, fail("Community not found"));
        Member m = member(me.ID, kid);
        if (m != null && !"OUT".equals(m.status))
            return json(fail("ACTIVE".equals(m.status) ? "You are already a member" : "Your request is waiting for the admin"));
        if (m == null) {
            m = new Member();
            m.member_id = nextId(); m.userid = me.ID; m.id_komunitas = kid;
            members.add(m);
        }
        m.role = "MEMBER"; m.status = "PENDING"; m.joindate = "";
        return json(answer("Success", "Your request to join has been sent to the admin", null));
    }

    private Reply buyTickets(User me, JsonArray list) {
        List<Ticket> bought = new ArrayList<>();
        for (JsonElement el : list) {
            JsonObject o = el.getAsJsonObject();
            Event e = event(num(o, "event_id"));
            if (e == null) return json(no("Event not found"));
            int sold = 0;
            for (Ticket t : tickets) {
                if (t.event_id != e.ID) continue;
                if (t.user_id == me.ID) return json(no("You have bought this ticket!"));
                sold++;
            }
            if (e.kuota > 0 && sold >= e.kuota) return json(no("Tickets for " + e.nama + " are sold out"));
            Ticket t = new Ticket();
            t.CreatedAt = t.UpdatedAt = now(); t.user_id = me.ID; t.event_id = e.ID; t.jumlah_uang = e.harga;
            t.tanggal_bayar = stamp(str(o, "tanggal_bayar")) == null ? t.CreatedAt : stamp(str(o, "tanggal_bayar"));
            t.status = str(o, "status").isEmpty() ? "UNPAID" : str(o, "status");
            t.nama = me.name();
            bought.add(t);
        }
        for (Ticket t : bought) { t.ID = nextId(); tickets.add(t); }
        return json(ok(true, "Ticket has been booked"));
    }

    /** A ticket of one of the community's events checks in once; the admin scans it. */
    private Reply checkin(User me, int kid, String ticketId) {
        if (!admin(me, kid)) return json(fail("Only the community admin can check tickets in"));
        for (Ticket t : tickets) {
            Event e = event(t.event_id);
            if (!String.valueOf(t.ID).equals(ticketId.trim()) || e.id_komunitas != kid) continue;
            if (t.checkin != null) return json(fail("This ticket was checked in at " + t.checkin));
            t.checkin = now();
            User buyer = user(t.user_id);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("nama", buyer.name()); v.put("email", buyer.email); v.put("tiket", ticketView(t, false)); v.put("event", e);
            return json(ok(v, "Check-in success"));
        }
        return json(fail("Ticket not found in this community"));
    }

    /** Multipart upload with the target id in the "id" header; the first file part is the image. */
    private Reply upload(Req r, String kind) {
        String id = r.header("id"), type = r.header("Content-Type");
        User u = kind.equals("user") && id.matches("\\d+") ? user(id(id)) : null;
        Komunitas k = kind.equals("komunitas") && id.matches("\\d+") ? community(id(id)) : null;
        if (u == null && k == null) return json(404, uploaded(FAIL, "Unknown " + kind + " id " + id, ""));
        String text = new String(r.body, StandardCharsets.ISO_8859_1);  // one char per byte, so indexes are byte offsets
        int b = type.indexOf("boundary="), part = text.indexOf("filename=\"");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part) + 4;
        int end = b < 0 || start < 4 ? -1 : text.indexOf("\r\n--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim(), start);
        if (end < 0) return json(400, uploaded(FAIL, "No image in the request", ""));
        String original = text.substring(part + 10, text.indexOf('"', part + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
        String name = System.currentTimeMillis() + "_" + (original.isEmpty() ? "image.jpg" : original);
        byte[] bytes = new byte[end - start];
        System.arraycopy(r.body, start, bytes, 0, bytes.length);
        images.put(kind + "/" + id + "/" + name, bytes);
        if (u != null) u.photo = name; else k.gambar = name;
        return json(uploaded(OK, "Image has been uploaded (" + bytes.length + " bytes)", name));
    }

    /** ImageUploadResponse shape. */
    private static Map<String, Object> uploaded(String status, String message, String filename) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status); m.put("message", message); m.put("filename", filename);
        return m;
    }
}
