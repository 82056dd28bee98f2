/*
 * Watches biometry status results for the loading milestone screen and keeps polling until the
 * backend reports the first ID check as done or the retry limit is reached, then shows the loaded
 * state. The observer and the fragment share the poll counter, folder uid and status message
 * through public fields. A plain error result instead opens an error dialog whose confirm button
 * pops the back stack.
 */
package com.gallario.android.subscription.identitycheck.ui

import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.identitycheck.data.RetrieveBiometryStatusResponse
import app.util.CommonUtils
import org.json.JSONObject

class IdentityCheckLoadingObserver(
    val fragment: IdentityCheckLoadingMilestoneFragment
) : Observer<ApiResult<*>> {

    override fun onChanged(apiResult: ApiResult<*>) {
        if (apiResult is ErrorState) {
            // The response body is a JSON string. Null data or a null response becomes empty,
            // which skips parsing and leaves the status message empty.
            val content = (apiResult.data as RetrieveBiometryStatusResponse?)?.response.orEmpty()
            val message = if (content.isEmpty()) "" else JSONObject(content).optString("biometryProgressStatus", "")
            fragment.statusMessage = message
            // Any other status, including an empty one, counts as not ready yet.
            if (fragment.statusMessage != "ID_FIRST_CHECK_DONE") {
                CommonUtils.setDefaultObserver(fragment.viewModel.biometryStatusResult)
                // Example with retryLimit 3: non-ready results at pollCount 0, 1 and 2 each
                // trigger another poll and raise the count to 3. The next non-ready result shows
                // the loaded state.
                if (fragment.pollCount >= fragment.retryLimit) {
                    fragment.showLoadedState()
                } else {
                    fragment.pollCount += 1
                    fragment.viewModel.pollRetrieveBiometryStatus(fragment.folderUid)
                }
            } else {
                fragment.showLoadedState()
            }
        } else if (apiResult is ErrorResult<*>) {
            // A null error text falls back to the default error string. Confirming the dialog
            // leaves this screen through LoadingMilestoneRetryCallback.
            DialogHelper.showErrorDialogWithDefaults(
                fragment.requireActivity() as SubscriptionActivity,
                featureId = "subscription.bank_account_flash",
                title = "Une erreur est survenue",
                details = apiResult.error ?: fragment.getString(R.string.error_default),
                callback = LoadingMilestoneRetryCallback(this@IdentityCheckLoadingObserver)
            )
        }
    }
}
