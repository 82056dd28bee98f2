/*
 * Lets the user choose delayed or permanent scheduling for a cash transfer that is being built in
 * the shared CashTransferForm singleton. onCreateView binds the views and shows each choice only
 * when the allowed destination's transfer types include its code (2 for delayed, 3 for permanent).
 * It then restores the stored choice and marks the form at step "2". Tapping a choice stores its
 * code, restyles both buttons through updateSchedulingButtons and swaps the details text. The next
 * button sets step "3" and opens the matching delayed or permanent screen, the toolbar navigation
 * icon returns to the label screen through isLoginRequired, and the close item calls
 * exitCashTransfer.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity.NewCashTransferPeriodicityDelayedFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity.NewCashTransferPeriodicityPermanentFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.transfer.CashTransferForm;

/**
 * This fragment allows the user to choose a scheduling method
 *     Choosing "Delayed" lead to NewCashTransferPeriodicityDelayedFragment
 *     Choosing "Permanent" lead to NewCashTransferPeriodicityPermanentFragment
 *     Previous step is when you choose the label of your transfer : NewCashTransferLabelFragment
 */
public class NewCashTransferPeriodicityFragment extends BaseNewCashTransferFragment {

    /**
     * Views bound in onCreateView; updateSchedulingButtons and the listeners read them, so those
     * must not run before the view is created.
     */
    Toolbar toolbar;
    TextView periodicityDetailsLabel;
    ConstraintLayout periodicityContainer;
    Button delayedButton;
    Button permanentButton;
    BaseButtonAction nextButton;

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
     * Serves as the toolbar navigation handler: it replaces this screen with the label step that
     * precedes it and then returns true.
     */
    @Override
    public boolean isLoginRequired() {
        NewCashTransferLabelFragment newCashTransferLabelFragment = new NewCashTransferLabelFragment();
        ((BaseActivity) requireActivity()).showFragment(newCashTransferLabelFragment, null, false);
        return true;
    }

    /**
     * Handles the click on the next button
     * @param root    the view clicked
     */
    public void onNextClicked(@NonNull final View root) {
        // Step "3" is written before branching, so it is stored even when the scheduling type is
        // neither 2 nor 3 and no screen opens.
        CashTransferForm.getInstance().transferData.setStep("3");

        // The codes match those the button listeners store in onCreateView: 2 opens the
        // delayed-date screen and 3 the permanent-periodicity screen, while any other value falls
        // through without navigating.
        switch (CashTransferForm.getInstance().transferData.getSchedulingType()) {
            case 2: {
                NewCashTransferPeriodicityDelayedFragment newCashTransferPeriodicityDelayedFragment = new NewCashTransferPeriodicityDelayedFragment();
                ((BaseActivity) requireActivity()).showFragment(newCashTransferPeriodicityDelayedFragment, null, false);
                break;
            }
            case 3:{
                NewCashTransferPeriodicityPermanentFragment newCashTransferPeriodicityPermanentFragment = new NewCashTransferPeriodicityPermanentFragment();
                ((BaseActivity) requireActivity()).showFragment(newCashTransferPeriodicityPermanentFragment, null, false);
                break;
            }
        }
    }

    /**
     * Restyles both buttons for the given pressed states and enables next only when at least one
     * is true. For example, (true, false) gives delayed the selected drawable and
     * colorPrimaryLight text, gives permanent the unselected drawable and linkColor text, and
     * enables next.
     */
    public void updateSchedulingButtons(final boolean delayedPressed, final boolean permanentPressed) {
        Runnable runnable = () -> {
            delayedButton.setPressed(delayedPressed);
            permanentButton.setPressed(permanentPressed);
            delayedButton.setBackground(getButtonBackground(delayedPressed));
            permanentButton.setBackground(getButtonBackground(permanentPressed));
            delayedButton.setTextColor(getButtonTextColor(delayedPressed));
            permanentButton.setTextColor(getButtonTextColor(permanentPressed));
            nextButton.setEnabled(delayedPressed || permanentPressed);
        };

        // The work is posted to the UI thread through the host activity; when the fragment is
        // detached, getActivity() is null and the update is dropped.
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(runnable);
    }

