/*
 * Edits the transfer label, capped at the form's pageSize. On next it writes the label into
 * transferData, sets step "3" and opens either the periodicity step (for the "scheduled" process)
 * or the summary transition. The starting text is the saved label, then the default from
 * prepareFields, and then, outside P2P, the allowed destination's default transfer label. The
 * keyboard is shown when the view is built and hidden on stop.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseEditText;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.utilities.MaxLengthInputFilter;

public class NewCashTransferLabelFragment extends BaseNewCashTransferFragment
{
    // views
    Toolbar         toolbar;
    BaseEditText    labelEditText;
    BaseTextView    detailsText;
    BaseTextView    countText;
    RelativeLayout  separator;
    BaseButtonAction  nextButton;
    ConstraintLayout loadingLayout;

    // data
    private CashTransferForm session;

    /**
     * Goes back to the amount step and returns true. The toolbar navigation button also calls
     * this.
     */
    @Override
    public boolean isLoginRequired()
    {
        Fragment fragment = new NewCashTransferAmountFragment();
        ((BaseActivity)requireActivity()).showFragment(fragment, null, false);
        return true;
    }

    /**
     * Next is enabled only for lengths from 1 to pageSize. The counter shows the characters left;
     * for example, with a pageSize of 140 and 20 characters typed it shows 120. It also resets the
     * soft input mode to adjust-resize only.
     */
    public void updateCountText()
    {
        nextButton.setEnabled(labelEditText.getText().length() > 0 && labelEditText.getText().length() <= session.pageSize);

        countText.setText(getString(R.string.cashtransfer_label_edittext_count, String.valueOf(session.pageSize - labelEditText.getText().length())));
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The colours of the details text and separator follow focus only while the fragment is added
     * and resumed.
     */
    public void onLabelFocusChanged(View v, boolean hasFocus)
    {
        if (isAdded() && isResumed())
        {
            detailsText.setTextColor(hasFocus ? ContextCompat.getColor(getContext(), R.color.linkColor) : ContextCompat.getColor(getContext(), R.color.disableOrNotFocusColor));
            separator.setBackgroundColor(hasFocus ? ContextCompat.getColor(getContext(), R.color.linkColor) : ContextCompat.getColor(getContext(), R.color.separatorColor));
        }
    }

    public void onNextClicked(View view)
    {
        if (isAdded() && isResumed())
        {
            validateLabel();
        }
    }

    /**
     * The check runs through runOnUiThread; if the activity is already gone, nothing happens.
     */
    void validateLabel()
    {
        if (isAdded() && isResumed())
        {
            Runnable runnable = () -> {
                if (labelEditText.getText() == null)
                {
                    return;
                }

                String label = labelEditText.getText().toString();
                if (androidx.core.content.util.AppUtils.hasText(label))
                {
                    // The same text is stored as both the custom label and the label.
                    session.transferData.setCustomLabel(label);
                    session.transferData.setLabel(label);
                    // Next step
                    session.transferData.setStep("3");

                    // Only "scheduled" leads to periodicity. "immediate", "p2p" and every other
                    // value go to the summary transition.
                    switch (session.getProcess())
                    {
                        case "scheduled":
                            openFragment(new NewCashTransferPeriodicityFragment());
                            break;
                        case "immediate":
                        case "p2p":
                        default:
                            openFragment(new NewCashTransferSumUpTransitionFragment());
                            break;
                    }

                } else
                {
                    // Shown when the text fails the hasText check, so the step does not advance.
                    Toast.makeText(getContext(), "Veuillez saisir un motif", Toast.LENGTH_SHORT).show();
                }
            };

            Activity activity = getActivity();
            if (activity != null)
            {
                activity.runOnUiThread(runnable);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        session = CashTransferForm.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_cashtransfer_label, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        labelEditText = view.findViewById(R.id.labelEditText);
        detailsText = view.findViewById(R.id.details);
        countText = view.findViewById(R.id.countWord);
        separator = view.findViewById(R.id.separator);
        nextButton = view.findViewById(R.id.button_right);
        loadingLayout = view.findViewById(R.id.loading_layout);

        // set listeners
        nextButton.setOnClickListener(this::onNextClicked);
        labelEditText.setOnFocusChangeListener(this::onLabelFocusChanged);
        labelEditText.addTextChangedListener(new LabelTextWatcher(this));

        // right button -> close
        toolbar.inflateMenu(R.menu.menu_close);
        final MenuItem closeItem = toolbar.getMenu().findItem(R.id.action_close);
        if (closeItem != null)
        {
            closeItem.setOnMenuItemClickListener((MenuItem item) -> {
                exitCashTransfer();
                return false;
            });
        }

        toolbar.setNavigationOnClickListener((View v) -> isLoginRequired());

        // edit style on keyboard
        labelEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        labelEditText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The filter caps input at pageSize, so the upper bound in updateCountText acts as a
        // second guard.
        labelEditText.setFilters(new InputFilter[] { new MaxLengthInputFilter(session.pageSize) });

        // set saved edit value if exist else
        // set site suggest edit value if exist else
        // empty value, then the destination default label outside P2P
        String label = session.transferData != null && !session.transferData.getLabel().equals("") ? session.transferData.getLabel() : !session.prepareFields.getLabel().getDefault().equals("") ? session.prepareFields.getLabel().getDefault() : "";
        if (androidx.core.content.util.AppUtils.hasText(label))
        {
            labelEditText.setText(label);
        } else if (!CashTransferForm.getInstance().getProcess().equalsIgnoreCase(CashTransferForm.TransferMode.P2P.getValue()) && (androidx.core.content.util.AppUtils.hasText(session.allowedDestination.getDefaultTransferLabel())))
        {
            labelEditText.setText(session.allowedDestination.getDefaultTransferLabel());
        }

        // Focus is requested before the keyboard is shown, so typing goes straight into the label
        // field.
        labelEditText.requestFocus();
        labelEditText.setOnEditorActionListener(new LabelEditorActionListener(this));

        androidx.core.content.util.AppUtils.showKeyboard(getContext());

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // On resume the keyboard state is set to hidden together with adjust-resize;
        // updateCountText later sets adjust-resize alone.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Hides the keyboard that onCreateView showed, so it does not stay open on the next
        // screen.
        androidx.core.content.util.AppUtils.hideKeyboard(getContext());
    }

    @Override
    public String getFeaturePath()
    {
        return "customer.accounts_cashtransfer_new";
    }

    @Override
    public String getTitle2() {
        return null;
    }
}
