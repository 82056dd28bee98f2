/*
 * Declares optional extra settings, each with the class its value must have and an optional
 * default.
 */
package com.welnolin.idcheckio.sdk.bean

import kotlin.reflect.KClass

/**
 * LANGUAGE, MAX_PICTURE_FILESIZE and TOKEN have no default, so their defaultValue is null.
 */
enum class EnumExtraParameters(val expectedClass: KClass<*>, val defaultValue: Any? = null) {
    LANGUAGE(Language::class),
    MANUAL_BUTTON_TIMER(Integer::class, defaultValue = 10),
    MAX_PICTURE_FILESIZE(FileSize::class),
    FEEDBACK_LEVEL(FeedbackLevel::class, FeedbackLevel.ALL),
    TOKEN(String::class),
    ADJUST_CROP(Boolean::class, false),
    CONFIRM_ABORT(Boolean::class, false),
    SDK_ENVIRONMENT(SdkEnvironment::class, SdkEnvironment.PROD),
    OPTIMIZED_DOCUMENT_ORIENTATION(Boolean::class, defaultValue = true)
}
