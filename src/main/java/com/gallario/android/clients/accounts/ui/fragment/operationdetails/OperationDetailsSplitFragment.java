/*
 * Lets the user split the selected operation by entering a label and an amount and choosing a
 * category. The work in progress lives in AccountsState.accountSplit, which is shared with the
 * category picker. onCreateView creates the split when none exists and fills the category chip
 * from the operation. If a split already exists, the chip is filled from the split instead. The
 * toolbar back listener and onDestroy set it to null. SplitTextWatcher enables the validate button
 * only while both fields have text. Validation stores the fields and sends the split. The
 * resulting EmptyEvent either re-enables the button or clears cached operations and pops two
 * screens.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.accounts.model.AccountSplit;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.model.OperationDetailsMode;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories.OperationDetailsCategoryFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.events.EmptyEvent;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.icons.IconFont;
import com.gallario.android.clients.tracking.CrashReporter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationDetailsSplitFragment extends BaseOperationDetailsFragment{

    Toolbar toolbar;

    TextInputLayout labelLayout;
    TextInputLayout amountLayout;

    TextInputEditText labelEditText;
    TextInputEditText amountEditText;

    BaseTextView categoryIconView;
    BaseTextView categoryLabel;
    BaseTextView subCategoryLabel;

    View categorySplitView;

    BaseButtonAction validateButton;


    @Override
    public String getTitle() {
        return null;
    }

    /**
     * The SPLIT mode is written to the shared state before the category fragment is created, so it
     * is already in place when that fragment starts.
     */
    void onCategoryClick(View view) {
        if (getActivity() != null) {
            AccountsState.getInstance().operationDetailsMode = OperationDetailsMode.SPLIT;
            ((BaseActivity) getActivity()).showFragment(new OperationDetailsCategoryFragment(), new Bundle(), true);
        }
    }

    /**
     * The button is disabled first so that repeated taps cannot send the split twice. Only a
     * failed EmptyEvent enables it again.
     */
    void onValidateClick(View view) {
        validateButton.setEnabled(false);
        if (amountEditText.getText() != null && labelEditText.getText() != null) {
            String label = labelEditText.getText().toString();
            String amount = amountEditText.getText().toString();
            AccountsState.getInstance().accountSplit.setLabel(label);
            AccountsState.getInstance().accountSplit.setAmount(amount);
            // If no subcategory was picked, the operation's own category id is used as a string:
            // id 42 becomes "42".
            if ((AccountsState.getInstance().accountSplit.getSubcategory() == null ||
                    AccountsState.getInstance().accountSplit.getSubcategory().length() == 0)
                    && AccountsState.getInstance().selectedOperation.getCategory() != null) {
                AccountsState.getInstance().accountSplit.setSubcategory(
                        Integer.toString(AccountsState.getInstance().selectedOperation.getCategory().getId()));
            }
            // The parent operation is set only once and is not overwritten on later validations.
            if (AccountsState.getInstance().accountSplit.getParentOperation() == null) {
                AccountsState.getInstance().accountSplit.setParentOperation(
                        AccountsState.getInstance().selectedOperation);
            }
        }
        runOnActivity(() -> OperationApi.splitOperation(AccountsState.getInstance().accountSplit,
                "customer.pfm_budget_operation_split"));
        // The metric is recorded on every validate click, whatever the request's outcome.
        BaseApplication.getDeviceInfo().trackResource(R.string.metric_operation_split, "customer.accounts_bank_movements_details");
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the handler can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEmptyEvent(EmptyEvent event) {
        if (event.isFailed()) {
            validateButton.setEnabled(true);
        } else {
            // The cast requires the host activity to be a CustomerActivity.
            CustomerActivity activity = (CustomerActivity) getActivity();
            if (activity != null) {
                if (AccountsState.getInstance().operations != null) {
                    AccountsState.getInstance().operations.clear();
                }
                // The two back presses leave this screen and then the screen beneath it.
                activity.onBackPressed();
                activity.onBackPressed();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_operation_details_split, container, false);
        toolbar = v.findViewById(R.id.actionToolbar);
        labelLayout = v.findViewById(R.id.labelLayout);
        amountLayout = v.findViewById(R.id.amountLayout);
        labelEditText = v.findViewById(R.id.labelInputEditText);
        amountEditText = v.findViewById(R.id.amountEditText);
        categoryIconView = v.findViewById(R.id.categoryIcomoon);
        categoryLabel = v.findViewById(R.id.categoryLabel);
        subCategoryLabel = v.findViewById(R.id.subCategoryLabel);
        validateButton = v.findViewById(R.id.validateButton);

        categorySplitView = v.findViewById(R.id.categorySplit);
        categorySplitView.setOnClickListener(this::onCategoryClick);

        validateButton.setOnClickListener(this::onValidateClick);



        // Adding split watchers
        SplitTextWatcher splitTextWatcher = new SplitTextWatcher(this);
        labelEditText.addTextChangedListener(splitTextWatcher);
        amountEditText.addTextChangedListener(splitTextWatcher);

        // The toolbar back listener sets the split to null so the next visit starts a new one;
        // onDestroy also sets it to null.
        toolbar.setNavigationOnClickListener(new SplitBackClickListener(this));
        labelLayout.setHint(getString(R.string.operation_split_label));
        amountLayout.setHint(getString(R.string.amount));


        // First visit: no split exists yet, so the chip and amount are seeded from the selected
        // operation.
        if (AccountsState.getInstance().accountSplit == null) {
            AccountsState.getInstance().accountSplit = new AccountSplit();
            Operation operation = AccountsState.getInstance().selectedOperation;

            if (getContext() != null && operation != null
                    && operation.getCategory() != null) {

                categoryIconView.setTypeface(IconFont.getTypeface());
                // The icon is set only when an icon id exists. The two labels are set only when
                // both are present.
                if (operation.getCategory().getIconId() != null) {
                    categoryIconView.setText(IconFont.getIconCode(operation.getCategory().getIconId()));
                }
                if(operation.getCategory().getParentLabel() != null
                        && operation.getCategory().getLabel() != null){
                    categoryLabel.setText(operation.getCategory().getParentLabel());
                    subCategoryLabel.setText(operation.getCategory().getLabel());
                }
            }

            ShapeDrawable oval = new ShapeDrawable(new OvalShape());
            // ShapeDrawable intrinsic sizes are in pixels, so the circle is 38 by 38 px whatever
            // the screen density.
            oval.setIntrinsicHeight(38);
            oval.setIntrinsicWidth(38);

            try {
                // Only seven-character colors such as "#FF8800" reach Color.parseColor. "FF8800"
                // or "#F80" fall back to the default picto color.
                if (operation != null && operation.getCategory() != null
                        && operation.getCategory().getColor() != null
                        && operation.getCategory().getColor().length() == 7) {
                    oval.getPaint().setColor(Color.parseColor(operation.getCategory().getColor()));
                } else {
                    oval.getPaint().setColor(getContext().getResources().getColor(R.color.operation_default_picto_color));
                }
            } catch (IllegalArgumentException ile) {
                // A seven-character string that is not a valid color, such as "#GG0000", makes
                // parseColor throw. The exception is reported and the paint keeps its previous
                // color.
                CrashReporter.recordException(ile);
            }
            categoryIconView.setBackgroundDrawable(oval);
            categoryIconView.invalidate();

            if (AccountsState.getInstance().selectedOperation != null) {
                // Prefills the full operation amount. For example, 120.5 becomes "120.5".
                amountEditText.setText(String.valueOf(AccountsState.getInstance().selectedOperation.getAmount()));
            }
        } else {
            // Returning with an existing split: the chip is rebuilt from the category data stored
            // on the split.
            AccountSplit split = AccountsState.getInstance().accountSplit;

            if (getContext() != null && split != null) {
                categoryIconView.setTypeface(IconFont.getTypeface());
                if (split.getCategoryIconID() != null) {
                    categoryIconView.setText(IconFont.getIconCode(split.getCategoryIconID()));
                }
                if (split.getCategoryParentLabel() != null) {
                    categoryLabel.setText(split.getCategoryParentLabel());
                }
                if (split.getLabel() != null){
                    subCategoryLabel.setText(split.getLabel());
                }
            }

            ShapeDrawable oval = new ShapeDrawable(new OvalShape());
            oval.setIntrinsicHeight(38);
            oval.setIntrinsicWidth(38);

            try {
                // This uses the same seven-character rule and fallback as the first-visit branch.
                if (split != null && split.getCategoryColor() != null && split.getCategoryColor().length() == 7) {
                    oval.getPaint().setColor(Color.parseColor(split.getCategoryColor()));
                } else {
                    oval.getPaint().setColor(getContext().getResources().getColor(R.color.operation_default_picto_color));
                }
            } catch (IllegalArgumentException ile) {
                CrashReporter.recordException(ile);
            }
            categoryIconView.setBackgroundDrawable(oval);
            categoryIconView.invalidate();
        }

        // Setting the amount text above already fired the watcher, but this call runs after it.
        // The button therefore starts disabled until an edit leaves both fields filled.
        validateButton.setEnabled(false);
        return v;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Dropping the split here means the next time this screen is created it starts a fresh
        // AccountSplit.
        AccountsState.getInstance().accountSplit = null;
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
