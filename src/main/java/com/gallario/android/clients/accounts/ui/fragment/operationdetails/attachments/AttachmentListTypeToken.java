/*
 * Gson type token for an ArrayList of Attachment; onLoadResult uses its getType to parse the
 * response's items array.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import com.gallario.android.clients.accounts.model.Attachment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AttachmentListTypeToken extends TypeToken<ArrayList<Attachment>> {
    AttachmentListTypeToken(OperationDetailsAttachmentsFragment fragment) {
    }
}
