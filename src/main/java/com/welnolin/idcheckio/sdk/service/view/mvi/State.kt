package com.welnolin.idcheckio.sdk.service.view.mvi

/**
 * All the component state interface in the SdkState must implement this interface as marker
 */
interface State
