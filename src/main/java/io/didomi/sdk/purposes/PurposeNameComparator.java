/*
 * Orders consent items by translated name, comparing the Unicode NFD forms case-insensitively so
 * that accented letters sort beside their base letter.
 */
package io.didomi.sdk.purposes;

import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.model.ConsentItem;

import java.text.Normalizer;
import java.util.Comparator;

/**
 * A comparator to sort purposes by name.
 */
public class PurposeNameComparator implements Comparator {
    private LanguagesHelper languagesHelper;

    public PurposeNameComparator(LanguagesHelper languagesHelper) {
        this.languagesHelper = languagesHelper;
    }

    @Override
    public int compare(Object a, Object b) {
        ConsentItem purposeA = (ConsentItem) a;
        ConsentItem purposeB = (ConsentItem) b;

        String nameA = languagesHelper.getTranslation(purposeA.getName());
        String nameB = languagesHelper.getTranslation(purposeB.getName());

        // Compare the NFD forms, ignoring case
        String normalizedA = Normalizer.normalize(nameA, Normalizer.Form.NFD);
        String normalizedB = Normalizer.normalize(nameB, Normalizer.Form.NFD);

        return normalizedA.compareToIgnoreCase(normalizedB);
    }
}
