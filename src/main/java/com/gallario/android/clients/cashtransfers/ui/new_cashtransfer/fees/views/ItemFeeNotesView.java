/*
 * Row view for one fee note. It inflates its own layout and shows the note as its id in
 * parentheses followed by its label.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.fees.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.FeeNote;
import com.gallario.android.clients.core.ui.BaseTextView;

public class ItemFeeNotesView extends ConstraintLayout {

    BaseTextView labelView;

    public ItemFeeNotesView(Context context) {
        super(context);
        initViews();
    }

    public ItemFeeNotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ItemFeeNotesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from each constructor; only the label text view is looked up.
     */
    private void initViews() {
        inflate(getContext(), R.layout.item_fees_note_view, this);
        labelView = findViewById(R.id.feesLabelTextView);
    }

    /**
     * A note with id 2 and label "X" shows "(2) X"; a null note leaves the text unchanged.
     */
    public void bindNote(FeeNote note) {
        if (note != null)
            labelView.setText(new StringBuilder("(").append(note.getId()).append(") ").append(note.getLabel()).toString());
    }
}
