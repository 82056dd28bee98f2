package com.gallario.android.clients.authentication

/** The post-login step that AuthenticationActivity.processState works on. */
enum class AuthActivityState {
    CLEAR_STATE,
    STRONG_AUTH_IS_NEEDED_STATE,
    HAS_MESSAGES_STATE
}
