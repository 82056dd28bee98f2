// Stand-in for the consent SDK's notice theme helper (io.didomi.sdk.theme.ThemeUtils, not served by any registry): button
// styles and backgrounds of the consent notice from the theme of the notice configuration.
package io.didomi.sdk.theme;

import android.graphics.drawable.GradientDrawable;

import io.didomi.sdk.config.AppConfiguration;

public final class ThemeUtils {
    /** Button styles: the agree button highlighted, the others regular. */
    public static final int STYLE_REGULAR = 0;
    public static final int STYLE_HIGHLIGHT = 1;

    public static String getBackgroundColor(AppConfiguration.ThemeConfig theme) {
        String color = theme.getButtons().getHighlightButtons().getBackgroundColor();
        return color != null ? color : theme.getColor();
    }

    public static GradientDrawable createBackground(AppConfiguration.ThemeConfig.ThemeButtons.ButtonStyle style, String color) {
        return ThemeHelper.createButtonBackground(style, ThemeHelper.color(color, "#999999"));
    }

    public static GradientDrawable createRegularBackground(AppConfiguration.ThemeConfig theme) {
        return ThemeHelper.createSecondaryButtonBackground(theme);
    }

    public static int getButtonStyle(AppConfiguration.ThemeConfig theme) {
        return STYLE_HIGHLIGHT;
    }

    public static int getDisagreeButtonStyle(AppConfiguration.ThemeConfig theme) {
        return STYLE_REGULAR;
    }
}
