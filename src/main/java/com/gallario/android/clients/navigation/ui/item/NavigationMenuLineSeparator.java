/*
 * Plain divider row for the navigation menu: every constructor chains to the three-argument one,
 * which inflates the line-separator layout into this view; it has no state and no bind method.
 */
package com.gallario.android.clients.navigation.ui.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;

public class NavigationMenuLineSeparator extends ConstraintLayout {

    public NavigationMenuLineSeparator(Context context) {
        this(context, null);
    }

    public NavigationMenuLineSeparator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationMenuLineSeparator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.item_menu_line_separator, this);
    }

}
