/*
 * Shows a bottom sheet with a title, a heading and three document-type labels, all taken from a
 * content map. The caller must assign the map before the view is inflated. Tapping the first icon
 * closes the sheet, and each view creation records a screen event.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gallario.android.subscription.R
import com.gallario.android.subscription.databinding.FiveRowsBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubscriptionIdentityDocumentModalFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = SubscriptionIdentityDocumentModalFragment::class.java.simpleName
        fun getTag(): String = TAG
    }

    /**
     * Has to be assigned before onCreateView runs. Keys that are absent give null, which shows as
     * empty text.
     */
    lateinit var content: HashMap<String, String>
    lateinit var binding: FiveRowsBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_bankaccount_modal_identity_document, container, false
        )

        binding.title.text = content["title"]
        binding.identityDocumentTitle.text = content["identityDocumentTitle"]
        binding.passportTitle.text = content["passportTitle"]
        binding.idCardTitle.text = content["idCardTitle"]
        binding.residencePermitTitle.text = content["residencePermitTitle"]
        // The first icon acts as the close control here.
        binding.firstIcon.setOnClickListener {
            dismiss()
        }

        // Records a screen event each time the view is built, including after recreation.
        SubscriptionTracker.trackEvent(
            "sBAIdentityDocumentsListModal", "identity_documents_list_modal",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
