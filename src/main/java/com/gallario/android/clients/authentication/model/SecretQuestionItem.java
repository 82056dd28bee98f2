/*
 * Pairs a numeric id with question text for the secret questions UI, and identity depends on the
 * id alone.
 */
package com.gallario.android.clients.authentication.model;

import app.util.CommonUtils;

/**
 * Model : secret questions UI structure
 */

public class SecretQuestionItem {
    public String question;
    public int id;

    public SecretQuestionItem(int id, String question) {
        this.id = id;
        this.question = question;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison rather than instanceof, so a subclass instance never equals a
        // SecretQuestionItem; two items with the same id but different text are equal.
        if (o == null || SecretQuestionItem.class != o.getClass()) return false;

        SecretQuestionItem item = (SecretQuestionItem) o;
        return this.id == item.id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals: two items with id 3 hash alike
        // whatever their text.
        return this.id;
    }

    @Override
    public String toString() {
        // Display text starts from a builder seeded with "<br>", then the question and another
        // "<br>" are passed to CommonUtils.appendTwoToString.
        StringBuilder builder = CommonUtils.newBuilderWithString("<br>");
        return CommonUtils.appendTwoToString(builder, this.question, "<br>");
    }
}
