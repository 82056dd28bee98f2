/*
 * Declares two customer-scoped, connected feature keys, one for the chatbot screen and one for the
 * contact layer screen. registerFeatures adds these keys to FeatureRegistry according to feature
 * flags in the settings. Settings are read at call time and must already be loaded, because
 * getSettings()!! throws when they are null.
 */
package com.gallario.android.clients.chatbot

import com.gallario.android.clients.chatbot.ui.ChatBotFragment
import com.gallario.android.clients.chatbot.ui.ContactLayerFragment
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.FeatureRegistry

object ChatbotFeatures {
    @JvmStatic
    val helpChatbotFeature =
        FeatureKey(
            FeatureKey.Scope.Customer,
            "help_chatbot",
            ChatBotFragment::class.java,
            FeatureKey.UsageType.Connected
        )

    @JvmStatic
    val contactLayerFeature =
        FeatureKey(
            FeatureKey.Scope.Customer,
            "contact_layer",
            ContactLayerFragment::class.java,
            FeatureKey.UsageType.Connected
        )

    /**
     * This checks only the native chatbot flag. It can therefore return false even when
     * registerFeatures added the chatbot through the help-and-contact flag.
     */
    @JvmStatic
    fun isNativeChatbotEnabled() = BaseApplication.getSettings()!!.featureFlags.contains("customer.enable_native_chatbot")

    @JvmStatic
    fun registerFeatures() {
        // The help-and-contact flag wins and registers both features, even when the native flag is
        // also set. The native flag alone registers only the chatbot, and with neither flag
        // nothing is registered.
        if (BaseApplication.getSettings()!!.featureFlags.contains("customer.enable_help_and_contact"))
        {
            FeatureRegistry.add(contactLayerFeature)
            FeatureRegistry.add(helpChatbotFeature)
        } else if (BaseApplication.getSettings()!!.featureFlags.contains("customer.enable_native_chatbot"))
        {
            FeatureRegistry.add(helpChatbotFeature)
        }
    }
}
