package com.gallario.android.clients.authentication.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.gallario.android.clients.core.BaseActivity

/**
 * Observes the navigation result from the [LoadingViewModel] and update UI accordingly
 */
internal class LoginNavigationObserver<T>(private val activity: BaseActivity?, private val arguments: Bundle?) : Observer<T> {

    /**
     * Any non-null result opens the login feature; its value is never read.
     */
    override fun onChanged(result: T) {
        if (result as String? != null) {
            activity?.openFeatureWithBundle("customer.login", arguments)
        }
    }
}
