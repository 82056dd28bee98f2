/*
 * Notified with the Activity once CopyAssetsTask finishes, even if copying failed.
 */
package com.welnolin.idcheckio.sdk.task

import android.app.Activity

interface ICopyAssetsCallback {
    fun onCopyDone(activity: Activity)
}
