package com.gallario.android.clients.core.ui.basetooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text shown in a popup under its anchor view until dismissed or touched outside.
 */
public class BaseTooltip {
    private final PopupWindow popup;
    private final View anchor;

    public BaseTooltip(Context context, View anchor, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(24, 16, 24, 16);
        this.anchor = anchor;
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        textView.setOnClickListener(v -> dismiss());
    }

    public void show() {
        anchor.post(() -> popup.showAsDropDown(anchor));
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
