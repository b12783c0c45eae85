/*
 * Holds the relative paths of the app's REST endpoints and one helper, url(), that turns a path
 * into a full request URL. Each constant is a path under api/v1. Segments in braces, such as
 * {place} or {id}, are placeholders: url() does not fill them in, so the caller must replace them.
 * The base URL is fixed once, when the class is first loaded, so every later call to url() joins
 * paths onto the same value.
 */
package app.quatenix.irangardiandroid.apiCall;

import kotlin.text.StringsKt;

public final class ApiUrls {
    /**
     * A singleton handle kept next to the private constructor; every member is static, so callers
     * can use the class name directly and INSTANCE holds no state of its own.
     */
    public static final ApiUrls INSTANCE = new ApiUrls();

    private ApiUrls() {}

    /**
     * Read from the quatenix.api.baseUrl system property once, during class initialisation, so
     * setting the property later changes nothing. url() appends paths directly to this value, so
     * it must end with a slash; the default does, and a base without one would run host and path
     * together.
     */
    public static final String baseUrl = System.getProperty("quatenix.api.baseUrl", "https://api.tourguide.example/");
    private static final String url_prefix = "api/v1";

    // Home
    public static final String get_home_banner = "api/v1/home/slider";
    public static final String get_activities = "api/v1/home/activity";
    public static final String get_sub_activities = "api/v1/home/subActivity";
    public static final String get_attraction_cats = "api/v1/home/types";
    /**
     * url() leaves {place} as it is; the caller must put a place identifier in that segment before
     * sending the request.
     */
    public static final String get_place_details = "api/v1/home/place/show/{place}";
    public static final String get_filter_search_result = "api/v1/home/filter";
    public static final String get_text_search_result = "api/v1/filter/search";
    public static final String get_sub_activities_with_id = "api/v1/home/activity/show/{act_id}";
    public static final String get_best_places = "api/v1/home/best/place";
    public static final String get_latest_places = "api/v1/home/latest/place";
    public static final String get_mostview_places = "api/v1/home/mostView/place";
    public static final String get_provinces = "api/v1/filter/getProvince";
    public static final String get_cities = "api/v1/filter/getCity";
    public static final String get_recent_visited_places = "api/v1/home/getHistory";
    /**
     * Every segment of this path is literal, with no placeholders, so each request made with it
     * sends the same three values after nearby.
     */
    public static final String get_map_places = "api/v1/filter/nearby/32.9548/52.1100/5";
    /**
     * Same path as get_filter_search_result, so both names reach one endpoint.
     */
    public static final String get_filtered_place_details = "api/v1/home/filter";
    public static final String province_filter = "api/v1/filter/province/filter/{province}";
    public static final String contact_us = "api/v1/home/contact";
    public static final String public_custom_lists = "api/v1/home/placeCustomList";
    public static final String public_custom_list_places = "api/v1/home/placeCustomLists/places";
    public static final String glossary = "api/v1/home/glossary";
    public static final String get_search_history = "api/v1/filter/showHistory";
    public static final String delete_search_history = "api/v1/filter/deleteHistory/{id}";

    // Place user interactions

    public static final String send_place_user_comment = "api/v1/profile/place/comment/{place_id}";
    public static final String delete_my_place_comment = "api/v1/profile/comment/place/delete/{id}";

    public static final String send_blog_user_comment = "api/v1/profile/blog/comment/{blog_id}";
    public static final String delete_my_blog_comment = "api/v1/profile/comment/blog/delete/{id}";

    /**
     * Has two placeholders, {place_id} and then {rate}, and both must be replaced before the
     * request is sent.
     */
    public static final String submit_user_place_rating = "api/v1/profile/place/rate/{place_id}/{rate}";

    public static final String store_custom_collection = "api/v1/profile/collection/storeCustom";
    public static final String destroy_custom_collection = "api/v1/profile/collection/destroyCustom/{id}";

    public static final String place_fav = "api/v1/profile/collection/store/favorite/{place_id}";
    public static final String place_book = "api/v1/profile/collection/store/bookmark/{place_id}";

    public static final String delete_collection = "api/v1/profile/collection/delete/{id}";

    public static final String get_user_fav_book_places = "api/v1/profile/collection";

    // Blogs
    public static final String get_blogs = "api/v1/home/post";
    public static final String latest_posts = "api/v1/home/latest/post";
    public static final String get_blog_cats = "api/v1/home/category";

    // Blog user interactions
    public static final String blog_fav = "api/v1/profile/postCollection/store/favorite/{blog_id}";
    public static final String blog_book = "api/v1/profile/postCollection/store/bookmark/{blog_id}";
    public static final String get_user_fav_book_posts = "api/v1/profile/postCollection";

    // User activities
    public static final String get_user_fav_activities = "api/v1/profile/activity";
    /**
     * Identical to sign_up_user_store_activities, so adding an activity from the profile and
     * during sign-up use the same endpoint.
     */
    public static final String add_user_fav_act = "api/v1/profile/store/activity/{activities}";
    public static final String remove_user_fav_act = "api/v1/profile/destroy/activity/{activities}";

    // Bag & Todo list resources
    public static final String get_user_bag = "api/v1/profile/todoList";
    public static final String bag_checks = "api/v1/profile/todoList/todo/check";
    public static final String remove_custom_list = "api/v1/profile/todoList/todoCustom/destroy/{list_id}";
    public static final String rename_bag_list = "api/v1/profile/todoList/todoCustom/rename/{id}";
    public static final String add_new_bag_custom_list = "api/v1/profile/todoList/todoCustom/store";

    // Notifications
    public static final String get_user_messages = "api/v1/profile/notification";
    public static final String notification_seen = "api/v1/profile/notification/{id}";


    // Auth resources
    public static final String user_login = "api/v1/user/login";
    public static final String login_google = "api/v1/user/login/google";
    public static final String logout = "api/v1/user/logout";
    public static final String sign_up_check_username = "api/v1/user/checkUser";
    public static final String sign_up_user = "api/v1/user/signup";
    public static final String sign_up_confirm_code = "api/v1/user/active/sms";
    public static final String sign_up_user_info = "api/v1/profile/register/store";
    public static final String sign_up_user_store_activities = "api/v1/profile/store/activity/{activities}";
    public static final String edit_user_info = "api/v1/profile/update";

    // Password recovery and edits
    public static final String forgot_password = "api/v1/user/password/forget/sms";
    /**
     * reset_password and change_password hold the same path, so both flows reach one endpoint.
     */
    public static final String reset_password = "api/v1/user/password/change";
    public static final String change_password = "api/v1/user/password/change";

    // User profile resources
    public static final String get_user_info = "api/v1/profile/get";
    public static final String get_user_comments = "api/v1/profile/myComment";

    // User images
    public static final String send_user_image = "api/v1/profile/photo";
    public static final String delete_profile_photo = "api/v1/profile/photo/delete";

    // Extra
    public static final String user_register_news = "api/v1/home/Newsletters";

    public static final String profile_cities = "api/v1/profile/get/cities/{province}";

    // Absolute URLs are returned as they are; relative paths are appended to the base URL.
    public static String url(String path) {
        // A null path is treated as empty, so url(null) returns baseUrl itself instead of
        // throwing.
        String p = path == null ? "" : path;
        if (p.startsWith("http://") || p.startsWith("https://")) return p;
        // trimStart strips every leading slash, not just one, so "/api/v1/home/post" and
        // "//api/v1/home/post" both become baseUrl followed by api/v1/home/post, with no double
        // slash after the base's own trailing slash.
        return baseUrl + StringsKt.trimStart(p, '/');
    }
}
