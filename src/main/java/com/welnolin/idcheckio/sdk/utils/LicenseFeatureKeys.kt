/*
 * String keys naming license features: a realm and client credentials.
 */
package com.welnolin.idcheckio.sdk.utils

object LicenseFeatureKeys {
    /**
     * Keys for license features
     */
    const val REALM = "REALM"
    const val CLIENT_ID = "CLIENT_ID"
    const val CLIENT_SECRET = "CLIENT_SECRET"
}
