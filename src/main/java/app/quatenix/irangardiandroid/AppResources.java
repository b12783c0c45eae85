/*
 * Groups integer resource IDs into one nested holder class per resource kind, such as strings,
 * drawables, dimensions, colors, view IDs, navigation graphs and layouts, so callers pass a value
 * like AppResources.layout.fragment_home wherever an int resource ID is expected. Nothing here
 * runs except the static initialisers: each field gets its literal when its holder is first
 * loaded, and no method in this class reads or writes the fields afterwards. In every holder
 * except styleable, all IDs share the same upper sixteen bits, for example 0x7f14 for strings and
 * 0x7f0d for layouts. Some names repeat across holders with different values, so the holder chosen
 * decides which resource is meant.
 */
package app.quatenix.irangardiandroid;

/**
 * Resource ID mappings of the app.
 */
public final class AppResources {
    /**
     * Private, so no AppResources object can be created, and the class is final, so it cannot be
     * subclassed; the outer type exists only as the enclosing name for the holders below. Each
     * holder repeats the same private-constructor pattern for the same reason.
     */
    private AppResources() {}

	/**
	 * String resource IDs, all in the 0x7f14 block and listed in ascending value order, from
	 * app_name at 0x7f14001f to txt_toolsCats at 0x7f14013d. Each field is an int key, not text.
	 * Concatenating one into a message prints the number instead of the words; for app_name that
	 * number is 2132017183. The key must first be resolved through a string lookup to get the
	 * words.
	 */
	public static final class string {
		private string() {}
		/**
		 * Like every field in this file, this one is static but not final. It is a plain static
		 * variable, not a constant expression, so it cannot be used as a switch case label or an
		 * annotation value. An assignment to it anywhere would change the value that every later
		 * reader sees.
		 */
		public static int app_name = 0x7f14001f;
		/**
		 * The entries from ga_api_secret to mapbox_access_token are ordinary string IDs like their
		 * neighbours. This class holds only their integer keys. Whatever text they resolve to is
		 * read at run time and is not stored in this class.
		 */
		public static int ga_api_secret = 0x7f140090;
		public static int ga_measurement_id = 0x7f140091;
		public static int google_web_client_id = 0x7f140092;
		public static int mapbox_access_token = 0x7f1400a9;
		public static int search_home_hint = 0x7f140123;
		/**
		 * From text_app_share at 0x7f14012b down to txt_toolsCats at 0x7f14013d, the IDs run
		 * without gaps: nineteen entries. Earlier entries skip values; search_home_hint is
		 * 0x7f140123 and the next entry is 0x7f14012b. Code must not step from one string ID to
		 * another by adding one.
		 */
		public static int text_app_share = 0x7f14012b;
		public static int txt_acts_title = 0x7f14012c;
		public static int txt_all_activities_title = 0x7f14012d;
		public static int txt_attracionCats_count = 0x7f14012e;
		public static int txt_attraction_cats_title = 0x7f14012f;
		/**
		 * txt_blog_title also exists in the id holder, as 0x7f0a03d3. This one, 0x7f140130, names
		 * a string. The two are not interchangeable, even though either compiles wherever an int
		 * is accepted.
		 */
		public static int txt_blog_title = 0x7f140130;
		public static int txt_error_empty_edittext = 0x7f140131;
		public static int txt_home = 0x7f140132;
		public static int txt_map_title = 0x7f140133;
		public static int txt_place_details_desc_title = 0x7f140134;
		/**
		 * txt_place_details_desc_title, txt_places_best_title, txt_places_latest_title and
		 * txt_places_mostview_title all reappear in the id holder with different values. For
		 * example, this field is 0x7f140135, while the view ID with the same name is 0x7f0a0426.
		 * The holder prefix must match the kind of resource the receiving call expects.
		 */
		public static int txt_places_best_title = 0x7f140135;
		public static int txt_places_latest_title = 0x7f140136;
		public static int txt_places_mostview_title = 0x7f140137;
		public static int txt_places_related_blogs_title = 0x7f140138;
		public static int txt_places_title = 0x7f140139;
		public static int txt_profile_title = 0x7f14013a;
		public static int txt_show_all = 0x7f14013b;
		public static int txt_similar_places_title = 0x7f14013c;
		public static int txt_toolsCats = 0x7f14013d;
	}

