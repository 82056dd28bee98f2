/*
 * Shows the financial-situation summary step: a title and a list of summary items from a view
 * model built by a factory over SubscriptionRepository. The view model's progress drives the host
 * activity's progress bar. Its LiveData is observed with the view lifecycle, while the item list
 * is set once when the view is created. The next button moves on to the transitional
 * identity-check step.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.SummaryLayoutBinding
import com.gallario.android.subscription.viewmodel.FinancialSituationSummaryViewModel
import com.gallario.android.subscription.viewmodel.FinancialSituationSummaryViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

class FinancialSituationSummaryFragment : Fragment() {

    /**
     * The view model is created lazily on first access in onCreateView; the factory is used only
     * when the fragment's store has no instance yet.
     */
    private val viewModel: FinancialSituationSummaryViewModel by viewModels {
        FinancialSituationSummaryViewModelFactory(
            SubscriptionRepository
        )
    }

    private lateinit var binding: SummaryLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_bankaccount_financial_situation_summary,
                container,
                false
        )

        // Every progress emission is forwarded to the host, which must be a SubscriptionActivity
        // or the cast throws.
        viewModel.progress.observe(viewLifecycleOwner) { progressValue ->
            (requireActivity() as SubscriptionActivity).setProgressValue(progressValue)
        }

        viewModel.summaryContent.observe(viewLifecycleOwner) { content ->
            val title = content?.title ?: ""
            binding.summaryTitle.text = title
        }

        binding.nextButton.setOnClickListener {
            it.findNavController().navigate(
                    R.id.action_financialSituationSummaryFragment_to_checkIdentityStatusTransitionalFragment)
        }

        // Tracked once per view creation, so a recreated view logs the screen again.
        SubscriptionTracker
                .trackEvent(page = "financial_situation_summary", type = TrackingEventType.SCREEN)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so binding is already inflated; the items are read once
        // here rather than observed, so later changes are not shown.
        binding.summaryInfoListView.setItems(viewModel.financialSituationInfoSummary)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
