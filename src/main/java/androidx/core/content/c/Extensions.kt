package androidx.core.content.c

import java.util.Date

/** Kotlin forms of two helpers of [a]. */
fun String.parseDate(pattern: String): Date? = a.parseDate(this, pattern)

fun Double.formatValue(decimals: Int): String = a.formatValue(this, decimals)
