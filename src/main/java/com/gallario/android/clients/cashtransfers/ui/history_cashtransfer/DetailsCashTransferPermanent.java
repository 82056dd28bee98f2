/*
 * Shows a standing order's details and its actions. onCreateView binds every view and requests the
 * details when both "transferId" and "accountKey" arguments exist. The main-thread
 * CashTransferDetailsEvent handler stores the result in details, rebuilds the toolbar menu and the
 * action buttons from details.getActions(), and fills the headline, credit, debit and date cards.
 * Edit, delete and certificate actions are handled here, and any other action is dispatched. A
 * delete goes through a confirmation dialog and confirmCancel to
 * CashTransferApi.deleteCashTransfer, and onCashTransferDeleteEvent goes back on success or shows
 * an error. The support action bar is hidden on resume and shown again on stop.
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
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfer.request.CashTransferApi;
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
import com.gallario.android.clients.transfer.CashTransferForm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This Fragment display the details of a permanent cash transfer
 */
public class DetailsCashTransferPermanent extends BaseCashTransferFragment {

    /**
     * Set only by a successful CashTransferDetailsEvent. buildActionButtons, confirmCancel and the
     * share listener read it without a null check, so they need that event first.
     */
    CashTransferDetails details;

    Toolbar toolbar;

    // Card headline
    BaseTextView labelView;

    BaseTextView statusView;

    BaseTextView amountView;

    BaseTextView referenceView;

    BaseTextView frequencyView;

    // Card credit
    BaseTextView creditLabelView;

    BaseTextView creditBankView;

    BaseTextView creditIbanView;

    BaseTextView creditIdView;

    // Card debit
    BaseTextView debitLabelView;

    BaseTextView debitBankView;

    BaseTextView debitIbanView;

    BaseTextView debitIdView;

    // Card dates
    BaseTextView dateStartView;

    BaseTextView dateNextView;

    BaseTextView dateEndView;

    BaseTextView dateStartTitleView;

    BaseTextView dateNextTitleView;

    BaseTextView dateEndTitleView;

    View frameStartView;

    View frameNextView;

    View frameEndView;

