package io.didomi.sdk.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class HtmlLinkStripper {

    private HtmlLinkStripper() {
        // Hides the default constructor
    }

    public static String stripAnchorTags(String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        // Remove opening and closing anchor tags, keeping their inner text
        String strippedText = new Regex("</?a[^>]*>").replace(html, "");

        return strippedText;
    }

}
