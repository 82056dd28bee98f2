/*
 * Click listener on the loading milestone screen that forwards the IdcheckioResult under "result"
 * in its arguments, unchanged and under the same key, to the liveness capture screen. It throws if
 * that argument is missing.
 */
package com.gallario.android.subscription.identitycheck.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.gallario.android.subscription.R

internal class LoadingMilestoneNavigationListener(
    val fragment: IdentityCheckLoadingMilestoneFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val result = fragment.arguments?.get("result") as IdcheckioResult
        fragment.findNavController().navigate(
            R.id.action_identityCheckLoadingMilestoneFragment_to_livenessCaptureFragment,
            bundleOf("result" to result)
        )
    }

}
