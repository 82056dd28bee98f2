/*
 * Stateless click listener that navigates, through the clicked view's NavController, along the
 * summary-to-financial-situation action, which the current destination must define.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.view.View
import androidx.navigation.findNavController
import com.gallario.android.subscription.R

object FinancialSituationNavigator : View.OnClickListener {
    override fun onClick(view: View) {
        view.findNavController().navigate(R.id.action_personalInfoSummaryFragment_to_FinancialSituationSummaryFragment)
    }
}
