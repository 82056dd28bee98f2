/*
 * Builds one text block of bullet lines from consent items. Each item's name key is translated and
 * prefixed with "• ". The lines are then sorted and joined with newlines, so output order follows
 * the translated names and not the input order.
 */
package io.didomi.sdk.utils;

import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.model.ConsentItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class BulletListFormatter {

    private BulletListFormatter() {
        // Hides the default constructor
    }

    public static final String bulletPoint = "•";

    public static String formatBulletList(
            LanguagesHelper languagesHelper,
            Collection<? extends ConsentItem> dataProcessings
    ) {
        Intrinsics.checkNotNullParameter(languagesHelper, "languagesHelper");
        Intrinsics.checkNotNullParameter(dataProcessings, "dataProcessings");

        // The capacity hint is the collection's size, with 10 used only for iterables whose size
        // is unknown.
        final List<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataProcessings, 10));
        for (ConsentItem consentItem : dataProcessings) {
            list.add(languagesHelper.getTranslation(consentItem.getTranslationKeyForName()));
        }

        final Collection<String> collection = list;
        Intrinsics.checkNotNullParameter(collection, "list");
        final List<String> bulletLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (String str : collection) {
            bulletLines.add(bulletPoint + ' ' + str);
        }

        // Sorting uses natural String order, which puts uppercase before lowercase, and the shared
        // prefix does not affect it. A limit of -1 means no truncation, and empty input gives "".
        // For example, "Ads" and "Analytics" become "• Ads\n• Analytics".
        String joinToString = CollectionsKt.joinToString(
                CollectionsKt.sorted(bulletLines),
                "\n",
                "",
                "",
                -1,
                "...",
                null
        );

        return joinToString;
    }
}
