/*
 * Dialog click listener that sends the user from the document picker to the capture screen with
 * the document type ID in the arguments, whichever item was tapped. IdentityDocumentPicker only
 * carries the fragment whose nav controller is used.
 */
package com.gallario.android.subscription.identitycheck.ui

import androidx.fragment.app.Fragment
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.gallario.android.subscription.R

class IdentityDocumentPickerDialogListener(private val picker: IdentityDocumentPicker) :
    DialogInterface.OnClickListener {
    /**
     * The which index is ignored, so every choice leads to ID capture.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        picker.fragment.findNavController().navigate(
            R.id.action_identityDocumentPickerFragment_to_identityCaptureFragment,
            bundleOf("documentType" to DocumentType.ID)
        )
    }
}

class IdentityDocumentPicker(val fragment: Fragment)
