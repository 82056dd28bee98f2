/*
 * Clears the loading flag by copying the loading view state with isLoading set false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle4 : (SdkState) -> State by { state ->
        state.loadingViewState.copy(isLoading = false)
    }
