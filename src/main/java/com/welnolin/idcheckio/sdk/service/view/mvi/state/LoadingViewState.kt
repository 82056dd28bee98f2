/*
 * State for the loading view: whether it is displayed, which layout resource it uses, and an
 * isInfinite flag that is true by default.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class LoadingViewState(
    val isLoadingViewDisplayed: Boolean = false,
    val loadingId: Int = R.layout.idcheckio_sdk_indeterminate_loading_view,
    val isInfinite: Boolean = true
) : State
