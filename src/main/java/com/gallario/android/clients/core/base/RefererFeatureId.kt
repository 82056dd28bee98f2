package com.gallario.android.clients.core.base

data class RefererFeatureId(val featureId: String?) {

    val refererFeatureId: String

    val appId: String = "application_fr_android_v6"

    init {
        // With featureId "customer.card" this gives "customer.card.application_fr_android_v6";
        // null gives "_._.application_fr_android_v6".
        refererFeatureId = "${featureId ?: "_._"}.$appId"
    }

    companion object {

        var featurePathList: ArrayList<String> = arrayListOf()

        /**
         * Returns an empty string when no feature has been recorded.
         */
        fun getLastFeature(): String = if (featurePathList.size == 0) {
            ""
        } else {
            featurePathList[featurePathList.lastIndex]
        }

        /**
         * Returns the element before the last one of [featurePathList],
         * or an empty string when there is none
         */
        fun getOriginFeature(): String = if (featurePathList.size < 2) {
            ""
        } else {
            featurePathList[featurePathList.lastIndex - 1]
        }
    }


}
