/*
 * Maps each backend environment to a websocket address and a beacon address; in every constant
 * both addresses share the same host and path. QUALIF_FEATURE, QUALIF, VAGONBREI, VOLANS, AQUILA
 * and LOCALHOST all carry identical values, so switching among them changes no endpoint. Only
 * DEMO, PREPROD and PROD point to hosts of their own.
 */
package com.welnolin.idcheckio.sdk.bean

internal enum class FalconEnvironmentInternal(val wss: String, val beaconUrl: String) {
    QUALIF_FEATURE("wss://qualif-front.sdk-backend.example/master", "https://qualif-front.sdk-backend.example/master/beacon/?exception=true"),
    QUALIF("wss://qualif-front.sdk-backend.example/master", "https://qualif-front.sdk-backend.example/master/beacon/?exception=true"),
    DEMO("wss://demo.sdk-backend.example/wss-falcon", "https://demo.sdk-backend.example/wss-falcon/beacon/?exception=true"),
    PREPROD("wss://preprod.sdk-backend.example/wss-falcon", "https://preprod.sdk-backend.example/wss-falcon/beacon/?exception=true"),
    PROD("wss://prod.sdk-backend.example/wss-falcon", "https://prod.sdk-backend.example/wss-falcon/beacon/?exception=true"),
    VAGONBREI("wss://qualif-front.sdk-backend.example/master", "https://qualif-front.sdk-backend.example/master/beacon/?exception=true"),
    VOLANS("wss://qualif-front.sdk-backend.example/master", "https://qualif-front.sdk-backend.example/master/beacon/?exception=true"),
    AQUILA("wss://qualif-front.sdk-backend.example/master", "https://qualif-front.sdk-backend.example/master/beacon/?exception=true"),
    LOCALHOST("wss://qualif-front.sdk-backend.example/master", "https://qualif-front.sdk-backend.example/master/beacon/?exception=true")
}
