package com.gallario.android.clients.sponsorship.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 *
 * Tab configuration strategy that moves the header pager to the position of the configured tab.
 */
internal class TrackingTabSelectedListener(private val trackingFragment: TrackingFragment) :
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * The header pager follows the tab's position, with a smooth scroll.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        trackingFragment.binding.headerPager.setCurrentItem(tab.position, true)
    }
}
