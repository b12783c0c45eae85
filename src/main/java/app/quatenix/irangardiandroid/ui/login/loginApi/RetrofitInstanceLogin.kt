package app.quatenix.irangardiandroid.ui.login.loginApi

import E5.b_2
import D.j
import J5.a_2
import com.google.gson.Gson
import q5.A_2
import q5.z_2
import java.util.Objects

object RetrofitInstanceLogin {
    private val loggingInterceptor = b_2()
    private val okHttpClient: A_2 = A_2(z_2().apply {
        c.add(loggingInterceptor)
    })

    /**
     * Built lazily on first access and then reused, which is after okHttpClient has already been
     * initialized.
     */
    val apiLogin: LoginApi by lazy {
        j(4).apply {
            K()
            (q as ArrayList<Any?>).add(a_2(Gson()))
            o = Objects.requireNonNull(okHttpClient, "client == null")
        }.L().c(LoginApi::class.java) as LoginApi
    }
}
