package com.gallario.android.clients.authentication.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.utilities.DialogHelper

/**
 * Observes the navigation result from the [LoadingViewModel] and update UI accordingly
 */
internal class LoginNavigationObserver<T>(private val activity: BaseActivity?, private val arguments: Bundle?) : Observer<T> {

    /**
     * Any non-null result (the server's message) opens the login feature without the spent token, under that message.
     */
    override fun onChanged(result: T) {
        if (result as String? != null) {
            activity?.openFeatureWithBundle("customer.login", Bundle(arguments ?: Bundle()).apply { remove("token") })
            activity?.let { DialogHelper.showErrorDialog(it, "customer.login", details = result as String, primaryLabel = it.getString(R.string.ok)) }
        }
    }
}
