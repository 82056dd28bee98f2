/*
 * Fills the second introduction page from the introduction content and handles no clicks.
 * onCreateView binds a fragment-scoped IntroductionViewModel over SubscriptionRepository, then
 * sets both text views on each emission of introductionContent.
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
import com.gallario.android.subscription.databinding.IntroTwoBindingBase
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

/**
 * Introduction fragment.
 */
class Introduction2Fragment : Fragment() {

    private lateinit var binding: IntroTwoBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_introduction2,
            container,
            false
        )
        // by viewModels scopes this instance to this fragment, so it is separate from the
        // instances the other pages create.
        val viewModel: IntroductionViewModel by viewModels { IntroductionViewModelFactory(
            SubscriptionRepository
        ) }
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Page 2 reads entry 1 of introductionPagesContent, so the list must hold at least two
        // entries. Unlike pages 1 and 3, it shows subContentText rather than actionTitle.
        viewModel.introductionContent.observe(viewLifecycleOwner) { introductionContent ->
            binding.intro2TextContent.text = introductionContent.introductionPagesContent[1].contentText
            binding.intro2SubTextContent.text = introductionContent.introductionPagesContent[1].subContentText
        }

        // This is logged on each view creation, before content has necessarily arrived.
        SubscriptionTracker.trackEvent(page = "introduction::page2", type = TrackingEventType.SCREEN)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
