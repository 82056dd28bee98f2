package androidx.core.content.c

import java.util.Date

/** Kotlin forms of two helpers of [a]. */
fun String.W2(pattern: String): Date? = a.W2(this, pattern)

fun Double.n0(decimals: Int): String = a.n0(this, decimals)