	/**
	 * Drawable IDs, all in the 0x7f08 block and ascending in declaration order, but with gaps.
	 * arrow_left_24 is 0x7f080078, and the next entry, bg_acts_top, is 0x7f08007b. Because of such
	 * gaps, a position in this list cannot be turned into an ID by arithmetic, so each drawable
	 * has to be referenced through its own field.
	 */
	public static final class drawable {
		private drawable() {}
		public static int alert_dialog_bg = 0x7f080077;
		public static int arrow_left_24 = 0x7f080078;
		public static int bg_acts_top = 0x7f08007b;
		public static int bg_button_accent_light_round = 0x7f08007c;
		public static int bg_button_accent_round = 0x7f08007d;
		public static int bg_card_stroke = 0x7f08007e;
		public static int bg_chip = 0x7f08007f;
		public static int bg_circle_gray = 0x7f080080;
		public static int bg_comment_input = 0x7f080081;
		public static int bg_gray_round = 0x7f080082;
		public static int bg_light_white_round = 0x7f080083;
		public static int bg_map_control = 0x7f080084;
		public static int bg_map_filter_pill = 0x7f080085;
		public static int bg_map_filter_pill_active = 0x7f080086;
		public static int bg_message_icon = 0x7f080087;
		public static int bg_outline_button = 0x7f080088;
		public static int bg_photo_credit = 0x7f080089;
		public static int bg_podcast_card = 0x7f08008a;
		public static int bg_profile_test3 = 0x7f08008b;
		public static int bg_rate_chip = 0x7f08008c;
		public static int bg_rate_pill = 0x7f08008d;
		public static int bg_round_action = 0x7f08008e;
		public static int bg_round_action_accent = 0x7f08008f;
		public static int bg_round_blog_details = 0x7f080090;
		public static int bg_round_gray = 0x7f080091;
		public static int bg_round_stroke = 0x7f080092;
		public static int bg_round_top = 0x7f080093;
		public static int bg_round_white_box = 0x7f080094;
		public static int bg_search_bar = 0x7f080095;
		public static int bg_segment_selected = 0x7f080096;
		public static int bg_segment_track = 0x7f080097;
		public static int bg_send_circle = 0x7f080098;
		public static int bg_shimmer = 0x7f080099;
		public static int bg_status_pill = 0x7f08009a;
		public static int bg_sub_acts_top2 = 0x7f08009b;
		public static int bottom_nav_home_bg = 0x7f08009c;
		/**
		 * bottom_nav_home_bg and bottom_nav_home_selectors are drawables. The similar names
		 * bottom_nav_home_style, bottom_nav_main and bottom_nav_menu live in the style, id and
		 * menu holders, with unrelated values in the 0x7f15, 0x7f0a and 0x7f0f blocks. The
		 * bottom_nav_ prefix alone does not tell which holder an ID comes from.
		 */
		public static int bottom_nav_home_selectors = 0x7f08009d;
		public static int check_circle_24 = 0x7f0800a6;
		public static int circle_error_24 = 0x7f0800a7;
		public static int circular_progress_drawable = 0x7f0800a8;
		public static int custom_ripple = 0x7f0800bc;
		public static int gradiant_dark_bottom = 0x7f080115;
		public static int gradiant_white_bottom = 0x7f080116;
		public static int gradient_card_bottom = 0x7f080117;
		public static int home_search_bg = 0x7f080118;
		public static int ic_add_circle_outline_24 = 0x7f080119;
		public static int ic_add_line = 0x7f08011a;
		public static int ic_arrow_down_24 = 0x7f08011c;
		public static int ic_arrow_up_24 = 0x7f08011d;
		public static int ic_author = 0x7f08011e;
		public static int ic_backpack = 0x7f08011f;
		public static int ic_bag_checklist = 0x7f080120;
		public static int ic_bag_edit = 0x7f080121;
		public static int ic_bag_plus = 0x7f080122;
		public static int ic_bag_trash = 0x7f080123;
		public static int ic_blog_black_23 = 0x7f080124;
		public static int ic_blog_category = 0x7f080125;
		public static int ic_bookmark = 0x7f080126;
		public static int ic_bookmark_line = 0x7f080127;
		public static int ic_calendar_outline = 0x7f080128;
		public static int ic_calendar_test = 0x7f080129;
		public static int ic_calender = 0x7f08012a;
		public static int ic_check_big = 0x7f080131;
		public static int ic_check_small = 0x7f080132;
		public static int ic_chevron_right = 0x7f080133;
		public static int ic_close = 0x7f080136;
		public static int ic_comments = 0x7f080137;
		public static int ic_coords = 0x7f080138;
		public static int ic_dashboard_black_24dp = 0x7f080139;
		public static int ic_difficulty = 0x7f08013a;
		public static int ic_distance = 0x7f08013b;
		public static int ic_done_32 = 0x7f08013c;
		public static int ic_elevation = 0x7f08013d;
		public static int ic_expand_24 = 0x7f08013e;
		public static int ic_explore_black = 0x7f08013f;
		public static int ic_eye = 0x7f080140;
		public static int ic_f_activity = 0x7f080141;
		public static int ic_f_category = 0x7f080142;
		public static int ic_f_difficulty = 0x7f080143;
		public static int ic_f_layers = 0x7f080144;
		public static int ic_f_locate = 0x7f080145;
		public static int ic_f_mountain = 0x7f080146;
		public static int ic_f_pin = 0x7f080147;
		public static int ic_f_route = 0x7f080148;
		public static int ic_f_star = 0x7f080149;
		public static int ic_favorite = 0x7f08014a;
		public static int ic_filter = 0x7f08014b;
		public static int ic_forward_10 = 0x7f08014c;
		public static int ic_full_screen = 0x7f08014d;
		public static int ic_google_g = 0x7f08014e;
		public static int ic_headphones = 0x7f08014f;
		/**
		 * ic_home_black_24 (0x7f080150) and ic_home_black_24dp (0x7f080151) are two separate
		 * adjacent entries despite the near-identical names. Referencing one where the other is
		 * meant compiles without complaint but loads a different drawable.
		 */
		public static int ic_home_black_24 = 0x7f080150;
		public static int ic_home_black_24dp = 0x7f080151;
		public static int ic_info_on_photo = 0x7f080152;
		public static int ic_information_circle_solid = 0x7f080153;
		public static int ic_instagram = 0x7f080154;
		/**
		 * The launcher background is listed here under drawable. ic_launcher,
		 * ic_launcher_foreground and ic_launcher_round sit in the mipmap holder in the 0x7f10
		 * block. Code that refers to the launcher icon and its background together must read from
		 * both holders.
		 */
		public static int ic_launcher_background = 0x7f080156;
		public static int ic_list = 0x7f080157;
		public static int ic_list_white = 0x7f080158;
		public static int ic_location = 0x7f080159;
		public static int ic_lock = 0x7f08015a;
		public static int ic_logout = 0x7f08015b;
		public static int ic_map_black_24 = 0x7f08015f;
		public static int ic_map_place_details = 0x7f080160;
		public static int ic_messages = 0x7f080161;
		public static int ic_near_me = 0x7f080166;
		public static int ic_notifications_black_24dp = 0x7f080167;
		public static int ic_pause_solid = 0x7f08016b;
		public static int ic_person_outline = 0x7f08016c;
		public static int ic_place_difficulty = 0x7f08016d;
		public static int ic_play_circle = 0x7f08016e;
		public static int ic_play_solid = 0x7f08016f;
		public static int ic_profile = 0x7f080170;
		public static int ic_profile_bottom_nav_black = 0x7f080171;
		public static int ic_profile_circle_24 = 0x7f080172;
		public static int ic_profile_toolbar = 0x7f080173;
		public static int ic_rating = 0x7f080174;
		/**
		 * The _24 and _28 suffixes mark two distinct entries, 0x7f080175 and 0x7f080176. The
		 * suffix numeral is only part of the name and is not stored in the ID value.
		 */
		public static int ic_remove_circle_outline_24 = 0x7f080175;
		public static int ic_remove_circle_outline_28 = 0x7f080176;
		public static int ic_replay_10 = 0x7f080177;
		public static int ic_search = 0x7f080178;
		public static int ic_seen_count = 0x7f08017a;
		public static int ic_seg_article = 0x7f08017b;
		public static int ic_seg_place = 0x7f08017c;
		public static int ic_send_message = 0x7f08017d;
		public static int ic_send_white = 0x7f08017e;
		public static int ic_setting_toolbar = 0x7f08017f;
		public static int ic_share = 0x7f080180;
		public static int ic_share_circles = 0x7f080181;
		public static int ic_share_solid = 0x7f080182;
		public static int ic_stacks = 0x7f080183;
		public static int ic_star_small = 0x7f080184;
		public static int ic_top_profile = 0x7f080185;
		public static int ic_top_settings = 0x7f080186;
		public static int ic_tune = 0x7f080187;
		public static int ic_user_location = 0x7f080188;
		/**
		 * The seventeen ic_w_ entries run without gaps from 0x7f080189 to 0x7f080199, in name
		 * order. Code should still name each one rather than add an offset to ic_w_cloud, because
		 * nothing in this class ties that order to anything beyond the alphabet.
		 */
		public static int ic_w_cloud = 0x7f080189;
		public static int ic_w_cloudy_pct = 0x7f08018a;
		public static int ic_w_drop = 0x7f08018b;
		public static int ic_w_gauge = 0x7f08018c;
		public static int ic_w_leaf = 0x7f08018d;
		public static int ic_w_mist = 0x7f08018e;
		public static int ic_w_partly = 0x7f08018f;
		public static int ic_w_rain = 0x7f080190;
		public static int ic_w_snow = 0x7f080191;
		public static int ic_w_storm = 0x7f080192;
		public static int ic_w_sun = 0x7f080193;
		public static int ic_w_sunrise = 0x7f080194;
		public static int ic_w_sunset = 0x7f080195;
		public static int ic_w_thermo = 0x7f080196;
		public static int ic_w_umbrella = 0x7f080197;
		public static int ic_w_uv = 0x7f080198;
		public static int ic_w_wind = 0x7f080199;
		public static int ic_weather = 0x7f08019a;
		public static int ic_wind_speed = 0x7f08019b;
		public static int ic_x = 0x7f08019c;
		public static int img_activities_test = 0x7f08019d;
		public static int img_bag_top = 0x7f08019e;
		/**
		 * The run from img_beach_map at 0x7f08019f to img_wildlife_sanctuaries_map at 0x7f0801b5
		 * has no gaps, twenty-three entries. It also holds entries whose names do not end in _map,
		 * such as img_quatenix_gray, img_placec_bg_test and img_test. A range check on the value
		 * therefore cannot pick out only the _map images.
		 */
		public static int img_beach_map = 0x7f08019f;
		public static int img_canyoning_map = 0x7f0801a0;
		public static int img_cave_map = 0x7f0801a1;
		public static int img_conteryside_map = 0x7f0801a2;
		public static int img_dam_map = 0x7f0801a3;
		public static int img_desert_map = 0x7f0801a4;
		public static int img_grass_map = 0x7f0801a5;
		public static int img_quatenix_gray = 0x7f0801a6;
		public static int img_quatenix_vertical = 0x7f0801a7;
		public static int img_islands_map = 0x7f0801a8;
		public static int img_jangles_map = 0x7f0801a9;
		public static int img_lake_map = 0x7f0801aa;
		public static int img_mountain_map = 0x7f0801ab;
		public static int img_national_park_map = 0x7f0801ac;
		public static int img_no_type_map_map = 0x7f0801ad;
		public static int img_placec_bg_test = 0x7f0801ae;
		public static int img_ponds_map = 0x7f0801af;
		public static int img_protected_areas_map = 0x7f0801b0;
		public static int img_rivers_map = 0x7f0801b1;
		public static int img_test = 0x7f0801b2;
		public static int img_villages_map = 0x7f0801b3;
		public static int img_waterfall_map = 0x7f0801b4;
		public static int img_wildlife_sanctuaries_map = 0x7f0801b5;
		public static int ir_gardi_logo_test = 0x7f0801b7;
		public static int main_background = 0x7f0801c3;
		public static int main_quatenix_logo = 0x7f0801c4;
		/**
		 * The ph_ entries form a gap-free run from 0x7f080262 to 0x7f080277. Some kinds have
		 * numbered variants, such as ph_desert_1 and ph_desert_2 at 0x7f080265 and 0x7f080266.
		 * Others, such as ph_beach, have a single unnumbered entry. The set of variants differs
		 * per kind and has to be listed field by field.
		 */
		public static int ph_beach = 0x7f080262;
		public static int ph_canyon = 0x7f080263;
		public static int ph_cave = 0x7f080264;
		public static int ph_desert_1 = 0x7f080265;
		public static int ph_desert_2 = 0x7f080266;
		public static int ph_island = 0x7f080267;
		public static int ph_jungle = 0x7f080268;
		public static int ph_lake_1 = 0x7f080269;
		public static int ph_lake_2 = 0x7f08026a;
		public static int ph_mountain_1 = 0x7f08026b;
		public static int ph_mountain_2 = 0x7f08026c;
		public static int ph_national_park = 0x7f08026d;
		public static int ph_natural_monument = 0x7f08026e;
		public static int ph_plain_1 = 0x7f08026f;
		public static int ph_pond = 0x7f080270;
		public static int ph_river = 0x7f080271;
		public static int ph_village = 0x7f080272;
		public static int ph_waterfall_1 = 0x7f080273;
		public static int ph_waterfall_2 = 0x7f080274;
		public static int ph_wildlife = 0x7f080275;
		public static int ph_yaylak_1 = 0x7f080276;
		public static int ph_yaylak_2 = 0x7f080277;
		/**
		 * The nine province_cover_ entries are consecutive, from 0x7f080278 for bushehr to
		 * 0x7f080280 for yazd, in name order. Adding or renaming one in the same run would shift
		 * nothing here by itself, because every value is a separate literal.
		 */
		public static int province_cover_bushehr = 0x7f080278;
		public static int province_cover_gilan = 0x7f080279;
		public static int province_cover_hormozgan = 0x7f08027a;
		public static int province_cover_kerman = 0x7f08027b;
		public static int province_cover_khorasan_jonobi = 0x7f08027c;
		public static int province_cover_khozestan = 0x7f08027d;
		public static int province_cover_mazandaran = 0x7f08027e;
		public static int province_cover_sistan = 0x7f08027f;
		public static int province_cover_yazd = 0x7f080280;
		public static int recy_attractions_bg_test = 0x7f080281;
		public static int recy_attractions_ic_test = 0x7f080282;
		public static int remove_24_test = 0x7f080283;
		/**
		 * The last and highest drawable ID. It is the only drawable sharing the
		 * toggle_search_filter_ prefix with the four view IDs in the id holder. It is a drawable
		 * reference and is not one of those views.
		 */
		public static int toggle_search_filter_hardness = 0x7f080285;
	}

