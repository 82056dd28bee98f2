/*
 * Identifies each module; seqModule is what AbstractModule.toString returns, and three entries
 * share UNDEFINED.
 */
package com.welnolin.idcheckio.sdk.module

enum class EnumModule(val seqModule: String) {
    CAMERA("camera"), DEVICE("device"), SENSOR("sensor"), UI("ui"), NETWORK("network"), NFC("nfc"), BROADCAST("UNDEFINED"), CLIENT("UNDEFINED"), UNDEFINED("UNDEFINED")
}
