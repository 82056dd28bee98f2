/*
 * A plain LinearLayout base for the help rows that adds no behaviour. Its constructors only
 * forward to the matching LinearLayout ones.
 */
package com.gallario.android.clients.help.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HelpItem extends LinearLayout {

    public HelpItem(Context context) {
        super(context);
    }

    public HelpItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
