/*
 * Looks up display text by key in a string map, preferring a platform-specific entry, and can fill
 * {placeholder} tokens from a second map.
 */
package com.gallario.android.clients.settings.model

import java.util.regex.Pattern

data class Wording(val hashMapWording: HashMap<String, String> = HashMap()) {
    @JvmOverloads
    operator fun get(key: String, defaultValue: String = "-", hashMapText: HashMap<String, String>? = null): String {
        // The lookup order is "greet_android", then "greet", then defaultValue, so an Android
        // entry overrides the shared one.
        val wording = (hashMapWording["${key}_android"] ?: hashMapWording[key] ?: defaultValue)
        return hashMapText?.let { replaceParams(wording, it) } ?: wording
    }

    // Replaces each {placeholder} with its value from hashMapText, or removes it when there is none
    private fun replaceParams(
        term: String,
        hashMapText: HashMap<String, String>
    ): String = Pattern.compile("\\{.*?\\}")
        .matcher(term)
        .let { pattern ->
            var res = term
            // Matches are taken from the original term and include the braces, so map keys must
            // look like "{name}". For example, "Hi {name}" with "{name}" to "Ana" gives "Hi Ana".
            // Because replace swaps every copy of a token, a repeated token is fully handled on
            // its first match.
            while (pattern.find()) {
                val group = pattern.group()
                val replacement = hashMapText[group]
                res = if (replacement != null) {
                    res.replace(group, replacement)
                } else {
                    res.replace(group, "")
                }
            }
            res
        }

}
