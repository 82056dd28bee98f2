/*
 * A section-header row for the help list that inflates its own layout into itself. It exposes only
 * a setter for the header text.
 */
package com.gallario.android.clients.help.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallario.android.clients.R;

public class HelpSectionItem extends HelpItem {

    TextView titleView;

    public HelpSectionItem(Context context) {
        super(context);
        View v = inflate(context, R.layout.item_help_section, this);
        // This looks up the same title view id that the entry row uses.
        titleView = v.findViewById(R.id.helpTitleTextView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
