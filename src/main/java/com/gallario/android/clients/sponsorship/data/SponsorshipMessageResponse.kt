/*
 * Carries a typed message with a title, text, amount, currency and a list of ActionLink actions,
 * and flattens it into a Parcel. The five strings are written first. The list follows as a count
 * and then each action. The creator reads everything back in that same order, so writeToParcel and
 * createFromParcel must change together.
 */
package com.gallario.android.clients.sponsorship.data

import android.os.Parcel
import android.os.Parcelable
import com.gallario.android.clients.navigation.model.ActionLink

data class SponsorshipMessageResponse(
    val type: String,
    val title: String,
    val message: String,
    val amount: String,
    val currency: String,
    val actions: ArrayList<ActionLink>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(amount)
        dest.writeString(currency)
        // The size prefix tells the reader how many parcelables follow; without it the reader
        // couldn't find where the list ends.
        dest.writeInt(actions.size)
        actions.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SponsorshipMessageResponse> {
        override fun createFromParcel(parcel: Parcel): SponsorshipMessageResponse {
            val type = parcel.readString()!!
            val title = parcel.readString()!!
            val message = parcel.readString()!!
            val amount = parcel.readString()!!
            val currency = parcel.readString()!!
            val size = parcel.readInt()
            val actions = ArrayList<ActionLink>(size)
            repeat(size) {
                // Resolves ActionLink through this class's class loader; a null entry fails the
                // non-null assertion and aborts the whole read.
                actions.add(parcel.readParcelable<ActionLink>(SponsorshipMessageResponse::class.java.classLoader)!!)
            }
            return SponsorshipMessageResponse(
                type = type,
                title = title,
                message = message,
                amount = amount,
                currency = currency,
                actions = actions
            )
        }

        override fun newArray(size: Int): Array<SponsorshipMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
