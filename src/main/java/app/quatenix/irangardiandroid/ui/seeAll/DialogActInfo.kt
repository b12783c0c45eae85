/*
 * Dialog fragment that shows a cover image and a description passed through its arguments bundle.
 * newInstance stores both strings under "cover" and "desc", and the getters read them back.
 * onCreateView inflates the binding, onStart sizes and styles the window, and onViewCreated loads
 * the image with Glide and sets the text.
 */
package app.quatenix.irangardiandroid.ui.seeAll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.DialogActInfoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class DialogActInfo() : DialogFragment() {

    /**
     * Assigned in onCreateView; reading binding before then throws.
     */
    private var _binding: DialogActInfoBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * Values go into arguments rather than constructor fields, so they are restored when the
         * fragment is re-created.
         */
        fun newInstance(cover: String?, desc: String?): DialogActInfo {
            val fragment = DialogActInfo()

            val args = Bundle().apply {
                putString("cover", cover)
                putString("desc", desc)
            }
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Missing arguments or a missing key both give an empty string.
     */
    private val cover_image: String
        get() = arguments?.getString("cover") ?: ""

    private val desc_text: String
        get() = arguments?.getString("desc") ?: ""



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = DialogActInfoBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val density = resources.displayMetrics.density
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Done in onStart because the dialog window exists by then; the width comes from
            // AppFont.dialogWidth and the height wraps the content.
            window?.setLayout(AppFont.dialogWidth(requireContext()), height)

            window?.setBackgroundDrawableResource(R.drawable.alert_dialog_bg)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        // Options are set on the request builder inside apply, and into starts the load last;
        // RESOURCE caches only the decoded result on disk.
        Glide.with(this).load(ApiUrls.url(cover_image)).apply {
            diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            transition(DrawableTransitionOptions.withCrossFade())
            into(binding.imgCover)
        }

        binding.txtDesc.text = desc_text
    }
}
