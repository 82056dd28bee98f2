/*
 * Holds one Gson, built when the object is first accessed, whose single GenericDeserializer
 * handles both Identifier and HolderInformation.
 */
package com.gallario.android.clients.utilities

import com.gallario.android.clients.accounts.model.HolderInformation
import com.gallario.android.clients.accounts.model.Identifier
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Provides a shared singleton instance of Gson.
 */
object GsonProvider {

    /** Single instance of gson, with [GenericDeserializer] registered */
    val gson: Gson

    init {
        lateinit var envelopeDeserializer: GenericDeserializer

        envelopeDeserializer = GenericDeserializer()

        // One adapter instance can serve both registrations because it branches on the type Gson
        // asks for.
        gson = GsonBuilder()
                .registerTypeAdapter(Identifier::class.java, envelopeDeserializer)
                .registerTypeAdapter(HolderInformation::class.java, envelopeDeserializer)
            .create()
    }
}
