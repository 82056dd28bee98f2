package com.welnolin.idcheckio.sdk.utils

import android.content.Context

internal object StorageUtils {
    private const val PREFS_NAME = "IdcheckioSdk"
    /**
     * An empty value under this key is treated as no license, both by the check and by the reset.
     */
    private const val LICENCE_KEY = "mssStore"
    val PHONE_INSTALLATION_UID = "PHONE_INSTALLATION_UID"

    /**
     * Check if there are local license parameters
     *
     * @param context the current activity context
     *
     * @return true : there is a local license parameters
     *         false : there aren't stored parameters
     */
    fun checkLocalInstanceExists(context: Context): Boolean {
        val result = getStringParameter(context, LICENCE_KEY, "")

        // A stored value made only of whitespace also counts as absent.
        return result != null && !result.isBlank()
    }

    /**
     * Reset local license parameters
     *
     * @param context the current activity context
     */
    fun clearLocalLicense(context: Context) {
        // Writes an empty string instead of removing the key, which checkLocalInstanceExists reads
        // as absent.
        setStringParameter(context, LICENCE_KEY, "")
    }

    /**
     * Return string value from SharedPreferences
     *
     * @param currentActivity   The current activity
     * @param parameterName     The key name used to store the value in SharedPreferences
     * @param parameterDefault  The default returned value
     *
     * @return The String value
     */
    fun getStringParameter(currentActivity: Context, parameterName: String, parameterDefault: String): String? {
        val settings = currentActivity.getSharedPreferences(
            PREFS_NAME, Context.MODE_PRIVATE
        )
        return settings.getString(parameterName, parameterDefault)
    }

    /**
     * Store string value in SharedPreferences
     *
     * @param currentActivity   The current activity
     * @param parameterName     The key name used to store the value in SharedPreferences
     * @param parameterValue    The value to store in preferences
     */
    fun setStringParameter(currentActivity: Context, parameterName: String, parameterValue: String) {
        val settings = currentActivity.getSharedPreferences(
            PREFS_NAME, Context.MODE_PRIVATE
        )
        val editor = settings.edit()
        editor.putString(parameterName, parameterValue)
        // commit() writes synchronously and blocks until the preferences are persisted.
        editor.commit()
    }
}
