// Stand-in for the consent SDK's theme helper (io.didomi.sdk.theme.ThemeHelper, not served by any registry): colours and
// button backgrounds of the preferences screen from the theme of the notice configuration.
package io.didomi.sdk.theme;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import io.didomi.sdk.config.AppConfiguration;

public final class ThemeHelper {
    public static int getButtonTextColor(AppConfiguration.ThemeConfig theme) {
        return color(theme.getButtons().getHighlightButtons().getTextColor(), theme.getContrastColor());
    }

    public static int getToggleColor(AppConfiguration.ThemeConfig theme) {
        return color(theme.getColor(), "#999999");
    }

    public static GradientDrawable createButtonBackground(AppConfiguration.ThemeConfig.ThemeButtons.ButtonStyle style, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(parse(style.getBorderRadius()));
        if (style.getBorderColor() != null) background.setStroke((int) parse(style.getBorderWidth()), Color.parseColor(style.getBorderColor()));
        return background;
    }

    public static GradientDrawable createSecondaryButtonBackground(AppConfiguration.ThemeConfig theme) {
        AppConfiguration.ThemeConfig.ThemeButtons.ButtonStyle style = theme.getButtons().getRegularButtons();
        return createButtonBackground(style, color(style.getBackgroundColor(), "#eeeeee"));
    }

    static int color(String value, String fallback) {
        return Color.parseColor(value != null ? value : fallback);
    }

    private static float parse(String value) {
        return value == null ? 0 : Float.parseFloat(value);
    }
}
