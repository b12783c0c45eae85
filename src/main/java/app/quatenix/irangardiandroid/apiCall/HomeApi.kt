/*
 * Declares the app's HTTP endpoints as suspend functions, and Retrofit turns each one into a
 * request once RetrofitInstance creates an implementation. Each relative path is resolved against
 * the base URL set there. Every call returns a Response wrapper, so a non-2xx status comes back as
 * a Response with an error body, while network failures are thrown to the calling coroutine. Calls
 * made for the signed-in user take the full Authorization header value from the caller each time,
 * because no token is stored or added here. Bookmark, favorite and photo-upload calls return
 * Response<Unit>, so only the status and headers are kept and any body is ignored.
 */
package app.quatenix.irangardiandroid.apiCall

import retrofit2.Response



import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import app.quatenix.irangardiandroid.models.ActivitiesModel
import app.quatenix.irangardiandroid.models.AttractionCatsModel
import app.quatenix.irangardiandroid.models.BannerHomeModel
import app.quatenix.irangardiandroid.models.BlogCatsModel
import app.quatenix.irangardiandroid.models.BlogModel
import app.quatenix.irangardiandroid.models.CityModel
import app.quatenix.irangardiandroid.models.FilterPlacesModel
import app.quatenix.irangardiandroid.models.PlacesBestModel
import app.quatenix.irangardiandroid.models.PlacesDetailsInfoModel
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel
import app.quatenix.irangardiandroid.models.PlacesLatestModel
import app.quatenix.irangardiandroid.models.PlacesMostViewModel
import app.quatenix.irangardiandroid.models.PlacesRecentVisitedModel
import app.quatenix.irangardiandroid.models.ProvincesModel
import app.quatenix.irangardiandroid.models.SearchHistoryModel
import app.quatenix.irangardiandroid.models.SearchResultModel
import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.models.UserAddFavActRequestModel
import app.quatenix.irangardiandroid.models.UserEditProfileInfoRequestModel
import app.quatenix.irangardiandroid.models.UserFavActivitiesModel
import app.quatenix.irangardiandroid.models.UserInfoModel
import app.quatenix.irangardiandroid.models.extra.ChangePasswordRequestModel
import app.quatenix.irangardiandroid.models.extra.ContactRequestModel
import app.quatenix.irangardiandroid.models.extra.CustomCollectionRequestModel
import app.quatenix.irangardiandroid.models.extra.GlossaryModel
import app.quatenix.irangardiandroid.models.extra.LatestPostsModel
import app.quatenix.irangardiandroid.models.extra.ProfileCitiesModel
import app.quatenix.irangardiandroid.models.extra.ProvinceFilterModel
import app.quatenix.irangardiandroid.models.extra.PublicListPlacesModel
import app.quatenix.irangardiandroid.models.extra.PublicListsModel
import app.quatenix.irangardiandroid.models.map.MapPlacesModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagAddCustomListRequestModel
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagChecksRequestModel
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagMainModel
import app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels.UserCommentsModel
import app.quatenix.irangardiandroid.ui.profile.favbook.models.PlacesFavBookModel
import app.quatenix.irangardiandroid.ui.profile.favbook.models.PostsFavBookModel
import app.quatenix.irangardiandroid.ui.profile.messages.UserMessagesModel

import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Some members share a path and differ only in query. getFilterSearchResult,
 * getFilteredAttrPlaceDetails and getFilteredActsPlaceDetails all call api/v1/home/filter: the
 * first sends one query parameter per map entry (a page key inside the map is sent alongside the
 * page argument), and the others send a single type or activity id. getMapPlaces and
 * getMapPlacesGuest post to the nearby path with fixed lat, lon and zoom segments and differ only
 * in the Authorization header. Retrofit drops their null filters from the query string, and it
 * omits getTextSearchResult's header when it is null. The comment texts travel in the URL query,
 * not in a body.
 */
interface HomeApi {
    /**
     * Takes no arguments and sends no Authorization header; Gson parses the whole body into one
     * PlacesBestModel.
     */
    @GET("api/v1/home/best/place")
    suspend fun getBestPlaces(
    ): Response<PlacesBestModel>





