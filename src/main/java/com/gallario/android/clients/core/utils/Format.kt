package com.gallario.android.clients.core.utils

import android.content.Context
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Format {
    fun stringToDate(value: String?, pattern: String): Date? = value?.let { SimpleDateFormat(pattern, Locale.FRANCE).parse(it) }

    fun dateToString(date: Date?, pattern: String): String = date?.let { SimpleDateFormat(pattern, Locale.FRANCE).format(it) } ?: ""
}

/** Lifts the screenshot lock (FLAG_SECURE) of the hosting activity's window. */
fun Context?.enableScreenshots() {
    (this as? FragmentActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