	/**
	 * Dimension IDs in the 0x7f07 block, ascending in declaration order. The six names starting
	 * with a capital P hold the lowest values, 0x7f070000 to 0x7f070005, and sit ahead of
	 * actionbar_size_height at 0x7f070057. Here the value order matches a case-sensitive sort of
	 * the names, in which upper-case letters come first.
	 */
	public static final class dimen {
		private dimen() {}
		public static int Profile_banner_size = 0x7f070000;
		public static int Profile_card_ic_margin = 0x7f070001;
		public static int Profile_card_img_circle_radius = 0x7f070002;
		public static int Profile_card_size = 0x7f070003;
		public static int Profile_card_text_margin_top = 0x7f070004;
		public static int Profile_card_text_size = 0x7f070005;
		public static int actionbar_size_height = 0x7f070057;
		public static int activity_horizontal_margin = 0x7f070058;
		public static int activity_vertical_margin = 0x7f070059;
		public static int banner_main_height = 0x7f07005b;
		public static int blog_details_image_height = 0x7f07005c;
		public static int border_radius = 0x7f07005d;
		/**
		 * elevation_zero holds the ID 0x7f07009d, not the number zero. Passing it where a size or
		 * elevation amount is expected would use that ID, 2131165341, as the amount. It must be
		 * resolved to a dimension before use, like every entry in this holder.
		 */
		public static int elevation_zero = 0x7f07009d;
		public static int home_ic_size = 0x7f0700cb;
		public static int home_padding_end = 0x7f0700cc;
		public static int home_top_btn_radius = 0x7f0700cd;
		public static int home_top_btn_size = 0x7f0700ce;
		public static int ic_info_size_details = 0x7f0700cf;
		public static int ic_size_details = 0x7f0700d0;
		public static int ic_title_txt_margin_right = 0x7f0700d1;
		public static int login_btn_height = 0x7f0700d5;
		public static int login_btn_margin_bottom = 0x7f0700d6;
		public static int login_edt_height = 0x7f0700d7;
		public static int login_edt_margin_hor = 0x7f0700d8;
		public static int login_edt_text_size = 0x7f0700d9;
		public static int login_margin_top = 0x7f0700da;
		public static int margin_bottom_home = 0x7f07026e;
		public static int margin_horizontal = 0x7f07026f;
		public static int margin_top_home = 0x7f070270;
		public static int margin_top_recy = 0x7f070271;
		public static int progress_card_favbook = 0x7f07036c;
		public static int recy_activities_card = 0x7f07036d;
		public static int recy_activities_card_margin = 0x7f07036e;
		public static int recy_activities_img = 0x7f07036f;
		public static int recy_activities_txt = 0x7f070370;
		public static int recy_attraction_cats__circle_card_radius = 0x7f070371;
		public static int recy_attraction_cats_card_margin = 0x7f070372;
		public static int recy_attraction_cats_circle_card_size = 0x7f070373;
		public static int recy_attraction_cats_circle_ic_size = 0x7f070374;
		public static int recy_attraction_cats_square_card_size = 0x7f070375;
		public static int recy_attraction_cats_square_ic_size = 0x7f070376;
		public static int recy_attraction_cats_txt_size = 0x7f070377;
		public static int recy_blog_card_height = 0x7f070378;
		public static int recy_blog_card_width = 0x7f070379;
		public static int recy_item_subtitle_size = 0x7f07037a;
		public static int recy_item_title_size = 0x7f07037b;
		public static int recy_places_card_height = 0x7f07037c;
		public static int recy_places_card_inner_padding = 0x7f07037d;
		public static int recy_places_card_size = 0x7f07037e;
		public static int recy_places_card_top_buttons_ic_size = 0x7f07037f;
		public static int recy_places_card_top_buttons_radius = 0x7f070380;
		public static int recy_places_card_top_buttons_size = 0x7f070381;
		public static int recy_places_card_width = 0x7f070382;
		public static int sep_line_margin_ver = 0x7f070383;
		public static int slider_big_image_height = 0x7f070384;
		public static int toggle_margin_hor = 0x7f070386;
		public static int toggle_margin_ver = 0x7f070387;
		public static int txt_info_details = 0x7f070390;
		public static int txt_info_size = 0x7f070391;
		public static int txt_show_all_size = 0x7f070392;
		public static int txt_subtitle_size = 0x7f070393;
		public static int txt_title_details = 0x7f070394;
		public static int txt_title_size = 0x7f070395;
	}

	/**
	 * Color IDs in the 0x7f06 block, ascending in declaration order. Each is a reference to a
	 * color resource, not a packed color value. Handing black (0x7f060025) straight to a method
	 * that takes a color int would paint whatever color that bit pattern encodes, not the
	 * resource, so it must be resolved first.
	 */
	public static final class color {
		private color() {}
		public static int accent = 0x7f060019;
		public static int accent_dark = 0x7f06001a;
		public static int accent_light = 0x7f06001b;
		public static int accent_ultra_light = 0x7f06001e;
		public static int black = 0x7f060025;
		public static int black_80 = 0x7f060026;
		public static int blank_color = 0x7f060027;
		public static int card_bg = 0x7f060032;
		public static int checkbox_style = 0x7f060037;
		public static int divider = 0x7f06006d;
		public static int error_color = 0x7f06006e;
		/**
		 * The numerals in fade_white_0, fade_white_10 and fade_white_95 are part of the names
		 * only. The IDs are the consecutive values 0x7f060078, 0x7f060079 and 0x7f06007a and carry
		 * nothing of those numerals.
		 */
		public static int fade_white_0 = 0x7f060078;
		public static int fade_white_10 = 0x7f060079;
		public static int fade_white_95 = 0x7f06007a;
		public static int gray = 0x7f06007d;
		public static int gray_bg = 0x7f06007e;
		public static int hint_color = 0x7f060081;
		public static int img_dim_black = 0x7f060082;
		public static int overlay_white_40 = 0x7f060319;
		public static int overlay_white_80 = 0x7f06031a;
		public static int search_bar_stroke = 0x7f060325;
		public static int segment_track = 0x7f06032a;
		public static int text_input_layout_stroke_color = 0x7f060331;
		public static int text_primary = 0x7f060332;
		public static int text_secondary = 0x7f060333;
		public static int title_color = 0x7f060334;
		public static int white = 0x7f060350;
		public static int white_alpha70 = 0x7f060351;
	}

	/**
	 * Animation IDs in the 0x7f01 block, ascending in declaration order. Names that look like
	 * opposites, such as slide_up and slide_down or rotate_half_circle_down and
	 * rotate_half_circle_up, are separate entries with their own values. None is derived from
	 * another, so code that swaps direction has to name the other field explicitly.
	 */
	public static final class anim {
		private anim() {}
		public static int collapse_slide_out = 0x7f010018;
		public static int expand_slide_in = 0x7f01001d;
		public static int fade_in_top = 0x7f01001e;
		public static int fade_out_down = 0x7f01001f;
		public static int item_anim_fall_down = 0x7f010021;
		public static int recycler_layout_anim = 0x7f010035;
		public static int rotate_half_circle_down = 0x7f010036;
		public static int rotate_half_circle_up = 0x7f010037;
		public static int slide_down = 0x7f010038;
		public static int slide_in_bottom = 0x7f010039;
		public static int slide_in_right = 0x7f01003a;
		public static int slide_out_left = 0x7f01003b;
		public static int slide_out_top = 0x7f01003c;
		public static int slide_up = 0x7f01003d;
	}

	/**
	 * These are IDs of array resources, not the arrays themselves. The element values and their
	 * count are not available from this class and have to be fetched by ID at run time.
	 * initial_distance_values and initial_slider_values are adjacent IDs, 0x7f030001 and
	 * 0x7f030002.
	 */
	public static final class array {
		private array() {}
		public static int initial_distance_values = 0x7f030001;
		public static int initial_slider_values = 0x7f030002;
	}

