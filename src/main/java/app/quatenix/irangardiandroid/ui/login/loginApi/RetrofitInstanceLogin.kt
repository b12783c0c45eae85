/*
 * Builds one Retrofit client for LoginApi, pointed at BASE_URL, decoding JSON with Gson and
 * sending requests through an OkHttp client carrying a logging interceptor.
 */
package app.quatenix.irangardiandroid.ui.login.loginApi

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstanceLogin {
    /**
     * The same host and setting as apiCall/RetrofitInstance: must end with "/", since the
     * endpoint paths are relative.
     */
    private val BASE_URL = System.getProperty("quatenix.api.baseUrl", "https://api.example/")

    /**
     * Left at its default level, so it writes no log lines unless a level is set.
     */
    private val loggingInterceptor = HttpLoggingInterceptor()
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
        interceptors().add(loggingInterceptor)
    }.build()

    /**
     * The service proxy is built on first read, then reused for every later call.
     */
    val apiLogin: LoginApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
            .build()
            .create(LoginApi::class.java)
    }
}
