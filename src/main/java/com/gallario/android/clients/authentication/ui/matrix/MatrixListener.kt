package com.gallario.android.clients.authentication.ui.matrix

/** Told by [MatrixView] when a key is typed or erased, and when its fingerprint cell is tapped. */
interface MatrixListener {
    fun onMatrixChanged()
    fun onFingerprintClicked()
}
