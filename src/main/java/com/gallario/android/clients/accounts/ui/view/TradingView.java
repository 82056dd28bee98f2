/*
 * Shows a title with a main value and an optional secondary value, each followed by a formatted
 * unit, and recolors both values for a light or dark theme. Callers fill it with setValues or
 * setValuesWithSub. clearValues blanks the texts and restores the theme's default value color,
 * which discards any color set through setValueColor or setSubValueColor.
 */
package com.gallario.android.clients.accounts.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class TradingView extends RelativeLayout {

    public enum Theme {
        DARK,
        LIGHT
    }

    private BaseTextView titleView;
    private BaseTextView valueView;
    private BaseTextView subValueView;
    /**
     * Defaults to LIGHT, but theme colors are applied only by setTheme or clearValues. Until one
     * of those is called, a fresh view keeps the layout's own text colors.
     */
    private Theme theme = Theme.LIGHT;

    public TradingView(Context context) {
        super(context);
        inflateViews();
    }

    public TradingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    public TradingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateViews();
    }

    private void applyTextColor() {
        int color = ContextCompat.getColor(getContext(), R.color.formHintColor);
        if (theme == Theme.DARK) {
            color = getContext().getColor(R.color.colorPrimaryLight);
        }
        valueView.setTextColor(color);
        subValueView.setTextColor(color);
    }

    private void inflateViews() {
        View view = inflate(getContext(), R.layout.ui_trading_view, this);

        // The title view is looked up with an id from com.tooltip.R rather than the app's R, so
        // the layout must declare that id.
        titleView = view.findViewById(com.tooltip.R.id.title);
        valueView = view.findViewById(R.id.value);
        subValueView = view.findViewById(R.id.subValue);
    }

    public void setValues(String title, String mainValue, String mainValueCurrency) {
        titleView.setText(title);
        valueView.setText(mainValue);
        // Calling setText first and then append means every call starts from fresh text. Without
        // the setText, units would pile up across calls.
        valueView.append(androidx.core.content.util.AppUtils.getFormattedUnit(mainValueCurrency));
        // Only the visibility changes here. The old sub text stays until setValuesWithSub or
        // clearValues overwrites it.
        subValueView.setVisibility(GONE);
    }

    public void setValuesWithSub(String title, String mainValue, String mainValueCurrency, String subValue, String subValueCurrency) {
        titleView.setText(title);
        valueView.setText(mainValue);
        valueView.append(androidx.core.content.util.AppUtils.getFormattedUnit(mainValueCurrency));
        subValueView.setText(subValue);
        subValueView.append(androidx.core.content.util.AppUtils.getFormattedUnit(subValueCurrency));
        subValueView.setVisibility(VISIBLE);
    }

    public void setSubValueColor(int color) {
        subValueView.setTextColor(color);
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    public void clearValues() {
        // The sub value's visibility is left as it was, so a hidden sub line stays hidden after
        // clearing.
        applyTextColor();
        titleView.setText("");
        valueView.setText("");
        subValueView.setText("");
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        applyTextColor();
    }

}
