package com.welnolin.idcheckio.sdk.bean

/**
 * Controls which result, if any, the user must confirm before the flow continues.
 */
enum class ConfirmationType {
    /**
     * None: no confirmation required.
     */
    NONE,

    /**
     * CroppedPicture requires a confirmation on the successfully cropped picture.
     */
    CROPPED_PICTURE,

    /**
     * DataOrPicture requires a confirmation on the data decoded, or the full picture if data not found.
     * It is the front-end responsibility to display relevant information.
     */
    DATA_OR_PICTURE
}
