/*
 * Runs the IBAN entry screen: it inflates a data-bound layout whose view model is built from
 * SubscriptionRepository and its current feature id, then fills the title, input hint, alert text
 * and activity progress from observed content. The input is disabled whenever the validity flag is
 * true. Pressing next stores the entered IBAN, requests summary wording and attaches a new
 * IbanSummaryObserver to that result. A performance trace runs from view creation until next is
 * pressed.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.IbanLayoutBinding
import com.gallario.android.subscription.viewmodel.IbanViewModel
import com.gallario.android.subscription.viewmodel.IbanViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.ui.setAutoScale
import com.google.firebase.perf.FirebasePerformance

class IbanFragment : Fragment() {

    val viewModel: IbanViewModel by viewModels { IbanViewModelFactory(SubscriptionRepository, SubscriptionRepository.currentFeatureId) }
    /**
     * Started in onCreateView and stopped in the next-button handler, so it measures the time from
     * showing the screen to the user's first press.
     */
    private val trace = FirebasePerformance.getInstance().newTrace("eerpflash_bank_identifier_screen")
    lateinit var binding: IbanLayoutBinding
    /**
     * Kept so each press of next can detach the previous observer before attaching a new one;
     * otherwise two presses would leave two observers on the same result.
     */
    private var summaryObserver: IbanSummaryObserver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        trace.start()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_iban, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.ibanEditText.setAutoScale()
        viewModel.watchIban(binding.ibanEditText, binding.ibanField)
        val activity = requireActivity() as SubscriptionActivity

        // Reads the first alert directly, so the content must carry at least one alert.
        viewModel.ibanContent.observe(viewLifecycleOwner) {
            binding.ibanTitle.text = it!!.title
            binding.ibanField.hint = it!!.inputs.fields?.get("iban")?.placeholder
            binding.alertBody.text = it!!.alerts[0].body
            activity.setProgressValue(it!!.progress)
        }
        viewModel.ibanValidityFlag.observe(viewLifecycleOwner) {
            binding.ibanEditText.isEnabled = !it
        }
        binding.nextButton.setOnClickListener {
            viewModel.setIban(androidx.core.content.util.AppUtils.normalizeIban(binding.ibanEditText.text.toString()))
            viewModel.requestSummaryWording()
            // Removal has to come before the new observe call because the field is overwritten on
            // the next line.
            summaryObserver?.let { viewModel.summaryWordingResource.removeObserver(it) }
            summaryObserver = IbanSummaryObserver(this).also { viewModel.summaryWordingResource.observe(viewLifecycleOwner, it) }
            trace.stop()
        }

        SubscriptionTracker.trackEvent(
            page = "iban",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen resumes, before any next press can request wording again.
        viewModel.clearSummaryWording()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
