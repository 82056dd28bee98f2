/*
 * Provides a tappable tag row. Every constructor chains to the three-argument one, which inflates
 * item_list_edit_tag into this layout and keeps its text view. bind then sets the label and the
 * click handler.
 */
package com.gallario.android.clients.accounts.ui.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class TagEditItem extends ConstraintLayout {
    BaseTextView textView;

    public TagEditItem(Context context) {
        this(context, null);
    }


    /**
     * The listener goes on the whole row rather than on the text, so a tap anywhere inside the
     * item triggers it. Passing null removes the previous handler.
     */
    public void bind(final String value, final OnClickListener onClickListener){
        textView.setText(value);
        this.setOnClickListener(onClickListener);
    }

    public TagEditItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagEditItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout is attached to this view, so tagTextView can only be found after this
        // inflation.
        inflate(getContext(), R.layout.item_list_edit_tag, this);

        textView = findViewById(R.id.tagTextView);
    }
}
