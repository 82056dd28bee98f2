package com.welnolin.idcheckio.sdk.service.view.mvi

/**
 * A representation of an action.
 */
internal interface Action
