/*
 * Holds one shared OkHttp client and exposes the HomeApi implementation, which is built lazily on
 * first access to api and resolves relative paths against BASE_URL.
 */
package app.quatenix.irangardiandroid.apiCall

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import com.google.gson.Gson

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

object RetrofitInstance {
    /**
     * Read once, when the object is first used; the system property overrides the default, and
     * Retrofit requires the value to end in a slash.
     */
    private val BASE_URL = System.getProperty("quatenix.api.baseUrl", "https://api.example/")

    private val loggingInterceptor = HttpLoggingInterceptor()

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
        interceptors().add(loggingInterceptor)
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        writeTimeout(60, TimeUnit.SECONDS)
    }.build()

    val api: HomeApi by lazy {
        Retrofit.Builder()
            .apply {
                baseUrl(BASE_URL)
                addConverterFactory(GsonConverterFactory.create(Gson()))
                client(okHttpClient)
            }
            .build()
            .create(HomeApi::class.java)
    }
}
