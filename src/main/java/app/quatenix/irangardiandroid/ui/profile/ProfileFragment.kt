/*
 * Builds the profile screen: it fetches the signed-in user's info in the background and shows
 * their photo as a circle, links each menu card to a navigation action, and asks for confirmation
 * before logging out. The view binding exists only between onCreateView and onDestroyView. Any
 * code that touches it after async work first checks that it is still non-null.
 */
package app.quatenix.irangardiandroid.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileFragment : Fragment() {
    private var _binding: app.quatenix.irangardiandroid.databinding.FragmentProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = app.quatenix.irangardiandroid.databinding.FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree. The photo callback's null check relies on
        // this to skip work once the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request runs on the IO dispatcher inside the fragment's lifecycle scope, so the
        // fragment's destruction cancels it.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val context = requireContext()
                val token = TokenManager.getToken(context)
                val api = RetrofitInstance.api
                // The stored token is sent with a "Bearer " prefix.
                val response = api.get_user_info("Bearer $token")
                withContext(Dispatchers.Main) {
                    // The safe-call chain yields null if the body, the user or the photo is
                    // missing, and the load is then skipped.
                    val photoUrl = response.body()?.user?.photo
                    // The view can be destroyed while the fragment outlives it, so the binding is
                    // rechecked before use.
                    if (_binding != null && !photoUrl.isNullOrEmpty()) {
                        // The photo value is treated as a path appended to the base URL, which
                        // comes from a system property or the literal default. For example, base
                        // plus "/u/p.jpg" gives base + "/u/p.jpg".
                        val fullUrl = System.getProperty("quatenix.api.baseUrl", "https://api.tourapp.example") + photoUrl
                        Glide.with(binding.imgUserPhoto.context)
                            .load(fullUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.imgUserPhoto)
                    }
                }
            } catch (e: Exception) {}
        }
        binding.cardProfileInfo.setOnClickListener { view -> NavHostFragment.findNavController(this).navigate(R.id.action_ProfileFragment_to_userInfoEditFragment, null, null) }
        binding.cardFavorites.setOnClickListener { view -> NavHostFragment.findNavController(this).navigate(R.id.action_ProfileFragment_to_favBookFragment, null, null) }
        binding.cardBag.setOnClickListener { view -> NavHostFragment.findNavController(this).navigate(R.id.action_ProfileFragment_to_bagFragment, null, null) }
        binding.cardComments.setOnClickListener { view -> NavHostFragment.findNavController(this).navigate(R.id.action_ProfileFragment_to_userCommentsFragment, null, null) }
        binding.cardMessages.setOnClickListener { view -> NavHostFragment.findNavController(this).navigate(R.id.action_ProfileFragment_to_messagesFragment, null, null) }
        // The buttons start with null listeners. The real handlers are attached in the show
        // listener, where getButton can return them.
        binding.cardLogout.setOnClickListener { view ->
            val dialog = android.app.AlertDialog.Builder(requireContext())
                .setTitle("خروج از حساب")
                .setMessage("آیا میخواهید از حساب خود خارج شوید ؟")
                .setPositiveButton("خارج شدن", null)
                .setNegativeButton("انصراف", null)
                .create()
            dialog.setOnShowListener {
                dialog.window?.setBackgroundDrawableResource(R.drawable.alert_dialog_bg)
                dialog.window?.decorView?.layoutDirection = android.util.LayoutDirection.RTL
                val positive = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                val negative = dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                val accentColor = requireContext().getColor(R.color.accent)
                val titleColor = requireContext().getColor(R.color.title_color)
                positive.setTextColor(accentColor)
                negative.setTextColor(titleColor)
                // A listener set directly on the button skips the dialog's own click handling, so
                // each handler dismisses explicitly.
                positive.setOnClickListener {
                    dialog.dismiss()
                    // The application context is taken up front, so logout does not keep a
                    // reference to this fragment's context.
                    val appContext = requireContext().applicationContext
                    lifecycleScope.launch {
                        app.quatenix.irangardiandroid.ui.more.AuthActions.logout(appContext)
                    }
                }
                negative.setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }
}
