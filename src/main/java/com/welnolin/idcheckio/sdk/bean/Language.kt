/*
 * The ten language codes accepted for the LANGUAGE extra parameter.
 */
package com.welnolin.idcheckio.sdk.bean

enum class Language{
    fr,
    en,
    pl,
    es,
    ro,
    cs,
    pt,
    de,
    it,
    nl
}
