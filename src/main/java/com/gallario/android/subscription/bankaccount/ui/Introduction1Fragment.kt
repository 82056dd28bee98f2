/*
 * Fills the first introduction page from the shared introduction content and opens the identity
 * document modal from its sub-text link. onCreateView binds a fragment-scoped
 * IntroductionViewModel over SubscriptionRepository and observes introductionContent. Each
 * emission rewrites both text views and rebuilds the modal's key/value map. The click handler
 * reads that map, so the modal opens only after at least one emission.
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
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.viewmodel.IntroductionViewModel
import com.gallario.android.subscription.viewmodel.IntroductionViewModelFactory
import com.gallario.android.subscription.databinding.IntroBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

/**
 * First introduction page, with access to the identity document list modal.
 */
class Introduction1Fragment : Fragment() {

    private lateinit var binding: IntroBinding
    /**
     * Stays uninitialized until the first content emission; a click on the modal link before then
     * is ignored.
     */
    private lateinit var identityDocumentModalContent: HashMap<String, String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_bankaccount_introduction1,
                container,
                false
            )
        // by viewModels scopes the instance to this fragment, so each introduction page holds its
        // own IntroductionViewModel over the same repository object.
        val viewModel: IntroductionViewModel by viewModels { IntroductionViewModelFactory(
            SubscriptionRepository
        ) }
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Page 1 reads entry 0 of introductionPagesContent and shows actionTitle as the link text,
        // so the list must hold at least one entry.
        viewModel.introductionContent.observe(viewLifecycleOwner) { introductionContent ->
            binding.intro1TextContent.text =
                introductionContent.introductionPagesContent[0].contentText
            binding.intro1SubTextContent.text =
                introductionContent.introductionPagesContent[0].actionTitle

            // Document titles are taken by position: entry 0 becomes passportTitle, 1 idCardTitle
            // and 2 residencePermitTitle, so the list needs at least three entries in that order.
            identityDocumentModalContent = hashMapOf(
                "title" to introductionContent.identityDocumentsListModalTitle,
                "identityDocumentTitle" to introductionContent.identityDocumentsListModalSubtitle,
                "passportTitle" to introductionContent.identityDocumentListContent[0],
                "idCardTitle" to introductionContent.identityDocumentListContent[1],
                "residencePermitTitle" to introductionContent.identityDocumentListContent[2]
            )
        }

        binding.intro1SubTextContent.setOnClickListener {
            if (!::identityDocumentModalContent.isInitialized) return@setOnClickListener
            SubscriptionTracker.trackEvent(
                page = "identity_documents_list_modal",
                type = TrackingEventType.CLICK )
            // A new modal is built on each tap and shown through the activity's fragment manager,
            // not this fragment's child manager.
            val fragment = SubscriptionIdentityDocumentModalFragment()
            fragment.content = identityDocumentModalContent
            fragment.show(requireActivity().supportFragmentManager, SubscriptionIdentityDocumentModalFragment.TAG)
        }

        // This runs on every view creation, so returning to this page after its view was destroyed
        // logs the screen event again.
        SubscriptionTracker.trackEvent(page = "introduction::page1", type = TrackingEventType.SCREEN)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
