/*
 * Starts the face pulse in its valid form, with both margins reset to zero, the valid face
 * drawable and a duration of 20.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Scale is read from the target state, so the face matches whatever scale an earlier target
 * transform applied.
 */
internal object SdkViewModelHandle35 : (SdkState) -> State by { state ->
        state.hexagoneFaceState.copy(
            animatePulse = true,
            marginStart = 0f,
            marginTop = 0f,
            scale = state.hexagoneTargetState.scale,
            faceDrawable = R.drawable.idcheckio_sdk_hexagone_face_valid,
            duration = 20L
        )
   }
