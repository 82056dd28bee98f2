/*
 * Turns a non-null login string into navigation: it is put in a bundle under "login" and the held
 * activity, when present, shows an IdFragment with it.
 */
package com.gallario.android.clients.authentication.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.gallario.android.clients.core.BaseActivity

/**
 * Observes the login result from the [LoadingViewModel] and update UI accordingly
 */
internal class FirstConnectionLoginObserver<T>(private val activity: BaseActivity?) : Observer<T> {

    override fun onChanged(loginResult: T) {
        // A non-null value that is not a String throws here.
        if (loginResult as String? != null) {
            val b = Bundle()
            b.putString("login", loginResult as String?)
            if(activity != null) {
                activity.showFragment(IdFragment(), b, true)
            }
        }
    }
}
