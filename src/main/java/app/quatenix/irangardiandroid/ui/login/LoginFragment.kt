/*
 * Shows the login screen and signs the user in either with a username and password or, if a web
 * client id is configured, with Google sign-in through Credential Manager. Both paths post
 * credentials to the login API and, when an access token comes back, store it with TokenManager,
 * log an analytics event and start MainActivity in a fresh task. While a request runs, the button
 * that started it is disabled and re-enabled afterwards. Other links navigate to password reset or
 * the signup flow.
 */
package app.quatenix.irangardiandroid.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.quatenix.irangardiandroid.AppResources
import app.quatenix.irangardiandroid.Analytics
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.databinding.FragmentLoginBinding
import app.quatenix.irangardiandroid.ui.login.loginApi.RetrofitInstanceLogin
import app.quatenix.irangardiandroid.ui.login.loginModels.GoogleLoginRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.UserLoginRequestModel
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginFragment : Fragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so code that may run after the view is
     * gone uses _binding directly.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSubmit.setOnClickListener {
            api_login()
        }

        // Google sign-in is only offered when a web client id is configured.
        val googleWebClientId = getString(AppResources.string.google_web_client_id)
        if (googleWebClientId.isNotBlank()) {
            binding.btnGoogleLogin.visibility = View.VISIBLE
            binding.lyOrDivider.visibility = View.VISIBLE
            binding.btnGoogleLogin.setOnClickListener {
                googleLogin()
            }
        }

        binding.txtForgetPassoword.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                AppResources.id.action_loginFragment_to_resetPasswordFragment,
                null,
                null
            )
        }

        binding.txtGoSignup.setOnClickListener {
            val nav = NavHostFragment.findNavController(this)
            // popBackStack returns false when the signup destination is not on the back stack;
            // only then is a new copy pushed, so returning to signup never stacks duplicates.
            if (!nav.popBackStack(AppResources.id.signupGetNumberFragment, false)) {
                nav.navigate(AppResources.id.signupGetNumberFragment, null, null)
            }
        }
    }

    private fun googleLogin() {
        // A detached fragment has no context, so the click is ignored rather than starting a
        // request.
        val ctx = context ?: return

        // Disabling the button blocks a second concurrent credential request; the finally block is
        // the only place it is re-enabled.
        binding.btnGoogleLogin.isEnabled = false
        // The view lifecycle scope cancels this coroutine when the view is destroyed, which is why
        // the finally block uses the nullable binding.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val serverClientId = getString(AppResources.string.google_web_client_id)
                if (serverClientId.isEmpty()) {
                    throw IllegalArgumentException("serverClientId should not be empty")
                }

                val googleIdOption = GetSignInWithGoogleOption.Builder(serverClientId).build()
                val request = GetCredentialRequest(listOf(googleIdOption))

                // Suspends while the system sign-in UI is shown and needs the activity rather than
                // an application context to host it.
                val result = CredentialManager.create(ctx).getCredential(requireActivity(), request)
                when (val credential = result.credential) {
                    is CustomCredential -> {
                        // Only Google ID token credentials are handled.
                        if (credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) return@launch
                        val googleCred = GoogleIdTokenCredential.createFrom(credential.data)
                        val idToken = googleCred.idToken

                        val resp = withContext(Dispatchers.IO) {
                            RetrofitInstanceLogin.apiLogin.login_google(GoogleLoginRequestModel(idToken))
                        }
                        val access = resp.body()?.access_token
                        // A 2xx reply with a missing or empty token is treated the same as a
                        // failed reply.
                        if (resp.isSuccessful && !access.isNullOrEmpty()) {
                            TokenManager.saveToken(ctx, access)
                            Analytics.event("login", mapOf("method" to "google"))
                            startActivity(Intent(ctx, MainActivity::class.java).apply {
                                // NEW_TASK with CLEAR_TASK removes the existing activity stack, so
                                // Back from MainActivity cannot return to this login screen.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            })
                        } else {
                            Toast.makeText(getContext(), "ورود با گوگل ناموفق بود", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> return@launch
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation still propagates instead of being caught
                // by the general Exception handler below.
                throw e
            } catch (e: GetCredentialCancellationException) {
                // no message is shown for this credential failure
            } catch (e: Exception) {
                // Any other credential, parsing or network failure is logged and reported with a
                // generic toast.
                Log.i("google_login", e.toString())
                Toast.makeText(getContext(), "ورود با گوگل ممکن نشد", Toast.LENGTH_SHORT).show()
            } finally {
                _binding?.btnGoogleLogin?.isEnabled = true
            }
        }
    }

    private fun api_login() {
        // The network check runs before any UI change, so the button stays usable when offline.
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            Toast.makeText(getContext(), "No Network", Toast.LENGTH_SHORT).show()
            return
        }

        // Clickability is turned off and the label cleared to show the spinner; each failure
        // branch below restores the label and clickability.
        binding.btnSubmit.isClickable = false
        binding.btnSubmit.text = ""
        binding.progressLogin.visibility = View.VISIBLE

        // The Retrofit call runs on the IO dispatcher; results are moved back to the main thread
        // before touching views.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitInstanceLogin.apiLogin.user_login(
                    UserLoginRequestModel(
                        binding.edtUsername.text.toString().trim(),
                        binding.edtPassword.text.toString().trim()
                    )
                )

                // The spinner is hidden here for every response, so later branches only need to
                // restore the button.
                withContext(Dispatchers.Main) {
                    binding.progressLogin.visibility = View.GONE
                    Log.i("user_login", response.raw().toString())

                    if (response.isSuccessful) {
                        try {
                            val token = response.body()?.access_token
                                ?: throw IllegalStateException("empty login response")
                            TokenManager.saveToken(requireContext(), token)
                            Analytics.event("login", mapOf("method" to "password"))
                            Toast.makeText(getContext(), "ورود موفق", Toast.LENGTH_SHORT).show()

                            val intent = Intent(requireContext(), MainActivity::class.java)
                            // Same task flags as the Google path: MainActivity replaces the whole
                            // back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.btnSubmit.text = "ورود"
                            binding.btnSubmit.isClickable = true
                            Toast.makeText(getContext(), "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                        }
                    } else if (response.code() == 401) {
                        // A 401 status is reported with its own toast, separate from the generic
                        // connection error toast used for other failures.
                        Toast.makeText(getContext(), "نام کاربری یا رمزعبور اشتباه است", Toast.LENGTH_SHORT).show()
                        binding.progressLogin.visibility = View.GONE
                        binding.btnSubmit.text = "ورود"
                        binding.btnSubmit.isClickable = true
                    } else {
                        binding.progressLogin.visibility = View.GONE
                        binding.btnSubmit.text = "ورود"
                        binding.btnSubmit.isClickable = true
                        Toast.makeText(getContext(), "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the request itself, such as I/O failures, land here; the UI
                // reset is moved to the main thread and uses the nullable binding in case the view
                // is already destroyed.
                withContext(Dispatchers.Main) {
                    _binding?.let {
                        it.progressLogin.visibility = View.GONE
                        it.btnSubmit.text = "ورود"
                        it.btnSubmit.isClickable = true
                    }
                    Toast.makeText(getContext(), "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
