/*
 * Gson type token for an ArrayList of ActionLink; onLoadResult uses its getType to parse the
 * response's actions array.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActionLinkListTypeToken extends TypeToken<ArrayList<ActionLink>> {
    ActionLinkListTypeToken(OperationDetailsAttachmentsFragment fragment) {
    }
}
