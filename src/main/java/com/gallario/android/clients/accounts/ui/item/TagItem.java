/*
 * Displays a read-only tag label by inflating item_list_tag into this layout; only the text can be
 * changed afterwards.
 */
package com.gallario.android.clients.accounts.ui.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class TagItem extends ConstraintLayout {
    BaseTextView textView;

    public TagItem(Context context) {
        this(context, null);
    }


    public void setTagText(final String text){
        textView.setText(text);
    }

    public TagItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so every instance has inflated the layout and found tagTextView
     * before setTagText can be called.
     */
    public TagItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(getContext(), R.layout.item_list_tag, this);

        textView = findViewById(R.id.tagTextView);
    }
}
