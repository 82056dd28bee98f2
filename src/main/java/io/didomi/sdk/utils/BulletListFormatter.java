package io.didomi.sdk.utils;

import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.model.ConsentItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k.b0.c.q;
import k.w.m_2;

public final class BulletListFormatter {

    private BulletListFormatter() {
        // Hides the default constructor
    }

    public static final String bulletPoint = "•";

    public static String formatBulletList(
            LanguagesHelper languagesHelper,
            Collection<? extends ConsentItem> dataProcessings
    ) {
        q.f(languagesHelper, "languagesHelper");
        q.f(dataProcessings, "dataProcessings");

        // Each item's name is translated in iteration order of the collection; an empty collection
        // yields an empty string.
        final List<String> list = new ArrayList<>(m_2.g(dataProcessings, 10));
        for (ConsentItem consentItem : dataProcessings) {
            list.add(languagesHelper.getTranslation(consentItem.getTranslationKeyForName()));
        }

        final Collection<String> collection = list;
        q.f(collection, "list");
        final List<String> list2 = new ArrayList<>(m_2.g(collection, 10));
        for (String str : collection) {
            // Each line becomes the bullet, a space and the translated name, for example "•
            // Analytics".
            list2.add(bulletPoint + ' ' + str);
        }

        // Lines are joined with newlines and no prefix, suffix or trailing separator.
        String joinToString = m_2.x(
                m_2.S(list2),
                "\n",
                null,
                null,
                0,
                null,
                null,
                62,
                null
        );

        return joinToString;
    }
}
