/*
 * Memo editing screen for the selected operation. The field is prefilled from the operation's
 * first comment and limited to LABEL_MAX_LENGTH characters. The keyboard is forced open on resume
 * and hidden on stop or on back. Saving puts the text at the front of the selected operation's
 * comments, sends it with the current label body through updateOperationComment, and always leaves
 * the screen.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextInputEditText;

/**
 * Handle operation's memo
 *
 */
public class OperationDetailsMemoFragment extends BaseOperationDetailsFragment {

    private static final int LABEL_MAX_LENGTH = 50;

    BaseTextInputEditText memoEditText;
    BaseButtonAction saveButton;

    Toolbar toolbar;

    /**
     * True when the operation already had a non-empty memo. This keeps save enabled for an empty
     * field, so the memo can be cleared.
     */
    Boolean hasMemo = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operation_modify_memo, container, false);

        memoEditText = view.findViewById(R.id.memoEditText);
        saveButton = view.findViewById(R.id.saveButton);
        toolbar = view.findViewById(R.id.actionToolbar);
        saveButton.setOnClickListener(this::onSaveClicked);

        memoEditText.addTextChangedListener(new MemoTextWatcher(this));

        toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null){
                androidx.core.content.util.AppUtils.hideKeyboard(getContext());
                getActivity().onBackPressed();
            }
        });

        // Requires selectedOperation to be set; only its first comment is shown.
        if (AccountsState.getInstance().selectedOperation.getComments() != null && !AccountsState.getInstance().selectedOperation.getComments().isEmpty()) {
            String comment = (String) AccountsState.getInstance().selectedOperation.getComments().get(0);
            memoEditText.setText(comment);
            if(!comment.isEmpty()) hasMemo=true;
        }

        updateSaveButtonState();
        InputFilter[] filter = new InputFilter[1];
        filter[0] = new InputFilter.LengthFilter(LABEL_MAX_LENGTH);
        memoEditText.setFilters(filter);
        memoEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        memoEditText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        memoEditText.requestFocus();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        final Context activity = getActivity();
        if (activity != null){
            memoEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Posted so the keyboard request runs on the view's message queue, after the focus
            // request above.
            memoEditText.post(() -> imm.showSoftInput(memoEditText, InputMethodManager.SHOW_FORCED));
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        androidx.core.content.util.AppUtils.hideKeyboard(getContext());
    }

    public void updateSaveButtonState() {

        if(memoEditText.getText()!=null) {
            // Example: with an existing memo and an emptied field, the length is 0 but hasMemo is
            // true, so save stays enabled and saving "" clears the comments. With no memo, an
            // empty field disables save.
            saveButton.setEnabled(memoEditText.getText().length() > 0 || hasMemo);
        }

        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    void onSaveClicked(final View target) {
        if(memoEditText.getText()!=null){
            final String comment = memoEditText.getText().toString();
            // The label body is sent unchanged alongside the comment, or "" when the operation has
            // no label.
            String labelComment=
                    AccountsState.getInstance().selectedOperation.getOperationLabel() != null ?
                            AccountsState.getInstance().selectedOperation.getOperationLabel().getBody() : "";
            if (AccountsState.getInstance().selectedOperation.getComments() != null)
                AccountsState.getInstance().selectedOperation.getComments().add(0, comment);
            updateOperationComment(AccountsState.getInstance().selectedOperation.getId(), labelComment, comment);
        }
        // Navigates back even when the field text was null and nothing was sent.
        requireActivity().onBackPressed();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_bank_movements_details";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }
}