    /**
     * The coordinates become path segments. For example, lat 10.5 and lon 20.25 with the defaults
     * give api/v1/filter/nearby/10.5/20.25/9?limit=12&compact=1. Kotlin callers may omit zoom,
     * limit and compact to get 9, 12 and 1, and the reply is a bare JSON array parsed into a list.
     */
    @Headers("Accept: application/json")
    @POST("api/v1/filter/nearby/{lat}/{lon}/{zoom}")
    suspend fun getNearbyPlaces(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("zoom") zoom: Int = 9,
        @Query("limit") limit: Int = 12,
        @Query("compact") compact: Int = 1
    ): Response<List<PlacesDetailsItemModel>>
    /**
     * The body is a top-level JSON array, so it is parsed straight into a List rather than a
     * wrapper model.
     */
    @GET("api/v1/home/slider")
    suspend fun getHomeBanner(
    ): Response<List<BannerHomeModel>>


    @GET("api/v1/home/types")
    suspend fun getAttractionCats(
    ): Response<AttractionCatsModel>


    @GET("api/v1/home/activity")
    suspend fun getActivities(
    ): Response<ActivitiesModel>

    /**
     * act_id fills the path, so 4 gives api/v1/home/activity/show/4. The reply has the same
     * ActivitiesModel shape as getActivities.
     */
    @GET("api/v1/home/activity/show/{act_id}")
    suspend fun getSubActivitiesWithId(
        @Path("act_id") act_id: Int,
    ): Response<ActivitiesModel>

    /**
     * Unlike the per-activity call above, this one takes no id and expects a bare array of
     * SubActivitiesModel.
     */
    @GET("api/v1/home/subActivity")
    suspend fun getSubActivities(
    ): Response<List<SubActivitiesModel>>

    @GET("api/v1/home/latest/place")
    suspend fun getLatestPlaces(
    ): Response<PlacesLatestModel>

    /**
     * Authorization defaults to an empty string, so a caller without a token can leave it out.
     * Retrofit skips only null header values, so the empty value is still added as the header.
     */
    @GET("api/v1/home/mostView/place")
    suspend fun getMostviewPlaces(
        @Header("Authorization") authorization: String = ""
    ): Response<PlacesMostViewModel>

    @GET("api/v1/home/latest/post")
    suspend fun getLatestPosts(
    ): Response<LatestPostsModel>

    /**
     * The body is a bare array, parsed into a List of BlogCatsModel.
     */
    @GET("api/v1/home/category")
    suspend fun getBlogCats(
    ): Response<List<BlogCatsModel>>

    /**
     * page defaults to 0, so a first-page call can omit it. For example, category 3 and page 2
     * give api/v1/home/post?category_id=3&page=2.
     */
    @GET("api/v1/home/post")
    suspend fun getBlogs(
        @Query("category_id") category_id: Int,
        @Query("page") page: Int = 0
    ): Response<BlogModel>
    /**
     * Same path as getBlogs; only the post_id query and the required Authorization header tell the
     * two requests apart, and both parse into BlogModel.
     */
    @GET("api/v1/home/post")
    suspend fun getBlogDetails(
        @Query("post_id") post_id: Int,
        @Header("Authorization") authorization: String
    ): Response<BlogModel>

    /**
     * place fills the path as a plain integer. Here the Authorization value is required, unlike
     * getMostviewPlaces, which defaults it.
     */
    @GET("api/v1/home/place/show/{place}")
    suspend fun getPlaceDetails(
        @Path("place") place: Int,
        @Header("Authorization") authorization: String
    ): Response<PlacesDetailsInfoModel>
    /**
     * The place and the score both travel as path segments, so place 12 rated 4 posts to
     * api/v1/profile/place/rate/12/4. No body is declared, and the reply reuses
     * SignUpResponseModel.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("api/v1/profile/place/rate/{place_id}/{rate}")
    suspend fun submitUserPlaceRating(
        @Header("Authorization") authorization: String,
        @Path("place_id")
        place_id: Int,
        @Path("rate")
        rate: Int
    ): Response<SignUpResponseModel>

    /**
     * A POST whose only input is the province id in the path; it sends no Authorization header.
     */
    @POST("api/v1/filter/province/filter/{province}")
    suspend fun getProvincePlaces(
        @Path("province") province : Int
    ): Response<ProvinceFilterModel>

    // ------------- getFilterSearchResult---------------
    @GET("api/v1/home/filter")
    suspend fun getFilterSearchResult(
        @QueryMap filters: Map<String, String>,
        @Query("page") page: Int
    ): Response<FilterPlacesModel>

