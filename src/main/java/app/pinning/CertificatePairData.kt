/*
 * Holds one pattern paired with one pin as an immutable value.
 */
package app.pinning

data class CertificatePairData(val pattern: String, val pin: String)
