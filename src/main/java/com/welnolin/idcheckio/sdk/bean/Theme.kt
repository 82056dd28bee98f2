package com.welnolin.idcheckio.sdk.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Data class defining the theme colors
 */
@Parcelize
data class Theme(
    val foregroundColor: Int? = null,
    val borderColor: Int? = null,
    val backgroundColor: Int? = null,
    val primaryColor: Int? = null
) : Parcelable
