/*
 * Models an extracted document as a map from field keys to string values. There are two kinds,
 * identity and vehicle registration, each with its own Field enum and a validity status. The
 * private constructor lets only the nested classes extend Document. Callers fill fields, then
 * toJson renders the type, the lowercase status and the fields as comma-separated JSON members
 * without enclosing braces, so the result is a fragment that needs wrapping to form an object.
 */
package com.welnolin.idcheckio.sdk.interfaces.result

import com.welnolin.idcheckio.sdk.utils.toJson
import java.io.Serializable
import java.util.HashMap
import java.util.TreeMap

abstract class Document private constructor() : Serializable {

    var fields: MutableMap<IField, FieldData> = HashMap<IField, FieldData>()

    class IdentityDocument : Document() {

        var status: DocumentStatus = DocumentStatus.UNKNOWN

        enum class Field : IField {
            codeLine,
            birthDate,
            documentNumber,
            emitCountry,
            emitDate,
            expirationDate,
            firstNames,
            gender,
            lastNames,
            nationality,
            personalNumber,
            emitDepartement,
            docType
        }

        override fun toJson(): String {
            // TreeMap sorts keys by enum declaration order, so all keys must come from this Field
            // enum. An empty map yields "fields":{}.
            val fieldsJson = TreeMap(fields).entries.fold("") { acc, (key, fieldData) ->
                "$acc\"${key.toString().trim()}\":${fieldData.toJson()},"
            }.removeSuffix(",")
            return "\"type\":\"IdentityDocument\"," + "\"status\":\"" +
                "${status.toString().lowercase()}\"," +
                "\"fields\":{" +
                fieldsJson +
                "}"
        }
    }

    class VehicleRegistrationDocument : Document() {
        var status : DocumentStatus = DocumentStatus.UNKNOWN

        enum class Field : IField {
            codeLine,
            documentNumber,
            emitCountry,
            firstRegistrationDate,
            make,
            model,
            registrationNumber,
            vehicleNumber,
            docType
        }

        override fun toJson(): String {
            // Nothing is sorted here, so field order follows HashMap iteration.
            val fieldsJson = fields.entries.fold("") { acc, (key, fieldData) ->
                "$acc\"${key.toString().trim()}\":${fieldData.toJson()},"
            }.removeSuffix(",")
            return "\"type\":\"VehicleRegistrationDocument\"," + "\"status\":\"" +
                "${status.toString().lowercase()}\"," +
                "\"fields\":{" +
                fieldsJson + "}"
        }
    }

    abstract fun toJson(): String
}
