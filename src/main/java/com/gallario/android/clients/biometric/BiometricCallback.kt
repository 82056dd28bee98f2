/*
 * Defines the three outcomes a biometric prompt reports: success, cancel, and an error message.
 */
package com.gallario.android.clients.biometric

interface BiometricCallback {
    fun onSuccess()
    fun onCancel()
    fun showError(code: String)
}
