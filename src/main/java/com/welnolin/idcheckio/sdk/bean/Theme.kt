package com.welnolin.idcheckio.sdk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class defining the theme colors
 */
data class Theme(
    val foregroundColor: Int? = null,
    val borderColor: Int? = null,
    val backgroundColor: Int? = null,
    val primaryColor: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each nullable color is written as a value so null survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        listOf(foregroundColor, borderColor, backgroundColor, primaryColor).forEach(dest::writeValue)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Theme> {
            override fun createFromParcel(parcel: Parcel) = Theme(
                parcel.readValue(null) as Int?, parcel.readValue(null) as Int?,
                parcel.readValue(null) as Int?, parcel.readValue(null) as Int?)

            override fun newArray(size: Int) = arrayOfNulls<Theme>(size)
        }
    }
}