    // ------------- getFilteredAttrPlaceDetails---------------
    @GET("api/v1/home/filter")
    suspend fun getFilteredAttrPlaceDetails(
        @Query("type") type: Int,
        @Query("page") page: Int
    ): Response<FilterPlacesModel>
    // ------------- getFilteredActsPlaceDetails---------------
    @GET("api/v1/home/filter")
    suspend fun getFilteredActsPlaceDetails(
        @Query("activity") activity: Int,
        @Query("page") page: Int
    ): Response<FilterPlacesModel>
    // ---------- add new activity ----------
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The activity id goes in the path, while Gson serialises UserAddFavActRequestModel into the
     * JSON body, matching the Content-Type header above.
     */
    @POST("api/v1/profile/store/activity/{activities}")
    suspend fun  add_user_fav_act (
        @Path("activities") activities: Int,
        @Body userInfo: UserAddFavActRequestModel,
        @Header("Authorization") authToken: String
    ):Response<SignUpResponseModel>

    // -------- delete activity from usr ----------
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Counterpart of add_user_fav_act on the destroy path. It sends the same JSON headers but
     * declares no body, only the path id and the token.
     */
    @POST("api/v1/profile/destroy/activity/{activities}")
    suspend fun  remove_user_fav_act (
        @Path("activities") activities: Int,
        @Header("Authorization") authToken: String
    ):Response<SignUpResponseModel>

    /**
     * The raw ResponseBody is returned unparsed, so the caller must read or close it to release
     * the connection.
     */
    @POST("api/v1/user/logout")
    suspend fun logout(
        @Header("Authorization") authToken: String
    ): Response<ResponseBody>

