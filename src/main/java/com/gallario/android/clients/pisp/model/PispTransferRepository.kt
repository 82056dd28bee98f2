/*
 * Turns each step of a prebuilt transfer into a request object and runs it at once, passing the
 * caller's callback through unchanged so results arrive as ApiState values. Prepare and check
 * report a PispClientInfo, while confirm and cancel report only a Boolean. Every method takes a
 * resourceId and a featureId and hands both to its request. No fields are declared here, so the
 * order of steps is left to the callers.
 */
package com.gallario.android.clients.pisp.model

import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.ResultBase
import com.gallario.android.clients.pisp.request.PrebuiltTransferCancelRequest
import com.gallario.android.clients.pisp.request.PrebuiltTransferCheckRequest
import com.gallario.android.clients.pisp.request.PrebuiltTransferConfirmRequest
import com.gallario.android.clients.pisp.request.PrebuiltTransferPrepareRequest

class PispTransferRepository : ResultBase() {
    fun preparePispTransfer(
        resourceId: String,
        params: HashMap<String, String>,
        featureId: String,
        updateDataState: (ApiState<PispClientInfo>) -> Unit
    ) {
        // The params map goes straight to the prepare request, and the callback is passed on as
        // given rather than wrapped.
        PrebuiltTransferPrepareRequest(featureId, resourceId, params, updateDataState).execute()
    }

    fun checkPispTransfer(
        resourceId: String,
        originAccountKey: String,
        featureId: String,
        updateDataState: (ApiState<PispClientInfo>) -> Unit
    ) {
        // Check is the only step here that takes an origin account key, so the source account is
        // chosen between prepare and confirm.
        PrebuiltTransferCheckRequest(
            featureId,
            resourceId,
            originAccountKey,
            updateDataState
        ).execute()
    }

    fun confirmPispTransfer(
        resourceId: String,
        featureId: String,
        updateDataState: (ApiState<Boolean>) -> Unit
    ) {
        PrebuiltTransferConfirmRequest(featureId, resourceId, updateDataState).execute()
    }

    fun cancelPispTransfer(
        resourceId: String,
        featureId: String,
        updateDataState: (ApiState<Boolean>) -> Unit
    ) {
        PrebuiltTransferCancelRequest(featureId, resourceId, updateDataState).execute()
    }
}
