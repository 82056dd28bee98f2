/*
 * Sub-fee row with its own layout, bound the same way as the other fee rows: title, note
 * references and formatted values of a Fee.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.fees.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.Fee;
import com.gallario.android.clients.core.ui.BaseTextView;

public class ItemSubFeesView extends BaseItemFeesView {

    BaseTextView valuesView;
    BaseTextView labelView;
    BaseTextView notesView;
    View bottomBorder;

    public ItemSubFeesView(Context context) {
        super(context);
        initViews();
    }

    public ItemSubFeesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ItemSubFeesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from each constructor so the child views exist before binding. The layout is inflated
     * into this view.
     */
    private void initViews() {
        inflate(getContext(), R.layout.item_fees_sub_view, this);
        bottomBorder = findViewById(R.id.bottomBorder);
        labelView = findViewById(R.id.feesLabelTextView);
        valuesView = findViewById(R.id.feesValuesTextView);
        notesView = findViewById(R.id.feesNoteTextView);
    }

    @Override
    public void setBottomBorderVisible(boolean isVisible) {
        // INVISIBLE keeps the border's space in the layout, so the row height stays fixed.
        bottomBorder.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void bindFee(Fee fees) {

        // A null fee leaves every view unchanged.
        if (fees == null) return;

        labelView.setText(fees.getTitle());

        if (fees.getNotes() != null && fees.getNotes().size() > 0) {
            String notesString = "";

            // Note ids are wrapped in parentheses with no separator, for example "(1)(3)"; if
            // there are no notes, the note view keeps its current text.
            for (Integer note : fees.getNotes()) {
                notesString = notesString.concat(new StringBuilder("(")
                        .append(note).append(")").toString());
            }

            notesView.setText(notesString);
        }

        valuesView.setText(formatValues(fees));
    }
}
