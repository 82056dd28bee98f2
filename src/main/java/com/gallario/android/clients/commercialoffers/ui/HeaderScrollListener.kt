package com.gallario.android.clients.commercialoffers.ui

import android.view.animation.DecelerateInterpolator
import com.gallario.android.clients.commercialoffers.ui.CommercialOffersFragment.Companion.getBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.pow

/**
 * Observes the scroll of the header and updates the header
 * according to its position on the screen.
 *
 * @param commercialFragment
 */
internal class HeaderScrollListener(private val commercialFragment: CommercialOffersFragment) :
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Updates the alpha of the header and the percent view
     * from the scroll offset of the AppBarLayout.
     *
     * @param appBarLayout
     * @param verticalOffset
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // scale runs from 0 when fully expanded to 1 when fully collapsed; verticalOffset is zero
        // or negative, hence abs.
        val scale = abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
        // Cubing makes the fade fast: at half collapse, alpha input is 0.5³ = 0.125.
        val alphaPercent = (1 - scale).toDouble().pow(3.0).toFloat()

        // The decelerate curve softens that value again, e.g. 0.125 becomes about 0.23.
        getBinding(commercialFragment).constraintLayout.alpha = DecelerateInterpolator().getInterpolation(alphaPercent)
        // The percent view shows how much of the header remains, e.g. scale 0.25 gives 75.
        getBinding(commercialFragment).collapsingToolbar.setPercentRounded((100f - (scale * 100f)))
    }
}
