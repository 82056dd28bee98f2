package com.welnolin.idcheckio.sdk.module.ui.command

/**
 * Enum listing the commands accessible from the public API of the UI module.
 */

enum class EnumCommand : IEnumCommand {
    /**
     * Every name here except ConfirmRetry also appears in EnumCommandInternal.
     */
    AcceptResults,
    DeclineResults,
    ScanVerso,
    SkipVerso,
    StartFlash,
    StopFlash,
    TakePicture,
    AcceptAdjustCrop,
    DeclineAdjustCrop,
    ConfirmRetry
}
