/*
 * Supplies two TrackingSponsorshipsListFragment pages, each given its position and the shared
 * sponsorshipName. getItemId also stores the path for the queried position in the shared
 * inProgressPath. When a header exists at that position, it sets that header's tracking page.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *
 * PagerAdapter for sponsorship tracking tabs.
 */
class TrackingPagerAdapter(
    private val trackingFragment: TrackingFragment,
    fragment: Fragment
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        val fragment = TrackingSponsorshipsListFragment()
        bundle.putInt("position", position)
        fragment.sponsorshipName = trackingFragment.sponsorshipName
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // Example: position 1 sets "/past_list", so with sponsorshipName "x" the header at
        // position 1 tracks "x/past_list". The last position queried decides inProgressPath.
        when (position) {
            0 -> trackingFragment.inProgressPath = "/in_progress_list"
            1 -> trackingFragment.inProgressPath = "/past_list"
        }
        if (trackingFragment.headerFragments.size > position) {
            val headerFragment =
                trackingFragment.headerFragments[position] as SponsorshipHeaderFragment
            headerFragment.trackingPage = trackingFragment.sponsorshipName + trackingFragment.inProgressPath
        }
        return position.toLong()
    }
}