	/**
	 * Attribute IDs in the 0x7f04 block. The same two values appear again as literals inside
	 * styleable.EmptyStateView. A change to either field here has to be copied there by hand.
	 */
	public static final class attr {
		private attr() {}
		public static int emptyAnimation = 0x7f0401b8;
		public static int emptyText = 0x7f0401b9;
	}

	/**
	 * Pairs a set of attribute IDs with the positions at which each attribute's value is found.
	 * The int[] field and the index fields below must stay in step.
	 */
	public static final class styleable {
		private styleable() {}
		/**
		 * Element 0 is 0x7f0401b8, the same value as attr.emptyAnimation, and element 1 is
		 * 0x7f0401b9, the same value as attr.emptyText. These are copied literals, not references
		 * to the attr fields. The array is neither final nor read-only, so any code holding it can
		 * overwrite its elements for every other reader.
		 */
		public static int[] EmptyStateView = { 0x7f0401b8, 0x7f0401b9 };
		/**
		 * An index, not a resource ID. 0 selects the first slot of EmptyStateView. When attribute
		 * values are read with that array, for example through obtainStyledAttributes, the value
		 * for 0x7f0401b8 comes back at position 0.
		 */
		public static int EmptyStateView_emptyAnimation = 0;
		/**
		 * Index 1 pairs with 0x7f0401b9, the second element of EmptyStateView. If the array were
		 * reordered or an attribute inserted ahead of it, this index would have to move too;
		 * nothing checks the pairing at compile time.
		 */
		public static int EmptyStateView_emptyText = 1;
	}

	/**
	 * XML resource IDs in the 0x7f17 block, consecutive from 0x7f170000 to 0x7f170002. Each names
	 * an XML file to be read at run time; the contents are not in this class.
	 */
	public static final class xml {
		private xml() {}
		public static int backup_rules = 0x7f170000;
		public static int data_extraction_rules = 0x7f170001;
		public static int network_security_config = 0x7f170002;
	}

	/**
	 * Integer resource IDs in the 0x7f0b block. shimmer_delay is the ID 0x7f0b0046, not a delay.
	 * Used directly as a millisecond count, it would be 2131427398 ms, roughly 24.7 days. Both
	 * entries have to be resolved to their integer values before use.
	 */
	public static final class integer {
		private integer() {}
		public static int shimmer_delay = 0x7f0b0046;
		public static int shimmer_duration = 0x7f0b0047;
	}

	/**
	 * Font IDs in the 0x7f09 block, nine consecutive values from 0x7f090001 to 0x7f090009 in name
	 * order. vazirmatn (0x7f090001) and vazirmatn_regular (0x7f090007) are two distinct entries,
	 * so choosing between them selects different font resources.
	 */
	public static final class font {
		private font() {}
		public static int vazirmatn = 0x7f090001;
		public static int vazirmatn_bold = 0x7f090002;
		public static int vazirmatn_extrabold = 0x7f090003;
		public static int vazirmatn_extralight = 0x7f090004;
		public static int vazirmatn_light = 0x7f090005;
		public static int vazirmatn_medium = 0x7f090006;
		public static int vazirmatn_regular = 0x7f090007;
		public static int vazirmatn_semibold = 0x7f090008;
		public static int vazirmatn_thin = 0x7f090009;
	}

	/**
	 * Style IDs with the 0x7f15 prefix, for themes, dialogs and TextViewCompat.setTextAppearance.
	 * Declaration order here does not follow ID order. Theme_QuateNixAndroid is 0x7f150259, while
	 * the TextAppearance entries below it start at 0x7f1501fa.
	 */
	public static final class style {
		private style() {}
		/**
		 * BottomSheetDialogStyle (0x7f15011f) and bottomSheetBackground (0x7f15049c) are separate
		 * styles with similar names but different values. Passing one where the other is meant
		 * compiles and applies a different style.
		 */
		public static int BottomSheetDialogStyle = 0x7f15011f;
		public static int Theme_QuateNixAndroid = 0x7f150259;
		/**
		 * The ten TextAppearance_QuateNix_ entries are consecutive from 0x7f1501fa to 0x7f150203
		 * in name order, so Body1 is the lowest and Subtitle2 the highest. Each ID is passed whole
		 * to an appearance setter; no ID here can be computed from another.
		 */
		public static int TextAppearance_QuateNix_Body1 = 0x7f1501fa;
		public static int TextAppearance_QuateNix_Body2 = 0x7f1501fb;
		public static int TextAppearance_QuateNix_Button = 0x7f1501fc;
		public static int TextAppearance_QuateNix_Caption = 0x7f1501fd;
		public static int TextAppearance_QuateNix_Headline4 = 0x7f1501fe;
		public static int TextAppearance_QuateNix_Headline5 = 0x7f1501ff;
		public static int TextAppearance_QuateNix_Headline6 = 0x7f150200;
		public static int TextAppearance_QuateNix_Overline = 0x7f150201;
		public static int TextAppearance_QuateNix_Subtitle1 = 0x7f150202;
		public static int TextAppearance_QuateNix_Subtitle2 = 0x7f150203;
		public static int ThemeOverlay_QuateNix_Dialog = 0x7f1502b2;
		public static int Widget_QuateNixAndroid_TextInputLayout = 0x7f150371;
		/**
		 * bottomSheetBackground, bottom_nav_home_style and myCheckBoxStyle are consecutive at
		 * 0x7f15049c to 0x7f15049e. They are the highest style IDs in this holder, above the names
		 * that start with an upper-case letter.
		 */
		public static int bottomSheetBackground = 0x7f15049c;
		public static int bottom_nav_home_style = 0x7f15049d;
		public static int myCheckBoxStyle = 0x7f15049e;
	}

