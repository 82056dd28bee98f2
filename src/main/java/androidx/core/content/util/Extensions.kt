package androidx.core.content.util

import java.util.Date

/** Kotlin forms of two helpers of [AppUtils]. */
fun String.parseDate(pattern: String): Date? = AppUtils.parseDate(this, pattern)

fun Double.formatValue(decimals: Int): String = AppUtils.formatValue(this, decimals)
