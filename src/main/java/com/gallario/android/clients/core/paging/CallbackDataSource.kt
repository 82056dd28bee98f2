/*
 * Adapts a PageResultCallback into the paging library's PageKeyedDataSource for Notification
 * items. Each of the three load requests is forwarded to the callback along with a page key and
 * the library's own result callback. The callback is what reports the loaded page back through
 * that result callback.
 */
package com.gallario.android.clients.core.paging

import androidx.paging.PageKeyedDataSource
import com.gallario.android.clients.notifications.data.Notification

class CallbackDataSource<T : Any>(onPagedListCallback: PageResultCallback<T>, initialKey: T) :
        PageKeyedDataSource<T, Notification>() {

    private val mCallback = onPagedListCallback
    private val mInitialKey = initialKey

    override fun loadBefore(
            params: LoadParams<T>,
            callback: LoadCallback<T, Notification>
    ) {
        // If the library supplies no key, the stored initial key is used instead.
        mCallback.loadBefore(params.key ?: mInitialKey, callback)
    }

    override fun loadAfter(
            params: LoadParams<T>,
            callback: LoadCallback<T, Notification>
    ) {
        mCallback.loadAfter(params.key ?: mInitialKey, callback)
    }

    override fun loadInitial(
            params: LoadInitialParams<T>,
            callback: LoadInitialCallback<T, Notification>
    ) {
        // The requested load size and placeholder settings in params are ignored; the first page
        // is always requested with the initial key given at construction.
        mCallback.loadInitial(mInitialKey, callback)
    }
}