	/**
	 * View, destination and action IDs, all in the 0x7f0a block and ascending in declaration
	 * order, from ProfileFragment at 0x7f0a000a to view_unread_dot at 0x7f0a0468. Several names
	 * here also appear in the navigation, string or drawable holders with other values. An id
	 * field is only correct where a view or navigation identifier is expected.
	 */
	public static final class id {
		private id() {}
		/**
		 * ProfileFragment holds the lowest value in this holder and, unlike most names here,
		 * starts with a capital letter. It is a different entry from profile_navigation at
		 * 0x7f0a02bd further down.
		 */
		public static int ProfileFragment = 0x7f0a000a;
		/**
		 * The five ProfileFragment actions are consecutive, 0x7f0a003a to 0x7f0a003e. They are
		 * followed directly by action_bar at 0x7f0a003f, which shares the action prefix but does
		 * not follow the action_X_to_Y naming. A check on the action_ prefix alone would include
		 * it.
		 */
		public static int action_ProfileFragment_to_bagFragment = 0x7f0a003a;
		public static int action_ProfileFragment_to_favBookFragment = 0x7f0a003b;
		public static int action_ProfileFragment_to_messagesFragment = 0x7f0a003c;
		public static int action_ProfileFragment_to_userCommentsFragment = 0x7f0a003d;
		public static int action_ProfileFragment_to_userInfoEditFragment = 0x7f0a003e;
		public static int action_bar = 0x7f0a003f;
		/**
		 * The screens named inside an action name have their own entries. homeFragment is
		 * 0x7f0a01b8 and searchFragment is 0x7f0a0329, while this action is 0x7f0a0049. Passing a
		 * destination ID where the action ID is expected, or the reverse, refers to a different
		 * item.
		 */
		public static int action_homeFragment_to_searchFragment = 0x7f0a0049;
		public static int action_loginFragment_to_resetPasswordFragment = 0x7f0a004b;
		public static int action_searchFragment_to_searchFiltersFragment = 0x7f0a0051;
		public static int action_signupConfirmCodeFragment_to_signupGetInfoFragment = 0x7f0a0052;
		public static int action_signupGetInfoFragment_to_signupGetUserFavActs = 0x7f0a0053;
		public static int action_signupGetNumberFragment_to_loginFragment = 0x7f0a0054;
		public static int action_signupGetNumberFragment_to_signupConfirmCodeFragment = 0x7f0a0055;
		public static int actionbar_attractions_activity = 0x7f0a0057;
		public static int actionbar_blog_fragment = 0x7f0a0058;
		public static int actionbar_favBook_fragment = 0x7f0a0059;
		public static int actionbar_places_fragment = 0x7f0a005a;
		public static int actionbar_user_comments_fragment = 0x7f0a005b;
		public static int app_bar_place_detail = 0x7f0a006c;
		public static int bagFragment = 0x7f0a0076;
		public static int banner_home = 0x7f0a0077;
		public static int banner_home_indicator = 0x7f0a0078;
		public static int blogFragment = 0x7f0a0080;
		public static int bottom_nav_main = 0x7f0a0082;
		public static int btn_add = 0x7f0a0088;
		public static int btn_add_custom_list = 0x7f0a0089;
		public static int btn_add_custom_sub_item = 0x7f0a008a;
		public static int btn_add_fav_activity = 0x7f0a008b;
		public static int btn_change_password = 0x7f0a008c;
		public static int btn_delete_comment = 0x7f0a008d;
		public static int btn_dismiss = 0x7f0a008e;
		public static int btn_filter_clear = 0x7f0a008f;
		public static int btn_fullscreen_slider_dismiss = 0x7f0a0090;
		public static int btn_google_login = 0x7f0a0091;
		public static int btn_hide_bottom_nav = 0x7f0a0092;
		public static int btn_history_delete = 0x7f0a0093;
		public static int btn_info = 0x7f0a0094;
		public static int btn_map_filter = 0x7f0a0095;
		public static int btn_nearby_permission = 0x7f0a0096;
		public static int btn_place_details_report = 0x7f0a0097;
		public static int btn_place_details_share = 0x7f0a0098;
		public static int btn_place_details_submit_rate = 0x7f0a0099;
		public static int btn_place_goto_map = 0x7f0a009a;
		public static int btn_remove_item = 0x7f0a009b;
		public static int btn_remove_list = 0x7f0a009c;
		public static int btn_rename_list = 0x7f0a009d;
		public static int btn_show_map_styles = 0x7f0a009e;
		public static int btn_submit = 0x7f0a009f;
		public static int btn_user_loc = 0x7f0a00a0;
		public static int card_acts_item = 0x7f0a00a6;
		public static int card_attr_cats_item = 0x7f0a00a7;
		public static int card_bag = 0x7f0a00a8;
		public static int card_bag_parent = 0x7f0a00a9;
		public static int card_bag_sub_item = 0x7f0a00aa;
		public static int card_blog_book = 0x7f0a00ab;
		public static int card_blog_cats = 0x7f0a00ac;
		public static int card_blog_detailed_item = 0x7f0a00ad;
		public static int card_blog_favorite = 0x7f0a00ae;
		public static int card_blog_share = 0x7f0a00af;
		public static int card_blog_simple_item = 0x7f0a00b0;
		public static int card_cat_place = 0x7f0a00b1;
		public static int card_cat_post = 0x7f0a00b2;
		public static int card_comment = 0x7f0a00b3;
		public static int card_comments = 0x7f0a00b4;
		public static int card_favorites = 0x7f0a00b5;
		public static int card_img_banner_blog_details = 0x7f0a00b6;
		public static int card_img_place_bg = 0x7f0a00b7;
		public static int card_img_user_comment = 0x7f0a00b8;
		public static int card_img_user_profile = 0x7f0a00b9;
		public static int card_logout = 0x7f0a00ba;
		public static int card_message = 0x7f0a00bb;
		public static int card_messages = 0x7f0a00bc;
		public static int card_nearby_permission = 0x7f0a00bd;
		public static int card_place = 0x7f0a00be;
		public static int card_place_book_slider = 0x7f0a00bf;
		public static int card_place_book_top = 0x7f0a00c0;
		public static int card_place_favorite_slider = 0x7f0a00c1;
		public static int card_place_favorite_top = 0x7f0a00c2;
		public static int card_places_item = 0x7f0a00c3;
		public static int card_post = 0x7f0a00c4;
		public static int card_profile = 0x7f0a00c5;
		public static int card_profile_info = 0x7f0a00c6;
		public static int card_seen = 0x7f0a00c7;
		public static int card_setting = 0x7f0a00c8;
		public static int card_unseen = 0x7f0a00c9;
		public static int card_user_img = 0x7f0a00ca;
		public static int card_user_send_comment = 0x7f0a00cb;
		public static int check_box_sub_item = 0x7f0a00d5;
		public static int chip = 0x7f0a00d8;
		public static int chipGroup = 0x7f0a00d9;
		public static int chip_group_fav_book = 0x7f0a00da;
		public static int chip_user_fav_activities = 0x7f0a00db;
		public static int chk_terms = 0x7f0a00dc;
		public static int collapse_place_detail = 0x7f0a00e5;
		public static int dialog_search_filter_searchView = 0x7f0a010a;
		/**
		 * edt_code and edt_code_1 to edt_code_4 are five separate, consecutive IDs, 0x7f0a0124 to
		 * 0x7f0a0128. edt_code_ly follows at 0x7f0a0129. Code that handles the numbered fields as
		 * a group has to list each field; the numeral is not usable as an offset from edt_code.
		 */
		public static int edt_code = 0x7f0a0124;
		public static int edt_code_1 = 0x7f0a0125;
		public static int edt_code_2 = 0x7f0a0126;
		public static int edt_code_3 = 0x7f0a0127;
		public static int edt_code_4 = 0x7f0a0128;
		public static int edt_code_ly = 0x7f0a0129;
		public static int edt_contact = 0x7f0a012a;
		public static int edt_contact_ly = 0x7f0a012b;
		public static int edt_email = 0x7f0a012c;
		public static int edt_email_ly = 0x7f0a012d;
		public static int edt_family = 0x7f0a012e;
		public static int edt_family_ly = 0x7f0a012f;
		public static int edt_list_name = 0x7f0a0130;
		public static int edt_list_name_ly = 0x7f0a0131;
		public static int edt_mobile = 0x7f0a0132;
		public static int edt_mobile_ly = 0x7f0a0133;
		public static int edt_name = 0x7f0a0134;
		public static int edt_name_ly = 0x7f0a0135;
		public static int edt_password = 0x7f0a0136;
		public static int edt_password_confirm = 0x7f0a0137;
		public static int edt_password_confirm_ly = 0x7f0a0138;
		public static int edt_password_ly = 0x7f0a0139;
		/**
		 * Not every edit-field ID has a matching _ly ID. edt_user_cert has none, while
		 * edt_user_city_ly and edt_user_province_ly have no edt_ field of their own. Code that
		 * derives one name from the other cannot count on a partner existing.
		 */
		public static int edt_user_cert = 0x7f0a013a;
		public static int edt_user_city_ly = 0x7f0a013b;
		public static int edt_user_comment = 0x7f0a013c;
		public static int edt_user_height = 0x7f0a013d;
		public static int edt_user_height_ly = 0x7f0a013e;
		public static int edt_user_province_ly = 0x7f0a013f;
		public static int edt_user_weight = 0x7f0a0140;
		public static int edt_user_weight_ly = 0x7f0a0141;
		public static int edt_username = 0x7f0a0142;
		public static int edt_username_ly = 0x7f0a0143;
		public static int expand_user_favs = 0x7f0a0181;
		public static int favBookFragment = 0x7f0a0184;
		public static int fragment_nav = 0x7f0a0197;
		public static int fragment_nav_main = 0x7f0a0198;
		public static int frameLayout = 0x7f0a0199;
		public static int fullScreenImage = 0x7f0a019b;
		public static int fullScreenViewPager = 0x7f0a019c;
		public static int guideline_center = 0x7f0a01a8;
		public static int guideline_left = 0x7f0a01a9;
		public static int guideline_mid = 0x7f0a01aa;
		public static int guideline_mid_info_box = 0x7f0a01ab;
		public static int guideline_mid_left = 0x7f0a01ac;
		public static int guideline_mid_right = 0x7f0a01ad;
		public static int guideline_right = 0x7f0a01ae;
		public static int guideline_top = 0x7f0a01af;
		public static int homeFragment = 0x7f0a01b8;
		public static int ic_add = 0x7f0a01bd;
		/**
		 * Shares its name with drawable.ic_filter, but this is the view ID 0x7f0a01be, while the
		 * drawable is 0x7f08014b. Passing this value as an image resource would not load that
		 * icon.
		 */
		public static int ic_filter = 0x7f0a01be;
		public static int ic_remove = 0x7f0a01bf;
		public static int ic_remove_search_filter_all = 0x7f0a01c0;
		public static int img_acts_item = 0x7f0a01ce;
		public static int img_attr_cats_bg = 0x7f0a01cf;
		public static int img_attr_cats_ic = 0x7f0a01d0;
		public static int img_bag_parent = 0x7f0a01d1;
		public static int img_banner_blog_details = 0x7f0a01d2;
		public static int img_blog_author = 0x7f0a01d3;
		public static int img_blog_bg = 0x7f0a01d4;
		public static int img_blog_big = 0x7f0a01d5;
		public static int img_blog_book = 0x7f0a01d6;
		public static int img_blog_date = 0x7f0a01d7;
		public static int img_blog_favorite = 0x7f0a01d8;
		public static int img_blog_share = 0x7f0a01d9;
		public static int img_cover = 0x7f0a01da;
		public static int img_difficulty = 0x7f0a01db;
		public static int img_distance = 0x7f0a01dc;
		public static int img_elevation = 0x7f0a01dd;
		public static int img_expand = 0x7f0a01de;
		public static int img_home_banner = 0x7f0a01df;
		public static int img_ic_author = 0x7f0a01e0;
		public static int img_ic_date = 0x7f0a01e1;
		public static int img_location = 0x7f0a01e2;
		public static int img_message_icon = 0x7f0a01e3;
		public static int img_photo = 0x7f0a01e4;
		public static int img_place_bg = 0x7f0a01e5;
		public static int img_place_book_slider = 0x7f0a01e6;
		public static int img_place_book_top = 0x7f0a01e7;
		public static int img_place_details_coords = 0x7f0a01e8;
		public static int img_place_details_location = 0x7f0a01e9;
		public static int img_place_details_rating = 0x7f0a01ea;
		public static int img_place_favorite_slider = 0x7f0a01eb;
		public static int img_place_favorite_top = 0x7f0a01ec;
		public static int img_seen_count = 0x7f0a01ed;
		public static int img_send_comment = 0x7f0a01ee;
		public static int img_slider_big = 0x7f0a01ef;
		public static int img_top = 0x7f0a01f0;
		public static int img_user_image = 0x7f0a01f1;
		public static int img_user_photo = 0x7f0a01f2;
		public static int img_user_profile = 0x7f0a01f3;
		public static int img_weather = 0x7f0a01f4;
		public static int img_wind_speed = 0x7f0a01f5;
		public static int line_under_topbar = 0x7f0a020f;
		public static int loginFragment = 0x7f0a0216;
		/**
		 * login_navigation here is a view or destination ID, 0x7f0a0217. The navigation graph with
		 * the same name is navigation.login_navigation at 0x7f110000. The same split holds for
		 * main_navigation, the four navigation_ names and profile_navigation.
		 */
		public static int login_navigation = 0x7f0a0217;
		public static int logo_home = 0x7f0a0218;
		public static int ly_acts = 0x7f0a021b;
		public static int ly_attrs = 0x7f0a021c;
		public static int ly_bag_segment = 0x7f0a021d;
		public static int ly_blog_extras = 0x7f0a021e;
		public static int ly_blog_info = 0x7f0a021f;
		public static int ly_blog_podcasts = 0x7f0a0220;
		public static int ly_blog_sticky_header = 0x7f0a0221;
		public static int ly_book_fav = 0x7f0a0222;
		public static int ly_cities = 0x7f0a0223;
		public static int ly_distance_select = 0x7f0a0224;
		public static int ly_elevation_select = 0x7f0a0225;
		public static int ly_fav_segment = 0x7f0a0226;
		public static int ly_filter_header = 0x7f0a0227;
		public static int ly_filter_section = 0x7f0a0228;
		public static int ly_hardness_select = 0x7f0a0229;
		public static int ly_load_more = 0x7f0a022a;
		public static int ly_map_styles = 0x7f0a022b;
		public static int ly_or_divider = 0x7f0a022c;
		public static int ly_place_actions = 0x7f0a022d;
		public static int ly_place_details_info = 0x7f0a022e;
		public static int ly_place_params = 0x7f0a022f;
		public static int ly_place_weather = 0x7f0a0230;
		public static int ly_provinces = 0x7f0a0231;
		public static int ly_rating_select = 0x7f0a0232;
		public static int ly_search_history = 0x7f0a0233;
		public static int ly_terms = 0x7f0a0234;
		public static int main = 0x7f0a0236;
		public static int main_layout = 0x7f0a0237;
		public static int main_ly_blog_frag = 0x7f0a0238;
		public static int main_ly_places_frag = 0x7f0a0239;
		/**
		 * main_navigation here is 0x7f0a023a, while the graph in the navigation holder is
		 * 0x7f110001. Loading a graph requires the navigation holder's value.
		 */
		public static int main_navigation = 0x7f0a023a;
		public static int mapFragment = 0x7f0a023c;
		public static int mapView = 0x7f0a023d;
		public static int messagesFragment = 0x7f0a025c;
		/**
		 * The four navigation_ IDs are not consecutive: navigation_blog is 0x7f0a0286 and
		 * navigation_home is 0x7f0a0288, skipping 0x7f0a0287. Each also has a namesake graph in
		 * the navigation holder, in the 0x7f11 block.
		 */
		public static int navigation_blog = 0x7f0a0286;
		public static int navigation_home = 0x7f0a0288;
		public static int navigation_map = 0x7f0a0289;
		public static int navigation_places = 0x7f0a028a;
		public static int placesFragment = 0x7f0a02b8;
		/**
		 * profile_navigation here is 0x7f0a02bd, distinct from navigation.profile_navigation at
		 * 0x7f110006 and from the ProfileFragment entry at 0x7f0a000a.
		 */
		public static int profile_navigation = 0x7f0a02bd;
		public static int progress_add = 0x7f0a02bf;
		public static int progress_bag_dialog = 0x7f0a02c0;
		public static int progress_fav_book = 0x7f0a02c2;
		public static int progress_filter_dialog = 0x7f0a02c3;
		public static int progress_hor_top = 0x7f0a02c4;
		public static int progress_image = 0x7f0a02c7;
		public static int progress_login = 0x7f0a02c8;
		public static int progress_make_book = 0x7f0a02c9;
		public static int progress_make_book_slider = 0x7f0a02ca;
		public static int progress_make_book_top = 0x7f0a02cb;
		public static int progress_make_fav = 0x7f0a02cc;
		public static int progress_make_fav_slider = 0x7f0a02cd;
		public static int progress_make_fav_top = 0x7f0a02ce;
		public static int progress_map_places = 0x7f0a02cf;
		public static int progress_messages = 0x7f0a02d0;
		public static int progress_resend = 0x7f0a02d1;
		public static int progress_reset = 0x7f0a02d2;
		public static int progress_search_result = 0x7f0a02d3;
		public static int progress_send_comment = 0x7f0a02d4;
		public static int progress_send_data = 0x7f0a02d5;
		public static int progress_signup = 0x7f0a02d6;
		public static int progress_signup_submit = 0x7f0a02d7;
		public static int progress_signup_username = 0x7f0a02d8;
		public static int progress_submit_rating = 0x7f0a02d9;
		public static int progress_upload_user_image = 0x7f0a02db;
		public static int progress_user_comments = 0x7f0a02dc;
		public static int rangeSlider_distance_filter = 0x7f0a02df;
		public static int rangeSlider_search_filter = 0x7f0a02e0;
		public static int rating_place = 0x7f0a02e1;
		public static int rating_place_details = 0x7f0a02e2;
		public static int rating_select = 0x7f0a02e3;
		public static int recy_activities_all_acts = 0x7f0a02e6;
		public static int recy_activities_filtered = 0x7f0a02e7;
		public static int recy_activities_home = 0x7f0a02e8;
		public static int recy_activities_place_details = 0x7f0a02e9;
		public static int recy_attraction_cats_home = 0x7f0a02ea;
		public static int recy_attractions = 0x7f0a02eb;
		public static int recy_attractions2 = 0x7f0a02ec;
		public static int recy_bag = 0x7f0a02ed;
		public static int recy_bag_subList = 0x7f0a02ee;
		public static int recy_best_places = 0x7f0a02ef;
		public static int recy_blog_cats = 0x7f0a02f0;
		public static int recy_blog_frag = 0x7f0a02f1;
		public static int recy_blog_home = 0x7f0a02f2;
		public static int recy_comments_blog_details = 0x7f0a02f3;
		public static int recy_comments_place_details = 0x7f0a02f4;
		public static int recy_custom_bag = 0x7f0a02f5;
		public static int recy_latest_places = 0x7f0a02f6;
		public static int recy_lists_home = 0x7f0a02f7;
		public static int recy_messages = 0x7f0a02f8;
		public static int recy_mostview_home = 0x7f0a02f9;
		public static int recy_mostview_places = 0x7f0a02fa;
		public static int recy_nearby_home = 0x7f0a02fb;
		public static int recy_place_datails_related_blogs = 0x7f0a02fc;
		public static int recy_place_details_similar_places = 0x7f0a02fd;
		public static int recy_provinces_home = 0x7f0a02fe;
		public static int recy_recent_visited_home = 0x7f0a02ff;
		public static int recy_results = 0x7f0a0300;
		public static int recy_search_history = 0x7f0a0301;
		public static int recy_search_results = 0x7f0a0302;
		public static int recy_suggest_places = 0x7f0a0303;
		public static int recy_tools_place_details = 0x7f0a0304;
		public static int recy_user_comments_results = 0x7f0a0305;
		public static int recyclerView = 0x7f0a0306;
		public static int removeBtn = 0x7f0a0307;
		public static int resetPasswordFragment = 0x7f0a0309;
		public static int scroll_bag = 0x7f0a0321;
		public static int scroll_blog_details = 0x7f0a0322;
		public static int scroll_fav_book_modes = 0x7f0a0323;
		public static int scroll_hor_home_frag = 0x7f0a0324;
		public static int scroll_hor_places_frag = 0x7f0a0325;
		public static int searchFiltersFragment = 0x7f0a0328;
		public static int searchFragment = 0x7f0a0329;
		public static int search_home = 0x7f0a0330;
		public static int search_view_search_fragment = 0x7f0a0334;
		public static int seg_bag_custom = 0x7f0a0336;
		public static int seg_bag_default = 0x7f0a0337;
		public static int sep_distance_select = 0x7f0a033b;
		public static int sep_elevation_select = 0x7f0a033c;
		public static int sep_line_acts = 0x7f0a033d;
		public static int sep_line_all_filters = 0x7f0a033e;
		public static int sep_line_attrs = 0x7f0a033f;
		public static int sep_line_cities = 0x7f0a0340;
		public static int sep_line_hardness = 0x7f0a0341;
		public static int sep_line_provinces = 0x7f0a0342;
		public static int sep_rating_select = 0x7f0a0343;
		public static int sep_recy_custom = 0x7f0a0344;
		public static int shimmer_layout = 0x7f0a0348;
		public static int signupConfirmCodeFragment = 0x7f0a034d;
		public static int signupGetInfoFragment = 0x7f0a034e;
		public static int signupGetNumberFragment = 0x7f0a034f;
		public static int signupGetUserFavActs = 0x7f0a0350;
		public static int slider_place_details = 0x7f0a0355;
		public static int slider_place_details_indicator = 0x7f0a0356;
		public static int submitBtn = 0x7f0a0379;
		/**
		 * The four toggle_mapS_ IDs are consecutive from 0x7f0a03a6 (dark) to 0x7f0a03a9 (topo) in
		 * name order. They are distinct views, so a handler has to compare against each field to
		 * tell which one was chosen.
		 */
		public static int toggle_mapS_dark = 0x7f0a03a6;
		public static int toggle_mapS_light = 0x7f0a03a7;
		public static int toggle_mapS_satellite = 0x7f0a03a8;
		public static int toggle_mapS_topo = 0x7f0a03a9;
		/**
		 * The four toggle_search_filter_ IDs are consecutive in name order, not in the order their
		 * names suggest: easy is 0x7f0a03aa, hard 0x7f0a03ab, medium 0x7f0a03ac and very_hard
		 * 0x7f0a03ad. Mapping them to a level by subtracting easy's value would put hard at 1 and
		 * medium at 2.
		 */
		public static int toggle_search_filter_easy = 0x7f0a03aa;
		public static int toggle_search_filter_hard = 0x7f0a03ab;
		public static int toggle_search_filter_medium = 0x7f0a03ac;
		public static int toggle_search_filter_very_hard = 0x7f0a03ad;
		public static int top_sep_img = 0x7f0a03b2;
		public static int txt_act_item = 0x7f0a03c0;
		public static int txt_approved = 0x7f0a03c1;
		public static int txt_attr_cats_count = 0x7f0a03c2;
		public static int txt_attr_cats_title = 0x7f0a03c3;
		public static int txt_backpack = 0x7f0a03c4;
		public static int txt_bag_count = 0x7f0a03c5;
		public static int txt_bag_custom_empty = 0x7f0a03c6;
		public static int txt_bag_hint = 0x7f0a03c7;
		public static int txt_bag_parent = 0x7f0a03c8;
		public static int txt_bag_title = 0x7f0a03c9;
		public static int txt_blog_author = 0x7f0a03ca;
		public static int txt_blog_categories = 0x7f0a03cb;
		public static int txt_blog_cats_name = 0x7f0a03cc;
		public static int txt_blog_date = 0x7f0a03cd;
		public static int txt_blog_details_comments_title = 0x7f0a03ce;
		public static int txt_blog_details_desc = 0x7f0a03cf;
		public static int txt_blog_details_desc_title = 0x7f0a03d0;
		public static int txt_blog_details_title = 0x7f0a03d1;
		public static int txt_blog_summary = 0x7f0a03d2;
		public static int txt_blog_title = 0x7f0a03d3;
		public static int txt_card_place = 0x7f0a03d4;
		public static int txt_card_post = 0x7f0a03d5;
		public static int txt_card_seen = 0x7f0a03d6;
		public static int txt_card_unseen = 0x7f0a03d7;
		public static int txt_cat_place = 0x7f0a03d8;
		public static int txt_cat_post = 0x7f0a03d9;
		public static int txt_clear_history = 0x7f0a03da;
		public static int txt_comment_date = 0x7f0a03db;
		public static int txt_comment_text = 0x7f0a03dc;
		public static int txt_comment_user_name = 0x7f0a03dd;
		public static int txt_comments = 0x7f0a03de;
		public static int txt_comments_empty = 0x7f0a03df;
		public static int txt_desc = 0x7f0a03e0;
		public static int txt_difficulty = 0x7f0a03e1;
		public static int txt_distance = 0x7f0a03e2;
		public static int txt_distance_selected_range = 0x7f0a03e3;
		public static int txt_distance_unit = 0x7f0a03e4;
		public static int txt_elevation = 0x7f0a03e5;
		public static int txt_elevation_selected_range = 0x7f0a03e6;
		public static int txt_elevation_unit = 0x7f0a03e7;
		public static int txt_empty = 0x7f0a03e8;
		public static int txt_fav_activities_hint = 0x7f0a03e9;
		public static int txt_fav_book_hint = 0x7f0a03ea;
		public static int txt_fav_book_title = 0x7f0a03eb;
		public static int txt_favorites = 0x7f0a03ec;
		public static int txt_filter_count = 0x7f0a03ed;
		public static int txt_filter_empty = 0x7f0a03ee;
		public static int txt_filter_set = 0x7f0a03ef;
		public static int txt_filter_title = 0x7f0a03f0;
		public static int txt_forget_passoword = 0x7f0a03f1;
		public static int txt_go_signup = 0x7f0a03f2;
		public static int txt_history_text = 0x7f0a03f3;
		public static int txt_home_acts_more = 0x7f0a03f4;
		public static int txt_home_acts_title = 0x7f0a03f5;
		public static int txt_home_attraction_more = 0x7f0a03f6;
		public static int txt_home_attraction_title = 0x7f0a03f7;
		public static int txt_home_blog_more = 0x7f0a03f8;
		public static int txt_home_blog_title = 0x7f0a03f9;
		public static int txt_home_lists_title = 0x7f0a03fa;
		public static int txt_home_mostview_more = 0x7f0a03fb;
		public static int txt_home_mostview_title = 0x7f0a03fc;
		public static int txt_home_nearby_title = 0x7f0a03fd;
		public static int txt_home_provinces_more = 0x7f0a03fe;
		public static int txt_home_provinces_title = 0x7f0a03ff;
		public static int txt_home_recent_visited_title = 0x7f0a0400;
		public static int txt_login = 0x7f0a0401;
		public static int txt_login_subtitle = 0x7f0a0402;
		public static int txt_logout = 0x7f0a0403;
		public static int txt_ly_acts = 0x7f0a0404;
		public static int txt_ly_attrs = 0x7f0a0405;
		public static int txt_ly_cities = 0x7f0a0406;
		public static int txt_ly_distance_select = 0x7f0a0407;
		public static int txt_ly_elevation_select = 0x7f0a0408;
		public static int txt_ly_hardness_select = 0x7f0a0409;
		public static int txt_ly_provinces = 0x7f0a040a;
		public static int txt_ly_rating_select = 0x7f0a040b;
		public static int txt_map_filter_badge = 0x7f0a040c;
		public static int txt_message_date = 0x7f0a040d;
		public static int txt_message_more = 0x7f0a040e;
		public static int txt_message_text = 0x7f0a040f;
		public static int txt_message_title = 0x7f0a0410;
		public static int txt_messages = 0x7f0a0411;
		public static int txt_nearby_permission = 0x7f0a0412;
		public static int txt_pagination = 0x7f0a0413;
		public static int txt_photo_credit = 0x7f0a0414;
		public static int txt_place_address = 0x7f0a0415;
		public static int txt_place_details_acts_title = 0x7f0a0416;
		public static int txt_place_details_blog_title = 0x7f0a0417;
		public static int txt_place_details_comments_title = 0x7f0a0418;
		public static int txt_place_details_desc = 0x7f0a0419;
		public static int txt_place_details_desc_more = 0x7f0a041a;
		public static int txt_place_details_desc_title = 0x7f0a041b;
		public static int txt_place_details_similar_places_title = 0x7f0a041c;
		public static int txt_place_details_title = 0x7f0a041d;
		public static int txt_place_details_title_topbar = 0x7f0a041e;
		public static int txt_place_details_tools_title = 0x7f0a041f;
		public static int txt_place_local_title = 0x7f0a0420;
		public static int txt_place_name = 0x7f0a0421;
		public static int txt_place_rate = 0x7f0a0422;
		public static int txt_place_seen_count = 0x7f0a0423;
		public static int txt_place_type = 0x7f0a0424;
		public static int txt_places_best_more = 0x7f0a0425;
		public static int txt_places_best_title = 0x7f0a0426;
		public static int txt_places_latest_more = 0x7f0a0427;
		public static int txt_places_latest_title = 0x7f0a0428;
		public static int txt_places_mostview_more = 0x7f0a0429;
		public static int txt_places_mostview_title = 0x7f0a042a;
		public static int txt_places_suggest_more = 0x7f0a042b;
		public static int txt_places_suggest_title = 0x7f0a042c;
		public static int txt_rating_count = 0x7f0a042d;
		public static int txt_rating_selected = 0x7f0a042e;
		public static int txt_resend = 0x7f0a042f;
		public static int txt_search_empty = 0x7f0a0430;
		public static int txt_seen_count = 0x7f0a0431;
		public static int txt_selected_acts = 0x7f0a0432;
		public static int txt_selected_attrs = 0x7f0a0433;
		public static int txt_selected_cities = 0x7f0a0434;
		public static int txt_selected_filter_acts = 0x7f0a0435;
		public static int txt_selected_filters_attrs = 0x7f0a0436;
		public static int txt_selected_filters_distance = 0x7f0a0437;
		public static int txt_selected_filters_elevation = 0x7f0a0438;
		public static int txt_selected_filters_hardness = 0x7f0a0439;
		public static int txt_selected_filters_provinces = 0x7f0a043a;
		public static int txt_selected_filters_rating = 0x7f0a043b;
		public static int txt_selected_provinces = 0x7f0a043c;
		public static int txt_signUp = 0x7f0a043d;
		public static int txt_sticky_title = 0x7f0a043e;
		public static int txt_sub_list_name = 0x7f0a043f;
		public static int txt_terms = 0x7f0a0440;
		public static int txt_title = 0x7f0a0441;
		public static int txt_user_cert = 0x7f0a0442;
		public static int txt_user_city = 0x7f0a0443;
		public static int txt_user_city_error = 0x7f0a0444;
		public static int txt_user_fav_activities = 0x7f0a0445;
		public static int txt_user_fav_activities_qty = 0x7f0a0446;
		public static int txt_user_info = 0x7f0a0447;
		public static int txt_user_initial = 0x7f0a0448;
		public static int txt_user_province = 0x7f0a0449;
		public static int txt_user_province_error = 0x7f0a044a;
		public static int txt_username = 0x7f0a044b;
		public static int txt_weather = 0x7f0a044c;
		public static int txt_wind_speed = 0x7f0a044d;
		public static int txt_wind_speed_unit = 0x7f0a044e;
		public static int userCommentsFragment = 0x7f0a0459;
		public static int userInfoEditFragment = 0x7f0a045a;
		public static int view_sticky_header_bg = 0x7f0a0460;
		public static int view_unread_bar = 0x7f0a0467;
		public static int view_unread_dot = 0x7f0a0468;
	}

