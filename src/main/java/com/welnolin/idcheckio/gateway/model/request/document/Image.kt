/*
 * Models one image in a document request: the image data as a string plus an optional documentPart
 * and lightningType, written by Gson under the keys data, documentPart and type. Each nested enum
 * keeps its JSON text in value. Its Gson adapter writes that text and reads it back through
 * fromValue, which turns unknown text into null instead of failing.
 */
package com.welnolin.idcheckio.gateway.model.request.document

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * documentPart has no default, so callers must pass it, even as null; lightningType may be left
 * out and then stays null.
 */
data class Image(@SerializedName("data") val imageData: String,
            @SerializedName("documentPart") val documentPart : DocumentPartEnum?,
            @SerializedName("type") val lightningType : TypeEnum? = null){
    @JsonAdapter(DocumentPartEnum.Adapter::class)
    enum class DocumentPartEnum(val value: String) {
        RECTO("RECTO"),
        VERSO("VERSO"),
        OTHER("OTHER");

        /**
         * Returning value makes string templates and logs show the same text that is sent in the
         * JSON.
         */
        override fun toString(): String {
            return value
        }
        class Adapter : TypeAdapter<DocumentPartEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: DocumentPartEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): DocumentPartEnum? {
                // nextString reads the current token as text, and fromValue matches it exactly and
                // case-sensitively, so "VERSO" gives VERSO while "verso" gives null.
                val value = jsonReader.nextString()
                return DocumentPartEnum.fromValue(value.toString())
            }
        }

        companion object {

            /**
             * Scans the three constants in order and returns the first whose value equals text, or
             * null when none does.
             */
            fun fromValue(text: String): DocumentPartEnum? {
                for (b in DocumentPartEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }
    @JsonAdapter(TypeEnum.Adapter::class)
    enum class TypeEnum(val value: String) {
        DL("DL"),
        IR("IR"),
        UV("UV");
        override fun toString(): String {
            return value
        }

        class Adapter : TypeAdapter<TypeEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: TypeEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): TypeEnum? {
                val value = jsonReader.nextString()
                return TypeEnum.fromValue(value.toString())
            }
        }

        companion object {
            fun fromValue(text: String): TypeEnum? {
                for (b in TypeEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }
}
