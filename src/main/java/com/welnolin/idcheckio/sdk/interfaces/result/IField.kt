/*
 * Marker type that lets each document's Field enum key the shared fields map.
 */
package com.welnolin.idcheckio.sdk.interfaces.result

interface IField
