package com.welnolin.idcheckio.sdk.utils

internal object StringUtils {

    /**
     * Compare a region of [cs] with a region of [substring], optionally ignoring the case
     */
    private fun regionMatches(
        cs: CharSequence,
        ignoreCase: Boolean,
        thisStart: Int,
        substring: CharSequence,
        start: Int,
        length: Int
    ): Boolean {
        // Uses the String implementation when both are Strings; the loop below handles any other
        // CharSequence.
        if (cs is String && substring is String) {
            return cs.regionMatches(thisStart, substring, start, length, ignoreCase)
        }
        var index1 = thisStart
        var index2 = start
        var tmpLen = length
        while (tmpLen-- > 0) {
            val c1 = cs[index1++]
            val c2 = substring[index2++]
            if (c1 == c2) continue
            if (!ignoreCase) return false
            // Comparing both upper and lower case catches characters whose case mappings are not
            // symmetric.
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2) &&
                Character.toLowerCase(c1) != Character.toLowerCase(c2)
            ) return false
        }
        return true
    }

    /**
     * Check if [substr] is a sub-section of [orig] or not (ignoring the case)
     * @param orig The original string
     * @param substr The substring
     */
    fun containsIgnoreCase(orig: CharSequence?, substr: CharSequence?): Boolean {
        if (orig == null || substr == null) return false
        val len = substr.length
        // If substr is longer than orig, max is negative and the range is empty, so the result is
        // false. An empty substr matches at index 0.
        val max = orig.length - len
        for (i in 0..max) {
            if (regionMatches(orig, true, i, substr, 0, len)) return true
        }
        return false
    }

    /**
     * Trim a string from its spaces or returns an empty string if the string is null
     * @param in the input string
     *
     * @return the trimmed string or an empty one is the input string is null
     */
    fun trimToEmpty(`in`: String?): String {
        // Removes all leading and trailing characters up to and including the space, control
        // characters included, not only spaces.
        return `in`?.trim { it <= ' ' } ?: ""
    }

    /**
     * Method that transform the array [arr] into a formatted hexadecimal string.
     * Ex: 0D:F3:C3:...
     */
    fun byte2HexFormatted(arr: ByteArray): String {
        val str = StringBuilder(arr.size * 2)
        for (i in arr.indices) {
            // Negative bytes sign-extend to eight hex digits, for example -13 gives fffffff3, and
            // only the last two are kept below.
            var h = Integer.toHexString(arr[i].toInt())
            val l = h.length
            // Pads single digits so each byte is two characters, for example 13 becomes 0D.
            if (l == 1) h = "0$h"
            if (l > 2) h = h.substring(l - 2, l)
            str.append(h.uppercase())
            if (i < arr.size - 1) str.append(':')
        }
        return str.toString()
    }
}
