/*
 * Shows a bottom sheet with a title and two sections, each a heading, a body text and a fixed
 * illustration. The caller must assign the content map before the view is created, because
 * onCreateView reads it straight away. A screen-view event is recorded every time the view is
 * built.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gallario.android.subscription.R
import com.gallario.android.subscription.databinding.ModalBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubscriptionCashTransferEligibilityModalFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The simple class name, available both as TAG and through getTag().
         */
        val TAG: String = SubscriptionCashTransferEligibilityModalFragment::class.java.simpleName
        fun getTag(): String = TAG
    }

    /**
     * Must be set before the sheet is shown, or reading it throws. A missing key yields null,
     * which leaves that text view empty.
     */
    lateinit var content: HashMap<String, String>
    lateinit var binding: ModalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_bankaccount_modal_cash_transfer_eligibility, container, false
        )

        binding.title.text = content["modalTitle"]
        binding.titleTextView1.text = content["title1"]
        binding.bodyTextView1.text = content["body1"]
        binding.titleTextView2.text = content["title2"]
        binding.bodyTextView2.text = content["body2"]
        // The two illustrations are fixed resources, whatever the content map says.
        binding.illustrationImageView1.setImageResource(R.drawable.credit_card_illustration)
        binding.illustrationImageView2.setImageResource(R.drawable.cash_transfer_illustration)

        binding.closeModalImageView.setOnClickListener {
            dismiss()
        }

        // Runs on every view creation, so a recreated sheet reports the screen again.
        SubscriptionTracker.trackEvent(
            "sBACashTransferEligibilityModal",
            "cash_transfer_eligibility_modal",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
