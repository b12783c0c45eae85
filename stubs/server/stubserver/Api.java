// Stand-in for the app's API server: every endpoint that the app's HomeApi and login API call,
// with the paths, parameters, JSON shapes and status codes that the app's callers read.
// Written from the app's callers and models, not from the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import static stubserver.Views.arr;
import static stubserver.Views.obj;

final class Api {
    // ---- request / response plumbing ----
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;
        ApiError(int status, JsonObject body) { super(body.toString()); this.status = status; this.body = body; }
    }

    static final class Res {
        final int status; final String type; final byte[] body;
        Res(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static final class Part { String name, filename, type; byte[] data; }

    static final class Req {
        String method, path, rawQuery, token;
        byte[] raw = new byte[0];
        Matcher m;
        final Map<String, String> query = new LinkedHashMap<>(), body = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        Data.User user;
        /** A token was sent but it is not known (expired session). */
        boolean badToken;

        /** A parameter from the query string, else from the body (JSON, form or multipart text). */
        String p(String... keys) {
            for (String k : keys) {
                String v = query.containsKey(k) ? query.get(k) : body.get(k);
                if (v != null) return v;
            }
            return null;
        }
        String s(String... keys) { String v = p(keys); return v == null ? "" : v.trim(); }
        int i(String k, int def) { return (int) Store.num(p(k), def); }
        String g(int i) { return m.group(i); }
        int gi(int i) {
            try { return Integer.parseInt(g(i)); } catch (NumberFormatException e) { throw err(404, "Not found"); }
        }
    }

    interface H { Object run(Req r); }

    private record Route(Pattern p, H h) {}

    private final List<Route> routes = new ArrayList<>();
    private final Store s;
    private final Views v;

    static Res res(int status, JsonElement body) {
        return new Res(status, "application/json; charset=utf-8", ApiStubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
    static JsonObject msg(String m) { return obj("message", m); }
    static Res msg(int status, String m) { return res(status, msg(m)); }
    static ApiError err(int status, String m) { return new ApiError(status, msg(m)); }

    private Data.User need(Req r) {
        if (r.user == null) throw err(401, "Unauthenticated.");
        return r.user;
    }

    private void on(String pattern, H h) { routes.add(new Route(Pattern.compile(pattern.replace("{}", "([^/]+)")), h)); }

    /** The answer of the matching route, or null when no API route matches. */
    Res dispatch(Req r) {
        for (Route rt : routes) {
            Matcher m = rt.p.matcher(r.path);
            if (!m.matches()) continue;
            r.m = m;
            try {
                Object o = rt.h.run(r);
                return o instanceof Res ? (Res) o : res(200, (JsonElement) o);
            } catch (ApiError e) {
                return res(e.status, e.body);
            }
        }
        return null;
    }

    static Req parse(HttpExchange ex, String path, Store s) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.rawQuery = ex.getRequestURI().getRawQuery();
        form(r.rawQuery, r.query);
        r.raw = ex.getRequestBody().readAllBytes();
        String ctRaw = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        String ct = ctRaw.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) multipart(r, ctRaw);
        else if (ct.contains("x-www-form-urlencoded")) form(new String(r.raw, StandardCharsets.UTF_8), r.body);
        else if (r.raw.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (e.isJsonObject())
                    for (var en : e.getAsJsonObject().entrySet()) {
                        JsonElement x = en.getValue();
                        if (!x.isJsonNull()) r.body.put(en.getKey(), x.isJsonPrimitive() ? x.getAsString() : x.toString());
                    }
            } catch (RuntimeException ignored) { /* not JSON: no body parameters */ }
        }
        String t = Optional.ofNullable(ex.getRequestHeaders().getFirst("Authorization")).orElse("").trim();
        if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
        if (!t.isEmpty() && !t.equals("null")) {
            Integer id = s.tokens.get(t);
            if (id != null && s.user(id) != null) { r.user = s.user(id); r.token = t; } else r.badToken = true;
        }
        return r;
    }

    private static void form(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), val = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(val, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req r, String ct) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(ct);
        if (!bm.find()) return;
        String boundary = bm.group(1);
        // ISO-8859-1 keeps one char per byte, so the text cut back into bytes gives the sent bytes
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote("--" + boundary))) {
            if (chunk.startsWith("--") || chunk.isBlank()) continue;
            if (chunk.startsWith("\r\n")) chunk = chunk.substring(2);
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = chunk.substring(0, h), data = chunk.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Part p = new Part();
            p.name = find(head, "(?<![A-Za-z])name=\"([^\"]*)\"");
            p.filename = find(head, "filename=\"([^\"]*)\"");
            p.type = find(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            p.data = data.getBytes(StandardCharsets.ISO_8859_1);
            r.parts.add(p);
            if (p.filename == null && p.name != null) r.body.put(p.name, new String(p.data, StandardCharsets.UTF_8));
        }
    }

    private static String find(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    // ---- the endpoints ----
    Api(Store s, Views v) {
        this.s = s;
        this.v = v;
        homeRoutes();
        filterRoutes();
        profileRoutes();
        bagAndMessageRoutes();
        userRoutes();
    }

    private JsonArray cards(List<Data.Place> ps, Data.User viewer) { return arr(ps, p -> v.place(p, viewer, false)); }

    private Data.Place placeOr404(int id) {
        Data.Place p = s.place(id);
        if (p == null) throw err(404, "place not found");
        return p;
    }

    private void homeRoutes() {
        on("api/v1/home/slider", r -> arr(s.d.banners, v::photo));
        on("api/v1/home/activity", r -> obj("activities", arr(
                s.d.activities.stream().filter(a -> a.parent_id == 0).collect(Collectors.toList()), v::activity)));
        on("api/v1/home/activity/show/{}", r -> {
            int id = r.gi(1);
            if (s.activity(id) == null) throw err(404, "activity not found");
            return obj("activities", arr(s.d.activities.stream().filter(a -> a.parent_id == id).collect(Collectors.toList()), v::activity));
        });
        on("api/v1/home/subActivity", r -> arr(s.d.activities.stream().filter(a -> a.parent_id != 0).collect(Collectors.toList()), v::activity));
        on("api/v1/home/types", r -> obj("types", arr(s.d.types, v::type)));
        on("api/v1/home/best/place", r -> obj("bestPlaces", cards(s.d.places.stream()
                .sorted(Comparator.comparingDouble((Data.Place p) -> s.rate(p)).thenComparingInt(p -> s.allRates(p).size()).reversed())
                .limit(10).collect(Collectors.toList()), r.user)));
        on("api/v1/home/latest/place", r -> obj("latestPlace", cards(s.d.places.stream()
                .sorted(Comparator.comparing((Data.Place p) -> p.created_at).reversed()).limit(10).collect(Collectors.toList()), r.user)));
        on("api/v1/home/mostView/place", r -> obj("mostViewPlaces", cards(s.d.places.stream()
                .sorted(Comparator.comparingInt((Data.Place p) -> p.view_count).reversed()).limit(10).collect(Collectors.toList()), r.user)));
        on("api/v1/home/category", r -> arr(s.d.categories, c -> obj("id", c.id, "name", c.name)));
        on("api/v1/home/post", this::posts);
        on("api/v1/home/place/show/{}", this::placeShow);
        on("api/v1/home/filter", r -> {
            List<Data.Place> found = s.filter(r::p);
            return obj("places", Views.page(cards(found, r.user).asList(), r.i("page", 1), 10, "api/v1/home/filter"), "count", found.size());
        });
        on("api/v1/home/placeCustomList", r -> obj("placeCustomList", arr(s.d.publicLists, l -> obj("id", l.id,
                "title_fa", l.title_fa, "title_en", l.title_en, "sub_title_fa", l.sub_title_fa, "description", l.description,
                "cover", l.cover, "icon", l.icon, "place_count", l.places.size()))));
        on("api/v1/home/placeCustomLists/places", r -> {
            Data.PublicList l = s.d.publicLists.stream().filter(x -> x.id == r.i("id", 0)).findFirst().orElse(null);
            if (l == null) throw err(404, "list not found");
            List<Data.Place> ps = l.places.stream().map(s::place).filter(Objects::nonNull).collect(Collectors.toList());
            JsonObject page = Views.page(cards(ps, r.user).asList(), r.i("page", 1), 10, "api/v1/home/placeCustomLists/places");
            page.addProperty("id", l.id);
            page.addProperty("title_fa", l.title_fa);
            return obj("placeCustomLists", page);
        });
        on("api/v1/home/contact", this::contact);
        on("api/v1/home/Newsletters", r -> {
            String email = Store.contact(r.p("email"));
            if (!Store.isEmail(email)) throw err(422, "ایمیل معتبر نیست");
            return s.newsletter.add(email) ? msg(201, "عضویت در خبرنامه انجام شد") : msg(200, "این ایمیل قبلا عضو خبرنامه شده است");
        });
        on("api/v1/home/getHistory", r -> {
            Data.User u = need(r);
            return obj("data", cards(u.visits.stream().map(s::place).filter(Objects::nonNull).collect(Collectors.toList()), u));
        });
    }

    /** One post (post_id) with related posts, or a page of posts (category_id, page). */
    private Object posts(Req r) {
        String postId = r.p("post_id");
        Comparator<Data.Post> newest = Comparator.comparing((Data.Post p) -> p.created_at).reversed();
        if (postId != null) {
            Data.Post p = s.post((int) Store.num(postId, 0));
            if (p == null) throw err(404, "post not found");
            List<Data.Post> related = s.d.posts.stream().filter(x -> x.id != p.id && x.categories.stream().anyMatch(p.categories::contains))
                    .sorted(newest).limit(4).collect(Collectors.toList());
            JsonArray data = new JsonArray();
            data.add(v.post(p, r.user, true));
            return obj("data", data, "current_page", 1, "per_page", 1, "total", 1, "from", 1, "to", 1, "last_page", 1,
                    "related", arr(related, x -> v.post(x, r.user, false)));
        }
        int cat = r.i("category_id", 0);
        List<JsonElement> all = s.d.posts.stream().filter(p -> cat == 0 || p.categories.contains(cat)).sorted(newest)
                .map(p -> (JsonElement) v.post(p, r.user, false)).collect(Collectors.toList());
        return Views.page(all, r.i("page", 1), 5, "api/v1/home/post");
    }

    private Object placeShow(Req r) {
        Data.Place p = placeOr404(r.gi(1));
        p.view_count++;
        if (r.user != null) {
            r.user.visits.remove(Integer.valueOf(p.id));
            r.user.visits.add(0, p.id);
            while (r.user.visits.size() > 10) r.user.visits.remove(10);
        }
        int prov = s.provinceOf(p);
        List<Data.Place> similar = s.d.places.stream().filter(x -> x.id != p.id
                        && (x.types.stream().anyMatch(p.types::contains) || s.provinceOf(x) == prov))
                .sorted(Comparator.comparingInt((Data.Place x) -> x.types.stream().anyMatch(p.types::contains) ? 0 : 1)
                        .thenComparingInt(x -> s.provinceOf(x) == prov ? 0 : 1).thenComparingInt(x -> x.id))
                .limit(6).collect(Collectors.toList());
        return obj("place", v.place(p, r.user, true), "similar_place", cards(similar, r.user),
                "place_user", s.allRates(p).size(), "weather", v.weather(p));
    }

    private Object contact(Req r) {
        String title = r.s("title"), phone = Store.digits(r.s("phone")), desc = r.s("description"), email = r.s("email");
        if (title.isEmpty()) throw err(422, "عنوان الزامی است");
        if (!phone.matches("\\d{11}")) throw err(422, "شماره تلفن باید ۱۱ رقم باشد");
        if (desc.isEmpty()) throw err(422, "متن پیام الزامی است");
        if (!email.isEmpty() && !Store.isEmail(email)) throw err(422, "ایمیل معتبر نیست");
        int status = r.i("status", 1);
        if (status < 1 || status > 9) throw err(422, "نوع پیام معتبر نیست");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", s.nextId());
        row.put("title", title); row.put("phone", phone); row.put("email", email); row.put("status", status);
        row.put("description", desc); row.put("place_name", r.p("place_name")); row.put("created_at", Store.now());
        s.contacts.add(row);
        return res(201, obj("message", "پیام شما ثبت شد", "id", row.get("id")));
    }

    private void filterRoutes() {
        on("api/v1/filter/nearby/{}/{}/{}", r -> {
            double lat, lon;
            try { lat = Double.parseDouble(r.g(1)); lon = Double.parseDouble(r.g(2)); }
            catch (NumberFormatException e) { throw err(422, "bad coordinates"); }
            int zoom = (int) Store.num(r.g(3), 9);
            // radius: the "radius" parameter in km, else by zoom (5 → 3200 km, the whole country; 9 → 200 km)
            double radius = Store.num(r.p("radius"), 3200 / Math.pow(2, Math.max(0, zoom - 5)));
            int limit = r.i("limit", 0);
            List<Map.Entry<Data.Place, Double>> near = new ArrayList<>();
            for (Data.Place p : s.filter(r::p)) {
                double km = Store.km(lat, lon, Store.num(p.latitude, 0), Store.num(p.longitude, 0));
                if (km <= radius) near.add(Map.entry(p, km));
            }
            near.sort(Map.Entry.comparingByValue());
            if (limit > 0 && near.size() > limit) near = near.subList(0, limit);
            return arr(near, e -> {
                JsonObject o = v.place(e.getKey(), r.user, false);
                o.addProperty("dis", Math.round(e.getValue() * 10) / 10.0);
                return o;
            });
        });
        on("api/v1/filter/getProvince", r -> obj("provinces", arr(s.d.provinces, v::province)));
        on("api/v1/filter/getCity", r -> obj("city", arr(s.d.cities, v::city)));
        on("api/v1/filter/search", r -> {
            String text = r.s("search");
            if (text.isEmpty()) throw err(422, "متن جستجو الزامی است");
            if (r.user != null) {
                List<Data.History> h = r.user.searches;
                h.removeIf(x -> Store.norm(x.text).equals(Store.norm(text)));
                h.add(0, new Data.History(s.nextId(), text));
                while (h.size() > 20) h.remove(20);
            }
            return obj("place", cards(s.search(text), r.user),
                    "post", arr(s.searchPosts(text), p -> obj("id", p.id, "title", p.title, "photo", p.photo, "slug", p.slug)));
        });
        on("api/v1/filter/showHistory", r -> obj("history", arr(need(r).searches, h -> obj("id", h.id, "text", h.text))));
        on("api/v1/filter/deleteHistory/{}", r -> {
            int id = r.gi(1);
            if (!need(r).searches.removeIf(h -> h.id == id)) throw err(404, "not found");
            return msg("deleted");
        });
    }

    private void profileRoutes() {
        on("api/v1/profile/place/rate/{}/{}", r -> {
            Data.User u = need(r);
            Data.Place p = placeOr404(r.gi(1));
            int stars = r.gi(2);
            if (stars < 1 || stars > 5) throw err(422, "rate must be 1 to 5");
            if (p.userRates.containsKey(u.id)) return msg(200, "you are used rate this place");
            p.userRates.put(u.id, stars);
            return res(201, obj("message", "place rated", "rate", s.rate(p), "place_user", s.allRates(p).size()));
        });
        on("api/v1/profile/place/comment/{}", r -> addComment(r, placeOr404(r.gi(1)).id, 0));
        on("api/v1/profile/blog/comment/{}", r -> {
            Data.Post p = s.post(r.gi(1));
            if (p == null) throw err(404, "post not found");
            return addComment(r, 0, p.id);
        });
        on("api/v1/profile/collection/store/(favorite|bookmark)/{}", r -> {
            Data.User u = need(r);
            Data.Place p = placeOr404(r.gi(2));
            String type = r.g(1);
            boolean had = u.collections.removeIf(c -> c.type.equals(type) && c.place_id == p.id);
            if (!had) u.collections.add(coll(type, p.id, 0, 0, ""));
            int on = had ? 0 : 1;
            return obj("message", had ? "removed" : "added", type.equals("favorite") ? "is_fav" : "is_book", on, "status", on);
        });
        on("api/v1/profile/postCollection/store/(favorite|bookmark)/{}", r -> {
            Data.User u = need(r);
            Data.Post p = s.post(r.gi(2));
            if (p == null) throw err(404, "post not found");
            String type = r.g(1);
            boolean had = u.postCollections.removeIf(c -> c.type.equals(type) && c.post_id == p.id);
            if (!had) { Data.Coll c = coll(type, 0, 0, 0, ""); c.post_id = p.id; u.postCollections.add(c); }
            int on = had ? 0 : 1;
            return obj("message", had ? "removed" : "added", type.equals("favorite") ? "is_fav" : "is_book", on, "status", on);
        });
        on("api/v1/profile/collection", r -> {
            Data.User u = need(r);
            JsonArray books = new JsonArray(), favs = new JsonArray(), customs = new JsonArray();
            for (Data.Coll c : u.collections) {
                if (c.type.equals("custom")) {
                    if (c.cu_parent != 0) continue;
                    JsonObject list = collRow(u, c);
                    list.add("children", arr(u.collections.stream().filter(x -> x.cu_parent == c.id && s.place(x.place_id) != null)
                            .collect(Collectors.toList()), x -> collRow(u, x)));
                    customs.add(list);
                } else if (s.place(c.place_id) != null) (c.type.equals("bookmark") ? books : favs).add(collRow(u, c));
            }
            return obj("original", obj("bookmarks", books, "favorites", favs, "customs", customs));
        });
        on("api/v1/profile/postCollection", r -> {
            Data.User u = need(r);
            JsonArray books = new JsonArray(), favs = new JsonArray();
            for (Data.Coll c : u.postCollections) {
                Data.Post p = s.post(c.post_id);
                if (p == null) continue;
                (c.type.equals("bookmark") ? books : favs).add(obj("id", c.id, "user_id", u.id, "post_id", p.id, "type", c.type,
                        "created_at", c.created_at, "updated_at", c.updated_at, "post", v.post(p, u, false)));
            }
            return obj("original", obj("bookmarks", books, "favorites", favs));
        });
        on("api/v1/profile/collection/delete/{}", r -> {
            Data.User u = need(r);
            int id = r.gi(1);
            if (!u.collections.removeIf(c -> c.id == id)) throw err(404, "not found");
            u.collections.removeIf(c -> c.cu_parent == id);
            return msg("deleted");
        });
        on("api/v1/profile/collection/destroyCustom/{}", r -> {
            Data.User u = need(r);
            int id = r.gi(1);
            if (!u.collections.removeIf(c -> c.id == id && c.type.equals("custom") && c.cu_parent == 0)) throw err(404, "list not found");
            u.collections.removeIf(c -> c.cu_parent == id);
            return msg("list deleted");
        });
        on("api/v1/profile/collection/storeCustom", this::storeCustom);
        on("api/v1/profile/myComment", r -> {
            Data.User u = need(r);
            List<Data.Comment> mine = s.d.comments.stream().filter(c -> c.user_id == u.id)
                    .sorted(Comparator.comparing((Data.Comment c) -> c.created_at).reversed()).collect(Collectors.toList());
            JsonArray places = new JsonArray(), posts = new JsonArray();
            for (Data.Comment c : mine) {
                JsonObject o = v.comment(c);
                if (c.place_id != 0 && s.place(c.place_id) != null) { o.add("place", v.place(s.place(c.place_id), u, false)); places.add(o); }
                else if (c.post_id != 0 && s.post(c.post_id) != null) { o.add("post", v.post(s.post(c.post_id), u, false)); posts.add(o); }
            }
            return obj("placeComments", places, "postComments", posts);
        });
        on("api/v1/profile/comment/(place|blog)/delete/{}", r -> {
            Data.User u = need(r);
            int id = r.gi(2);
            boolean place = r.g(1).equals("place");
            if (!s.d.comments.removeIf(c -> c.id == id && c.user_id == u.id && (place ? c.place_id != 0 : c.post_id != 0)))
                throw err(404, "comment not found");
            return msg("deleted");
        });
        on("api/v1/profile/get", r -> {
            if (r.user == null && r.badToken) return msg(500, "Token is invalid");
            return obj("user", v.user(need(r)));
        });
        on("api/v1/profile/update", this::updateProfile);
        on("api/v1/profile/activity", r -> obj("userActivities", obj("userActivity",
                arr(need(r).activities.stream().map(s::activity).filter(Objects::nonNull).collect(Collectors.toList()), v::activity))));
        on("api/v1/profile/store/activity/{}", r -> {
            Data.User u = need(r);
            // The path names the activities to store: one id, or several joined by commas.
            Set<Integer> ids = new LinkedHashSet<>(Store.ints(r.g(1)));
            ids.removeIf(id -> s.activity(id) == null);
            if (ids.isEmpty()) throw err(422, "no valid activity");
            for (int id : ids) if (!u.activities.contains(id)) u.activities.add(id);
            return msg(201, "activities stored");
        });
        on("api/v1/profile/destroy/activity/{}", r -> {
            if (!need(r).activities.remove(Integer.valueOf(r.gi(1)))) throw err(404, "activity not in your list");
            return msg("activity removed");
        });
        on("api/v1/profile/get/cities/{}", r -> {
            int prov = r.gi(1);
            return obj("cities", arr(s.d.cities.stream().filter(c -> c.province_id == prov).collect(Collectors.toList()), v::city));
        });
        on("api/v1/profile/photo", r -> {
            Data.User u = need(r);
            Part f = r.parts.stream().filter(p -> p.filename != null).findFirst().orElse(r.parts.isEmpty() ? null : r.parts.get(0));
            if (f == null || f.data.length == 0) throw err(422, "no image");
            String name = f.filename == null ? "" : f.filename.toLowerCase(Locale.ROOT);
            String ext = name.matches(".*\\.(png|jpe?g|webp|gif)") ? name.substring(name.lastIndexOf('.') + 1)
                    : f.type != null && f.type.contains("png") ? "png" : "jpg";
            if (u.photo != null) s.uploads.remove(u.photo.replaceFirst("^/+", ""));
            String path = "storage/users/" + u.id + "-" + s.nextId() + "." + ext;
            s.uploads.put(path, f.data);
            u.photo = "/" + path;
            u.updated_at = Store.now();
            return obj("message", "تصویر ذخیره شد", "photo", u.photo);
        });
        on("api/v1/profile/photo/delete", r -> {
            Data.User u = need(r);
            if (u.photo != null) s.uploads.remove(u.photo.replaceFirst("^/+", ""));
            u.photo = null;
            return msg("تصویر حذف شد");
        });
        on("api/v1/profile/register/store", this::register);
    }

    private Data.Coll coll(String type, int placeId, int parent, int isPublic, String name) {
        Data.Coll c = new Data.Coll();
        c.id = s.nextId(); c.type = type; c.place_id = placeId; c.cu_parent = parent; c.is_public = isPublic; c.name = name;
        c.created_at = c.updated_at = Store.now();
        return c;
    }

    /** A collection row with every field of CustomModel / ChildrenModel / PlaceFavBookModel. */
    private JsonObject collRow(Data.User u, Data.Coll c) {
        Data.Place p = s.place(c.place_id);
        JsonObject card = p == null ? null : v.place(p, u, false);
        return obj("id", c.id, "user_id", u.id, "place_id", c.place_id, "type", c.type, "cu_parent", c.cu_parent,
                "name", c.name, "description", "", "is_public", c.is_public, "created_at", c.created_at, "updated_at", c.updated_at,
                "place", card == null ? new JsonObject() : card, "photo", card == null ? null : card.get("photo"));
    }

    /** cu_parent 0: a new list named name (holding place_id when given); else place_id added to list cu_parent. */
    private Object storeCustom(Req r) {
        Data.User u = need(r);
        int parent = r.i("cu_parent", 0), placeId = r.i("place_id", 0), pub = r.i("is_public", 0);
        if (placeId != 0) placeOr404(placeId);
        if (parent == 0) {
            String name = r.s("name");
            if (name.isEmpty()) throw err(422, "نام لیست الزامی است");
            Data.Coll list = coll("custom", placeId, 0, pub, name);
            u.collections.add(list);
            if (placeId != 0) u.collections.add(coll("custom", placeId, list.id, pub, name));
            return res(201, obj("message", "list created", "collection", collRow(u, list)));
        }
        Data.Coll list = u.collections.stream().filter(c -> c.id == parent && c.type.equals("custom") && c.cu_parent == 0)
                .findFirst().orElseThrow(() -> err(404, "list not found"));
        if (placeId == 0) throw err(422, "place_id is required");
        Data.Coll has = u.collections.stream().filter(c -> c.cu_parent == parent && c.place_id == placeId).findFirst().orElse(null);
        if (has != null) return res(200, obj("message", "already in list", "collection", collRow(u, has)));
        Data.Coll child = coll("custom", placeId, list.id, list.is_public, list.name);
        u.collections.add(child);
        return res(201, obj("message", "added to list", "collection", collRow(u, child)));
    }

    private Object addComment(Req r, int placeId, int postId) {
        Data.User u = need(r);
        String text = r.s("comment");
        if (text.isEmpty()) throw err(422, "متن نظر الزامی است");
        Data.Comment c = new Data.Comment();
        c.id = s.nextId(); c.user_id = u.id; c.place_id = placeId; c.post_id = postId; c.comment = text;
        c.approved = 1; c.seen = 0; c.created_at = c.updated_at = Store.now();
        s.d.comments.add(c);
        return res(201, obj("message", "comment stored", "comment", v.comment(c)));
    }

    private Object updateProfile(Req r) {
        Data.User u = need(r);
        String email = r.p("email") == null ? null : Store.contact(r.p("email"));
        String mobile = r.p("mobile") == null ? null : Store.contact(r.p("mobile"));
        if (email != null && !email.isEmpty()) {
            if (!Store.isEmail(email)) throw err(422, "ایمیل معتبر نیست");
            Data.User o = s.byContact(email);
            if (o != null && o != u) throw err(422, "این ایمیل قبلا ثبت شده است");
        }
        if (mobile != null && !mobile.isEmpty()) {
            if (!Store.isPhone(mobile)) throw err(422, "شماره موبایل معتبر نیست");
            Data.User o = s.byContact(mobile);
            if (o != null && o != u) throw err(422, "این شماره موبایل قبلا ثبت شده است");
        }
        int city = r.i("city_id", u.city_id == null ? 0 : u.city_id), prov = r.i("province_id", u.province_id == null ? 0 : u.province_id);
        if (city != 0 && s.city(city) == null) throw err(422, "شهر معتبر نیست");
        if (prov != 0 && s.province(prov) == null) throw err(422, "استان معتبر نیست");
        if (city != 0 && prov == 0) prov = s.city(city).province_id;
        if (r.p("first_name") != null) u.first_name = r.s("first_name");
        if (r.p("last_name") != null) u.last_name = r.s("last_name");
        if (email != null && !email.equals(Store.contact(u.email))) { u.email = email.isEmpty() ? null : email; u.email_active = false; }
        if (mobile != null && !mobile.equals(Store.contact(u.mobile))) { u.mobile = mobile.isEmpty() ? null : mobile; u.mobile_active = false; }
        if (r.p("height") != null) u.height = Store.num(r.p("height"), 0);
        if (r.p("weight", "Weight") != null) u.weight = Store.num(r.p("weight", "Weight"), 0);
        u.city_id = city == 0 ? null : city;
        u.province_id = prov == 0 ? null : prov;
        u.updated_at = Store.now();
        return res(201, obj("message", "اطلاعات با موفقیت به‌روز شد", "user", v.user(u)));
    }

    // ---- bag lists and messages ----
    private List<Data.Todo> visibleTodos(Data.User u) {
        return s.d.todos.stream().filter(t -> t.user_id == 0 || t.user_id == u.id).collect(Collectors.toList());
    }

    private JsonObject todo(Data.Todo t, Data.User u, List<Data.Todo> visible) {
        JsonObject o = obj("id", t.id, "name", t.name, "icon", t.icon == null ? "" : t.icon, "is_custom", t.user_id == 0 ? 0 : 1,
                "parent_id", t.parent_id, "user_id", t.user_id, "isChecked", u.checked.contains(t.id));
        if (t.parent_id == 0)
            o.add("children", arr(visible.stream().filter(c -> c.parent_id == t.id).collect(Collectors.toList()), c -> todo(c, u, visible)));
        return o;
    }

    private Data.Todo ownTodo(Req r, Data.User u) {
        Data.Todo t = s.todo(r.gi(1));
        if (t == null) throw err(404, "not found");
        if (t.user_id != u.id) throw err(403, "only your own lists and items can be changed");
        return t;
    }

    private void bagAndMessageRoutes() {
        on("api/v1/profile/todoList", r -> {
            Data.User u = need(r);
            List<Data.Todo> vis = visibleTodos(u);
            return obj("todoLists", arr(vis.stream().filter(t -> t.parent_id == 0 && t.user_id == 0).collect(Collectors.toList()), t -> todo(t, u, vis)),
                    "todoCustom", arr(vis.stream().filter(t -> t.parent_id == 0 && t.user_id == u.id).collect(Collectors.toList()), t -> todo(t, u, vis)),
                    "user_Checks", arr(vis.stream().filter(t -> u.checked.contains(t.id)).collect(Collectors.toList()), t -> {
                        JsonObject o = todo(t, u, vis);
                        o.remove("children");
                        return o;
                    }));
        });
        on("api/v1/profile/todoList/todo/check", r -> {
            Data.User u = need(r);
            if (r.p("todo_id") == null) throw err(422, "todo_id is required");
            Set<Integer> known = visibleTodos(u).stream().map(t -> t.id).collect(Collectors.toSet());
            for (int id : Store.ints(r.p("todo_id")))
                if (known.contains(id) && !u.checked.remove(id)) u.checked.add(id);
            return msg("checks saved");
        });
        on("api/v1/profile/todoList/todoCustom/store", r -> {
            Data.User u = need(r);
            String name = r.s("name");
            int parent = r.i("parent_id", 0);
            if (name.isEmpty()) throw err(422, "نام الزامی است");
            if (parent != 0) {
                Data.Todo p = s.todo(parent);
                if (p == null || p.parent_id != 0 || (p.user_id != 0 && p.user_id != u.id)) throw err(404, "list not found");
            }
            Data.Todo t = new Data.Todo();
            t.id = s.nextId(); t.name = name; t.parent_id = parent; t.user_id = u.id; t.icon = "storage/todo/custom.png";
            s.d.todos.add(t);
            return res(201, obj("message", parent == 0 ? "list created" : "item created", "todo", todo(t, u, visibleTodos(u))));
        });
        on("api/v1/profile/todoList/todoCustom/destroy/{}", r -> {
            Data.User u = need(r);
            Data.Todo t = ownTodo(r, u);
            s.d.todos.removeIf(x -> x == t || (t.parent_id == 0 && x.parent_id == t.id && x.user_id == u.id));
            return msg("deleted");
        });
        on("api/v1/profile/todoList/todoCustom/rename/{}", r -> {
            Data.User u = need(r);
            Data.Todo t = ownTodo(r, u);
            String name = r.s("name");
            if (name.isEmpty()) throw err(422, "نام الزامی است");
            t.name = name;
            return msg("renamed");
        });
        on("api/v1/profile/notification", r -> {
            Data.User u = need(r);
            JsonArray seen = new JsonArray(), notSeen = new JsonArray();
            s.d.notifications.stream().filter(n -> n.user_id == 0 || n.user_id == u.id)
                    .sorted(Comparator.comparing((Data.Notice n) -> n.created_at).reversed())
                    .forEach(n -> (u.seenNotices.contains(n.id) ? seen : notSeen).add(notice(n, u)));
            return obj("notSeen", notSeen, "seen", seen);
        });
        on("api/v1/profile/notification/{}", r -> {
            Data.User u = need(r);
            int id = r.gi(1);
            Data.Notice n = s.d.notifications.stream().filter(x -> x.id == id && (x.user_id == 0 || x.user_id == u.id))
                    .findFirst().orElseThrow(() -> err(404, "not found"));
            u.seenNotices.add(n.id);
            return obj("notification", notice(n, u));
        });
    }

    private JsonObject notice(Data.Notice n, Data.User u) {
        return obj("id", n.id, "title", n.title, "text", n.text, "status", u.seenNotices.contains(n.id) ? "0" : "1",
                "created_at", n.created_at, "updated_at", n.created_at);
    }

    // ---- login, sign-up, passwords ----
    private static ApiError err422both(String m) { return new ApiError(422, obj("messgae", m, "message", m)); }

    private JsonObject loggedIn(Data.User u) {
        return obj("access_token", s.issueToken(u), "token_type", "Bearer", "user", v.user(u));
    }

    private void userRoutes() {
        on("api/v1/user/login", r -> {
            Data.User u = s.byLogin(r.s("mobile", "username", "email"));
            if (u == null || u.password == null || !u.password.equals(r.s("password")))
                throw err(401, "نام کاربری یا رمزعبور اشتباه است");
            return loggedIn(u);
        });
        on("api/v1/user/login/google", this::google);
        on("api/v1/user/logout", r -> {
            need(r);
            s.tokens.remove(r.token);
            return msg("logged out");
        });
        on("api/v1/user/signup", r -> {
            String c = Store.contact(r.p("mobile", "email"));
            if (!Store.isPhone(c) && !Store.isEmail(c)) throw err(400, "شماره موبایل یا ایمیل معتبر نیست");
            if (s.byContact(c) != null) throw err(422, "ایمیل یا موبایل قبلا انتخاب شده است");
            s.newCode(c);
            return msg("کد تایید ارسال شد");
        });
        on("api/v1/user/active/sms", r -> {
            String c = Store.contact(r.p("mobile", "email", "contact"));
            if (!s.useCode(c, r.p("mini_code", "code", "otp_code", "otp"))) throw err(422, "کد معتبر نمی باشد");
            s.verified.add(c);
            return msg("کد تایید شد");
        });
        on("api/v1/user/checkUser", r -> {
            String name = r.s("username");
            if (name.length() < 3) throw err(422, "نام کاربری باید حداقل ۳ حرف باشد");
            if (s.byUsername(name) != null) throw err(422, "این نام کاربری وجود دارد");
            return msg("نام کاربری معتبر است");
        });
        on("api/v1/user/password/forget/sms", r -> {
            String c = Store.contact(r.p("mobile", "email"));
            if (s.byContact(c) == null) throw err(422, "کاربری با این شماره یا ایمیل یافت نشد");
            s.newCode(c);
            return msg("کد بازیابی ارسال شد");
        });
        on("api/v1/user/password/change", r -> {
            String pass = r.p("password") == null ? "" : r.p("password");
            String otp = r.s("otp_code");
            Data.User u;
            if (!otp.isEmpty()) {
                String c = r.p("mobile", "email");
                u = s.byContact(c);
                if (u == null) throw err(422, "کاربری با این شماره یا ایمیل یافت نشد");
                checkNewPassword(pass, r.p("c_password"));
                if (!s.useCode(c, otp)) throw err(422, "کد بازیابی معتبر نیست");
            } else {
                u = need(r);
                if (u.password != null && !u.password.equals(r.p("current_password"))) throw err(422, "رمز عبور فعلی اشتباه است");
                checkNewPassword(pass, r.p("c_password"));
            }
            u.password = pass;
            u.updated_at = Store.now();
            return msg("رمز عبور با موفقیت تغییر کرد");
        });
    }

    private static void checkNewPassword(String pass, String confirm) {
        if (pass.length() < 8) throw err(422, "رمز عبور باید حداقل ۸ کاراکتر باشد");
        if (!pass.equals(confirm)) throw err(422, "تکرار رمز عبور برابر نیست");
    }

    /** The credential is a JWT-like ID token: its middle part is base64url JSON with email, name and sub. */
    private Object google(Req r) {
        String cred = r.s("credential", "id_token", "token");
        String[] parts = cred.split("\\.");
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1].replace("=", "")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw err(401, "Google credential is not valid");
        }
        String email = claims.has("email") ? Store.contact(claims.get("email").getAsString()) : "";
        String sub = claims.has("sub") ? claims.get("sub").getAsString() : null;
        if (!Store.isEmail(email)) throw err(401, "Google credential has no e-mail");
        Data.User u = s.d.users.stream().filter(x -> sub != null && sub.equals(x.google_sub)).findFirst().orElse(s.byContact(email));
        boolean created = u == null;
        if (created) {
            u = new Data.User();
            u.id = s.nextId();
            String name = claims.has("name") ? claims.get("name").getAsString().trim() : "";
            int sp = name.indexOf(' ');
            u.first_name = claims.has("given_name") ? claims.get("given_name").getAsString() : sp < 0 ? name : name.substring(0, sp);
            u.last_name = claims.has("family_name") ? claims.get("family_name").getAsString() : sp < 0 ? "" : name.substring(sp + 1);
            String base = email.substring(0, email.indexOf('@')).replaceAll("[^a-z0-9_]", "_"), un = base;
            for (int i = 2; s.byUsername(un) != null; i++) un = base + i;
            u.username = un;
            u.email = email;
            u.email_active = true;
            Data.fill(u);
            s.d.users.add(u);
        }
        if (sub != null && u.google_sub == null) u.google_sub = sub;
        JsonObject o = loggedIn(u);
        o.addProperty("new_user", created);
        return o;
    }

    /** Sign-up, last step: the contact (auth_way) must have passed user/active/sms. */
    private Object register(Req r) {
        String way = Store.contact(r.p("auth_way", "mobile", "email"));
        if (!s.verified.contains(way)) throw err422both("ابتدا کد تایید را وارد کنید");
        String mobile = Store.contact(r.p("mobile")), email = Store.contact(r.p("email")), username = r.s("username");
        String pass = r.p("password") == null ? "" : r.p("password");
        if (mobile.isEmpty() && Store.isPhone(way)) mobile = way;
        if (email.isEmpty() && Store.isEmail(way)) email = way;
        if (r.s("first_name").isEmpty() || r.s("last_name").isEmpty()) throw err422both("نام و نام خانوادگی الزامی است");
        if (username.length() < 3) throw err422both("نام کاربری باید حداقل ۳ حرف باشد");
        if (s.byUsername(username) != null) throw err422both("این نام کاربری وجود دارد");
        if (pass.length() < 8) throw err422both("رمز عبور باید حداقل ۸ کاراکتر باشد");
        if (!pass.equals(r.p("c_password"))) throw err422both("تکرار رمز عبور برابر نیست");
        if (!mobile.isEmpty() && !Store.isPhone(mobile)) throw err422both("شماره موبایل معتبر نیست");
        if (!email.isEmpty() && !Store.isEmail(email)) throw err422both("ایمیل معتبر نیست");
        if (!mobile.isEmpty() && s.byContact(mobile) != null) throw err422both("این شماره موبایل قبلا ثبت شده است");
        if (!email.isEmpty() && s.byContact(email) != null) throw err422both("این ایمیل قبلا ثبت شده است");
        Data.User u = new Data.User();
        u.id = s.nextId();
        u.first_name = r.s("first_name"); u.last_name = r.s("last_name"); u.username = username; u.password = pass;
        u.mobile = mobile.isEmpty() ? null : mobile;
        u.email = email.isEmpty() ? null : email;
        u.mobile_active = way.equals(mobile);
        u.email_active = way.equals(email);
        Data.fill(u);
        s.d.users.add(u);
        s.verified.remove(way);
        return obj("0", obj("original", s.issueToken(u)), "message", "ثبت نام با موفقیت انجام شد", "user", v.user(u));
    }
}
