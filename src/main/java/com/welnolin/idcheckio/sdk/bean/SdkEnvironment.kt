package com.welnolin.idcheckio.sdk.bean

/**
 * Enum class describing the SDK production environment
 */
enum class SdkEnvironment {
    /** Demo environment */
    DEMO,

    /** Production environment */
    PROD
}
