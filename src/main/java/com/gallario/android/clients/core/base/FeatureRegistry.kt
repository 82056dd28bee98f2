/*
 * Holds FeatureKey entries for the whole process and looks them up by their scope.feature name.
 */
package com.gallario.android.clients.core.base

object FeatureRegistry {
    private var list: ArrayList<FeatureKey> = arrayListOf()

    fun add(featureKey: FeatureKey) {
        // Duplicates are judged by name, so a second key with the same scope and feature is
        // dropped.
        if (!contain(featureKey.getName())) {
            list.add(featureKey)
        }
    }

    fun contain(featureKey: FeatureKey): Boolean {
        // FeatureKey does not override equals, so this matches only the same instance.
        return list.any { it == featureKey }
    }

    fun get(featureId: String): FeatureKey? {
        return list.find { it.getName() == featureId }
    }

    fun removeAllRegisteredFeatureKey() {
        list = arrayListOf()
    }

    fun contain(featureId: String): Boolean {
        return list.any { it.getName() == featureId }
    }
}
