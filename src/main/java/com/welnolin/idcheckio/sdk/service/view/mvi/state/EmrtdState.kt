package com.welnolin.idcheckio.sdk.service.view.mvi.state

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.service.view.Tutorial
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Data class used to represent the eMRTD [State].
 */
data class EmrtdState(
    val displayedTutorial: Tutorial? = null,
    @StringRes val buttonText: Int = R.string.idcheckio_sdk_tutorial_nfc_permission_button,
    val commandAction: Command? = null,
    val isContentDisplayed: Boolean = false,
    @StringRes val contentText: Int = R.string.idcheckio_sdk_emrtd_waiting_for_detection,
    val isBottomSheetDisplayed: Boolean = false,
    val progress: Int = 0,
    val maxProgress: Int = 10,
    @ColorInt val primaryColor : Int = Color.parseColor("#0000DE"),
    val needRedraw: Boolean = false
) : State
