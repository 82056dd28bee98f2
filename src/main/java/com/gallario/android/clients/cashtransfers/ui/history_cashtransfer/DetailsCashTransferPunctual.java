/*
 * Shows the details of one one-time cash transfer, using the fragment's own toolbar. onCreateView
 * binds the views. If the arguments hold both "transferId" and "accountKey", it shows the tracker
 * and requests the details; otherwise it shows an error dialog. The answer arrives on the event
 * bus as a CashTransferDetailsEvent. showTransferDetails stores it in the details field, rebuilds
 * the toolbar menu and the action buttons from its actions, and fills the labels. The menu, button
 * and cancel callbacks all read details, so they depend on a details event having arrived first.
 * onResume hides the host's support action bar and onStop shows it again.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfer.status.StatusMaps;
import com.gallario.android.clients.cashtransfers.event.CashTransferDeleteEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferDetailsEvent;
import com.gallario.android.clients.cashtransfers.model.CashTransferDetails;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.request.RequestSource;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsCashTransferPunctual extends BaseCashTransferFragment {
    Toolbar toolbar;
    BaseTextView labelView, statusView, statusDetailsView, amountView, referenceView, creditLabelView, creditBankView, creditIbanView,
            creditBicView, debitLabelView, debitBankView, debitIbanView, debitBicView, dateView, dateTitleView;

    LinearLayout actionList;
    /**
     * Returns true if any action's feature id equals featureId, ignoring case. Returns false when
     * details or its action list is null, or when no action matches.
     */
    private boolean hasActionWithFeatureId(String featureId) {
        if (details != null && details.getActions() != null) {
            for (ActionLink action : details.getActions()) {
                if(action.getFeatureId().equalsIgnoreCase(featureId)){
                    return true;
                }
            }
        }
        return false;
    }

    private void addActionButtons(){
        // Clears the previous buttons first, because each details event calls this again and would
        // otherwise stack a second set under the first.
        actionList.removeAllViews();
        if (details.getActions() == null) {
            return;
        }
        // The click listeners below look actions up by index in this copy, not in details, so a
        // later details event does not shift what an existing button refers to.
        List<ActionLink> links = new ArrayList<>(details.getActions());
        for (int i = 0; i < links.size(); i++) {

            View actionButton;

            // The first action gets the primary button layout and each later one the secondary
            // layout; each layout has its own button id to look up.
            if(i == 0) {
                actionButton = LayoutInflater.from(getContext()).inflate(R.layout.ui_base_button_action, actionList, false);
                BaseButton action = actionButton.findViewById(R.id.actionButton);
                action.setText(links.get(i).getLabel());
            } else {
                actionButton = LayoutInflater.from(getContext()).inflate(R.layout.ui_base_button_secondary_action, actionList, false);
                BaseButton action = actionButton.findViewById(R.id.secondaryButton);
                action.setText(links.get(i).getLabel());
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) actionButton.getLayoutParams();
            // Every button after the first gets a 16dp top margin, converted to pixels for the
            // display. At a density of 2.0 that is 32 px; the first button gets 0.
            params.setMargins(0, i == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), 0, 0);
            actionButton.setLayoutParams(params);

            // The loop index is copied into an effectively final local so the anonymous listener
            // can capture it.
            int position = i;
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes by feature id, ignoring case. The delete feature opens the
                    // confirmation dialog. The certificate feature goes to the host activity's
                    // openActionLink. Any other action is sent through runDispatch with the
                    // permanent-history request source and this screen's feature path.
                    if (links.get(position).getFeatureId().equalsIgnoreCase("customer.accounts_cashtransfer_history_delete_one_time")){
                        confirmCancelTransfer();
                    }else if (links.get(position).getFeatureId().equalsIgnoreCase("customer.accounts_cashtransfer_history_certificate")){
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).openActionLink(links.get(position), "customer.accounts_cashtransfer_history_certificate");
                        }
                    }else {
                        if((BaseActivity) getActivity()!=null) runDispatch(links.get(position), RequestSource.CASH_TRANSFER_HISTORY_PERMANENT, "customer.accounts_cashtransfer_history_details_one_time");
                    }
                }
            });


            // The button is added only while the fragment is added and resumed. Otherwise it is
            // inflated but never attached. Adding is posted through runOnUiThread.
            if (isAdded() && isResumed()) {
                Runnable runnable = () -> {
                    actionList.addView(actionButton);
                };
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(runnable);
                }
            }
        }
    }
    /**
     * Does nothing unless the fragment is added and resumed. The positive choice passes the
     * agency, reference and account key of the current details to runOneTimeDetails; the negative
     * choice only cancels the dialog.
     */
    public void confirmCancelTransfer() {
        if (isAdded() && isResumed()) {
            DialogInterface.OnClickListener confirmation = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    runOneTimeDetails(details.getAgency(), details.getReference(), details.getAccountKey());
                }
            };
            DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            };
            ((BaseActivity) requireActivity()).showAlertDialog(
                    getString(R.string.alert_dialog_default_title),
                    getString(R.string.cashtransfer_menu_detail_cancel_confirmation),
                    confirmation,
                    cancel,
                    false
            );
        }
    }

    public void showTransferDetails(CashTransferDetailsEvent event) {
        // details is assigned before the added/resumed checks, so the field is updated even when
        // nothing below gets drawn.
        details = event.details;

        if (isAdded() && isResumed()) {
            Runnable runnable = () -> {
                // The menu is cleared before it is inflated, so repeated details events do not
                // duplicate its items.
                toolbar.getMenu().clear();
                toolbar.inflateMenu(R.menu.menu_ct_history_details_punctual);



                MenuItem shareMenuItem = toolbar.getMenu().findItem(R.id.action_shared);
                MenuItem deleteMenuItem = toolbar.getMenu().findItem(R.id.action_cancel);

                shareMenuItem.setOnMenuItemClickListener(new PunctualShareMenuListener(this));
                // The modify item is always removed from this menu.
                toolbar.getMenu().removeItem(R.id.action_modify);
                // The cancel item stays only when the actions include the delete feature. If not,
                // it is removed and the share item gets the share icon and is shown as an action
                // when there is room.
                if(details.getActions() != null && hasActionWithFeatureId("customer.accounts_cashtransfer_history_delete_one_time")){
                    deleteMenuItem.setOnMenuItemClickListener(new PunctualRefreshMenuListener(this));
                }else{
                    toolbar.getMenu().removeItem(R.id.action_cancel);
                    shareMenuItem.setIcon(R.drawable.ic_share);
                    shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }

                // Runs inside the UI runnable, after the menu is rebuilt, so the buttons reflect
                // the same details.
                addActionButtons();
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
        }

        if (isAdded() && isResumed()) {
            Runnable runnable = () -> {
                // fill labels
                labelView.setText(details.getLabel());
                // The status label comes from the StatusMaps.STATUS_LABELS lookup keyed by the
                // transfer's state.
                statusView.setText(StatusMaps.STATUS_LABELS.get(details.getState()));
                // An empty status-details string hides its view. Any other value is written as
                // text.
                if (!details.getStatusDetails().equalsIgnoreCase("")) {
                    statusDetailsView.setText(details.getStatusDetails());
                } else {
                    statusDetailsView.setVisibility(View.GONE);
                }
                // The formatted amount is written first and the currency symbol is appended to the
                // same view.
                amountView.setText(androidx.core.content.util.AppUtils.formatValue(details.getAmount()));
                amountView.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(details.getCurrency()));
                // Converts the date from the "yyyy-MM-dd" pattern to "dd MMMM yyyy".
                dateView.setText(androidx.core.content.util.AppUtils.reformatDate(details.getDate(), "yyyy-MM-dd", "dd MMMM yyyy"));
                referenceView.setText(details.getReference());

                // add credit & debit accounts information
                if (details.getCreditAccount() != null) {
                    creditLabelView.setText(details.getCreditAccount().getName());
                    creditBankView.setText(details.getCreditAccount().getBank());
                    creditBicView.setText(details.getCreditAccount().getBic());
                    // The credit identifier falls back from IBAN to phone number, and to empty
                    // text if both are null.
                    if (details.getCreditAccount().getIban() != null) creditIbanView.setText(details.getCreditAccount().getIban());
                    else if (details.getCreditAccount().getPhoneNumber() != null) creditIbanView.setText(details.getCreditAccount().getPhoneNumber());
                    else creditIbanView.setText("");
                }
                // The debit side writes the IBAN directly, with no fallback to a phone number.
                if (details.getDebitAccount() != null) {
                    debitLabelView.setText(details.getDebitAccount().getName());
                    debitBankView.setText(details.getDebitAccount().getBank());
                    debitIbanView.setText(details.getDebitAccount().getIban());
                    debitBicView.setText(details.getDebitAccount().getBic());
                }
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
        }

        ((BaseActivity) requireActivity()).showMessageQueue(event.details.getMessages(), null, "customer.accounts_cashtransfer_history_details_one_time");
        // The tracker shown in onCreateView is hidden here, after the messages are queued. Only
        // this path, reached on a successful details event, hides it.
        getTracker().hide();
    }

    /**
     * On failure, shows an error whose listener goes back. On success, the host activity goes
     * back, which leaves this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferDeleteEvent(CashTransferDeleteEvent event) {
        if (event.isFailed()) {
            String title = getString(R.string.error_default);
            ((BaseActivity) requireActivity()).showErrorWithRetry(title, event.getMessage(), null, "customer.accounts_cashtransfer_history_details_one_time", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        } else {
            ((BaseActivity) requireActivity()).onBackPressed();
        }
    }

    /**
     * A successful event is posted to the UI thread to showTransferDetails. A failed one shows an
     * error whose listener goes back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferDetailsEvent(CashTransferDetailsEvent event) {
        if (!event.isFailed()) {

            Runnable runnable = () -> {
                showTransferDetails(event);

            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
        }else{
            ((BaseActivity) requireActivity()).showErrorWithRetry(getString(R.string.error_default), event.getMessage(), null, null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    /* ******************** data ******************** */

    CashTransferDetails details;

    /* ******************** view ******************** */
    View contentFrame;

    /* ******************** fragment lifecycle ******************** */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_cashtransfer_tracking_detail_punctual, container, false);

        // init views
        toolbar = layout.findViewById(R.id.toolbar);
        labelView = layout.findViewById(R.id.labelData);
        statusView = layout.findViewById(R.id.statusData);
        statusDetailsView = layout.findViewById(R.id.statusDataDetails);
        amountView = layout.findViewById(R.id.amountData);
        referenceView = layout.findViewById(R.id.referenceData);
        creditLabelView = layout.findViewById(R.id.creditLabel);
        creditBankView = layout.findViewById(R.id.creditBank);
        creditIbanView = layout.findViewById(R.id.creditIban);
        creditBicView = layout.findViewById(R.id.creditID);
        debitLabelView = layout.findViewById(R.id.debitLabel);
        debitBankView = layout.findViewById(R.id.debitBank);
        debitIbanView = layout.findViewById(R.id.debitIban);
        debitBicView = layout.findViewById(R.id.debitID);
        dateView = layout.findViewById(R.id.dateData);
        dateTitleView = layout.findViewById(R.id.dateTitle);
        actionList = layout.findViewById(R.id.actionList);

        // init content
        contentFrame = layout.findViewById(R.id.frameLayout4);
        // Toolbar navigation is handled by PunctualBackClickListener, which receives this
        // fragment.
        toolbar.setNavigationOnClickListener(new PunctualBackClickListener(this));

        // run service
        if (getArguments() == null || !getArguments().containsKey("transferId") || !getArguments().containsKey("accountKey")) {
            // Without both argument keys no request is made, so the tracker is never shown.
            showErrorDialog();
        } else {
            getTracker().show();
            // The request carries the transfer id, the account key and this screen's feature path;
            // the answer comes back as a CashTransferDetailsEvent.
            runStandingOrderDetails(getArguments().getString("transferId"), getArguments().getString("accountKey"), "customer.accounts_cashtransfer_history_details_one_time");
        }

        return layout;
    }


    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        // The same feature path string is used for requests, message queues and error reporting in
        // this class.
        return "customer.accounts_cashtransfer_history_details_one_time";
    }

    @Override
    public void onResume() {
        super.onResume();
        // While this screen is resumed, the host's support action bar is hidden; onStop shows it
        // again. Both methods cast the activity to CustomerActivity.
        CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().show();
        }
    }
}
