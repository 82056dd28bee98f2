/*
 * A thin entry point that starts the category, user-tag and operation search requests. Each
 * request gets the caller's callback, which receives ApiState updates.
 */
package com.gallario.android.clients.operation.filter

import com.gallario.android.clients.accounts.model.Category
import com.gallario.android.clients.api.requests.FilteredOperationsResponse
import com.gallario.android.clients.core.api.ApiState

class OperationSearcher {

    fun getMainCategories(featureId: String, accountKey: String, updateDataState: (state: ApiState<List<Category>>) -> Unit) {
        com.gallario.android.clients.api.requests.CategoriesRequest(
                featureId,
                accountKey,
                updateDataState
        ).execute()
    }

    fun getSuggestedTags(featureId: String, updateDataState: (state: ApiState<List<String>>) -> Unit) {
        com.gallario.android.clients.api.requests.UserTagsRequest(featureId, updateDataState).execute()
    }

    fun searchOperations(featureId: String, accountKey: String, params: HashMap<String, Any?>?, continuationToken: String?, updateDataState: (state: ApiState<FilteredOperationsResponse>) -> Unit) {
        // Null values are copied out into a new map typed HashMap<String, Any>, so only non-null
        // entries reach the request; a null params map stays null.
        com.gallario.android.clients.api.requests.OperationsRequest(featureId, accountKey,
            params?.let { all -> HashMap<String, Any>().apply { all.forEach { (key, value) -> if (value != null) put(key, value) } } },
            continuationToken, updateDataState).execute()
    }

}
