/*
 * Turns view clicks into actions on a target chosen by an integer kind, casting the untyped target
 * to the type that kind expects. Some kinds act inline. They clear a text field, toggle password
 * masking while keeping the cursor, turn the compass bearing back to 0.0, change player track
 * parameters from a picker sheet, or step a loop controller. Most of the rest forward to a static
 * handler, passing the target and the clicked view. Any kind not listed falls through to the
 * loop-controller branch, so a kind with a different target type fails there with
 * ClassCastException.
 */
package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View

import app.quatenix.irangardiandroid.PhotoCredit
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.adapters.CoverCardAdapter
import app.quatenix.irangardiandroid.databinding.RecyBagListSubItemBinding
import app.quatenix.irangardiandroid.ui.details.AddToListSheet
import app.quatenix.irangardiandroid.ui.details.FullScreenSliderDialog
import app.quatenix.irangardiandroid.ui.details.VideoDialogFragment
import app.quatenix.irangardiandroid.ui.login.ResetPasswordFragment
import app.quatenix.irangardiandroid.ui.login.SignupGetInfoFragment
import app.quatenix.irangardiandroid.ui.login.SignupGetUserFavActs
import app.quatenix.irangardiandroid.ui.profile.bag.BagSubItemAdapter

import camera.AnimationOptions
import camera.CameraAnimator

import com.mapbox.maps.CameraOptions

import compass.CompassHost

import playback.LoopController
import playback.PickerSheet

internal class ClickDispatcher(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val inputField = target as ClearableField

                inputField.input?.let { editText ->
                    editText.text?.clear()
                    // afterClear runs only when the field has an input view; with a null input the
                    // click does nothing.
                    inputField.afterClear()
                }
            }
            1 -> (target as Refreshable).refresh()
            2 -> {
            val passwordField = target as PasswordField

            // The selection end is saved before the transformation method is swapped so it can be
            // restored afterwards; a negative value is not restored.
            passwordField.input?.let { editText ->
                val selectionEnd = editText.selectionEnd
                // A field masked by PasswordTransformationMethod becomes plain; any other state,
                // including a different transformation method, becomes masked.
                if (editText.transformationMethod is PasswordTransformationMethod) {
                    editText.transformationMethod = null
                } else {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (selectionEnd >= 0) {
                    editText.setSelection(selectionEnd)
                }
                passwordField.afterToggle()
            }
        }
            // Here the target is a String, handed to openUrl together with the clicked view.
            3 -> PhotoCredit.openUrl(v, target as String)
            4 -> CoverCardAdapter.onCardClick(target as CoverCardAdapter.Card, v)
            5 -> AddToListSheet.onRowClick(target as app.ui.main_ui.users.AddToListRow, v)
            6 -> FullScreenSliderDialog.onDismissButtonClick(target as FullScreenSliderDialog, v)
            7 -> VideoDialogFragment.dismissDialog(target as VideoDialogFragment, v)
            8 -> ResetPasswordFragment.onSubmitClick(target as ResetPasswordFragment, v)
            9 -> SignupGetInfoFragment.handleSubmitClick(target as SignupGetInfoFragment, v)
            10 -> SignupGetUserFavActs.onSubmitClick(target as SignupGetUserFavActs, v)
            11 -> BagSubItemAdapter.BagSubItemAdapterViewHolder.onToggleCheckBoxClick(target as RecyBagListSubItemBinding, v)
            12 -> {
                (target as com.google.android.material.datepicker.m_2).j()
            }
            // Nothing happens, including the listener calls, unless options.userGesture is set.
            13 -> (target as CompassHost).delegate?.let { target ->
                if (target.options.userGesture) {
                    // With animation options present, bearing 0.0 is animated through the
                    // CameraAnimator; otherwise the camera is set to bearing 0.0 directly.
                    val animations = target.mapAnimationOptions
                    if (animations != null) {
                        val cameraOptions = CameraOptions.Builder().bearing(0.0).build()
                        (animations as CameraAnimator).animateTo(
                            cameraOptions,
                            AnimationOptions("Maps-Compass", 300L, null)
                        )
                    } else {
                        target.mapCameraManager.setCamera(
                            CameraOptions.Builder()
                                .bearing(0.0)
                                .build()
                        )
                    }

                    // Listeners are notified after the camera request, whichever path set it.
                    target.onCompassClickListeners.forEach { it.onCompassClick() }
                }
            }
            14 -> PickerSheet.reset(target as PickerSheet)
            15 -> (target as PickerSheet.PickerRow).sheet.let { sheet ->
                val ct = sheet.player
                // Parameters change only when a player exists and supports(29) returns true;
                // otherwise the sheet stays open.
                if (ct != null && ct.supports(29)) {
                    val builder = sheet.player!!.parameters().toBuilder()
                    sheet.player!!.setParameters(builder.clearOverrides(1).enableType(1).build())
                    // The label at index 1 is replaced from resources before the dialog closes.
                    sheet.labels.texts[1] = sheet.resources.getString(2132017284)
                    sheet.dialog.dismiss()
                }
            }
            16 -> {
                val holder = target as PickerSheet.PickerViewHolder
                val position = holder.bindingAdapterPosition
                val sheet = holder.sheet
                val anchor = sheet.anchorView
                // Row 0 opens the primary adapter and row 1 the secondary one, both anchored to
                // the same view; any other position, including NO_POSITION (-1) for an unbound
                // holder, just dismisses the dialog.
                if (position == 0) {
                    sheet.showAdapter(sheet.primaryAdapter, anchor)
                } else if (position == 1) {
                    sheet.showAdapter(sheet.secondaryAdapter, anchor)
                } else {
                    sheet.dialog.dismiss()
                }
            }
            17 -> (target as PickerSheet.PickerRow).sheet.let { sheet ->
                val ct = sheet.player
                // Same guard as the branch above; when it holds, overrides of type 3 are cleared,
                // text flags are reset and the sheet closes.
                if (ct != null && ct.supports(29)) {
                    sheet.player!!.setParameters(
                        sheet.player!!.parameters().toBuilder().clearOverrides(3).resetTextFlags().build()
                    )
                    sheet.dialog.dismiss()
                }
            }
            else -> {
                val loopController = target as LoopController
                // Running animations stop before either direction starts, so forward and backward
                // never run together; a click from any other view id only stops them.
                loopController.stopAnimations()
                when (v.id) {
                    R.id.button_forward -> {
                        loopController.forward.start()
                    }

                    R.id.button_backward -> {
                        loopController.backward.start()
                    }
                }
            }
        }
    }
}
