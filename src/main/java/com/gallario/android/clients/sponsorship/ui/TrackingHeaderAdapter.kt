/*
 * Supplies two SponsorshipHeaderFragment pages, each given its position in its arguments, and
 * appends every created fragment to the tracking fragment's headerFragments. getItemId then sets
 * that header's tracking page to sponsorshipName plus the inProgressPath last chosen by
 * TrackingPagerAdapter.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

/**
 *
 * Adapter for sponsorship tracking headers.
 */
class TrackingHeaderAdapter(
    private val trackingFragment: TrackingFragment,
    fragment: Fragment
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        val fragment: Fragment = SponsorshipHeaderFragment()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        (trackingFragment.headerFragments as ArrayList<Fragment>).add(fragment)
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // The size check skips the update until a fragment for this position has been recorded.
        if (trackingFragment.headerFragments.size > position) {
            val headerFragment =
                trackingFragment.headerFragments[position] as SponsorshipHeaderFragment
            headerFragment.trackingPage = trackingFragment.sponsorshipName + trackingFragment.inProgressPath
        }
        return position.toLong()
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        // payloads are ignored, the fragment is always rebound
        onBindViewHolder(holder, position)
    }
}
