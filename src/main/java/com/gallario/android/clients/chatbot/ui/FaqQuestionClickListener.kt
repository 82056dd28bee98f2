/*
 * Handles a tap on one FAQ row by recording a tracking event and then opening the question's
 * action link from the hosting activity.
 */
package com.gallario.android.clients.chatbot.ui

import android.view.View
import android.widget.LinearLayout
import com.gallario.android.clients.chatbot.model.ContactLayerInfo
import com.gallario.android.clients.chatbot.model.FaqQuestion
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.tracking.AtInternetTracker

/**
 * Handles click on one question of the FAQ list.
 */
class FaqQuestionClickListener(private val question: FaqQuestion,
                               private val container: LinearLayout,
                               private val fragment: ContactLayerFragment,
                               info: ContactLayerInfo
) : View.OnClickListener {

    /**
     * The event label joins the action's featureId and the documentId, so featureId "faq" with
     * documentId 12 gives "faq/12", and a null documentId yields "faq/null". The fragment attaches
     * this listener only to questions with an action.
     */
    override fun onClick(v: View) {
        AtInternetTracker.trackEvent(
            fragment.featurePath,
            "${question.action!!.featureId}/${question.documentId}"
        )
        (fragment.activity as BaseActivity?)?.openActionLink(question.action!!, fragment.featurePath)
    }

}
