/*
 * Describes a represented person by first and last name, contact id and age. It can be built from
 * a JSON object or from a Parcel. It also reports whether the age falls in a fixed inclusive
 * range. The Parcel writer and reader share one field order, so they must change together.
 */
package com.gallario.android.clients.sponsorship.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class LegalRepresented(
    val firstName: String,
    val lastName: String,
    val contactId: String,
    val age: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegalRepresented> {

        override fun createFromParcel(parcel: Parcel): LegalRepresented {
            return LegalRepresented(
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                contactId = parcel.readString()!!,
                age = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LegalRepresented?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Throws JSONException when any of the four keys is missing or can't be converted, because
     * none of them has a default.
     */
    constructor(jsonObject: JSONObject) : this(
        firstName = jsonObject.getString("firstName"),
        lastName = jsonObject.getString("lastName"),
        contactId = jsonObject.getString("contactId"),
        age = jsonObject.getInt("age")
    )

    /**
     * Both bounds are inclusive: ages 12 and 17 return true, and ages 11 and 18 return false.
     */
    fun isMinorEligible(): Boolean {
        val minorAgeMin = 12
        val minorAgeMax = 17
        return age in minorAgeMin..minorAgeMax
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(contactId)
        parcel.writeInt(age)
    }

}
