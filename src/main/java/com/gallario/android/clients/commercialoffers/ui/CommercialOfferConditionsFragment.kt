/*
 * Shows one offer's conditions in a dialog, reading the text, the target link and the offer id
 * from the fragment arguments under the keys "conditions", "url" and "offerId". onCreateView must
 * assign the binding before onViewCreated fills the text and sets the listeners. The close button
 * only dismisses the dialog. The action button first records a tracking event tagged with the
 * offer id, then asks the hosting BaseActivity to open the link.
 */
package com.gallario.android.clients.commercialoffers.ui

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.ui.BaseDialogFragment
import com.gallario.android.clients.databinding.OfferConditionsDialogBinding
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.tracking.AtInternetTracker

class CommercialOfferConditionsFragment : BaseDialogFragment() {

    private lateinit var binding: OfferConditionsDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The ?. chain leaves the animation unset when the dialog has no window or attributes yet.
        dialog.window?.attributes?.windowAnimations = R.style.filterDialog
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = OfferConditionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Line breaks in the conditions text are replaced with "<br/>" before the text is
        // assigned.
        val conditions = arguments?.getString("conditions")?.replace("\n", "<br/>")
        val url = Uri.parse(arguments?.getString("url"))
        val actionLink = ActionLink(url)
        // With arguments present but no "offerId" key, getInt gives 0; with no arguments the chain
        // gives null, which toString turns into "null".
        val offerId = arguments?.getInt("offerId").toString()

        binding.apply {
            closeButton.setOnClickListener { dismiss() }
            detailsText.text = conditions ?: ""
            actionButton.setOnClickListener {
                // Offer id 42 gives the label "commercialoffers::offer::j-en-profite-42". The
                // event is sent even when the host is not a BaseActivity and the link is not
                // opened.
                AtInternetTracker.trackEventWithFeature(
                    "customer.commercialoffers_info",
                    StringBuilder(
                        "commercialoffers::offer::j-en-profite-"
                    ).append(offerId).toString(),
                    "CommercialOfferClickJEnProfite"
                )
                (activity as? BaseActivity)?.openActionLink(actionLink, "customer.commercialoffers_info")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs the base dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
