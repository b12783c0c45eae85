/*
 * Shows a list of images in a full-screen dialog with a swipeable pager and a "current/total"
 * label. newInstance flattens the list into parallel arrays in the arguments Bundle, and the
 * images getter rebuilds the model list from those arrays each time it is read. onStart stretches
 * the window to the full screen on a black background. onViewCreated attaches the adapter, jumps
 * to the start page and keeps the label in step with page changes. The binding exists only after
 * onCreateView has run.
 */
package app.quatenix.irangardiandroid.ui.details

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2

import app.quatenix.irangardiandroid.databinding.DialogFullscreenSliderBinding
import app.quatenix.irangardiandroid.models.BannerHomeModel

class FullScreenSliderDialog : DialogFragment() {

    private var _binding: DialogFullscreenSliderBinding? = null
    /**
     * This throws a NullPointerException if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    /**
     * The length comes from the paths array, and a missing id at an index becomes 0. For example,
     * 3 paths and 2 ids give a third model with id 0. Because newInstance stores null
     * photographers as "", they come back as "", not null.
     */
    private val images: List<BannerHomeModel>
        get() {
            val ids = arguments?.getIntArray("ids") ?: IntArray(0)
            val paths = arguments?.getStringArray("paths") ?: arrayOf()
            val photographers = arguments?.getStringArray("photographers") ?: arrayOf()
            val photographerLinks = arguments?.getStringArray("photographer_links") ?: arrayOf()

            return paths.mapIndexed { i, path ->
                val id = ids.getOrElse(i) { 0 }
                val photographer = photographers.getOrNull(i)
                val photographerLink = photographerLinks.getOrNull(i)
                BannerHomeModel(id, path ?: "", photographer, photographerLink)
            }
        }

    private val startPosition: Int
        get() {
            // getInt gives 0 when the "start" key is absent, so the pager then opens on the first
            // page.
            return arguments?.getInt("start") ?: 0
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFullscreenSliderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart because by then the dialog's window exists. MATCH_PARENT
        // in both directions covers the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.decorView?.setBackgroundColor(Color.BLACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fullScreenViewPager.adapter = FullScreenSliderAdapter(images)

        // This call comes after the adapter is set, because ViewPager2 ignores setCurrentItem
        // while it has no adapter or no items. Passing false jumps straight to the page with no
        // scroll animation.
        binding.fullScreenViewPager.setCurrentItem(startPosition, false)
        // The label is 1-based. For example, start 0 with 5 images shows "1/5".
        binding.txtPagination.text = String.format("%d/%d", startPosition + 1, images.size)
        binding.fullScreenViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The label is rewritten on each page selection, so swiping from index 2 to index
                // 3 of 5 shows "4/5".
                binding.txtPagination.text =
                    String.format("%d/%d", position + 1, images.size)
            }
        })

        binding.btnFullscreenSliderDismiss.setOnClickListener {
            dismiss()
        }

    }

    companion object {

        /**
         * The arrays are parallel by index, so entry i of each describes image i. start is a
         * 0-based index into the list.
         */
        fun newInstance(images: List<BannerHomeModel>, start: Int): FullScreenSliderDialog {
            val dialog = FullScreenSliderDialog()
            val args = Bundle()
            args.putIntArray("ids", images.map { it.id }.toIntArray())
            args.putStringArray("paths", images.map { it.path }.toTypedArray())
            args.putStringArray(
                "photographers",
                images.map { it.photographer ?: "" }.toTypedArray()
            )
            args.putStringArray(
                "photographer_links",
                images.map { it.photographer_link ?: "" }.toTypedArray()
            )
            args.putInt("start", start)
            dialog.arguments = args
            return dialog
        }
    }

}
