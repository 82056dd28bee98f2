/*
 * Holds mutable Talratia settings: an enabled switch, an Int launchExec, and Boolean display or
 * block flags each paired with a String message, plus a ClientInfo.
 */
package com.gallario.android.clients.talratia.config

/**
 * Every property is a var, so the generated hashCode changes whenever a field is edited in place.
 */
data class TalratiaConfig(
        var enabled:Boolean,
        var launchExec:Int,
        var blockAppIfInfected:Boolean,
        var blockAppIfInfectedMessage:String,
        var displayJailbrokenDevice:Boolean,
        var displayJailbrokenDeviceMessage:String,
        var displayDeviceInfected:Boolean,
        var displayDeviceInfectedMessage:String,
        var displayMalwareNames:Boolean,
        var displayMalwareNamesMessage:String,
        var clientInfo: ClientInfo
) {

    /**
     * Labels the output Talratia rather than TalratiaConfig; clientInfo prints through its own
     * toString.
     */
    override fun toString(): String {
        return "Talratia(enabled=$enabled, launchExec=$launchExec, blockAppIfInfected=$blockAppIfInfected," +
                " blockAppIfInfectedMessage=$blockAppIfInfectedMessage, displayJailbrokenDevice=$displayJailbrokenDevice," +
                " displayJailbrokenDeviceMessage=$displayJailbrokenDeviceMessage, displayDeviceInfected=$displayDeviceInfected," +
                " displayDeviceInfectedMessage=$displayDeviceInfectedMessage, displayMalwareNames=$displayMalwareNames," +
                " displayMalwareNamesMessage=$displayMalwareNamesMessage, clientInfo=$clientInfo)"
    }

}
