/*
 * A RelativeLayout row that inflates the link layout into itself and keeps its TextView in
 * linkText. All three constructors call initView, so linkText is set however the view is created.
 */
package com.gallario.android.clients.chatbot.adapter.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallario.android.clients.R;

public class LinkViewItem extends RelativeLayout {
    TextView linkText;

    public LinkViewItem(Context context) {
        super(context);
        initView(context);
    }

    public LinkViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LinkViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated views as children. ElliotMessageViewHolder
        // reaches linkText directly through package access.
        inflate(context, R.layout.item_eliott_link_view, this);
        linkText = findViewById(R.id.link);
    }
}
