/*
 * Declares the main capture settings, each with its expected value class and a general default.
 * Some settings also carry a SpecialDefaultValue that overrides the default for particular
 * document types.
 */
package com.welnolin.idcheckio.sdk.bean

import kotlin.reflect.KClass

enum class EnumParameters(val expectedClass: KClass<*>, val defaultValue: Any?, val specialDefaultValue: SpecialDefaultValue? = null) {
    ORIENTATION(Orientation::class, defaultValue = Orientation.PORTRAIT),
    CONFIRM_TYPE(ConfirmationType::class, defaultValue = ConfirmationType.NONE),
    /**
     * The override map is keyed by the string "PHOTO", which has to match DocumentType.PHOTO's
     * name exactly for the lookup below to find it.
     */
    USE_HD(Boolean::class, defaultValue = false, specialDefaultValue = SpecialDefaultValue.Builder()
        .addToMap("PHOTO", true)
        .build()
    ),
    SCAN_BOTH_SIDES(Forceable::class, defaultValue = Forceable.DISABLED),
    INTEGRITY_CHECK(IntegrityCheck::class, defaultValue = IntegrityCheck.none()),
    SIDE_1_EXTRACTION(Extraction::class, defaultValue = Extraction(DataRequirement.DISABLED, FaceDetection.DISABLED)),
    SIDE_2_EXTRACTION(Extraction::class, defaultValue = Extraction(DataRequirement.DISABLED, FaceDetection.DISABLED)),
    ONLINE_CONFIG(OnlineConfig::class, defaultValue = OnlineConfig());

    /**
     * Looks up the override by the type's enum name. For example, USE_HD with PHOTO gives true,
     * while USE_HD with ID, or any parameter without specialDefaultValue, gives null.
     */
    fun getSpecialDefaultValue(type: DocumentType) = this.specialDefaultValue?.specialCases?.get(type.toString())
}