    LinearLayout actionList;

    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_history_details_standing_order";
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Matches the feature id without regard to case, so "CUSTOMER.ACCOUNTS_CASHTRANSFER_EDIT"
     * counts as the edit action. It returns false when details or its action list is null.
     */
    private boolean hasAction(String actionId) {
        if (details != null && details.getActions() != null) {
            for (ActionLink actionLink : details.getActions()) {
                if (actionLink.getFeatureId().equalsIgnoreCase(actionId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the button column from scratch, so repeated detail events do not stack buttons. The
     * action list is copied first so the click listeners index a fixed list.
     */
    private void buildActionButtons() {
        actionList.removeAllViews();
        List<ActionLink> linkList = new ArrayList<>(details.getActions());
        for (int i = 0; i < linkList.size(); i++) {
            View view;

            // The first action gets the primary button layout and each later one the secondary
            // layout.
            if (i == 0) {
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.ui_base_button_action, actionList, false);
                BaseButton button = view.findViewById(R.id.actionButton);
                button.setText(linkList.get(i).getLabel());
            } else {
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.ui_base_button_secondary_action, actionList, false);
                BaseButton button = view.findViewById(R.id.secondaryButton);
                button.setText(linkList.get(i).getLabel());
            }

            // The cast holds because the view was inflated against actionList, which gives it
            // LinearLayout params.
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Only buttons after the first get a 16dp top margin, converted to pixels with the
            // display density. At density 2, that is 32px.
            layoutParams.setMargins(
                    0,
                    i == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()),
                    0,
                    0
            );

            view.setLayoutParams(layoutParams);

            // Copied into a final local so the anonymous listener can capture the position.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routes by feature id, ignoring case. Edit opens the edit screen and delete
                    // asks for confirmation. Certificate opens the link through the activity, and
                    // any other id is dispatched with the history-permanent request source.
                    if (linkList.get(index).getFeatureId().equalsIgnoreCase("customer.accounts_cashtransfer_edit")) {
                        openEditScreen(DetailsCashTransferPermanent.this);
                    } else if (linkList.get(index).getFeatureId().equalsIgnoreCase("customer.accounts_cashtransfer_history_delete_standing_order")) {
                        if (isAdded() && isResumed()) {
                            // The listener named cancelListener is the one that deletes through
                            // confirmCancel, while OKListener only dismisses the dialog. The
                            // toolbar's cancel item passes the same pair in the same order.
                            DialogInterface.OnClickListener cancelListener = (dialog, id) -> confirmCancel(dialog, id);
                            DialogInterface.OnClickListener OKListener = (dialog, id) -> dialog.cancel();
                            ((BaseActivity) requireActivity())
                                    .showAlertDialog(getString(R.string.alert_dialog_default_title), getString(R.string.cashtransfer_menu_detail_cancel_confirmation), cancelListener, OKListener, false);
                        }
                    } else if (linkList.get(index).getFeatureId()
                            .equalsIgnoreCase("customer.accounts_cashtransfer_history_certificate")) {
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).openActionLink(linkList.get(index),
                                    "customer.accounts_cashtransfer_history_certificate");
                        }
                    } else {
                        if (getActivity() != null) {
                            runDispatch(linkList.get(index),
                                    RequestSource.CASH_TRANSFER_HISTORY_PERMANENT,
                                    getFeaturePath());
                        }
                    }
                }
            });
            // Each view is added on the UI thread only while the fragment is attached and resumed.
            // Otherwise the inflated view is dropped and never shown.
            if (isAdded() && isResumed()) {
                Runnable uiTask = () -> actionList.addView(view);
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(uiTask);
                }
            }
        }
    }

    /**
     * Static helper that takes the fragment. It forwards the fragment's own arguments bundle to
     * the edit feature, as onEditMenuItemClick does.
     */
    static void openEditScreen(DetailsCashTransferPermanent instance) {
        BaseActivity activity = (BaseActivity) instance.getActivity();
        if (activity != null) {
            activity.openFeatureWithBundle("customer.accounts_cashtransfer_edit",
                    instance.getArguments());
        }
    }

    /**
     * Hides the end date row
     */
    public void hideEndDate() {
        // Hides the value, the title and the surrounding frame together, so no empty row is left.
        if (isAdded() && isResumed()) {
            Runnable uiTask = () -> {
                dateEndView.setVisibility(View.GONE);
                dateEndTitleView.setVisibility(View.GONE);
                frameEndView.setVisibility(View.GONE);
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(uiTask);
            }
        }
    }

    /**
     * Same pattern as hideEndDate, for the next-execution row.
     */
    public void hideNextDate() {
        if (isAdded() && isResumed()) {
            Runnable uiTask = () -> {
                dateNextView.setVisibility(View.GONE);
                dateNextTitleView.setVisibility(View.GONE);
                frameNextView.setVisibility(View.GONE);
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(uiTask);
            }
        }
    }

    /**
     * Takes agency, reference and debit from the loaded details before handing the delete call to
     * runOnActivity. The dialog and id are not used.
     */
    public void confirmCancel(DialogInterface dialog, int id) {
        String agency = details.getAgency();
        String reference = details.getReference();
        String debit = details.getDebit();
        runOnActivity(() -> CashTransferApi.deleteCashTransfer(agency, reference, debit, getFeaturePath()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferDeleteEvent(CashTransferDeleteEvent event) {
        BaseActivity activity = (BaseActivity) getActivity();
        // A successful delete leaves the screen. A failure shows an error whose button also only
        // goes back.
        if (!event.isFailed()) {
            if (activity != null) {
                activity.onBackPressed();
            }
        } else {
            if (activity != null) {
                activity.showErrorWithRetry(getString(R.string.error_default), event.getMessage(),
                        null, getFeaturePath(), null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }
                        });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferDetailsEvent(CashTransferDetailsEvent event) {

        // Stores details first because the menu listeners and the two UI tasks below all read the
        // field.
        if (!event.isFailed()) {

            this.details = event.details;

            // Add menu
            if (isAdded() && isResumed()) {
                Runnable uiTask = () -> {
                    // The menu is cleared before inflating so a repeated details event does not
                    // duplicate items.
                    toolbar.getMenu().clear();
                    toolbar.inflateMenu(R.menu.menu_ct_history_details_permanent);

                    MenuItem shareItem = toolbar.getMenu().findItem(R.id.action_shared);
                    MenuItem modifyItem = toolbar.getMenu().findItem(R.id.action_modify);
                    shareItem.setOnMenuItemClickListener(menuItem -> {
                        if (getContext() != null) {
                            // The share text takes its amount from these details.
                            AppUtils.shareText(getContext(), getString(R.string.cashtransfer_main_new_share_title), getString(R.string.cashtransfer_main_new_share_subject), String.format(getString(R.string.cashtransfer_main_new_share_body), AppUtils.formatValue(details.getAmount())));
                        }
                        return false;
                    });
                    // Modify stays only with an edit action and cancel only with a delete action.
                    // Buttons are built only when the action list is non-null.
                    if (details.getActions() != null) {
                        if (hasAction("customer.accounts_cashtransfer_edit")) {
                            modifyItem.setOnMenuItemClickListener(this::onEditMenuItemClick);
                        } else {
                            toolbar.getMenu().removeItem(R.id.action_modify);
                        }
                        if (!hasAction("customer.accounts_cashtransfer_history_delete_standing_order")) {
                            toolbar.getMenu().removeItem(R.id.action_cancel);
                        } else {
                            toolbar.getMenu().findItem(R.id.action_cancel).setOnMenuItemClickListener(menuItem -> {
                                if (isAdded() && isResumed()) {
                                    ((BaseActivity) requireActivity())
                                            .showAlertDialog(getString(R.string.alert_dialog_default_title), getString(R.string.cashtransfer_menu_detail_cancel_confirmation), this::confirmCancel, (dialog, id) -> dialog.cancel(), false);
                                }
                                return false;
                            });
                        }
                        // With neither action, both items go and share becomes the visible icon.
                        // For example, actions holding just a certificate link give a share-only
                        // toolbar plus one primary certificate button.
                        if (!hasAction("customer.accounts_cashtransfer_history_delete_standing_order")
                                && !hasAction("customer.accounts_cashtransfer_edit")) {
                            toolbar.getMenu().removeItem(R.id.action_cancel);
                            toolbar.getMenu().removeItem(R.id.action_modify);
                            shareItem.setIcon(R.drawable.ic_share);
                            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                        buildActionButtons();
                    } else {
                        // A null action list gives the same share-only toolbar, and no action
                        // buttons are built.
                        toolbar.getMenu().removeItem(R.id.action_cancel);
                        toolbar.getMenu().removeItem(R.id.action_modify);
                        shareItem.setIcon(R.drawable.ic_share);
                        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                };
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(uiTask);
                }
            }

            if (isAdded() && isResumed()) {
                Runnable uiTask = () -> {
                    // Load headline
                    labelView.setText(details.getLabel());
                    // State and periodicity codes are shown through the labels held in StatusMaps.
                    statusView.setText(StatusMaps.STATUS_LABELS.get(details.getState()));
                    amountView.setText(AppUtils.formatValue(details.getAmount()));
                    // Appends the currency symbol directly after the formatted amount in the same
                    // view.
                    amountView.append(AppUtils.getFormattedCurrencySymbol(details.getCurrency()));
                    frequencyView.setText(StatusMaps.PERIODICITY_LABELS.get(details.getPeriodicity()));
                    referenceView.setText(details.getReference());

                    // Load credit account
                    if (details.getCreditAccount() != null) {
                        creditLabelView.setText(details.getCreditAccount().getName());
                        creditBankView.setText(details.getCreditAccount().getBank());
                        creditIbanView.setText(details.getCreditAccount().getIban());
                        creditIdView.setText(details.getCreditAccount().getBic());
                    }

                    // Load debit account
                    if (details.getDebitAccount() != null) {
                        debitLabelView.setText(details.getDebitAccount().getName());
                        debitBankView.setText(details.getDebitAccount().getBank());
                        debitIbanView.setText(details.getDebitAccount().getIban());
                        debitIdView.setText(details.getDebitAccount().getBic());
                    }

                    // Load dates
                    dateStartView.setText(
                            AppUtils.reformatDate(details.getPeriodicStartDate(),
                                    "yyyy-MM-dd", "dd MMMM yyyy")
                    );

                    // Next ExecutionDate
                    dateNextView.setText(
                            AppUtils.reformatDate(details.getNextScheduledExecutionDate(),
                                    "yyyy-MM-dd", "dd MMMM yyyy")
                    );

                    // End Date
                    if (details.getPeriodicEndDate() != null) {
                        // Uses the same yyyy-MM-dd to dd MMMM yyyy conversion as the start and
                        // next dates. A null end date hides the row instead of showing an empty
                        // value.
                        dateEndView.setText(
                                AppUtils.reformatDate(details.getPeriodicEndDate(),
                                        "yyyy-MM-dd", "dd MMMM yyyy")
                        );

                    } else {
                        // Called from inside the UI task. hideEndDate re-checks attached and
                        // resumed, and its runOnUiThread runs at once because this is already the
                        // UI thread.
                        hideEndDate();
                    }

                    // hide nextExecutionDate when permanent transfer is completed
                    if (details.getState().equalsIgnoreCase("completed")) {
                        // A "completed" state, ignoring case, hides the next-execution row.
                        hideNextDate();
                    }
                };
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(uiTask);
                }
            }

            ((BaseActivity) requireActivity())
                    .showMessageQueue(event.details.getMessages(), null, getFeaturePath());

            // Closes the loading tracker that onCreateView showed before the request.
            this.getTracker().hide();

        } else {
            // On failure the error view is shown without a feature path, and its button goes back
            // to the previous screen.
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showErrorWithRetry(getString(R.string.error_default),
                        event.getMessage(), null, null, null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cashtransfer_tracking_detail_permanent,
                container, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        labelView = rootView.findViewById(R.id.labelData);
        statusView = rootView.findViewById(R.id.statusData);
        amountView = rootView.findViewById(R.id.amountData);
        referenceView = rootView.findViewById(R.id.referenceData);
        frequencyView = rootView.findViewById(R.id.frequencyData);
        creditLabelView = rootView.findViewById(R.id.creditLabel);
        creditBankView = rootView.findViewById(R.id.creditBank);
        creditIbanView = rootView.findViewById(R.id.creditIban);
        creditIdView = rootView.findViewById(R.id.creditID);
        debitLabelView = rootView.findViewById(R.id.debitLabel);
        debitBankView = rootView.findViewById(R.id.debitBank);
        debitIbanView = rootView.findViewById(R.id.debitIban);
        debitIdView = rootView.findViewById(R.id.debitID);
        dateStartView = rootView.findViewById(R.id.dateStartData);
        dateNextView = rootView.findViewById(R.id.dateNextData);
        dateEndView = rootView.findViewById(R.id.dateEndData);
        dateStartTitleView = rootView.findViewById(R.id.dateStartTitle);
        dateNextTitleView = rootView.findViewById(R.id.dateNextTitle);
        dateEndTitleView = rootView.findViewById(R.id.dateEndTitle);
        frameStartView = rootView.findViewById(R.id.frameLayout4Start);
        frameNextView = rootView.findViewById(R.id.frameLayout4Next);
        frameEndView = rootView.findViewById(R.id.frameLayout4End);
        actionList = rootView.findViewById(R.id.actionList);

        toolbar.setNavigationOnClickListener( v -> {
            if(getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // Both keys are needed to load. If either is missing, an error dialog is shown and the
        // cards stay empty.
        if (getArguments() != null && getArguments().containsKey("transferId") && getArguments().containsKey("accountKey")) {
             getTracker().show();
             runStandingOrderDetails(
                    getArguments().getString("transferId"),
                    getArguments().getString("accountKey"),
                    getFeaturePath()
            );
        } else {
            showErrorDialog();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls getSupportActionBar().hide() on resume and getSupportActionBar().show() on stop, so each start is balanced by a stop while
        // the screen is visible.
        CustomerActivity activity = (CustomerActivity) getActivity();
        if(activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onStop() {
        // Balances the hide in onResume so other screens get the action bar back.
        super.onStop();
        CustomerActivity activity = (CustomerActivity) getActivity();
        if(activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().show();
        }
    }

    /**
     * When the user hits the edit button
     *
     * @param item the menu item
     * @return false
     */
    public boolean onEditMenuItemClick(MenuItem item) {
        // Opens the edit feature with this screen's arguments. Returning false leaves the menu
        // click unconsumed.
        BaseActivity activity = ((BaseActivity) getActivity());
        if (activity != null) {
            activity.openFeatureWithBundle("customer.accounts_cashtransfer_edit",
                    getArguments());
        }

        return false;
    }
}
