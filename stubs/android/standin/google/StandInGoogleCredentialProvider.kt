// Stand-in for Google sign-in: Play services' credential provider is not on this build's class
// path, so this class answers the app's Google sign-in in its place, with one fixed stand-in
// account. The app keeps the real androidx.credentials and googleid packages; CredentialManager
// finds this provider the way it finds Play services on Android 13 and below (and on devices
// without the platform credential service): through the app manifest's service meta-data
// "androidx.credentials.CREDENTIAL_PROVIDER_KEY". Its ID token is accepted by the stand-in API
// server (stubs/server) at user/login/google.
package standin.google

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.IBinder
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject

class StandInGoogleCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {

    /** Only carries the manifest meta-data that names the provider; never started. */
    class MetadataHolder : Service() {
        override fun onBind(intent: Intent?): IBinder? = null
    }

    override fun isAvailableOnDevice(): Boolean = true

    /** A Google ID request (GetGoogleIdOption or GetSignInWithGoogleOption) gets the stand-in account; any other gets NoCredentialException. */
    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: java.util.concurrent.Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val asksGoogle = request.credentialOptions.any { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
        executor.execute {
            if (asksGoogle) {
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(EMAIL)
                    .setIdToken(idToken())
                    .setDisplayName(NAME)
                    .build()
                callback.onResult(GetCredentialResponse(credential))
            } else {
                callback.onError(NoCredentialException("the Google sign-in stand-in only answers Google ID requests"))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: java.util.concurrent.Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("the Google sign-in stand-in stores no credentials")) }
    }

    /** Nothing is stored, so there is nothing to clear. */
    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: java.util.concurrent.Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }

    companion object {
        const val EMAIL = "google.traveler@example.com"
        const val NAME = "Google Traveler"
        const val SUBJECT = "stand-in-google-0001"

        private fun b64(s: String): String =
            Base64.encodeToString(s.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

        /** header.payload.signature, the payload being base64url JSON with email, name and sub; unsigned. */
        fun idToken(): String {
            val header = JSONObject().put("alg", "none").put("typ", "JWT").toString()
            val payload = JSONObject().put("email", EMAIL).put("name", NAME).put("sub", SUBJECT).toString()
            return b64(header) + "." + b64(payload) + ".stand-in"
        }
    }
}
