package io.didomi.sdk.utils;

import k.b0.c.q;
import kotlin.text.Regex;

public final class HtmlLinkStripper {

    private HtmlLinkStripper() {
        // Hides the default constructor
    }

    public static String stripAnchorTags(String html) {
        q.f(html, "html");
        // Remove opening and closing anchor tags, keeping their inner text
        String strippedText = new Regex("</?a[^>]*>").replace(html, "");

        return strippedText;
    }

}
