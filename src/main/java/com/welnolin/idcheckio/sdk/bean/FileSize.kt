package com.welnolin.idcheckio.sdk.bean

/**
 * Max file size enum.
 *
 * Used with [EnumExtraParameters.MAX_PICTURE_FILESIZE] parameters.
 */
enum class FileSize(val floatSize: Float) {
    /**
     * floatSize is in megabytes, so ONE_MEGA_BYTE gives 1f and EIGHT_MEGA_BYTES gives 8f.
     */
    ONE_MEGA_BYTE(1f),
    TWO_MEGA_BYTES(2f),
    THREE_MEGA_BYTES(3f),
    FOUR_MEGA_BYTES(4f),
    FIVE_MEGA_BYTES(5f),
    SIX_MEGA_BYTES(6f),
    SEVEN_MEGA_BYTES(7f),
    EIGHT_MEGA_BYTES(8f);
}
