package com.welnolin.idcheckio.sdk.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.welnolin.idcheckio.sdk.R

/**
 * DayNightTheme provides a way to customize the color scheme
 * of the SDK's graphic elements.
 *
 * @param foregroundColor Main foreground color.
 * @param borderColor Border color.
 * @param backgroundColor Main background color.
 * @param primaryColor Main primary color.
 */
data class DayNightTheme(
        @ColorRes
        val foregroundColor: Int = R.color.idcheckio_sdk_foreground_color,
        @ColorRes
        val borderColor: Int = R.color.idcheckio_sdk_border_color,
        @ColorRes
        val backgroundColor: Int = R.color.idcheckio_sdk_background_color,
        @ColorRes
        val primaryColor: Int = R.color.idcheckio_sdk_blue_welnolin
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four color resource ids in constructor order; createFromParcel reads them back in
     * the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(foregroundColor)
        dest.writeInt(borderColor)
        dest.writeInt(backgroundColor)
        dest.writeInt(primaryColor)
    }

    /**
     * Reads the ints positionally as foreground, border, background and primary, so this order
     * must match writeToParcel.
     */
    class Creator : Parcelable.Creator<DayNightTheme> {
        override fun createFromParcel(parcel: Parcel): DayNightTheme {
            return DayNightTheme(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        /**
         * Gives an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<DayNightTheme?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayNightTheme> = Creator()
    }
}
