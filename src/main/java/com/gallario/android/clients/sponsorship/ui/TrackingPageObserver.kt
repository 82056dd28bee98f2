package com.gallario.android.clients.sponsorship.ui

import androidx.lifecycle.Observer

/**
 *
 * Observer that moves the headerPager to the requested position.
 */
internal class TrackingPageObserver<T>(private val trackingFragment: TrackingFragment) :
    Observer<Int> {
    /**
     * A null value throws, so the observed LiveData must always hold a position.
     */
    override fun onChanged(item: Int) {
        trackingFragment.binding.headerPager.setCurrentItem(item, true)
    }
}