	/**
	 * Raw resource IDs in the 0x7f13 block. The six entries from backpack_packing to empty_offline
	 * run without gaps, 0x7f130000 to 0x7f130005. privacy_policy then jumps to 0x7f130008. These
	 * fields identify raw files to be opened at run time; their contents are not in this class.
	 */
	public static final class raw {
		private raw() {}
		public static int backpack_packing = 0x7f130000;
		public static int empty_bookmarks = 0x7f130001;
		public static int empty_comments = 0x7f130002;
		public static int empty_favorites = 0x7f130003;
		public static int empty_messages = 0x7f130004;
		public static int empty_offline = 0x7f130005;
		public static int privacy_policy = 0x7f130008;
	}

	/**
	 * The only menu ID. It is a separate value from the view ID bottom_nav_main (0x7f0a0082) and
	 * the style bottom_nav_home_style (0x7f15049d), despite the shared prefix.
	 */
	public static final class menu {
		private menu() {}
		public static int bottom_nav_menu = 0x7f0f0000;
	}

	/**
	 * Navigation graph IDs in the 0x7f11 block, seven consecutive values from 0x7f110000 to
	 * 0x7f110006. Every name here also appears in the id holder with a 0x7f0a value. Only the
	 * values in this holder identify the graphs themselves.
	 */
	public static final class navigation {
		private navigation() {}
		public static int login_navigation = 0x7f110000;
		public static int main_navigation = 0x7f110001;
		public static int navigation_blog = 0x7f110002;
		public static int navigation_home = 0x7f110003;
		public static int navigation_map = 0x7f110004;
		public static int navigation_places = 0x7f110005;
		public static int profile_navigation = 0x7f110006;
	}

