// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation; its only served version, 2.2.0, needs the
// old support library, which isn't served): a row of tabs (icon, title, badge) that reports taps to its listener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {
    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<AHNotification> notifications = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentItem = -1;
    private int inactiveColor = 0xFF757575;
    private Typeface titleTypeface;
    private float activeSize = 14f;
    private float inactiveSize = 13f;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add(null);
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        int position = items.size() - 1;
        tab.setOnClickListener(v -> setCurrentItem(position, true));
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        refresh();
    }

    public AHBottomNavigationItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        boolean wasSelected = position == currentItem;
        currentItem = position;
        refresh();
        if (useCallback && listener != null) listener.onTabSelected(position, wasSelected);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setNotification(AHNotification notification, int position) {
        if (position >= 0 && position < notifications.size()) notifications.set(position, notification);
        refresh();
    }

    public void setTitleState(TitleState titleState) {
    }

    public void setNotificationAnimationDuration(long duration) {
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        refresh();
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        refresh();
    }

    public void setNotificationTypeface(Typeface typeface) {
    }

    public void setTitleTextSizeInSp(float activeSize, float inactiveSize) {
        this.activeSize = activeSize;
        this.inactiveSize = inactiveSize;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < items.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            AHBottomNavigationItem item = items.get(i);
            AHNotification badge = notifications.get(i);
            tab.setText(item.getTitle(getContext()) + (badge == null || badge.getText() == null ? "" : " (" + badge.getText().trim() + ")"));
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getDrawable(getContext()), null, null);
            tab.setTextColor(i == currentItem ? item.getColor(getContext()) : inactiveColor);
            tab.setTextSize(i == currentItem ? activeSize : inactiveSize);
            if (titleTypeface != null) tab.setTypeface(titleTypeface);
        }
    }
}
