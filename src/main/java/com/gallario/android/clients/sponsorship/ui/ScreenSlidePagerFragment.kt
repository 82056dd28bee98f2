/*
 * Hosts a three-page tutorial in a ViewPager2 with tab dots, one HowToStep fragment per page. The
 * TutorialViewModel is shared at activity scope, so other screens can move the pager by posting a
 * page index to its pager LiveData. The TabLayoutMediator is rebuilt on each resume and detached
 * when the view is destroyed, so a view never keeps a stale mediator.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.TabDotsPagerBinding
import com.gallario.android.clients.databinding.FragmentSponsorshipScreenSlideBinding
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModel
import com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator

class ScreenSlidePagerFragment : Fragment() {

  private lateinit var binding: FragmentSponsorshipScreenSlideBinding
  private var tabMediator: TabLayoutMediator? = null
  private val viewModel: TutorialViewModel by activityViewModels {
    TutorialViewModelFactory(SponsorshipRepository)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    binding = DataBindingUtil
        .inflate(
            inflater,
            R.layout.fragment_sponsorship_screen_slide,
            container,
            false
        )
    val tutorialViewModel = viewModel
    binding as TabDotsPagerBinding

    binding.lifecycleOwner = viewLifecycleOwner
    // ViewPager2 clamps the index to the page range, so a posted value of 5 scrolls to the last
    // page, index 2.
    viewModel.pager.observe(viewLifecycleOwner, Observer {
      binding.viewPager.setCurrentItem(it, true)
    })
    // Passing the fragment makes the adapter use this fragment's child FragmentManager and
    // lifecycle for the pages.
    binding.viewPager.adapter = ScreenSlidePagerAdapter(this)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // The previous mediator is detached first, so that repeated resumes do not attach two
    // mediators to the same TabLayout.
    tabMediator?.detach()
    tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, _ ->
      binding.viewPager.setCurrentItem(tab.position, true)
    }.apply { attach() }
  }

  override fun onDestroyView() {
    // The mediator is released before the view goes, because it holds references to the tab layout
    // and the pager.
    tabMediator?.detach()
    tabMediator = null
    super.onDestroyView()
  }

  private inner class ScreenSlidePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
    /**
     * The count is fixed at 3 and must match the branches in createFragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
      // Each page gets its own index under "position"; a position outside 0 to 2 falls back to the
      // first step.
      val args = Bundle().apply {
        putInt("position", position)
      }

      return when (position) {
        0 -> HowToStep1Fragment().apply {
          arguments = args
        }
        1 -> HowToStep2Fragment().apply {
          arguments = args
        }
        2 -> HowToStep3Fragment().apply {
          arguments = args
        }
        else -> HowToStep1Fragment().apply {
          arguments = args
        }
      }
    }
  }
}
