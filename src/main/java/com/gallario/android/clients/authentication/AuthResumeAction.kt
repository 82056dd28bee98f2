package com.gallario.android.clients.authentication

import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.api.UnloggedApiRequest

/** Hands the widget token that the login asked for to the unlogged client: widget, 3-D Secure and pending actions use it logged out. */
object AuthResumeAction : (ApiState<String>) -> Unit {
    override fun invoke(result: ApiState<String>) {
        if (result is SuccessState) UnloggedApiRequest.saveUnloggedJwt(result.data)
    }
}
