/*
 * Shows a full-screen dialog that lists QuestionItem entries through QuestionAdapter and closes
 * from its close button. questionsItemList is not kept in saved state, so the caller must assign
 * it before the view is created. The window setup in onStart mirrors QRCodeFragment: full size, a
 * dim flag with zero dim amount, and the dialog animation style.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.QuestionsBinding
import com.gallario.android.clients.sponsorship.adapter.QuestionAdapter
import com.gallario.android.clients.sponsorship.data.QuestionItem
import com.gallario.android.clients.tracking.AtInternetTracker

class QuestionsFragment : DialogFragment() {

  lateinit var binding: QuestionsBinding
  lateinit var questionsItemList: List<QuestionItem>

  companion object {
    val fragmentTag: String
      get() = TAG

    private const val TAG = "QuestionsModalDialogFragment"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.Dialog)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {

    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_sponsorship_questions, container, false)
    // The adapter receives the list as it is at view creation, so later reassignment of the field
    // does not reach it.
    binding.questionsList.adapter = QuestionAdapter(questionsItemList)

    binding.closeButton.setOnClickListener {
      dismiss()
    }

    // This page view is recorded again each time the view is recreated.
    AtInternetTracker.trackPageWithBundle(
        "customer.sponsorship_details/questions",
        eventName = "sPDetailsQuestions"
    )
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    val window = dialog?.window
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    // The attributes are changed and reassigned so the window applies them; with dimAmount 0, the
    // dim flag causes no visible darkening.
    val params = window?.attributes
    params?.dimAmount = 0f
    params!!.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    window?.attributes = params

    dialog?.window?.setWindowAnimations(R.style.Dialog)
    androidx.core.content.util.AppUtils.hideKeyboard(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
