/*
 * Fetches a file from a URL and exposes the outcome as LiveData, posting a SuccessResult with the
 * file or an ErrorResult with the loader's message.
 */
package com.gallario.android.clients.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.CommonUtils
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.SuccessResult
import com.gallario.android.clients.core.helpers.FileLoader
import java.io.File
import java.net.URL

class PdfLoader {

    fun loadPdf(url: URL): LiveData<ApiResult<File>> {
        val fileFromUrl = MutableLiveData<ApiResult<File>>()
        CommonUtils.setDefaultObserver(fileFromUrl)

        FileLoader.instance.loadFile(url) { file, error ->
            if (file != null) {
                // postValue hands the value to the main thread, whichever thread the loader
                // callback runs on.
                fileFromUrl.postValue(SuccessResult(file))
            } else {
                // A null error becomes an empty message, and the code is always 500, whatever the
                // cause.
                fileFromUrl.postValue(ErrorResult(error ?: "", 500))
            }
        }
        // Returned before loading finishes; observers receive the result once it is posted.
        return fileFromUrl
    }
}
