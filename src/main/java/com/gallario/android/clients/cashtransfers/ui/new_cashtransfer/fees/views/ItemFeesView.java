/*
 * Main fee row with its own layout. It binds a fee's title, note references and formatted values
 * like the other fee rows. It also colours the title and notes cerulean for fees that have
 * distribution fees but no values.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.fees.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.Fee;
import com.gallario.android.clients.core.ui.BaseTextView;

public class ItemFeesView extends BaseItemFeesView {

    BaseTextView valuesView;
    BaseTextView labelView;
    BaseTextView notesView;
    View bottomBorder;

    public ItemFeesView(Context context) {
        super(context);
        initViews();
    }

    public ItemFeesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ItemFeesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor, so the child views are found before any binding. The layout
     * is inflated into this view.
     */
    private void initViews() {
        inflate(getContext(), R.layout.item_fees_view, this);
        bottomBorder = findViewById(R.id.bottomBorder);
        valuesView = findViewById(R.id.feesValuesTextView);
        labelView = findViewById(R.id.feesLabelTextView);
        notesView = findViewById(R.id.feesNoteTextView);
    }

    @Override
    public void setBottomBorderVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the border's space, so row height does not change.
        bottomBorder.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void bindFee(Fee fees) {

        // A null fee leaves every view as it was.
        if (fees == null) return;

        labelView.setText(fees.getTitle());

        if (fees.getNotes() != null && fees.getNotes().size() > 0) {
            String notesString = "";

            // Each note id becomes "(id)", concatenated with no separator, so notes 2 and 4 give
            // "(2)(4)"; with no notes, the note view is not touched.
            for (Integer note : fees.getNotes()) {
                notesString = notesString.concat(new StringBuilder("(").append(note).append(")").toString());
            }

            notesView.setText(notesString);
        }
        // Fees made only of distribution fees are highlighted
        if ((fees.getValues() == null || fees.getValues().size() == 0) && fees.getDistributionFees() != null && fees.getDistributionFees().size() > 0) {
            // In this case formatValues returns an empty string, so only the title and notes show,
            // both in the cerulean colour.
            int blueColor = ContextCompat.getColor(getContext(), R.color.base_cerulean);
            labelView.setTextColor(blueColor);
            notesView.setTextColor(blueColor);
        }

        valuesView.setText(formatValues(fees));
    }
}
