/*
 * Shows an interstitial ad as a dialog. newInstance stores the ad's image URL and base64-encoded
 * link in the arguments. onViewCreated loads the image with Picasso and wires the button, the
 * image and the close icon. The button and the image go through navigationClick, which decodes the
 * link on the IO dispatcher and then, on the main thread, opens it in the hosting BaseActivity and
 * dismisses the dialog. The "imageUrl" and "contentLink" keys tie newInstance to the code that
 * reads them, so a rename must change both sides.
 */
package com.gallario.android.clients.advertising

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import com.gallario.android.clients.R
import com.gallario.android.clients.advertising.np6.Np6Repository
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.ui.BaseButton
import com.gallario.android.clients.core.ui.BaseDialogFragment
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.tracking.AtInternetTracker
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterstitielDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Gives the dialog the window animations of the filterDialog style; if the dialog has no
        // window or attributes, the ?. chain skips the setting.
        dialog.window?.attributes?.windowAnimations = R.style.filterDialog
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_interstitiel, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs the base class's dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no imageUrl argument the ImageView stays empty, but the click handlers below are
        // still set.
        arguments?.getString("imageUrl")?.let {
            Picasso.get().load(it).into(requireView().findViewById<ImageView>(R.id.imageInterstitiel)!!, null)
        }
        requireView().findViewById<BaseButton>(R.id.actionButtonInterstitiel)!!.setOnClickListener {
            AtInternetTracker.trackEventWithBundle(
                "customer.dashboard_home",
                "interstitial_button",
                "userDashboardHomeClickInterstitialButton"
            )
            navigationClick(this)
        }
        requireView().findViewById<ImageView>(R.id.imageInterstitiel)!!.setOnClickListener {
            navigationClick(this)
            AtInternetTracker.trackEventWithBundle(
                "customer.dashboard_home",
                "interstitial_image",
                "userDashboardHomeClickInterstitialImage"
            )
        }
        // The close icon only dismisses and sends its event; it does not open the link.
        requireView().findViewById<AppCompatImageView>(R.id.closeModalInterstitiel)!!.setOnClickListener {
            dismiss()
            AtInternetTracker.trackEventWithBundle(
                "customer.dashboard_home",
                "interstitial_close_button",
                "userDashboardHomeClickInterstitialCloseButton"
            )
        }

    }

    companion object {
        fun newInstance(
            np6valueInterstitiel: Np6Repository.Np6Response
        ): InterstitielDialogFragment {
            return InterstitielDialogFragment().apply {
                // The link is stored still encoded and is decoded only when tapped.
                arguments = bundleOf(
                    "imageUrl" to np6valueInterstitiel.contentUrl,
                    "contentLink" to np6valueInterstitiel.link,
                )
            }
        }

        fun navigationClick(fragment: InterstitielDialogFragment) {
            try {
                // If the host activity is not a BaseActivity, this cast throws and the catch only
                // dismisses the dialog.
                val baseActivity = fragment.activity as BaseActivity
                // Decoding runs on the IO dispatcher, and a Main-dispatcher coroutine then opens
                // the link and dismisses the dialog. A missing contentLink launches nothing, so
                // the dialog stays open.
                CoroutineScope(Dispatchers.IO).launch {
                    fragment.arguments?.getString("contentLink")?.let {
                        // The stored string is base64-decoded with Base64.DEFAULT, then parsed as
                        // a Uri for ActionLink.
                        val actionLink = ActionLink(Uri.parse(it.decodeToBase64()))
                        CoroutineScope(Dispatchers.Main).launch {
                            baseActivity.openActionLink(
                                actionLink, "customer.dashboard_home"
                            )
                            fragment.dismiss()
                        }
                    }
                }
            } catch (error: Exception) {
                fragment.dismiss()
            }
        }
    }

}

/** The ad's content link, which NP6 sends base64-encoded. */
private fun String.decodeToBase64(): String = String(Base64.decode(this, Base64.DEFAULT))
