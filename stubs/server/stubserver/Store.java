// Stand-in for the app's API server: the in-memory state (seed plus changes), lookups, filters,
// tokens and one-time codes. Written from the app's callers and models, not from the real server.
package stubserver;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Loads seed.json from the class path with Gson; the constructor then calls fill, maps each user's
 * non-empty token to the user id, gives collections missing ids, timestamps or names defaults,
 * turns each history string into a search entry with a fresh id, and records seen notices per
 * user. After that all state is in memory. Lookups scan the lists. filter and search match places
 * against query parameters or text normalised by norm. Tokens are 40 hex characters from
 * SecureRandom. One-time codes are four digits printed to standard output, and useCode accepts a
 * code only once.
 */
final class Store {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
    private static final Pattern NUM = Pattern.compile("-?\\d+(?:\\.\\d+)?");

    final Data d;
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final SecureRandom rnd = new SecureRandom();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Contact (phone or e-mail) → the last one-time code made for it, until it is used. */
    final Map<String, String> codes = new HashMap<>();
    /** Every code ever made, by contact, for {@code lastCode}. */
    final Map<String, String> lastCodes = new HashMap<>();
    /** Contacts whose sign-up code was confirmed and that may now register. */
    final Set<String> verified = new HashSet<>();
    /** Uploaded files by path (without leading slash). */
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Map<String, Object>> contacts = new ArrayList<>();
    final Set<String> newsletter = new LinkedHashSet<>();

    private Store(Data d) {
        this.d = d;
        d.fill();
        for (Data.User u : d.users) {
            if (u.token != null && !u.token.isEmpty()) tokens.put(u.token, u.id);
            for (Data.Coll c : u.collections) initColl(c);
            for (Data.Coll c : u.postCollections) initColl(c);
            for (String h : u.history) u.searches.add(new Data.History(nextId(), h));
        }
        for (Data.Notice n : d.notifications) {
            Data.User u = user(n.user_id);
            if (n.seen && u != null) u.seenNotices.add(n.id);
        }
    }

    private void initColl(Data.Coll c) {
        if (c.id == 0) c.id = nextId();
        if (c.created_at == null) c.created_at = now();
        if (c.updated_at == null) c.updated_at = c.created_at;
        if (c.name == null) c.name = "";
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("class-path resource /stubserver/seed.json not found");
            return new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() { return ZonedDateTime.now(ZoneOffset.UTC).format(DATE); }

    int nextId() { return ids.incrementAndGet(); }

    // ---- lookups ----
    Data.Place place(int id) { return d.places.stream().filter(p -> p.id == id).findFirst().orElse(null); }
    Data.Post post(int id) { return d.posts.stream().filter(p -> p.id == id).findFirst().orElse(null); }
    Data.User user(int id) { return d.users.stream().filter(u -> u.id == id).findFirst().orElse(null); }
    Data.City city(int id) { return d.cities.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    Data.Province province(int id) { return d.provinces.stream().filter(p -> p.id == id).findFirst().orElse(null); }
    Data.Activity activity(int id) { return d.activities.stream().filter(a -> a.id == id).findFirst().orElse(null); }
    Data.Type type(int id) { return d.types.stream().filter(t -> t.id == id).findFirst().orElse(null); }
    Data.Todo todo(int id) { return d.todos.stream().filter(t -> t.id == id).findFirst().orElse(null); }

    int provinceOf(Data.Place p) { Data.City c = city(p.city_id); return c == null ? 0 : c.province_id; }

    List<Integer> allRates(Data.Place p) {
        List<Integer> all = new ArrayList<>(p.ratings);
        all.addAll(p.userRates.values());
        return all;
    }

    double rate(Data.Place p) {
        List<Integer> all = allRates(p);
        if (all.isEmpty()) return 0;
        double avg = all.stream().mapToInt(Integer::intValue).average().orElse(0);
        return Math.round(avg * 10) / 10.0;
    }

    static double num(String s, double def) {
        if (s == null) return def;
        Matcher m = NUM.matcher(s.replace(',', ' '));
        return m.find() ? Double.parseDouble(m.group()) : def;
    }

    static List<Integer> ints(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv == null) return out;
        Matcher m = Pattern.compile("\\d+").matcher(digits(csv));
        while (m.find()) out.add(Integer.parseInt(m.group()));
        return out;
    }

    /** "[a,b]" (or "a,b", or a single number as the lower end) → {min,max}; null when absent. */
    static double[] range(String s) {
        if (s == null || s.isBlank()) return null;
        List<Double> n = new ArrayList<>();
        Matcher m = NUM.matcher(s);
        while (m.find()) n.add(Double.parseDouble(m.group()));
        if (n.isEmpty()) return null;
        return new double[]{n.get(0), n.size() > 1 ? n.get(1) : Double.MAX_VALUE};
    }

    /** Persian and Arabic digits → ASCII. */
    static String digits(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') b.append((char) ('0' + c - '\u06F0'));
            else if (c >= '\u0660' && c <= '\u0669') b.append((char) ('0' + c - '\u0660'));
            else b.append(c);
        }
        return b.toString();
    }

