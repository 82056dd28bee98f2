/*
 * Lists server environments. fromSdkEnvironment maps a public SdkEnvironment by name, so DEMO and
 * PROD map to their namesakes.
 */
package com.welnolin.idcheckio.sdk.bean

/**
* Enum class describing the SDK servers environment
*/
enum class SdkEnvironmentInternal {
   LOCALHOST,
   AQUILA,
   VAGONBREI,
   VOLANS,
   QUALIF,
   QUALIF_FEATURE,
   DEMO,
   PREPROD,
   PROD;
    companion object {
        fun fromSdkEnvironment(input: SdkEnvironment): SdkEnvironmentInternal {
            return valueOf(input.name)
        }
    }
}
