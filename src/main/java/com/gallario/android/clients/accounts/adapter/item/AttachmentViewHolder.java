/*
 * Binds one attachment to a list row: its label, creation date and a file-type icon, with clicks
 * wired to the listeners the adapter passes in. The check box appears only in check mode, and its
 * state comes from the attachment's own check flag.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Attachment;
import com.gallario.android.clients.accounts.list.AttachmentAdapter.AttachmentActionListener;
import com.gallario.android.clients.accounts.list.AttachmentAdapter.AttachmentSelectListener;
import com.gallario.android.clients.core.ui.BaseTextView;

public class AttachmentViewHolder extends RecyclerView.ViewHolder {

    CheckBox checkBox;
    BaseTextView labelTextView;
    BaseTextView dateTextView;
    ImageView fileImageView;
    ImageView moreImageView;

    public AttachmentViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.check);
        labelTextView = itemView.findViewById(R.id.attachmentLabelTextView);
        dateTextView = itemView.findViewById(R.id.attachmentDateTextView);
        fileImageView = itemView.findViewById(R.id.fileImageView);
        moreImageView = itemView.findViewById(R.id.moreImageView);
    }

    /**
     * Does nothing for a null attachment. Listeners are set again on every bind, so a recycled row
     * acts on the attachment it now shows.
     */
    public void bind(Attachment attachment, AttachmentActionListener attachmentActionListener, AttachmentSelectListener attachmentSelectListener, boolean isCheckMode) {
        if (attachment != null) {
            moreImageView.setOnClickListener(v -> attachmentSelectListener.onAttachmentLongClick(attachment));
            checkBox.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
            checkBox.setChecked(attachment.isCheck());
            // The check box and the label share this listener. It reads attachment.isCheck() at
            // click time, so a checked attachment is opened and an unchecked one is removed. A
            // null action listener makes these clicks do nothing.
            View.OnClickListener clickListener = view -> {
                if (attachmentActionListener != null) {
                    if (attachment.isCheck()) {
                        attachmentActionListener.onAttachmentOpen(attachment);
                    } else {
                        attachmentActionListener.onAttachmentRemove(attachment);
                    }
                }
            };
            checkBox.setOnClickListener(clickListener);
            labelTextView.setOnClickListener(clickListener);
            labelTextView.setText(attachment.getLabel());
            dateTextView.setText(attachment.getCreatedAt());
            // Matching is by case-sensitive substring, and "image" is tested before "pdf":
            // "image/png" gets the image icon, "application/pdf" the PDF icon, and any other type
            // the generic icon.
            if (attachment.getContentType().contains("image")) {
                fileImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_attachment_img));
            } else if (attachment.getContentType().contains("pdf")) {
                fileImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_attachment_pdf));
            } else {
                fileImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_attachment_various));
            }

        }
    }
}
