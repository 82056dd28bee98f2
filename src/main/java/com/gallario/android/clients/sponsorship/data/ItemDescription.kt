/*
 * Holds one indexed text entry and makes it Parcelable by hand, writing and reading its four
 * fields in one fixed order.
 */
package com.gallario.android.clients.sponsorship.data

import android.os.Parcel
import android.os.Parcelable

data class ItemDescription(
    val index: Int,
    val title: String,
    val body: String,
    val footer: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel exactly: the int index, then title, body and footer.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(footer)
    }

    companion object CREATOR : Parcelable.Creator<ItemDescription> {
        /**
         * Reads fields back in write order; each non-null assertion throws if a string comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): ItemDescription {
            return ItemDescription(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemDescription?> {
            return arrayOfNulls(size)
        }
    }
}
