/*
 * Builder collects type-to-default-value pairs, and a repeated key overwrites the earlier value.
 * The built object exposes the builder's own map, not a copy.
 */
package com.welnolin.idcheckio.sdk.bean

class SpecialDefaultValue private constructor(builder: Builder) {
    val specialCases: Map<String, Any> = builder.specialCases

    class Builder {
        val specialCases: MutableMap<String, Any> = HashMap()

        fun addToMap(type: String, default_value: Any): Builder {
            specialCases[type] = default_value
            return this
        }

        fun build(): SpecialDefaultValue {
            return SpecialDefaultValue(this)
        }

    }
}
