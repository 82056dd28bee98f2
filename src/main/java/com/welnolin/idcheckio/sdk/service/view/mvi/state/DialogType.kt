package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.R

/**
 * enum used to represent all the possible type for the dialog.
 * @param iconResId associated icon to the type.
 */
enum class DialogType(val iconResId: Int) {
    /**
     * Each entry carries a drawable resource id, unlike DialogState.iconId, which is a String.
     */
    INFO(R.drawable.idcheckio_sdk_info),
    WARNING(R.drawable.idcheckio_sdk_warning),
    ERROR(R.drawable.idcheckio_sdk_error)
}
