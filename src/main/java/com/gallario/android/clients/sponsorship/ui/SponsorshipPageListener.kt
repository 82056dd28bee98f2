/*
 * Sends a page-view tracking event when the sponsorship description pager selects a page; scroll
 * progress and scroll state changes are ignored.
 */
package com.gallario.android.clients.sponsorship.ui

import androidx.viewpager.widget.ViewPager
import com.gallario.android.clients.sponsorship.SponsorshipFeatures
import com.gallario.android.clients.tracking.AtInternetTracker

/**
 *
 * [ViewPager.OnPageChangeListener] that triggers an [AtInternetTracker] page tracking when a page is selected.
 */
class SponsorshipPageListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // do nothing
    }

    override fun onPageSelected(position: Int) {
        // Position 0 tracks the description page and position 1 its "/children" subpage, named
        // from SponsorshipFeatures.description plus that suffix. Any other position sends nothing.
        when (position) {
            0 -> AtInternetTracker.trackPageWithBundle(
                SponsorshipFeatures.description.name,
                null,
                "sPDescription",
                null
            )
            1 -> AtInternetTracker.trackPageWithBundle(
                "${SponsorshipFeatures.description.name}/children",
                null,
                "sPDescriptionChildren",
                null
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }
}
