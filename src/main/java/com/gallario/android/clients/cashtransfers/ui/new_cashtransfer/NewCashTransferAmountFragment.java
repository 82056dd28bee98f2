/*
 * Amount step of the new cash transfer flow. The field is prefilled from the shared
 * CashTransferForm, and the next button cleans, rounds and stores the amount in that form before
 * showing the label step; an empty field shows an error dialog naming the minimum amount instead.
 * The toolbar close item leaves the flow and the navigation icon opens the beneficiary step
 * through isLoginRequired. The keyboard is shown when the view is built and hidden on stop.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseEditTextAmount;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.utilities.DialogCallback;

import java.text.DecimalFormat;

public class NewCashTransferAmountFragment extends BaseNewCashTransferFragment {

    BaseEditTextAmount amountEditText;
    BaseTextView indiceView;
    ConstraintLayout layout;
    BaseButtonAction nextButton;
    BaseTextView minimumAmountInfo;
    BaseTextView maximumAmountInfo;
    Toolbar toolbar;

    /**
     * Cleans the text the same way as the editor's amount watcher and rounds with "##.##", so
     * "7,456 €" becomes "7.456" and is stored as 7.46, both in transferData and in the form's
     * amount field.
     */
    final void saveAmount(String amount) {
        BaseActivity context = (BaseActivity) getActivity();
        // Does nothing when the fragment has no activity.
        if (context!=null) {
            if(amount.length() > 0) {
                String amountText = amount.replace(
                        ",", ".").replace("€", "").replace(" ", "").replace("..", ".");
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                String amountTextFormat =  decimalFormat.format(Double.valueOf(amountText)).replace(",", ".");
                CashTransferForm.getInstance().transferData.setAmount(Double.valueOf(amountTextFormat));
                CashTransferForm.getInstance().amount = Double.parseDouble(amountTextFormat);
                NewCashTransferLabelFragment newCashTransferLabelFragment = new NewCashTransferLabelFragment();
                ((BaseActivity)requireActivity()).showFragment(newCashTransferLabelFragment, null, false);
            } else {
                // The threshold falls back to 1 when it is zero, negative or NaN, so the message
                // then shows "1.0".
                double minimumAmount = CashTransferForm.getInstance().allowedDestination.getThreshold();
                if (!(minimumAmount > 0)) {
                    minimumAmount = 1;
                }
                showErrorDialog(getString(R.string.cashtransfer_amount_minimum_amount, Double.toString(minimumAmount)),
                        getString(R.string.cashtransfer_main_new_back_cashtransfer),null,new DialogCallback() {
                    // Confirming the dialog sends a back press; the negative choice does nothing
                    // here.
                    @Override
                    public void onPositive() {
                        requireActivity().onBackPressed();
                    }

                    @Override
                    public void onNegative() {

                    }
                }, true, (BaseActivity) getActivity());
            }
        }
    }

    /**
     * Besides returning true, each call shows the beneficiary step, so any caller of this method,
     * including the toolbar navigation icon, triggers that navigation.
     */
    @Override
    public boolean isLoginRequired() {
        NewCashTransferBeneficiaryFragment newTransferFragment = new NewCashTransferBeneficiaryFragment();
        ((BaseActivity) requireActivity()).showFragment(newTransferFragment, null, false);
        return true;
    }

    public void onNextClick(View view) {
        // Ignores clicks while the fragment is not attached and resumed, or when the field has no
        // text object.
        if (isAdded() && isResumed() && amountEditText.getText() != null) {
            saveAmount(amountEditText.getText().toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashtransfer_amount, container, false);
        layout = view.findViewById(R.id.constraintLayout);
        toolbar = view.findViewById(R.id.toolbar);

        amountEditText = view.findViewById(R.id.amountEditText);
        indiceView = view.findViewById(R.id.indice);
        minimumAmountInfo = view.findViewById(R.id.minimumAmountInfo);
        maximumAmountInfo = view.findViewById(R.id.maximumAmountInfo);
        nextButton = view.findViewById(R.id.nextButton);

        nextButton.setOnClickListener(this::onNextClick);

        amountEditText.addTextChangedListener(new AmountTextWatcher(this));

        // Clears existing items before inflating so only the close menu is shown.
        toolbar.getMenu().clear();

        toolbar.inflateMenu(R.menu.menu_close);
        MenuItem closeMenuItem = toolbar.getMenu().findItem(R.id.action_close);
        if (closeMenuItem != null) {
            closeMenuItem.setOnMenuItemClickListener(menuItem -> {
                exitCashTransfer();
                return false;
            });
        }

        toolbar.setNavigationOnClickListener(v -> isLoginRequired());

        // Only a positive stored amount is written back into the field; the cursor is shown only
        // in that case.
        if (CashTransferForm.getInstance().transferData != null) {
            double amount = CashTransferForm.getInstance().transferData.getAmount();
            if (amount > 0) {
                amountEditText.setText(AppUtils.formatValue(amount));
            }
            amountEditText.setCursorVisible(amount > 0);
        }

        // Focus and the shown keyboard let typing start at once; onStop hides the keyboard again.
        amountEditText.requestFocus();
        amountEditText.setOnKeyListener(new AmountKeyListener(this));
        AppUtils.showKeyboard(getContext());
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        AppUtils.hideKeyboard(getContext());
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_new";
    }

    @Override
    public String getTitle2() {
        return null;
    }
}
