// Stand-in for the app's API server: the JSON shapes that the app's models read (place card, post,
// comment, user, paging...). Written from the app's callers and models, not from the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

/**
 * Turns Store records into Gson objects through obj, whose key/value pairs pass through el: null
 * becomes JSON null, numbers and booleans become primitives, and anything else becomes its
 * toString. place and post embed each other only one level deep, because each passes false to the
 * other's flag. Collection flags are the strings "true" and "false", taken from the viewer's
 * collections, and are false for a null viewer. page slices a list into a paginator object.
 * weather builds eight three-hour entries and five daily entries with a Random seeded by place id
 * and day of year, so its random parts repeat within one UTC day.
 */
final class Views {
    private final Store s;
    private final String base;

    Views(Store s, String base) { this.s = s; this.base = base; }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static <T> JsonArray arr(Collection<T> items, Function<T, ? extends JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    /** Laravel-style page of the given items; page ≤ 0 is page 1. */
    static JsonObject page(List<? extends JsonElement> all, int page, int per, String path) {
        int total = all.size(), last = Math.max(1, (total + per - 1) / per), p = Math.max(1, page);
        int from = (p - 1) * per, to = Math.min(total, from + per);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(all.get(i));
        return obj("current_page", p, "data", data, "first_page_url", path + "?page=1",
                "from", data.size() == 0 ? 0 : from + 1, "last_page", last, "last_page_url", path + "?page=" + last,
                "next_page_url", p < last ? path + "?page=" + (p + 1) : null, "path", path, "per_page", per,
                "prev_page_url", p > 1 ? path + "?page=" + (p - 1) : null, "to", data.size() == 0 ? 0 : to, "total", total);
    }

    JsonObject photo(Data.Photo p) {
        return obj("id", p.id, "path", p.path, "photographer", p.photographer, "photographer_link", p.photographer_link);
    }

    JsonObject type(Data.Type t) {
        long count = s.d.places.stream().filter(p -> p.types.contains(t.id)).count();
        return obj("id", t.id, "name", t.name, "local_name", t.local_name, "en_name", t.en_name, "cover", t.cover,
                "icon", t.icon, "description", t.description, "place_count", count,
                "created_at", "2024-01-01T00:00:00.000000Z", "updated_at", "2024-01-01T00:00:00.000000Z");
    }

    /** Fits both ActivitiesItemModel and SubActivitiesModel. */
    JsonObject activity(Data.Activity a) {
        var ids = s.withSubs(List.of(a.id));
        long count = s.d.places.stream().filter(p -> p.activities.stream().anyMatch(ids::contains)).count();
        return obj("id", a.id, "name", a.name, "en_name", a.en_name, "slug", a.slug, "icon", a.icon, "cover", a.cover,
                "count", count, "parent_id", a.parent_id, "description", a.description == null ? "" : a.description,
                "created_at", "2024-01-01T00:00:00.000000Z", "updated_at", "2024-01-01T00:00:00.000000Z");
    }

    JsonObject province(Data.Province p) {
        long count = s.d.places.stream().filter(x -> s.provinceOf(x) == p.id).count();
        return obj("id", p.id, "name", p.name, "cover", p.cover, "icon", p.icon, "province_id", null, "place_count", count);
    }

    JsonObject city(Data.City c) {
        return obj("id", c.id, "name", c.name, "province_id", c.province_id, "cover", null, "icon", null);
    }

    JsonObject user(Data.User u) {
        JsonObject o = obj("id", u.id, "username", u.username, "first_name", u.first_name, "last_name", u.last_name,
                "email", u.email, "mobile", u.mobile, "photo", u.photo, "height", u.height, "Weight", u.weight,
                "weight", u.weight, "city_id", u.city_id, "province_id", u.province_id,
                "email_active", u.email_active ? 1 : 0, "mobile_active", u.mobile_active ? 1 : 0, "active", 1,
                "birth_day", null, "deleted_at", null, "is_admin", 0, "remember_token", null,
                "verified_at", u.created_at, "created_at", u.created_at, "updated_at", u.updated_at);
        return o;
    }

    JsonObject author(int userId) {
        Data.User u = s.user(userId);
        if (u == null) return null;
        return obj("id", u.id, "username", u.username, "first_name", u.first_name, "last_name", u.last_name, "photo", u.photo);
    }

    JsonObject comment(Data.Comment c) {
        return obj("id", c.id, "user_id", c.user_id, "comment", c.comment, "approved", c.approved, "seen", c.seen,
                "place_id", c.place_id, "post_id", c.post_id, "created_at", c.created_at, "updated_at", c.updated_at,
                "user", author(c.user_id));
    }

    private JsonArray commentsOf(java.util.function.Predicate<Data.Comment> f) {
        JsonArray a = new JsonArray();
        s.d.comments.stream().filter(f).sorted(Comparator.comparing((Data.Comment c) -> c.created_at).reversed())
                .forEach(c -> a.add(comment(c)));
        return a;
    }

    private static String flag(boolean b) { return b ? "true" : "false"; }

    private boolean has(Data.User u, String type, int placeId) {
        return u != null && u.collections.stream().anyMatch(c -> c.type.equals(type) && c.place_id == placeId && (!type.equals("custom") || c.cu_parent != 0));
    }

    /** Every field of PlacesDetailsItemModel (and of MapPlacesModel); collection flags are the viewer's. */
    JsonObject place(Data.Place p, Data.User viewer, boolean withPosts) {
        Data.Photo first = p.photos.isEmpty() ? null : p.photos.get(0);
        JsonObject photo = first != null ? photo(first)
                : obj("id", 0, "path", "storage/places/default.png", "photographer", null, "photographer_link", null);
        JsonArray types = new JsonArray();
        for (int id : p.types) { Data.Type t = s.type(id); if (t != null) types.add(type(t)); }
        JsonArray acts = new JsonArray();
        for (int id : p.activities) { Data.Activity a = s.activity(id); if (a != null) acts.add(activity(a)); }
        JsonArray tools = new JsonArray();
        for (int id : p.tools)
            s.d.tools.stream().filter(t -> t.id == id).findFirst()
                    .ifPresent(t -> tools.add(obj("id", t.id, "name", t.name, "en_name", t.en_name, "icon", t.icon)));
        JsonArray posts = new JsonArray();
        if (withPosts) s.d.posts.stream().filter(x -> x.places.contains(p.id)).forEach(x -> posts.add(post(x, viewer, false)));
        Data.Type t0 = p.types.isEmpty() ? null : s.type(p.types.get(0));
        Data.City city = s.city(p.city_id);
        return obj("id", p.id, "name", p.name, "city_id", p.city_id, "village_id", p.village_id,
                "province_id", s.provinceOf(p), "city_name", city == null ? null : city.name,
                "fa_title", p.fa_title, "en_title", p.en_title, "address", p.address, "description", p.description,
                "difficulty", p.difficulty, "distance", p.distance, "elevation", p.elevation,
                "latitude", p.latitude, "longitude", p.longitude, "rate", s.rate(p), "rate_count", s.allRates(p).size(),
                "view_count", p.view_count, "photo", photo,
                "collection", obj("bookmark", flag(has(viewer, "bookmark", p.id)), "favorite", flag(has(viewer, "favorite", p.id)),
                        "saved", flag(has(viewer, "custom", p.id))),
                "photos", arr(p.photos, this::photo), "activities", acts, "tools", tools, "posts", posts,
                "comments", commentsOf(c -> c.place_id == p.id), "types", types,
                "type_cover", t0 == null ? null : t0.cover, "place_type_id", t0 == null ? null : t0.id,
                "params", arr(p.params, x -> obj("id", x.id, "name", x.name, "place_param", obj("value", x.value), "pivot", obj("value", x.value))),
                "facilities", arr(p.facilities, x -> obj("id", x.id, "name", x.name, "pivot", obj("value", x.value))),
                "videos", arr(p.videos, x -> obj("id", x.id, "path", x.path, "videographer", x.videographer,
                        "videographer_link", x.videographer_link, "is_portrait", x.is_portrait)), "created_at", p.created_at, "updated_at", p.created_at);
    }

    /** Every field of BlogDataItemModel; places (without their posts) only when asked. */
    JsonObject post(Data.Post p, Data.User viewer, boolean withPlaces) {
        JsonArray cats = new JsonArray();
        for (int id : p.categories)
            s.d.categories.stream().filter(c -> c.id == id).findFirst().ifPresent(c -> cats.add(obj("id", c.id, "name", c.name)));
        boolean book = viewer != null && viewer.postCollections.stream().anyMatch(c -> c.type.equals("bookmark") && c.post_id == p.id);
        boolean fav = viewer != null && viewer.postCollections.stream().anyMatch(c -> c.type.equals("favorite") && c.post_id == p.id);
        JsonObject o = obj("id", p.id, "user_id", p.user_id, "title", p.title, "slug", p.slug, "summary", p.summary,
                "post", p.post, "photo", p.photo, "created_at", p.created_at, "updated_at", p.created_at,
                "categories", cats, "collection", obj("bookmark", flag(book), "favorite", flag(fav)),
                "comments", commentsOf(c -> c.post_id == p.id),
                "podcasts", arr(p.podcasts, x -> obj("id", x.id, "title", x.title, "url", base + "podcasts/" + x.id + ".wav")));
        if (withPlaces) {
            JsonArray places = new JsonArray();
            for (int id : p.places) { Data.Place pl = s.place(id); if (pl != null) places.add(place(pl, viewer, false)); }
            o.add("places", places);
        }
        return o;
    }

    /** Current and daily weather worked out from the place's latitude, elevation and the date. */
    JsonObject weather(Data.Place p) {
        double lat = Store.num(p.latitude, 32), elev = Store.num(p.elevation, 0);
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withMinute(0).withSecond(0).withNano(0);
        Random r = new Random(p.id * 1000L + now.getDayOfYear());
        double season = Math.cos((now.getDayOfYear() - 200) * 2 * Math.PI / 365); // 1 in mid-July
        double base = 22 + 10 * season - (lat - 30) * 0.9 - elev / 160.0;
        String[][] kinds = {{"Clear", "آسمان صاف", "01d"}, {"Clouds", "کمی ابری", "03d"}, {"Rain", "باران سبک", "10d"}};
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        JsonArray list = new JsonArray();
        for (int i = 0; i < 8; i++) {
            String[] k = kinds[r.nextInt(elev > 1500 || lat > 36 ? 3 : 2)];
            double t = base + 4 * Math.sin((now.getHour() + 3 * i - 9) * Math.PI / 12) + r.nextDouble();
            list.add(obj("dt", now.plusHours(3L * i).toEpochSecond(ZoneOffset.UTC),
                    "main", obj("temp", round(t), "humidity", 30 + r.nextInt(50)),
                    "weather", arr(List.<String[]>of(k), x -> obj("main", x[0], "description", x[1], "icon", x[2])),
                    "wind", obj("speed", round(1 + r.nextDouble() * 6 + elev / 1000)), "dt_txt", now.plusHours(3L * i).format(f)));
        }
        JsonArray daily = new JsonArray();
        for (int i = 0; i < 5; i++) {
            LocalDate day = now.toLocalDate().plusDays(i);
            String[] k = kinds[r.nextInt(3)];
            double mid = base + r.nextDouble() * 3 - 1.5;
            long dt = day.atTime(12, 0).toEpochSecond(ZoneOffset.UTC);
            daily.add(obj("dt", dt, "date", day.toString(), "sunrise", dt - 6 * 3600 - 1800, "sunset", dt + 6 * 3600 + 1800,
                    "temp", obj("min", round(mid - 6), "max", round(mid + 6), "day", round(mid + 3), "night", round(mid - 4)),
                    "humidity", 25 + r.nextInt(60), "pressure", Math.round(1013 - elev / 9.0), "wind_speed", round(1 + r.nextDouble() * 7),
                    "wind_gust", round(3 + r.nextDouble() * 9), "clouds", k[0].equals("Clear") ? 5 : 40 + r.nextInt(50),
                    "pop", k[0].equals("Rain") ? 0.6 : 0.1, "rain", k[0].equals("Rain") ? round(1 + r.nextDouble() * 4) : 0,
                    "snow", 0, "uvi", round(3 + 6 * Math.max(0, season) + r.nextDouble()),
                    "weather", obj("icon", k[2], "description", k[1]), "air", obj("aqi", 1 + r.nextInt(3))));
        }
        return obj("list", list, "daily", daily);
    }

    private static double round(double v) { return Math.round(v * 10) / 10.0; }
}
