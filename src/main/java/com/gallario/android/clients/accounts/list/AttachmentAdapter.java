/*
 * Lists attachments in a RecyclerView, one item_attachment row each, and reports a tap on a row to
 * the select listener. setAttachments keeps the caller's list by reference, so the caller and the
 * adapter share it, and the adapter never calls notify itself. Each bind hands the holder both
 * listeners and the selectable flag as they are at that moment. The row tap, however, reads the
 * selectListener field only when it happens.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.AttachmentViewHolder;
import com.gallario.android.clients.accounts.model.Attachment;

import java.util.ArrayList;
import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Attachment> attachments = new ArrayList<>();

    private AttachmentSelectListener selectListener;
    private AttachmentActionListener actionListener;
    private LayoutInflater inflater;
    /**
     * Handed to every holder in bind; false until setSelectable is called.
     */
    private boolean selectable = false;

    public AttachmentAdapter(Context context, AttachmentSelectListener selectListener, AttachmentActionListener actionListener) {
        this.inflater = LayoutInflater.from(context);

        this.selectListener = selectListener;
        this.actionListener = actionListener;
    }

    public void setAttachments(List<Attachment> attachments) {
        // The old list, unless it is the same list, is cleared before the reference is replaced, so
        // a caller still holding that list sees it emptied. The new list is not copied and the view
        // is not notified.
        if (this.attachments != attachments) this.attachments.clear();
        this.attachments = attachments;
    }

    public void clear() {
        // Empties the current list in place, which also empties a list the caller passed to
        // setAttachments.
        this.attachments.clear();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setActionListener(AttachmentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectListener(AttachmentSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentViewHolder attachmentItemViewHolder = (AttachmentViewHolder) holder;
        Attachment attachment = null;
        // A position at or past the end leaves attachment null and the holder as it was.
        if (position <= attachments.size() - 1) {
            attachment = attachments.get(position);
        }

        if (attachment != null) {
            attachmentItemViewHolder.bind(attachment, actionListener, selectListener, selectable);
            // An effectively final copy, so the lambda can capture it.
            final Attachment attachment2 = attachment;
            // The selectListener field is read at tap time, so a listener set later is used
            // without rebinding, and a null one makes the tap do nothing.
            attachmentItemViewHolder.itemView.setOnClickListener(view -> {
               if(selectListener != null) selectListener.onAttachmentClick(attachment2);
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentViewHolder(inflater.inflate(R.layout.item_attachment, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; stable ids are not switched on here.
        return position;
    }
    public interface AttachmentSelectListener {
        void onAttachmentClick(Attachment item);

        void onAttachmentLongClick(Attachment item);
    }

    public interface AttachmentActionListener {
        void onAttachmentRemove(Attachment item);

        void onAttachmentOpen(Attachment item);
    }
}