    /** Text for matching: Arabic yeh/kaf to Persian, ZWNJ to space, lower case. */
    static String norm(String s) {
        if (s == null) return "";
        return digits(s).replace('\u064A', '\u06CC').replace('\u0643', '\u06A9').replace('\u200C', ' ')
                .toLowerCase(Locale.ROOT).trim();
    }

    static String contact(String s) {
        if (s == null) return "";
        String c = digits(s).trim();
        return c.contains("@") ? c.toLowerCase(Locale.ROOT) : c.replace(" ", "");
    }

    static boolean isPhone(String c) { return c != null && c.matches("09\\d{9}"); }
    static boolean isEmail(String c) { return c != null && c.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    /** Activity ids with each parent widened to its sub-activities. */
    Set<Integer> withSubs(Collection<Integer> ids) {
        Set<Integer> out = new HashSet<>(ids);
        for (Data.Activity a : d.activities) if (ids.contains(a.parent_id)) out.add(a.id);
        return out;
    }

    /** The search filters that the filter screen, the map and the see-all screens send. */
    List<Data.Place> filter(java.util.function.Function<String, String> q) {
        List<Integer> types = ints(q.apply("type")), provs = ints(q.apply("province")), cities = ints(q.apply("city"));
        Set<Integer> acts = withSubs(ints(q.apply("activity")));
        double[] dist = range(q.apply("distance")), elev = range(q.apply("elevation"));
        Set<String> diffs = new HashSet<>();
        String df = q.apply("difficulty");
        if (df != null) for (String x : df.split(",")) if (!x.isBlank()) diffs.add(x.trim());
        double minRate = num(q.apply("rate"), 0);
        return d.places.stream().filter(p ->
                (types.isEmpty() || p.types.stream().anyMatch(types::contains))
                && (acts.isEmpty() || p.activities.stream().anyMatch(acts::contains))
                && (provs.isEmpty() || provs.contains(provinceOf(p)))
                && (cities.isEmpty() || cities.contains(p.city_id))
                && (dist == null || (p.distance >= dist[0] && p.distance <= dist[1]))
                && (elev == null || in(num(p.elevation, 0), elev))
                && (diffs.isEmpty() || diffs.contains(p.difficulty))
                && rate(p) >= minRate).collect(Collectors.toList());
    }

    private static boolean in(double v, double[] r) { return v >= r[0] && v <= r[1]; }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    List<Data.Place> search(String text) {
        String n = norm(text);
        return d.places.stream().filter(p -> (norm(p.name) + "|" + norm(p.fa_title) + "|" + norm(p.en_title) + "|"
                + norm(p.address) + "|" + norm(p.description)).contains(n)).collect(Collectors.toList());
    }

    List<Data.Post> searchPosts(String text) {
        String n = norm(text);
        return d.posts.stream().filter(p -> (norm(p.title) + "|" + norm(p.summary)).contains(n)).collect(Collectors.toList());
    }

    // ---- users, tokens, codes ----
    Data.User byLogin(String id) {
        String c = contact(id);
        for (Data.User u : d.users)
            if (c.equalsIgnoreCase(nz(u.username)) || c.equals(contact(u.mobile)) || c.equals(contact(u.email))) return u;
        return null;
    }

    Data.User byContact(String c) {
        String k = contact(c);
        if (k.isEmpty()) return null;
        for (Data.User u : d.users) if (k.equals(contact(u.mobile)) || k.equals(contact(u.email))) return u;
        return null;
    }

    Data.User byUsername(String name) {
        for (Data.User u : d.users) if (name != null && name.trim().equalsIgnoreCase(nz(u.username))) return u;
        return null;
    }

    String issueToken(Data.User u) {
        byte[] b = new byte[20];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        tokens.put(s.toString(), u.id);
        return s.toString();
    }

    /** A fresh 4-digit code for the contact; printed as the SMS or e-mail would carry it. */
    String newCode(String contact) {
        String k = contact(contact), code = String.format("%04d", rnd.nextInt(10000));
        codes.put(k, code);
        lastCodes.put(k, code);
        System.out.println("[stub-sms] one-time code for " + k + ": " + code);
        return code;
    }

    /** True once when the code matches the last one made for the contact. */
    boolean useCode(String contact, String code) {
        String k = contact(contact);
        String want = codes.get(k);
        if (want == null || code == null || !want.equals(digits(code).trim())) return false;
        codes.remove(k);
        return true;
    }

    static String nz(String s) { return s == null ? "" : s; }
}
