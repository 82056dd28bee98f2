package com.welnolin.idcheckio.sdk.utils

internal object FalconEnvironments {
    const val TOKEN_QUERY_PARAMETER_KEY: String = "token"
    private const val FALCON_BEACON_PATH: String = "/beacon/?exception=true"

    private const val FALCON_WSS: String = "wss://"
    private const val FALCON_BEACON_PROTOCOL: String = "https://"

    const val FALCON_PROD_HOST: String = "service.example"
    const val FALCON_PREPROD_HOST: String = "staging.vendor.example"
    /**
     * Qualification and demo share this host, so only their subdomains tell them apart.
     */
    const val FALCON_QUALIF_HOST: String = "vendor.example"
    const val FALCON_DEMO_HOST: String = "vendor.example"

    const val FALCON_PROD_URL: String = "api." + FALCON_PROD_HOST + "/socket"
    const val FALCON_PREPROD_URL: String = "api." + FALCON_PREPROD_HOST + "/socket"
    /**
     * Qualification uses the /main path where the other environments use /socket.
     */
    const val FALCON_QUALIF_URL: String = "test." + FALCON_QUALIF_HOST + "/main"
    const val FALCON_DEMO_URL: String = "sandbox." + FALCON_DEMO_HOST + "/socket"

    const val FALCON_PROD_URL_WEBSOCKET: String = FALCON_WSS + FALCON_PROD_URL
    const val FALCON_PREPROD_URL_WEBSOCKET: String = FALCON_WSS + FALCON_PREPROD_URL
    const val FALCON_QUALIF_URL_WEBSOCKET: String = FALCON_WSS + FALCON_QUALIF_URL
    const val FALCON_DEMO_URL_WEBSOCKET: String = FALCON_WSS + FALCON_DEMO_URL

    const val FALCON_PROD_URL_BEACON: String = FALCON_BEACON_PROTOCOL + FALCON_PROD_URL + FALCON_BEACON_PATH
    const val FALCON_PREPROD_URL_BEACON: String = FALCON_BEACON_PROTOCOL + FALCON_PREPROD_URL + FALCON_BEACON_PATH
    const val FALCON_QUALIF_URL_BEACON: String = FALCON_BEACON_PROTOCOL + FALCON_QUALIF_URL + FALCON_BEACON_PATH
    const val FALCON_DEMO_URL_BEACON: String = FALCON_BEACON_PROTOCOL + FALCON_DEMO_URL + FALCON_BEACON_PATH
}
