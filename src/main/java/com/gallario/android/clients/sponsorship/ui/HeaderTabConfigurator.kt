package com.gallario.android.clients.sponsorship.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Configures the tracking header tabs: untitled dots, one per header page of the tracking fragment.
 */
internal class HeaderTabConfigurator(private val trackingFragment: TrackingFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.contentDescription = trackingFragment.sponsorshipName + "/header/" + position
    }
}
