package com.gallario.android.clients.sponsorship.data

/**
 * All nine labels are non-null Strings; an empty value still builds a valid instance.
 */
data class QRCodeMessageStepContent(
    val title: String,
    val body: String,
    val firstActionLabel: String,
    val secondActionLabel: String,
    val savedSuccessTitle: String,
    val savedSuccessBody: String,
    val sharedSuccessTitle: String,
    val sharedSuccessBody: String,
    val qrCodeText: String
)
