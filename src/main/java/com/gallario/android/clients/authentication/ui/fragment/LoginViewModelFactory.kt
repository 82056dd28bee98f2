package com.gallario.android.clients.authentication.ui.fragment

import com.gallario.android.clients.authentication.session.AuthRepository
import com.gallario.android.clients.authentication.ui.firstconnection.LoginPageViewModel

/**
 * Supplies the [LoginPageViewModel] used to create the loading view model
 */
internal object LoginViewModelFactory : () -> LoginPageViewModel {
    /**
     * Every call builds a new view model with its own repository, bound to the "customer.login"
     * feature path.
     */
    override fun invoke(): LoginPageViewModel {
        return LoginPageViewModel("customer.login", AuthRepository())
    }
}
