package com.welnolin.idcheckio.sdk.interfaces

/**
 * Interactions send by the SDK
 * @param isHasCommand If true the message has an associated command (accessible on [IdcheckioMsg.commands] property)
 *      msg is immutable for this reason but the command executed in the UI changes to executing state
 *
 * Values:
 *  * UPDATE_CAMERA_LIST Send camera list changed message. Handles the change of the paired camera
 *  * DATA Send scanned and extracted data to developer
 *  * QUAD If the quad mode is enabled, return the detected quad to developer
 *  * UI Send user interface enum in accordance with the events that happen in the UX
 *  * RESULT Interaction send at the end of the scan session. Contain status, images and the [TaskResult.RESULT] in the custom data
 *  * ERROR Retrieve the error if something wrong happens
 *  NB: The results can't be obtained with the error, so this triggers an error and an [AnalyzeResultTaskListener.onError] if it's necessary
 */
enum class IdcheckioInteraction(var isHasCommand : Boolean) {
    /**
     * The flag tells whether msg carries entries in IdcheckioMsg.commands that must be executed or
     * answered.
     */
    UPDATE_CAMERA_LIST(false),
    /**
     * DATA and UI are the only values with commands attached.
     */
    DATA(true),
    QUAD(false),
    UI(true),
    RESULT(false),
    ERROR(false)
}
