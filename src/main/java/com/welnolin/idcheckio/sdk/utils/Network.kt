/*
 * Collects gateway hosts, REST base URLs and license activation URLs for several environments.
 * Hostnames and ports are private parts. The public host constants join a hostname to its port,
 * and each base URL wraps a host with the https scheme and a /rest/ path. Every value is a const
 * val built only from other const vals, so each string is fixed at compile time and inlined where
 * it is used.
 */
package com.welnolin.idcheckio.sdk.utils

object Network {
    const val MOBILE_GATEWAY_HOST = "relay.example"
    private const val MOBILE_GATEWAY_HOSTNAME_LOCALHOST = "192.168.1.69"
    private const val MOBILE_GATEWAY_HOSTNAME_VOLANS = "node-two.example"
    private const val MOBILE_GATEWAY_HOSTNAME_VAGONBREI = "node-three.example"
    private const val MOBILE_GATEWAY_HOSTNAME_AQUILA = "node-one.example"
    private const val MOBILE_GATEWAY_HOSTNAME_DEMO = "relay-demo.example"
    private const val MOBILE_GATEWAY_HOSTNAME_QUALIF = "relay-qa.example"
    private const val MOBILE_GATEWAY_HOSTNAME_QUALIF_FEATURE= "relay-qa-branch.example"
    private const val MOBILE_GATEWAY_HOSTNAME_PREPROD ="relay-staging.example"
    /**
     * This alias means the default base URL uses the same host that is exposed publicly as
     * MOBILE_GATEWAY_HOST.
     */
    private const val MOBILE_GATEWAY_HOSTNAME = MOBILE_GATEWAY_HOST
    private const val MOBILE_GATEWAY_PORT_LOCALHOST = ":8448"
    private const val MOBILE_GATEWAY_PORT_VOLANS = ":8448"
    private const val MOBILE_GATEWAY_PORT_AQUILA = ":8448"
    private const val MOBILE_GATEWAY_PORT_VAGONBREI = ":8448"
    private const val MOBILE_GATEWAY_PORT = ""
    /**
     * Const vals may use the private constants declared above. Each host with a port has the form
     * host + ":8448".
     */
    const val MOBILE_GATEWAY_HOST_LOCALHOST = "$MOBILE_GATEWAY_HOSTNAME_LOCALHOST$MOBILE_GATEWAY_PORT_LOCALHOST"
    const val MOBILE_GATEWAY_HOST_VOLANS = "$MOBILE_GATEWAY_HOSTNAME_VOLANS$MOBILE_GATEWAY_PORT_VOLANS"
    const val MOBILE_GATEWAY_HOST_VAGONBREI = "$MOBILE_GATEWAY_HOSTNAME_VAGONBREI$MOBILE_GATEWAY_PORT_VAGONBREI"
    const val MOBILE_GATEWAY_HOST_AQUILA = "$MOBILE_GATEWAY_HOSTNAME_AQUILA$MOBILE_GATEWAY_PORT_AQUILA"
    /**
     * These environments carry no port part, so each public host equals its hostname.
     */
    const val MOBILE_GATEWAY_HOST_DEMO = MOBILE_GATEWAY_HOSTNAME_DEMO
    const val MOBILE_GATEWAY_HOST_QUALIF= MOBILE_GATEWAY_HOSTNAME_QUALIF
    const val MOBILE_GATEWAY_HOST_QUALIF_FEATURE= MOBILE_GATEWAY_HOSTNAME_QUALIF_FEATURE
    const val MOBILE_GATEWAY_HOST_PREPROD= MOBILE_GATEWAY_HOSTNAME_PREPROD

    const val MOBILE_GATEWAY_BASE_URL_LOCALHOST = "https://$MOBILE_GATEWAY_HOST_LOCALHOST/rest/"
    /**
     * Unlike the other base URLs, this one is built directly from the private hostname and port
     * constants rather than from a public host constant.
     */
    const val MOBILE_GATEWAY_BASE_URL = "https://$MOBILE_GATEWAY_HOSTNAME$MOBILE_GATEWAY_PORT/rest/"
    const val MOBILE_GATEWAY_BASE_URL_VOLANS = "https://$MOBILE_GATEWAY_HOST_VOLANS/rest/"
    const val MOBILE_GATEWAY_BASE_URL_VAGONBREI = "https://$MOBILE_GATEWAY_HOST_VAGONBREI/rest/"
    const val MOBILE_GATEWAY_BASE_URL_AQUILA = "https://$MOBILE_GATEWAY_HOST_AQUILA/rest/"
    const val MOBILE_GATEWAY_BASE_URL_DEMO = "https://$MOBILE_GATEWAY_HOST_DEMO/rest/"
    const val MOBILE_GATEWAY_BASE_URL_QUALIF = "https://$MOBILE_GATEWAY_HOST_QUALIF/rest/"
    const val MOBILE_GATEWAY_BASE_URL_QUALIF_FEATURE= "https://$MOBILE_GATEWAY_HOST_QUALIF_FEATURE/rest/"
    const val MOBILE_GATEWAY_BASE_URL_PREPROD = "https://$MOBILE_GATEWAY_HOST_PREPROD/rest/"

    /**
     * The activation endpoints are full URLs and do not depend on the gateway host constants
     * above.
     */
    const val URL_ACTIVATION = "https://license.example/activation/rest/v0/activate"
    const val URL_ACTIVATION_QUALIF = "https://license-qa.example:9443/rest/v0/activate"

    const val NETWORK_TIMEOUT = 30L

}
