/*
 * A help row that inflates its own entry layout and shows a title. Once bound to an action link,
 * tapping the row opens that link through the navigation singleton. The title can come from the
 * link's label or from setTitle.
 */
package com.gallario.android.clients.help.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;

public class HelpEntryItem extends HelpItem {

    private HelpEntryListener listener;
    TextView titleView;
    LinearLayout entryLayout;

    public HelpEntryItem(Context context) {
        super(context);
        View v = inflate(context, R.layout.item_help_entry, this);
        titleView = v.findViewById(R.id.helpTitleTextView);
        entryLayout = v.findViewById(R.id.helpEntryLayout);
    }

    /**
     * With a null link nothing changes, so the row keeps any earlier title and the entry layout
     * gets no click handler.
     */
    public void bindLink(final ActionLink actionLink) {
        if (actionLink != null) {
            titleView.setText(actionLink.getLabel());
            entryLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link captured at bind time is used on every tap. Binding again installs
                    // a new listener, which replaces the previous one.
                    NavigationInstance.getInstance().loadCustomTabs(actionLink, "customer.login");
                }
            });
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setListener(HelpEntryListener listener) {
        this.listener = listener;
    }


    public interface HelpEntryListener {

    }
}