    /**
     * Maps the pressed state to the selected or the unselected blue background drawable.
     */
    private Drawable getButtonBackground(final boolean selected) {
        if (getContext() != null) {
            return selected ? ContextCompat.getDrawable(getContext(), R.drawable.bg_button_blue_selected) :
                    ContextCompat.getDrawable(getContext(), R.drawable.bg_button_blue_not_selected);
        }
        return ContextCompat.getDrawable(getContext(), R.drawable.bg_button_blue_not_selected);
    }

    @ColorInt
    private int getButtonTextColor(final boolean selected) {
        if (getContext() != null) {
            return selected ? ContextCompat.getColor(getContext(), R.color.colorPrimaryLight) :
                    ContextCompat.getColor(getContext(), R.color.linkColor);
        }
        return ContextCompat.getColor(getContext(), R.color.linkColor);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_cashtransfer_periodicity, container, false);

        toolbar = root.findViewById(R.id.toolbar);
        periodicityDetailsLabel = root.findViewById(R.id.periodicityDetailsLabel);
        periodicityContainer = root.findViewById(R.id.periodicityContainer);
        delayedButton = root.findViewById(R.id.delayedButton);
        permanentButton = root.findViewById(R.id.permanentButton);
        nextButton = root.findViewById(R.id.nextButton);

        // Selecting delayed stores code 2 in the shared form, so onNextClicked and a later
        // reopening of this screen both see it.
        delayedButton.setOnClickListener(v -> {
            updateSchedulingButtons(true, false);
            CashTransferForm.getInstance().transferData.setSchedulingType(2);
            periodicityDetailsLabel.setText(getString(R.string.cashtransfer_scheduling_delayed_details));
        });

        // Selecting permanent stores code 3, mirroring the delayed listener, and switches the
        // details text to the permanent wording.
        permanentButton.setOnClickListener(v -> {
            updateSchedulingButtons(false, true);
            CashTransferForm.getInstance().transferData.setSchedulingType(3);
            periodicityDetailsLabel.setText(getString(R.string.cashtransfer_scheduling_permanent_details));
        });

        nextButton.setOnClickListener(this::onNextClicked);

        //Set up close menu
        toolbar.getMenu().clear();
        // The menu is cleared first so that only the items from the close menu remain on the
        // toolbar.
        toolbar.inflateMenu(R.menu.menu_close);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_close);
        if (item != null) {
            item.setOnMenuItemClickListener(menuItem -> {
                exitCashTransfer();
                return false;
            });
        }


        toolbar.setNavigationOnClickListener(v -> isLoginRequired());
        // Each choice is visible only when allowedDestination lists its type code; otherwise the
        // button is GONE and takes no space in the layout.
        delayedButton.setVisibility(CashTransferForm.getInstance().allowedDestination.getAllowedTransferTypes().contains(2) ? View.VISIBLE : View.GONE);
        permanentButton.setVisibility(CashTransferForm.getInstance().allowedDestination.getAllowedTransferTypes().contains(3) ? View.VISIBLE : View.GONE);

        // Restores a choice made on an earlier visit: 2 presses delayed and 3 presses permanent.
        // Any other value, such as the 0 or 1 written by the sum-up's instant-payment switch,
        // leaves both buttons unpressed and next disabled.
        int transferSchedulingType = CashTransferForm.getInstance().transferData.getSchedulingType();
        boolean delayedSelected = transferSchedulingType == 2;
        boolean permanentSelected = transferSchedulingType == 3;

        updateSchedulingButtons(delayedSelected, permanentSelected);

        // This runs after the restore and paints the delayed button as selected only when type 2
        // was restored.
        if (getContext() != null && delayedSelected) {
            delayedButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_button_blue_selected));
            delayedButton.setTextColor(getContext().getColor(R.color.colorPrimaryLight));
        }

        // The details text starts on the permanent wording if type 3 was restored, else the delayed wording.
        periodicityDetailsLabel.setText(getString(permanentSelected ? R.string.cashtransfer_scheduling_permanent_details : R.string.cashtransfer_scheduling_delayed_details));
        // Step "2" marks this screen as current in the shared form, and onNextClicked later
        // advances it to "3".
        CashTransferForm.getInstance().transferData.setStep("2");
        return root;
    }
}
