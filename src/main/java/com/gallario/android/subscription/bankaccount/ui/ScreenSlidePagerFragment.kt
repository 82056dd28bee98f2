/*
 * Shows a three-page introduction carousel in a ViewPager2, with a TabLayout of dots kept in step
 * with the pager. The view model's pager LiveData moves the pager with a smooth scroll. One
 * Firebase Performance trace per fragment is started when page 0 is built and is passed to the
 * page 2 fragment, which shares it. The tab mediator is attached on each resume and detached on
 * each pause.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gallario.android.subscription.R
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.PagerBinding
import com.gallario.android.subscription.viewmodel.IntroductionViewModel
import com.gallario.android.subscription.viewmodel.IntroductionViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.FirebasePerformance

class ScreenSlidePagerFragment : Fragment() {

    /**
     * Created lazily through the factory and scoped to this fragment, so a recreated view binds to
     * the same view model instance.
     */
    private val viewModel: IntroductionViewModel by viewModels { IntroductionViewModelFactory(SubscriptionRepository) }

    /**
     * Built once, when the fragment is constructed. The adapter starts it and hands it on, so
     * pages 0 and 2 work on the same trace object.
     */
    private val trace = FirebasePerformance.getInstance().newTrace("eerpflash_presentation_screens")
    private lateinit var binding: PagerBinding
    private var mediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_bankaccount_screen_slide, container, false
        )
        // Giving the binding the view lifecycle owner lets LiveData expressions in the layout
        // update the views, and stops those updates once the view is destroyed.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Observing the viewModel
        viewModel.pager.observe(viewLifecycleOwner, { binding.pager.setCurrentItem(it, true) })
        // Attach the pager adapter.
        binding.pager.adapter = ScreenSlidePagerAdapter(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The configure callback runs once per tab and leaves the pager where it is, so
        // each dot matches its page index.
        mediator = TabLayoutMediator(
            binding.tabDots, binding.pager
        ) { _, _ -> }.also { it.attach() }
    }

    /**
     * Each resume builds a new mediator, so detaching and clearing it here keeps only one mediator
     * tied to the tab layout and the pager at a time.
     */
    override fun onPause() {
        mediator?.detach()
        mediator = null
        super.onPause()
    }

    /**
     * Inner class so that it can reach the outer fragment's trace.
     */
    inner class ScreenSlidePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        /**
         * Fixed at three pages, so positions 0 to 2 are the only ones the pager normally requests.
         */
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            // Inside apply, `this` is the new Bundle, which becomes the page's arguments with its
            // position. The return further down leaves createFragment directly from within the
            // inline lambda.
            Bundle().apply {
                var introductionFragment: Fragment
                putInt("position", position)
                introductionFragment = when (position) {
                    1 -> {
                        Introduction2Fragment()
                    }
                    2 -> {
                        // Receives the outer fragment's trace, not a new one, so it works on the
                        // same trace object that page 0 started.
                        Introduction3Fragment().apply { trace = this@ScreenSlidePagerFragment.trace }
                    }
                    0 -> {
                        // Starts the trace whenever the adapter builds page 0, which is normally
                        // the first page shown.
                        trace.start()
                        Introduction1Fragment()
                    }
                    else -> Introduction1Fragment()

                }
                introductionFragment.arguments = this
                return introductionFragment
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
