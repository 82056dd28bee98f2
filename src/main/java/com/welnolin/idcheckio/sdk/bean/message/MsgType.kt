package com.welnolin.idcheckio.sdk.bean.message

/**
 * Enum identifying the different receiver views for messages
 */
enum class MsgType {
    /**
     * Each value is matched against EnumMsg.msgType; a value no constant uses yields an empty
     * group.
     */
    RESULT,
    UI,
    SENSOR,
    CAMERA,
    NETWORK,
    BROADCAST,
    NFC
}
