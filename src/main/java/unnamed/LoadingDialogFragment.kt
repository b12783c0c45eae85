package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.quatenix.irangardiandroid.databinding.FragmentLoadingDialogBinding

/**
 * A small card shown while a request runs; the caller dismisses it when the request ends, so the
 * user can't cancel it.
 */
class LoadingDialogFragment : DialogFragment() {

    private var _binding: FragmentLoadingDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoadingDialogBinding.inflate(inflater, container, false)
        isCancelable = false
        return _binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window lets the card's rounded corners show instead of the dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
