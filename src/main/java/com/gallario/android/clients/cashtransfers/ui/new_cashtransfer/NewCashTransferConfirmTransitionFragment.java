/*
 * Waits on a transition screen while a cash transfer is checked and then confirmed, and afterwards
 * routes to the result or to an error. When it receives a check event with no blocking check, it
 * sends the confirmation request for the form's reference. The request reports back to
 * onTransferResult, which tracks the outcome, copies the confirmation message and actions into the
 * form singleton, and shows the confirm screen.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.event.CashTransferCheckEvent;
import com.gallario.android.clients.cashtransfers.model.CashTransferConfirm;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.api.ApiState;
import com.gallario.android.clients.core.api.SuccessState;
import com.gallario.android.clients.core.api.ApiError;
import com.gallario.android.clients.core.ui.SelectableMarker;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.cashtransfer.request.CashTransferApi;
import com.gallario.android.clients.cashtransfer.request.CashTransferConfirmRequest;
import com.gallario.android.clients.tracking.AtInternetTracker;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCashTransferConfirmTransitionFragment extends BaseNewCashTransferFragment implements SelectableMarker {
    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The step is tracked once when the fragment is created, not on each view creation.
        runOnActivity(BaseCashTransferFragment::trackStep);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cashtransfer_transition_confirm, container, false);
    }

    /**
     * Kotlin callback for the confirmation request; it returns null in place of Unit. A state that
     * is neither a success nor an ApiError does nothing.
     */
    public Unit onTransferResult(ApiState apiState) {
        if (apiState instanceof SuccessState) {
            CashTransferConfirm confirmData = (CashTransferConfirm) ((SuccessState) apiState).getData();
            // A successful send is tracked with code 0; errors pass their own code.
            CashTransferApi.trackCashTransferSent(CashTransferForm.getInstance().transferData, 0);
            AtInternetTracker.trackAtInternetEvent("customer.accounts_cashtransfer_new", "success");
            runOnActivity(BaseCashTransferFragment::trackCashTransferPage);
            if (confirmData != null) {
                // The subject is replaced only when the server sends a confirmation message, and
                // the links always take the server's actions.
                if (confirmData.getInformations() != null && confirmData.getInformations().getConfirmationMessage() != null) {
                    CashTransferForm.getInstance().subject = confirmData.getInformations().getConfirmationMessage();
                }
                CashTransferForm.getInstance().links = confirmData.getActions();
            }
            // The confirm screen reads the subject and links set just above.
            NewCashTransferConfirmFragment fragment = new NewCashTransferConfirmFragment();
            ((BaseActivity) requireActivity()).showFragment(fragment, null, false);
        }
        if (apiState instanceof ApiError) {
            ApiError error = (ApiError) apiState;
            CashTransferApi.trackCashTransferSent(CashTransferForm.getInstance().transferData, error.getCode());
            showCashTransferMessage(error.getError(), null);
        }
        return null;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferCheckEvent(CashTransferCheckEvent event) {
        // When a check is flagged, the message and checks are shown and no confirmation is sent.
        if (event.checked) {
            showCashTransferMessage(event.getMessage(), event.checks);
        } else {
            new CashTransferConfirmRequest(CashTransferForm.getInstance().reference, "customer.accounts_cashtransfer_new", this::onTransferResult).execute();
            // Only with the rating feature flag is the rating suggestion checked on the activity's
            // handler thread. This assumes the host is a CustomerActivity.
            if (BaseApplication.getSettings().hasFeatureFlag("customer.rating_application")) {
                ((CustomerActivity)requireActivity()).runOnHandlerThread(() -> CustomerActivity.checkRatingSuggestion("customer.accounts_cashtransfer_step_5_summary"));
            }
        }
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
