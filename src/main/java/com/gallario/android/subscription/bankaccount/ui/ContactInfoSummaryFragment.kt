/*
 * Shows the contact-info summary screen: it inflates the layout through data binding, sends the
 * view model's progress to the host activity, and fills the title and action button from the
 * observed page content. The action button opens a confirmation dialog built from the latest
 * content. The summary items are set in onViewCreated, after onCreateView has assigned the
 * binding.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionContactInfoSummaryPageContent
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.SummaryDetailsBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.ContactInfoSummaryViewModel
import com.gallario.android.subscription.viewmodel.RepositoryViewModelFactory

class ContactInfoSummaryFragment : Fragment() {

    /**
     * Built by RepositoryViewModelFactory from the SubscriptionRepository object and scoped to
     * this fragment, so it survives configuration changes.
     */
    private val viewModel: ContactInfoSummaryViewModel by viewModels { RepositoryViewModelFactory(SubscriptionRepository) }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SummaryDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            /* inflater = */inflater,
            /* layoutId = */ R.layout.fragment_bankaccount_summary,
            /* parent = */ container,
            /* attachToParent = */ false
        )

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates; the cast throws if the host is not a
        // SubscriptionActivity.
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            (requireActivity() as SubscriptionActivity).setProgressValue(progress)
        }

        viewModel.getContactContent().observe(viewLifecycleOwner) { pageContent ->
            binding.summaryTitle.text = pageContent?.title ?: ""
            // The listener is replaced on each emission, so a click always uses the newest
            // content; while the content is null a click does nothing.
            binding.actionButton.setOnClickListener {
                pageContent?.let { pageContent ->
                    showAlertDialog(it, pageContent)
                }
            }
        }
        // Logged on every view creation, including returns from the back stack.
        SubscriptionTracker.trackEvent(
            level2 = "sBAContactInfoSummaryNGA",
            page = "contact_info_summary",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.summaryDetails.setItems(viewModel.getSummaryItems())
    }

    private fun showAlertDialog(view: View, pageContent: SubscriptionContactInfoSummaryPageContent) {
        AlertDialog.Builder(this.context).apply {
            setTitle(pageContent.alertTitle)
            setMessage(pageContent.alertBody)
            // The positive listener receives the clicked view, while every dialog shares the
            // single ContactInfoCanceledListener object as its negative action.
            setPositiveButton(pageContent.alertValid, ContactInfoValidatedListener(view))
            setNegativeButton(pageContent.alertCancel, ContactInfoCanceledListener)
        }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
