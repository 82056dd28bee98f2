package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import com.gallario.android.clients.accounts.model.Attachment;
import com.gallario.android.clients.accounts.model.AttachmentCategory;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state for the attachment screens, reached through AppComponents.obtainAttachments().
 */
public class AttachmentsState {

    public AttachmentCategory selectedCategory;
    public Attachment selectedAttachment;
    public List<ActionLink> actions = new ArrayList<>(); // recup la liste des actions dans un tableau
    public List<AttachmentCategory> categories = new ArrayList<>(); // recup la liste des categories dans un tableau
    public List<Attachment> attachments = new ArrayList<>();  // recup la liste des attachment dans un tableau

    /**
     * This reads the list from the AppComponents instance, not from this object. The match ignores
     * case, and an action with a null contextual name is skipped.
     */
    public ActionLink findActionByContextualName(String contextualName) {
        synchronized (AttachmentsState.class) {
            for (ActionLink obj : AppComponents.obtainAttachments().actions) {
                if (obj.getContextualName() != null && obj.getContextualName().equalsIgnoreCase(contextualName)) {
                    return obj;
                }
            }
            return null;
        }
    }
}
