/*
 * Gives the two sponsorship tracking tabs fixed French titles, in progress at position 0 and past
 * at position 1, through one shared instance.
 */
package com.gallario.android.clients.sponsorship.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 *
 * Configure the titles of the sponsorship tracking tabs.
 */
internal class TabTitleConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.setText("En cours")
            // Tabs at other positions keep their text unset.
            1 -> tab.setText("Pass\u00E9s")
        }
    }

    companion object {
        val Instance = TabTitleConfigurator()
    }
}
