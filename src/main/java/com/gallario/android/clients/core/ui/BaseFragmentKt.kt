/*
 * Before content loads, checks that a fragment implementing LabelListProvider received every label
 * id as a key in its arguments. If all are present, loadContent runs. Otherwise the loader is
 * shown with an error dialog, and its positive button either pops the back stack or opens the
 * dashboard action link. In either case the bottom navigation is then shown again.
 */
package com.gallario.android.clients.core.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.clients.utilities.DialogHelper

abstract class BaseFragmentKt : BaseFragment() {

    abstract fun loadContent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting at true means fragments without labels, or with an empty label list, go
        // straight to loadContent.
        var allLabelsLodaded = true
        if (this is LabelListProvider) {
            for (labelId in getLabels())
            {
                // Missing arguments count as a missing label, and the loop stops at the first id
                // not found.
                allLabelsLodaded = arguments?.containsKey(labelId) ?: false
                if(!allLabelsLodaded) break
            }
        }
        if (!allLabelsLodaded)
        {
            //show error view
            (activity as? BaseActivity)?.showLoaderView(this.view, context)
            // requireActivity throws if the fragment is no longer attached.
            DialogHelper.showErrorDialogWithDefaults(requireActivity() as AppCompatActivity, featurePath,
                callback = object: DialogCallback {
                    override fun onPositive() {
                        // With two or more entries there is a screen to return to; with one or
                        // none, the user is sent to the dashboard instead.
                        if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 1)
                        {
                            activity?.supportFragmentManager?.popBackStackImmediate()
                        }
                        else
                        {
                            (activity as? CustomerActivity)?.openActionLink(
                                ActionLink(getString(R.string.error_back_account), "customer.dashboard_home", null, null),
                                featurePath
                            )
                        }
                        (activity as? CustomerActivity)?.showBottomNavigation()
                    }

                    override fun onNegative() {
                        //nothing to do
                    }
                }
            )
        }
        else
        {
            loadContent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
