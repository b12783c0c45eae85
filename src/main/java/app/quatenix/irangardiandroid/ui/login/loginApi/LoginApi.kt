package app.quatenix.irangardiandroid.ui.login.loginApi

import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.ui.login.loginModels.GoogleLoginRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.ResetPasswordRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpCheckUsernameRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpUserInfoRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpUserInfoResponseModel
import app.quatenix.irangardiandroid.ui.login.loginModels.UserInfoStoreActivitiesRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.UserLoginRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.UserLoginResponseModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Login, sign-up and password-reset calls (created by [RetrofitInstanceLogin]). Method names follow
 * the constants of [ApiUrls]; every call is a POST, and the callers read only the status code
 * wherever the body type is [SignUpResponseModel].
 */
interface LoginApi {

    /** The username, phone or e-mail travels under the JSON key `mobile`. 401 = wrong credentials. */
    @POST(ApiUrls.user_login)
    suspend fun user_login(@Body body: UserLoginRequestModel): Response<UserLoginResponseModel>

    /** `{credential: <Google ID token>}`. */
    @POST(ApiUrls.login_google)
    suspend fun login_google(@Body body: GoogleLoginRequestModel): Response<UserLoginResponseModel>

    /** Sends a recovery code to the phone or e-mail (under `mobile`); errors carry `message`. */
    @POST(ApiUrls.forgot_password)
    suspend fun forgot_password(@Body body: SignUpRequestModel): Response<ResponseBody>

    /** Sets a new password with the recovery code, without a token. */
    @POST(ApiUrls.reset_password)
    suspend fun reset_password(@Body body: ResetPasswordRequestModel): Response<ResponseBody>

    /** Sends a sign-up code to the phone or e-mail (under `mobile`). 422 = already registered. */
    @POST(ApiUrls.sign_up_user)
    suspend fun sign_up_user(@Body body: SignUpRequestModel): Response<SignUpResponseModel>

    /** Confirms the sign-up code; the keys are those of SignUpConfirmCodeRequestModel. 422 = wrong code. */
    @POST(ApiUrls.sign_up_confirm_code)
    suspend fun sign_up_confirm(
        @Query("mobile") mobile: String,
        @Query("mini_code") miniCode: String
    ): Response<SignUpResponseModel>

    /** 200 = the username is free, 422 = taken. */
    @POST(ApiUrls.sign_up_check_username)
    suspend fun sign_up_check_username(@Body body: SignUpCheckUsernameRequestModel): Response<SignUpResponseModel>

    /** The new account's token comes back as `"0".original`. */
    @POST(ApiUrls.sign_up_user_info)
    suspend fun sign_up_user_info(@Body body: SignUpUserInfoRequestModel): Response<SignUpUserInfoResponseModel>

    /**
     * The ids (`"1, 2, 3"`) fill the path's `{activities}` and travel in the body too. 201 = stored.
     */
    @POST(ApiUrls.sign_up_user_store_activities)
    suspend fun sign_up_user_store_activities(
        @Path("activities") activities: String,
        @Body body: UserInfoStoreActivitiesRequestModel,
        @Header("Authorization") authorization: String
    ): Response<SignUpResponseModel>
}
