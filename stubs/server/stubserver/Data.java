// Stand-in for the app's API server: the records it keeps (seed.json plus what users add).
// Written from the app's callers and models, not from the real server.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Plain records filled by Gson from seed.json; lists the seed leaves out are made empty in {@link #fill}. */
final class Data {
    List<Province> provinces;
    List<City> cities;
    List<Type> types;
    List<Activity> activities;
    List<Tool> tools;
    List<Place> places;
    List<Photo> banners;
    List<Category> categories;
    List<Post> posts;
    List<PublicList> publicLists;
    List<Todo> todos;
    List<User> users;
    List<Notice> notifications;
    List<Comment> comments;

    static final class Province { int id; String name, cover, icon; }
    static final class City { int id, province_id; String name; }
    static final class Type { int id; String name, local_name, en_name, cover, icon, description; }
    static final class Activity { int id, parent_id; String name, en_name, slug, icon, cover, description; }
    static final class Tool { int id; String name, en_name, icon; }
    static final class Photo { int id; String path, photographer, photographer_link; }
    static final class Param { int id; String name, value; }
    static final class Video { int id, is_portrait; String path, videographer, videographer_link; }
    static final class Category { int id; String name; }
    static final class Podcast { int id; String title; }

    static final class Place {
        int id, city_id, village_id, view_count;
        String name, fa_title, en_title, address, description, difficulty, elevation, latitude, longitude, created_at;
        double distance;
        List<Integer> ratings, types, activities, tools;
        List<Photo> photos;
        List<Param> params, facilities;
        List<Video> videos;
        /** Ratings given through the API: user id → stars. */
        java.util.Map<Integer, Integer> userRates = new java.util.LinkedHashMap<>();
    }

    static final class Post {
        int id, user_id;
        String title, slug, summary, post, photo, created_at;
        List<Integer> categories, places;
        List<Podcast> podcasts;
    }

    static final class PublicList { int id; String title_fa, title_en, sub_title_fa, description, cover, icon; List<Integer> places; }

    /** A bag list (parent_id 0) or an item of one; user_id 0 = default for everyone. */
    static final class Todo { int id, parent_id, user_id; String name, icon; }

    static final class Notice { int id, user_id; String title, text, created_at; boolean seen; }

    static final class Comment { int id, user_id, place_id, post_id, approved, seen; String comment, created_at, updated_at; }

    /** A row of a user's place or post collections: type favorite, bookmark or custom. */
    static final class Coll {
        int id, place_id, post_id, cu_parent, is_public;
        String type, name, created_at, updated_at;
    }

    static final class History { int id; String text; History(int id, String text) { this.id = id; this.text = text; } }

    static final class User {
        int id;
        String username, first_name, last_name, email, mobile, password, token, photo, google_sub, created_at, updated_at;
        Double height, weight;
        Integer province_id, city_id;
        boolean email_active, mobile_active;
        List<Integer> activities, visits, checks;
        List<String> history;
        List<Coll> collections, postCollections;
        // filled at load time
        transient List<History> searches;
        transient Set<Integer> checked;
        transient Set<Integer> seenNotices;
    }

    /** Gives every missing list a value, so later code never meets null. */
    void fill() {
        if (provinces == null) provinces = new ArrayList<>();
        if (cities == null) cities = new ArrayList<>();
        if (types == null) types = new ArrayList<>();
        if (activities == null) activities = new ArrayList<>();
        if (tools == null) tools = new ArrayList<>();
        if (places == null) places = new ArrayList<>();
        if (banners == null) banners = new ArrayList<>();
        if (categories == null) categories = new ArrayList<>();
        if (posts == null) posts = new ArrayList<>();
        if (publicLists == null) publicLists = new ArrayList<>();
        if (todos == null) todos = new ArrayList<>();
        if (users == null) users = new ArrayList<>();
        if (notifications == null) notifications = new ArrayList<>();
        if (comments == null) comments = new ArrayList<>();
        for (Place p : places) {
            if (p.ratings == null) p.ratings = new ArrayList<>();
            if (p.types == null) p.types = new ArrayList<>();
            if (p.activities == null) p.activities = new ArrayList<>();
            if (p.tools == null) p.tools = new ArrayList<>();
            if (p.photos == null) p.photos = new ArrayList<>();
            if (p.params == null) p.params = new ArrayList<>();
            if (p.facilities == null) p.facilities = new ArrayList<>();
            if (p.videos == null) p.videos = new ArrayList<>();
            if (p.userRates == null) p.userRates = new java.util.LinkedHashMap<>();
            if (p.created_at == null) p.created_at = Store.now();
        }
        for (Post p : posts) {
            if (p.categories == null) p.categories = new ArrayList<>();
            if (p.places == null) p.places = new ArrayList<>();
            if (p.podcasts == null) p.podcasts = new ArrayList<>();
        }
        for (Comment c : comments) if (c.updated_at == null) c.updated_at = c.created_at;
        for (User u : users) fill(u);
    }

    static void fill(User u) {
        if (u.activities == null) u.activities = new ArrayList<>();
        if (u.visits == null) u.visits = new ArrayList<>();
        if (u.checks == null) u.checks = new ArrayList<>();
        if (u.history == null) u.history = new ArrayList<>();
        if (u.collections == null) u.collections = new ArrayList<>();
        if (u.postCollections == null) u.postCollections = new ArrayList<>();
        if (u.created_at == null) u.created_at = Store.now();
        if (u.updated_at == null) u.updated_at = u.created_at;
        u.checked = new LinkedHashSet<>(u.checks);
        u.seenNotices = new LinkedHashSet<>();
        u.searches = new ArrayList<>();
    }
}