    /**
     * Gson serialises ChangePasswordRequestModel as the JSON body. The reply stays a raw
     * ResponseBody, so reading any error text is left to the caller.
     */
    @POST("api/v1/user/password/change")
    suspend fun changePassword(
        @Body body: ChangePasswordRequestModel,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>

    /**
     * Parsed into PlacesRecentVisitedModel. A rejected token shows up as a non-2xx Response, not
     * as an exception.
     */
    @GET("api/v1/home/getHistory")
    suspend fun getRecentVisitedPlaces(
        @Header("Authorization") authToken: String
    ): Response<PlacesRecentVisitedModel>


    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * None of bag_checks, addMewBagCustomList, removeCustomList or renameBagList returns a
     * BagMainModel, so after any of them this call is the only way here to read the updated list.
     */
    @GET("api/v1/profile/todoList")
    suspend fun  get_user_bag (
        @Header("Authorization") authToken: String
    ):Response<BagMainModel>




    /**
     * Blog comments and place comments use separate delete paths, so each id must be sent to the
     * path that matches its kind.
     */
    @POST("api/v1/profile/comment/blog/delete/{id}")
    suspend fun deleteMyBlogComment(
        @Path("id") id: Int,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>


    @POST("api/v1/profile/comment/place/delete/{id}")
    suspend fun deleteMyPlaceComment(
        @Path("id") id: Int,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>

    // ---------------- Get_user_info ------------
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Reads the token owner's profile into UserInfoModel; edit_user_info below sends changes back.
     */
    @GET("api/v1/profile/get")
    suspend fun  get_user_info (
        @Header("Authorization") authToken: String

    ):Response<UserInfoModel>

    // ------------- getProvinces----------------
    @POST("api/v1/filter/getProvince")
    suspend fun getProvinces (
     ):Response<ProvincesModel>

    // ---------------- Get_user_fav_book_places ------------
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * place_make_place_book and place_make_place_fav post to paths under the same
     * profile/collection prefix that this call reads.
     */
    @GET("api/v1/profile/collection")
    suspend fun  get_user_fav_book_places (
        @Header("Authorization") authToken: String

    ):Response<PlacesFavBookModel>

    // ------------- getCities----------------
    @POST("api/v1/filter/getCity")
    suspend fun getCities (
     ):Response<CityModel>

    // ---------------- Get_user_comments ------------
    @GET("api/v1/profile/myComment")
    suspend fun  get_user_comments (
        @Header("Authorization") authToken: String

    ):Response<UserCommentsModel>

    // ---------------- Get_search_history ------------
    @GET("api/v1/filter/showHistory")
    suspend fun  getSearchHistory (
        @Header("Authorization") authorization: String

    ):Response<SearchHistoryModel>
    // ---------------- Get_search_history/delete_by_id ------------
    @GET("api/v1/filter/deleteHistory/{id}")
    suspend fun  deleteSearchHistory (
        @Path("id") id: Int,
        @Header("Authorization") authorization: String

    ):Response<ResponseBody>

    // ---------------- Get_user_fav_book_posts ------------
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Post counterpart of get_user_fav_book_places, matching blog_book and blog_fav under
     * profile/postCollection.
     */
    @GET("api/v1/profile/postCollection")
    suspend fun  get_user_fav_book_posts (
        @Header("Authorization") authToken: String

    ):Response<PostsFavBookModel>


    // ---------------- Get_user_fav_activities ------------
    @GET("api/v1/profile/activity")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    suspend fun  get_user_fav_activities (
        @Header("Authorization") authToken: String

    ):Response<UserFavActivitiesModel>

    // ---------------- Edit_user_info ------------
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Gson writes UserEditProfileInfoRequestModel as the JSON body. The profile photo is changed
     * separately through sendUserImage and deleteProfilePhoto.
     */
    @POST("api/v1/profile/update")
    suspend fun  edit_user_info (
        @Body userInfo: UserEditProfileInfoRequestModel,
        @Header("Authorization") authToken: String
    ):Response<SignUpResponseModel>

    // ---------- place make place book ----------
    @POST("api/v1/profile/collection/store/bookmark/{place_id}")
    suspend fun place_make_place_book(
        @Path("place_id") placeId: Int,
        @Header("Authorization") authorization: String
    ): Response<Unit>

    // ---------- place make place fav ----------
    @POST("api/v1/profile/collection/store/favorite/{place_id}")
    suspend fun place_make_place_fav(
        @Path("place_id") placeId: Int,
        @Header("Authorization") authorization: String
    ): Response<Unit>

    // ---------- blog make place book ----------
    @POST("api/v1/profile/postCollection/store/bookmark/{blog_id}")
    suspend fun blog_book(
        @Path("blog_id") blogId: Int,
        @Header("Authorization") authorization: String
    ): Response<Unit>

    // ---------- blog make place fav ----------
    @POST("api/v1/profile/postCollection/store/favorite/{blog_id}")
    suspend fun blog_fav(
        @Path("blog_id") blogId: Int,
        @Header("Authorization") authorization: String
    ): Response<Unit>

    // ----- send new image -------
    @Multipart
    @POST("api/v1/profile/photo")
    suspend fun sendUserImage(
        @Part imageBody: MultipartBody.Part,
        @Header("Authorization") authorization: String
    ): Response<Unit>

    // ------------- send_place_user_comment---------------
    @POST("api/v1/profile/place/comment/{place_id}")
    suspend fun send_place_user_comment(
        @Path("place_id") placeId: Int,
        @Query("comment") comment: String,
        @Header("Authorization") authorization: String
    ): Response<SignUpResponseModel>

    // ------------- send_blog_user_comment---------------
    @POST("api/v1/profile/blog/comment/{blog_id}")
    suspend fun send_blog_user_comment(
        @Path("blog_id") blogId: Int,
        @Query("comment") comment: String,
        @Header("Authorization") authorization: String
    ): Response<SignUpResponseModel>

    /**
     * No Content-Type header is declared, but the Gson converter still sends BagChecksRequestModel
     * with an application/json content type.
     */
    @POST("api/v1/profile/todoList/todo/check")
    suspend fun bag_checks(
      @Body  getUserBagInfo: BagChecksRequestModel,
        @Header("Authorization") authorization: String
    ): Response<SignUpResponseModel>
    // ------------- getGlossary---------------
    @GET("api/v1/home/glossary")
    suspend fun getGlossary(
        @Query("search") search: String,
        @Query("page") page: Int

    ): Response<GlossaryModel>

    // ------------- send_contact---------------
    @POST("api/v1/home/contact")
    suspend fun sendContact(
        @Body contactData: ContactRequestModel
    ): Response<ResponseBody>

    // ------------- getTextSearchResult---------------
    @GET("api/v1/filter/search")
    suspend fun getTextSearchResult(
        @Query("search") search: String,
        @Header("Authorization") authorization: String? = null
    ): Response<SearchResultModel>

    /**
     * Creates a custom list from the Gson-serialised BagAddCustomListRequestModel.
     * removeCustomList and renameBagList later take a list id in their path.
     */
    @POST("api/v1/profile/todoList/todoCustom/store")
    suspend fun addMewBagCustomList(
        @Body getUserBagInfo: BagAddCustomListRequestModel,
        @Header("Authorization") authorization: String
    ): Response<SignUpResponseModel>

    /**
     * Unlike its neighbours, the header comes before the path id, so callers passing arguments by
     * position must give the token first.
     */
    @POST("api/v1/profile/todoList/todoCustom/destroy/{list_id}")
    suspend fun removeCustomList(
        @Header("Authorization") authorization: String,
        @Path("list_id") listId: Int
    ): Response<SignUpResponseModel>

    @POST("api/v1/profile/todoList/todoCustom/rename/{id}")
    suspend fun renameBagList(
        @Path("id") id: Int,
        @Query("name") name: String,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>

    /**
     * Takes only the token, so the request names no photo or user id.
     */
    @POST("api/v1/profile/photo/delete")
    suspend fun deleteProfilePhoto(
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>

    /**
     * The province id goes in the path, so 8 gives api/v1/profile/get/cities/8. Unlike getCities,
     * this is a GET and needs the token.
     */
    @GET("api/v1/profile/get/cities/{province}")
    suspend fun getProfileCities(
        @Path("province") province: Int,
        @Header("Authorization") authorization: String
    ): Response<ProfileCitiesModel>

    @GET("api/v1/profile/notification")
    suspend fun getUserMessages(
        @Header("Authorization") authToken: String
    ):Response<UserMessagesModel>

    /**
     * Shares the notification path with getUserMessages and adds the id as a final segment; the
     * reply is left as a raw ResponseBody.
     */
    @GET("api/v1/profile/notification/{id}")
    suspend fun markNotificationSeen(
        @Path("id") id: Int,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>


    /**
     * Declared as a GET, while deleteCollection below is a POST, so switching between them takes
     * more than changing the path.
     */
    @GET("api/v1/profile/collection/destroyCustom/{id}")
    suspend fun destroyCustomCollection(
        @Path("id") id: Int,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>

    @POST("api/v1/profile/collection/delete/{id}")
    suspend fun deleteCollection(
        @Path("id") id: Int,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>

// ---------------- Newsletter ------------
    @POST("api/v1/home/Newsletters")
    suspend fun userRegisterNews(
        @Query("email") email:String

    ):Response<SignUpResponseModel>

    /**
     * Gson serialises CustomCollectionRequestModel as the JSON body, and the raw reply is returned
     * unparsed.
     */
    @POST("api/v1/profile/collection/storeCustom")
    suspend fun storeCustomCollection(
        @Body body: CustomCollectionRequestModel,
        @Header("Authorization") authorization: String
    ): Response<ResponseBody>

    // -------------- map region -------------------

    // ------------- getMapPlaces (filtered)---------------
    @Headers("Accept: application/json")
    @POST("api/v1/filter/nearby/32.9548/52.1100/5")
    suspend fun getMapPlaces(
        @Header("Authorization") authorization: String,
        // Filters (optional)
        @Query("type") type: String? = null,
        @Query("difficulty") difficulty: String? = null,
        @Query("province") province: String? = null,
        @Query("activity") activity: String? = null,
        @Query("rate") rate: Int? = null,
        @Query("elevation") elevation: String? = null,
        @Query("distance") distance: String? = null,
        @Query("compact") compact: Int = 1
    ): Response<List<MapPlacesModel>>



    // ------------- getMapPlacesGuest (filtered)---------------
    @Headers("Accept: application/json")
    @POST("api/v1/filter/nearby/32.9548/52.1100/5")
    suspend fun getMapPlacesGuest(
        // Filters (optional)
        @Query("type") type: String? = null,
        @Query("difficulty") difficulty: String? = null,
        @Query("province") province: String? = null,
        @Query("activity") activity: String? = null,
        @Query("rate") rate: Int? = null,
        @Query("elevation") elevation: String? = null,
        @Query("distance") distance: String? = null,
        @Query("compact") compact: Int = 1
    ): Response<List<MapPlacesModel>>

    /**
     * Sends no token; the list ids it returns are the kind of value getPublicCustomListPlaces
     * takes as id.
     */
    @GET("api/v1/home/placeCustomList")
    suspend fun getPublicCustomLists(
    ): Response<PublicListsModel>

    /**
     * id and page both go in the query, as in ?id=7&page=1. page has no default, so every caller
     * passes it.
     */
    @GET("api/v1/home/placeCustomLists/places")
    suspend fun getPublicCustomListPlaces(
        @Query("id") id: Int,
        @Query("page") page: Int
    ): Response<PublicListPlacesModel>
}
