/*
 * The contract that CallbackDataSource forwards its page loads to; each method gets a page key and
 * the paging callback for the Notification results.
 */
package com.gallario.android.clients.core.paging

import androidx.paging.PageKeyedDataSource
import com.gallario.android.clients.notifications.data.Notification

interface PageResultCallback<T : Any> {
    fun loadInitial(key :T, callback: PageKeyedDataSource.LoadInitialCallback<T, Notification>)
    fun loadBefore(key :T, callback: PageKeyedDataSource.LoadCallback<T, Notification>)
    fun loadAfter(key :T, callback: PageKeyedDataSource.LoadCallback<T, Notification>)
}
