/*
 * Opens no linked feature: its empty openLinkedFeature override ignores every action link it
 * receives.
 */
package com.gallario.android.clients.navigation.ui.activity

import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.navigation.model.ActionLink

open class DismissibleOtpActivity : BaseActivity() {
    override fun openLinkedFeature(actionLink: ActionLink, currentFeature: String) {}
}
