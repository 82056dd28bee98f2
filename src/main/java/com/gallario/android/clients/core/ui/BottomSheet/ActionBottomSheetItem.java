/*
 * Compound row view for one bottom sheet action. Each constructor chains to the three-argument
 * one, which inflates the row layout into this view and looks up its icon and label children.
 */
package com.gallario.android.clients.core.ui.BottomSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class ActionBottomSheetItem extends ConstraintLayout {
    /**
     * Package-private so ActionBottomSheet can set the icon and text directly after construction.
     */
    ImageView iconView;
    BaseTextView labelView;

    public ActionBottomSheetItem(Context context) {
        this(context, null);
    }

    public ActionBottomSheetItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBottomSheetItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(getContext(), R.layout.item_bottomsheet_action, this);
        labelView = findViewById(R.id.actionLabel);
        iconView = findViewById(R.id.actionIcon);
    }
}
