package com.welnolin.idcheckio.sdk.module.ui.command

/**
 * Enum listing the internal commands of the UI module.
 */
enum class EnumCommandInternal : IEnumCommand {
    /**
     * Superset of the public commands minus ConfirmRetry, plus internal-only actions like
     * OneShotFocus and Back.
     */
    AcceptResults,
    DeclineResults,
    ScanVerso,
    SkipVerso,
    TakePicture,
    OneShotFocus,
    StartColors,
    EndColors,
    StartFlash,
    StopFlash,
    SkipTutorial,
    ConfirmDialogClick,
    CustomButtonClick,
    AcceptAdjustCrop,
    DeclineAdjustCrop,
    Back
}
