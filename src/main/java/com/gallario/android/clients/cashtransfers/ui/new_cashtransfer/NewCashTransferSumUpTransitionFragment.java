/*
 * Shows a waiting screen until a CashTransferCheckEvent arrives through EventBus on the main
 * thread, then routes the flow. When the event's checked flag is true and the scheduling type is
 * 0, the checks list decides between showing the message and dropping instant payment by storing
 * type 1. With any other type, the full message is shown. When checked is false, the prepare
 * fields and confirmation question are stored in the shared CashTransferForm, and the fees screen
 * opens if the prepare information reports fees, otherwise the summary screen. onCreate tracks the
 * step, and isLoginRequired returns to the label screen.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.event.CashTransferCheckEvent;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.model.error.ErrorItem;
import com.gallario.android.clients.core.helpers.ListFilter;
import com.gallario.android.clients.transfer.CashTransferForm;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * This fragment shows a transition Fragment, while a call is made to check if there are any errors with the current transfer setup
 *     If an error occurs, shows said error. With instant scheduling, may instead switch the scheduling type to 1
 *     Else, leads to NewCashTransferFeesFragment when there are fees, or to NewCashTransferSumUpFragment
 *     Going back redirects to NewCashTransferLabelFragment
 */
public class NewCashTransferSumUpTransitionFragment extends BaseNewCashTransferFragment {

    @NonNull
    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_new";
    }

    @Nullable
    @Override
    public String getTitle2() {
        return null;
    }


    /**
     * Shows the label step in place of this screen, then returns true.
     */
    @Override
    public boolean isLoginRequired() {
        NewCashTransferLabelFragment newCashTransferLabelFragment = new NewCashTransferLabelFragment();
        ((BaseActivity) requireActivity()).showFragment(newCashTransferLabelFragment, null, false);
        return true;
    }

    /**
     * Delivered on the main thread, so the fragment transactions below run on the UI thread;
     * requireActivity() still requires the fragment to be attached when the event arrives.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferCheckEvent(@NonNull final CashTransferCheckEvent cashTransferCheckEvent) {
        if (cashTransferCheckEvent.checked) {
            if (CashTransferForm.getInstance().transferData.getSchedulingType() == 0) {

                Bundle bundle = new Bundle();
                List<ErrorItem> checksResult = cashTransferCheckEvent.checks;

                // For type 0, a null checks list shows only the event's message, with no checks.
                if (checksResult == null) {
                    showCashTransferMessage(cashTransferCheckEvent.getMessage(), null);
                } else if (ListFilter.filterByField("schedulingType", checksResult).size() != checksResult.size()) {

                    // When filtering by the "schedulingType" field changes the list size, the
                    // message is shown with the filtered list. When the size is unchanged, instant
                    // payment is given up instead: the type becomes 1 and the step is tracked
                    // again, with no message shown.
                    List<ErrorItem> new_checks = ListFilter.filterByField("schedulingType", cashTransferCheckEvent.checks);

                    showCashTransferMessage(cashTransferCheckEvent.getMessage(), new_checks);
                } else {
                    bundle.putBoolean("isInstantPaymentDeactivated", true);
                    CashTransferForm.getInstance().transferData.setSchedulingType(1);
                    runOnActivity(BaseCashTransferFragment::trackStep);
                }
            } else {
                // Types other than 0 always show the message with the full checks list.
                showCashTransferMessage(cashTransferCheckEvent.getMessage(), cashTransferCheckEvent.checks);
            }
        } else {
            // The fields are only taken when the event carries a prepare.
            if (cashTransferCheckEvent.prepare != null) {
                CashTransferForm.getInstance().prepareFields = cashTransferCheckEvent.prepare.getFields();
            }
            // This bundle stays empty on this path and is passed as the arguments of whichever
            // screen opens next.
            Bundle bundle = new Bundle();
            if (cashTransferCheckEvent.prepare != null && cashTransferCheckEvent.prepare.getInformations() != null) {
                CashTransferForm.getInstance().prepareInformation.setConfirmationQuestion(cashTransferCheckEvent.prepare.getInformations().getConfirmationQuestion());
            }
            // Fees move the stored step to "5" and save the fees for the fees screen; without
            // fees, or without prepare information, the summary opens directly.
            if (cashTransferCheckEvent.prepare != null && cashTransferCheckEvent.prepare.getInformations() != null && cashTransferCheckEvent.prepare.getInformations().hasFees()) {
                CashTransferForm.getInstance().transferData.setStep("5");
                CashTransferForm.getInstance().prepareInformation.setFees(cashTransferCheckEvent.prepare.getInformations().getFees());
                NewCashTransferFeesFragment newCashTransferFeesFragment = new NewCashTransferFeesFragment();
                newCashTransferFeesFragment.setArguments(bundle);
                ((BaseActivity) requireActivity()).showFragment(newCashTransferFeesFragment, null, false);
            } else {
                NewCashTransferSumUpFragment newCashTransferSumUpFragment = new NewCashTransferSumUpFragment();
                newCashTransferSumUpFragment.setArguments(bundle);
                ((BaseActivity) requireActivity()).showFragment(newCashTransferSumUpFragment, null, false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracks the step as soon as the fragment is created, before its view is inflated.
        runOnActivity(BaseCashTransferFragment::trackStep);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cashtransfer_transition_confirm, container, false);
    }

}
