/*
 * Shows the personal-info summary: a title and a progress value that follow the ViewModel's
 * LiveData, plus a list of summary items read once when the view is created. The next button hands
 * off to the financial situation screen through the shared navigator. The ViewModel lives in this
 * fragment's own store and is built by SummaryViewModelFactory.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.databinding.SummaryBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.SubscriptionPersonalInfoSummaryViewModel

class PersonalInfoSummaryFragment : Fragment()
{

    private lateinit var binding: SummaryBinding

    val viewModel: SubscriptionPersonalInfoSummaryViewModel by createViewModelLazy(
        SubscriptionPersonalInfoSummaryViewModel::class,
        SummaryViewModelStoreSupplier(SummaryFragmentOwnerSupplier(this)),
        factoryProducer = SummaryViewModelFactory
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_personal_info_summary, container, false)

        viewModel.progress.observe(viewLifecycleOwner,  { progress ->
            // update subscription progress
            (requireActivity() as SubscriptionActivity).setProgressValue(progress)
        })
        viewModel.content.observe(viewLifecycleOwner,  {
            // A null content or a null title clears the title text.
            binding.summaryTitle.text = it?.title ?: ""
        })
        binding.nextButton.setOnClickListener(FinancialSituationNavigator)
        SubscriptionTracker.trackEvent(page = "personal_info_summary", type = TrackingEventType.SCREEN)
        return binding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Items are read once rather than observed, so later changes in the ViewModel do not
        // refresh this list; binding must already exist from onCreateView.
        binding.summaryDetails.setItems(viewModel.getSummaryItems())
    }
}
