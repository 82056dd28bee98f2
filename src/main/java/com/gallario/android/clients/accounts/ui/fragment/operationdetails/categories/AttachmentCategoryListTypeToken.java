/*
 * Captures the generic type ArrayList of AttachmentCategory for Gson, so a JSON category list is
 * read into typed AttachmentCategory elements.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories;

import com.gallario.android.clients.accounts.model.AttachmentCategory;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AttachmentCategoryListTypeToken extends TypeToken<ArrayList<AttachmentCategory>> {
    AttachmentCategoryListTypeToken(OperationDetailsCategoryAttachmentsFragment fragment) {}
}