	/**
	 * Layout IDs in the 0x7f0d block, ascending in declaration order and in name order. The
	 * activity_, dialog_, fragment_, item_, recy_ and viewpager_ prefixes group them by name only.
	 * The values leave gaps between groups, for example 0x7f0d0025 for chip_item and then
	 * 0x7f0d0036 for dialog_act_info.
	 */
	public static final class layout {
		private layout() {}
		/**
		 * Even within one prefix the values can skip: activity_blog_details is 0x7f0d001e and
		 * activity_filtered is 0x7f0d0020, with no entry for 0x7f0d001f. Each layout must be named
		 * by its field.
		 */
		public static int activity_all_acts = 0x7f0d001c;
		public static int activity_all_attractions = 0x7f0d001d;
		public static int activity_blog_details = 0x7f0d001e;
		public static int activity_filtered = 0x7f0d0020;
		public static int activity_login = 0x7f0d0021;
		public static int activity_main = 0x7f0d0022;
		public static int activity_places_details = 0x7f0d0023;
		public static int activity_splash = 0x7f0d0024;
		public static int chip_item = 0x7f0d0025;
		public static int dialog_act_info = 0x7f0d0036;
		public static int dialog_add_custom_bag_list = 0x7f0d0037;
		public static int dialog_fullscreen_slider = 0x7f0d0038;
		public static int dialog_search_filter = 0x7f0d0039;
		public static int fragment_bag = 0x7f0d0045;
		public static int fragment_blog = 0x7f0d0046;
		public static int fragment_fav_book = 0x7f0d0047;
		public static int fragment_get_city_dialog = 0x7f0d0048;
		public static int fragment_home = 0x7f0d0049;
		public static int fragment_loading_dialog = 0x7f0d004a;
		public static int fragment_login = 0x7f0d004b;
		public static int fragment_map = 0x7f0d004c;
		public static int fragment_messages = 0x7f0d004d;
		public static int fragment_places = 0x7f0d004e;
		public static int fragment_profile = 0x7f0d004f;
		public static int fragment_reset_password = 0x7f0d0050;
		public static int fragment_search = 0x7f0d0051;
		public static int fragment_search_filters = 0x7f0d0052;
		public static int fragment_signup_confirm_code = 0x7f0d0053;
		public static int fragment_signup_get_info = 0x7f0d0054;
		public static int fragment_signup_get_number = 0x7f0d0055;
		public static int fragment_signup_get_user_fav_acts = 0x7f0d0056;
		public static int fragment_user_comments = 0x7f0d0057;
		public static int fragment_user_info_edit = 0x7f0d0058;
		public static int item_full_screen_slider = 0x7f0d005b;
		public static int recy_activities_grid_big_item = 0x7f0d00a8;
		public static int recy_activities_grid_item = 0x7f0d00a9;
		public static int recy_activities_item = 0x7f0d00aa;
		/**
		 * Each item layout with a _shimmer twin sits directly below it in value.
		 * recy_attractions_cats_circle_item is 0x7f0d00ab and its shimmer twin is 0x7f0d00ac. They
		 * are still separate layouts, so code that shows one and later the other has to reference
		 * both fields.
		 */
		public static int recy_attractions_cats_circle_item = 0x7f0d00ab;
		public static int recy_attractions_cats_circle_item_shimmer = 0x7f0d00ac;
		public static int recy_attractions_cats_square_item = 0x7f0d00ad;
		public static int recy_attractions_cats_square_item_shimmer = 0x7f0d00ae;
		public static int recy_bag_list_parent_item = 0x7f0d00af;
		public static int recy_bag_list_sub_item = 0x7f0d00b0;
		public static int recy_blog_cats_item = 0x7f0d00b1;
		public static int recy_blog_detailed_item = 0x7f0d00b2;
		public static int recy_blog_detailed_item_shimmer = 0x7f0d00b3;
		public static int recy_blog_simple_item = 0x7f0d00b4;
		public static int recy_comments_item = 0x7f0d00b5;
		public static int recy_filtered_place_item = 0x7f0d00b6;
		public static int recy_filtered_place_item_shimmer = 0x7f0d00b7;
		public static int recy_messages_item = 0x7f0d00b8;
		public static int recy_places_item = 0x7f0d00b9;
		public static int recy_places_item_shimmer = 0x7f0d00ba;
		public static int recy_search_history_item = 0x7f0d00bb;
		public static int recy_search_result_item = 0x7f0d00bc;
		public static int recy_user_comments_item = 0x7f0d00bd;
		public static int recy_user_info_fav_activities_item = 0x7f0d00be;
		public static int viewpager_banner_home_item = 0x7f0d00ca;
		public static int viewpager_slider_big_item = 0x7f0d00cb;
	}

	/**
	 * Launcher icon IDs in the 0x7f10 block, consecutive from 0x7f100000 to 0x7f100002. The
	 * background counterpart is drawable.ic_launcher_background, in a different holder.
	 */
	public static final class mipmap {
		private mipmap() {}
		public static int ic_launcher = 0x7f100000;
		public static int ic_launcher_foreground = 0x7f100001;
		public static int ic_launcher_round = 0x7f100002;
	}
}
