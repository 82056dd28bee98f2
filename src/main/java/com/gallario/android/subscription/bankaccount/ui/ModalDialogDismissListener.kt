/*
 * Action listener that dismisses the modal dialog fragment for every action: primary, secondary or
 * the close button.
 */
package com.gallario.android.subscription.bankaccount.ui

class ModalDialogDismissListener(private val fragment: ModalDialogFragment): ModalDialogFragment.ActionListener {
    override fun onPrimaryAction() {
        fragment.dismiss()
    }

    override fun onSecondaryAction() {
        fragment.dismiss()
    }

    override fun onCloseClick() {
        fragment.dismiss()
    }
}
