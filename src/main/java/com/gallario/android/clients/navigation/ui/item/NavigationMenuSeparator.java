/*
 * Section separator for the navigation menu that shows either a text label or a plain separator
 * layout, never both at once. The constructor inflates the layout and caches both children, and
 * setSeparatorText decides which of the two is visible.
 */
package com.gallario.android.clients.navigation.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class NavigationMenuSeparator extends ConstraintLayout {

    FrameLayout separatorLayout;

    BaseTextView separatorLabel;

    public NavigationMenuSeparator(Context context) {
        this(context, null);
    }

    public NavigationMenuSeparator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationMenuSeparator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.item_separator_navigation_menu, this);
        separatorLayout = findViewById(R.id.separator);
        separatorLabel = findViewById(R.id.entry);
    }

    public void setSeparatorText(String string) {
        // Null and empty strings both select the plain separator; the label keeps its old text but
        // is hidden with GONE, so it takes no space.
        if(string != null && string.length() > 0) {
            separatorLabel.setText(string);
            separatorLabel.setVisibility(View.VISIBLE);
            separatorLayout.setVisibility(View.GONE);
        } else {
            separatorLabel.setVisibility(View.GONE);
            separatorLayout.setVisibility(View.VISIBLE);
        }
    }
}
