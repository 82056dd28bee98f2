/*
 * Supplies the Activity that the implementer chooses to expose, through a single method.
 */
package com.welnolin.idcheckio.sdk.manager

import android.app.Activity

interface ActivityProvider {

    fun provideActivity(): Activity
}
