/*
 * Shows the details of one bank operation and lets the user act on it: the header with amount,
 * date, place and card owner, then category, check switch, memo, tags, documents, split, delete,
 * contest, provider suggestions and fees refund. The operation comes from the shared
 * AccountsState, either read as selectedOperation in onResume or delivered by an OperationEvent.
 * Both paths run the same refresh sequence on the UI thread. In that sequence, visibility comes
 * from the operation's permission flags, and each row's text comes from the action link with the
 * matching feature id. onCreateView must bind every view before any refresh runs. updateCategory
 * must run before updateCheckOperation, because it sets the colour the switch is tinted with.
 * Clicks open other screens through BaseActivity.showFragment, or open action links under this
 * screen's feature path.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.events.OperationEvent;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.model.OperationDetailsMode;
import com.gallario.android.clients.accounts.model.RelatedOperation;
import com.gallario.android.clients.accounts.model.SuggestedProviderResponse;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments.OperationDetailsAddAttachmentFragment;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments.OperationDetailsAttachmentsFragment;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories.OperationDetailsCategoryFragment;
import com.gallario.android.clients.accounts.ui.item.TagItem;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.api.ActionLinkApiRequest;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.toolBar.RoundedCollapsingToolbarLayout;
import com.gallario.android.clients.icons.IconFont;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.tracking.CrashReporter;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View fields stay null until onCreateView binds them, so every update method assumes the view was
 * created first.
 */
public class OperationDetailsFragment extends BaseOperationDetailsFragment {
    /**
     * Feature id of the fees refund action, looked up both when the refund row is filled and when
     * it is clicked.
     */
    public static final String REFERER_FEATURE_ID_PFM_BUDGET_OPERATION_REFUND = "customer.accounts_credit_card_inactivity_fees_refund";
    /**
     * Holds "de <owner>" when the operation has a city; it fades together with the date and city
     * as the header collapses.
     */
    BaseTextView ownerTextView;
    // Fees Refund
    BaseTextView feesRefundTextView;
    /**
     * Sub label taken from the refund action's information, hidden when that action is disabled.
     */
    BaseTextView feesRefundSubTextView;
    /**
     * Shown only when the refund action link is disabled.
     */
    BaseTextView feesNoRefundTextView;
    /**
     * Made visible by setEditable(false) and hidden by setEditable(true).
     */
    BaseTextView readOnlyTextView;
    BaseTextView memoTextView;
    /**
     * Editable operation label; pressing Done on the keyboard saves it through saveLabel.
     */
    TextInputEditText labelEditText;
    /**
     * Header whose gradient colour comes from the category, or from a fixed colour for
     * authorizations, and whose height and rounding change with the city, owner and scroll offset.
     */
    RoundedCollapsingToolbarLayout collapsingToolbar;
    Toolbar actionToolbar;
    AppBarLayout appBarLayout;
    /**
     * Its thumb and track are tinted with categoryColor when checked and light grey when not.
     */
    Switch checkSwitch;
    ConstraintLayout labelLayout;
    ConstraintLayout categorySplitLayout;
    ConstraintLayout addProviderLayout;
    ConstraintLayout addMemoButton;
    ConstraintLayout addTagButton;
    ConstraintLayout splitOperationLayout;
    ConstraintLayout checkOperationLayout;
    ConstraintLayout addDocumentLayout;
    ConstraintLayout deleteOperationLayout;
    ConstraintLayout contestOperationLayout;
    ConstraintLayout seeComplementaryDetailsLayout;
    ConstraintLayout feesRefundLayout;
    ConstraintLayout addTagLayout;
    ConstraintLayout tagListLayout;
    ConstraintLayout addMemoLayout;
    ConstraintLayout memoLayout;
    ConstraintLayout documentLayout;
    /**
     * Rebuilt with one TagItem per tag on each updateTags call.
     */
    LinearLayout tagList;
    View editTextLayout;
    BaseTextView amountTextView;
    ImageView feeRefundImage;
    ImageView feesRefundDotImage;
    BaseTextView authorizationTextView;
    BaseTextView dateDebitTextView;
    /**
     * Created on the first onStart and reused on later starts.
     */
    private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;
    BaseTextView documentListTextView;
    BaseTextView documentLabelTextView;
    BaseTextView checkOperationTextView;
    BaseTextView categoryIcon;
    BaseTextView categoryLabelTextView;
    BaseTextView subCategoryLabelTextView;
    BaseTextView addProviderIndiceTextView;
    BaseTextView addProviderTextView;
    BaseTextView splitOperationTextView;
    BaseTextView addTagTextView;
    BaseTextView addMemoTextView;
    BaseTextView deleteOperationTextView;
    BaseTextView contestOperationTextView;
    BaseTextView addDocumentTextView;
    BaseTextView cityTextView;
    /**
     * Current operation; null before the first onResume or event, and set back to null when
     * suggestions open the providers screen.
     */
    private Operation operation;
    // The toolbar's height as the layout gives it, in pixels
    private int headerHeight;
    // The category's colour as the category circle shows it
    private int categoryColor;

    /**
     * Inflates the layout, binds every view field, records the header height and wires the click
     * handlers; no operation data is shown yet, because that happens in onResume or
     * onOperationEvent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View fragmentRootView;
        fragmentRootView = inflater.inflate(R.layout.fragment_accounts_operation, container, false);
        amountTextView = fragmentRootView.findViewById(R.id.amountTextView);
        authorizationTextView = fragmentRootView.findViewById(R.id.authorizationTextView);
        dateDebitTextView = fragmentRootView.findViewById(R.id.dateDebitTextView);
        documentListTextView = fragmentRootView.findViewById(R.id.documentListTextView);
        documentLabelTextView = fragmentRootView.findViewById(R.id.documentLabelTextView);
        checkOperationTextView = fragmentRootView.findViewById(R.id.checkOperationTextView);
        categoryIcon = fragmentRootView.findViewById(R.id.categoryIcomoon);
        categoryLabelTextView = fragmentRootView.findViewById(R.id.categoryLabel);
        subCategoryLabelTextView = fragmentRootView.findViewById(R.id.subCategoryLabel);
        addProviderIndiceTextView = fragmentRootView.findViewById(R.id.addProviderIndiceTextView);
        addProviderTextView = fragmentRootView.findViewById(R.id.addProviderTextView);
        splitOperationTextView = fragmentRootView.findViewById(R.id.splitOperationTextView);
        addTagTextView = fragmentRootView.findViewById(R.id.addTagTextView);
        addMemoTextView = fragmentRootView.findViewById(R.id.addMemoTextView);
        deleteOperationTextView = fragmentRootView.findViewById(R.id.deleteOperationTextView);
        contestOperationTextView = fragmentRootView.findViewById(R.id.contestOperationTextView);
        addDocumentTextView = fragmentRootView.findViewById(R.id.addDocumentTextView);
        cityTextView = fragmentRootView.findViewById(R.id.cityTextView);
        ownerTextView = fragmentRootView.findViewById(R.id.ownerTextView);
        labelEditText = fragmentRootView.findViewById(R.id.editTextLabel);
        collapsingToolbar = fragmentRootView.findViewById(R.id.mainCollapsing);
        // Read here, before updateHeader can enlarge the layout params, so each resize starts from
        // the layout's own height.
        headerHeight = collapsingToolbar.getLayoutParams().height;
        actionToolbar = fragmentRootView.findViewById(R.id.actionToolbar);
        appBarLayout = fragmentRootView.findViewById(R.id.appBarLayout);
        checkSwitch = fragmentRootView.findViewById(R.id.switchCheck);
        labelLayout = fragmentRootView.findViewById(R.id.label);
        categorySplitLayout = fragmentRootView.findViewById(R.id.categorySplit);
        addProviderLayout = fragmentRootView.findViewById(R.id.addProvider);
        addMemoButton = fragmentRootView.findViewById(R.id.addMemo);
        addTagButton = fragmentRootView.findViewById(R.id.addTag);
        splitOperationLayout = fragmentRootView.findViewById(R.id.splitOperation);
        checkOperationLayout = fragmentRootView.findViewById(R.id.checkOperation);
        addDocumentLayout = fragmentRootView.findViewById(R.id.addDocument);
        deleteOperationLayout = fragmentRootView.findViewById(R.id.deleteOperation);
        contestOperationLayout = fragmentRootView.findViewById(R.id.contestOperation);
        seeComplementaryDetailsLayout = fragmentRootView.findViewById(R.id.seeComplementaryDetails);
        addTagLayout = fragmentRootView.findViewById(R.id.addTagLayout);
        tagListLayout = fragmentRootView.findViewById(R.id.tagListLayout);
        tagList = fragmentRootView.findViewById(R.id.tagList);
        addMemoLayout = fragmentRootView.findViewById(R.id.addMemoLayout);
        memoLayout = fragmentRootView.findViewById(R.id.memoLayout);
        documentLayout = fragmentRootView.findViewById(R.id.documentLayout);
        memoTextView = fragmentRootView.findViewById(R.id.memoTextView);
        editTextLayout = fragmentRootView.findViewById(R.id.editTextLayout);
        readOnlyTextView = fragmentRootView.findViewById(R.id.readOnlyTextView);
        feesRefundLayout = fragmentRootView.findViewById(R.id.feesRefund);
        feesRefundTextView = fragmentRootView.findViewById(R.id.feesRefundTextView);
        feesRefundSubTextView = fragmentRootView.findViewById(R.id.feesRefundSubTextView);
        feeRefundImage = fragmentRootView.findViewById(R.id.imageFeeRefund);
        feesNoRefundTextView = fragmentRootView.findViewById(R.id.feesNoRefundTextView);
        feesRefundDotImage = fragmentRootView.findViewById(R.id.feesRefundDotImageView);
        // The listener is attached before any refresh, so the setChecked call in
        // updateCheckOperation also reaches onCheckChanged whenever it changes the switch state.
        checkSwitch.setOnCheckedChangeListener(this::onCheckChanged);
        seeComplementaryDetailsLayout.setOnClickListener(this::onComplementaryClick);
        addMemoButton.setOnClickListener(this::onMemoClick);
        addTagButton.setOnClickListener(this::onTagsClick);
        addDocumentLayout.setOnClickListener(this::onDocumentsClick);
        categorySplitLayout.setOnClickListener(this::onCategoryClick);
        splitOperationLayout.setOnClickListener(this::onSplitClick);
        deleteOperationLayout.setOnClickListener(this::onDeleteClick);
        contestOperationLayout.setOnClickListener(this::onContestClick);
        return fragmentRootView;
    }

    /**
     * Update the enabled state and visibility of each action from the operation's permissions
     */
    private void updateActionVisibility() {
        labelLayout.setEnabled(operation.canBeEdit());
        memoLayout.setEnabled(operation.canBeEdit());
        categorySplitLayout.setEnabled(operation.canBeCategorize());
        addTagButton.setEnabled(operation.canBeTag());
        // Each action row is GONE when its permission is false and VISIBLE otherwise; setEditable
        // may hide visible rows again afterwards.
        splitOperationLayout.setVisibility(operation.canBeSplit()
                ? View.VISIBLE : View.GONE);
        addDocumentLayout.setVisibility(operation.canAddAttachment()
                ? View.VISIBLE : View.GONE);
        checkOperationLayout.setVisibility(operation.canBeMark()
                ? View.VISIBLE : View.GONE);
        deleteOperationLayout.setVisibility(operation.canBeDelete()
                ? View.VISIBLE : View.GONE);
        contestOperationLayout.setVisibility(operation.canBeContested()
                ? View.VISIBLE : View.GONE);
        addProviderLayout.setVisibility(operation.canHasSuggestion()
                ? View.VISIBLE : View.GONE);
        seeComplementaryDetailsLayout.setVisibility(operation.canSeeAdditionalDetails()
                ? View.VISIBLE : View.GONE);
        // Only the row's visibility is decided here; updateFeesRefund fills its text, and that
        // happens only when the refund action link exists.
        feesRefundLayout.setVisibility(operation.canFeesBeRefounded() ? View.VISIBLE : View.GONE);
    }

    private void updateFeesRefund() {
        // With no refund link, the texts and the click listener are left as they were.
        ActionLink actionLink = operation.getActionWithFeatureId(REFERER_FEATURE_ID_PFM_BUDGET_OPERATION_REFUND);
        if (actionLink == null) {
            return;
        }
        feesRefundTextView.setText(actionLink.getLabel());
        feesRefundLayout.setOnClickListener(this::onFeesRefundClick);
        // Disabled case: the text is greyed, the sub label and dot are hidden, and the no-refund
        // text is shown. SRC_IN replaces the icon's colours with the disabled colour but keeps its
        // alpha. The click stays active and leads to the FAQ link.
        if (actionLink.isDisabled()) {
            feesRefundTextView.setEnabled(false);
            feesRefundSubTextView.setVisibility(View.GONE);
            feesRefundDotImage.setVisibility(View.GONE);
            feesNoRefundTextView.setVisibility(View.VISIBLE);
            feeRefundImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.desabled),
                    PorterDuff.Mode.SRC_IN);
        } else {
            // Enabled case: the sub label comes from the action link's information object.
            feesRefundSubTextView.setText(actionLink.getInformation().subLabel);
            feesNoRefundTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Saves a new label typed in the header. A null comment returns at once. Otherwise the label
     * body is updated in place and updateOperationComment is called with the operation id, the new
     * label and the current memo.
     */
    private void saveLabel(String comment) {
        if (comment == null)
            return;
        // The memo is the first stored comment, or an empty string when there is none, so the call
        // carries the existing memo along with the label.
        String memo = "";
        if (operation.getComments() != null && !operation.getComments().isEmpty()) {
            memo = operation.getComments().get(0);
        }
        if (operation != null) {
            // The in-memory label body is changed before the call, so the model already holds the
            // typed text.
            operation.getOperationLabel().setBody(comment);
            updateOperationComment(operation.getId(), comment, memo);
        }
    }

    /**
     * Returns true on every path. Before that, it walks the related operations of the shared
     * pendingOperation and puts this fragment's operation object in place of any entry with the
     * same id, so the pending operation sees the edits made here.
     */
    @Override
    public boolean isLoginRequired() {
        // This is the shared pending operation, not the fragment's own field, which is read only
        // through this.operation below.
        Operation operation = AccountsState.getInstance().pendingOperation;
        if (operation == null) return true;

        if (operation.getRelatedOperations() == null) {
            return true;
        } else {
            for (int i = 0; i < operation.getRelatedOperations().size(); i++) {
                RelatedOperation operation1 = operation.getRelatedOperations().get(i);
                if (operation1.getOperation().getId().equals(this.operation.getId())) {
                    operation1.setOperation(this.operation);
                }
            }
        }
        return true;
    }

    /**
     * Used by the authorization branch of the refresh, where the label row and memo row follow
     * canBeEdit.
     */
    void setLabelEnabled(boolean isEnabled) {
        labelLayout.setEnabled(isEnabled);
        memoLayout.setEnabled(isEnabled);
    }

    /**
     * Sets the documents row label from the document list action. Then it shows either the
     * attachment names or the add prompt.
     */
    void updateDocuments() {
        ActionLink actionLink = operation.getActionWithFeatureId("customer.pfm_budget_operation_documentlist");
        if (actionLink != null)
            addDocumentTextView.setText(actionLink.getLabel());
        // Both the hasAttachments flag and a non-null list are needed; otherwise the list text is
        // cleared and the add prompt is shown.
        if (operation.hasAttachments() && operation.getAttachments() != null) {
            addDocumentTextView.setVisibility(View.GONE);
            documentLayout.setVisibility(View.VISIBLE);
            String listDoc = "";
            // Joins names with ", " and adds no separator after the last one, e.g. ["a.pdf",
            // "b.jpg"] becomes "a.pdf, b.jpg".
            for (Iterator<String> iterator = operation.getAttachments().iterator(); iterator.hasNext(); ) {
                listDoc = listDoc.concat(iterator.next());
                if (iterator.hasNext())
                    listDoc = listDoc.concat(", ");
            }
            documentListTextView.setText(listDoc);
        } else {
            addDocumentTextView.setVisibility(View.VISIBLE);
            documentListTextView.setText("");
            documentLayout.setVisibility(View.GONE);
        }
    }

    void updateCategory() {
        if (operation == null) return;
        // The categorize action's label serves as the placeholder text for an operation with no
        // category.
        ActionLink actionLink = operation.getActionWithFeatureId("customer.pfm_budget_operation_categorize");
        // Icon and labels are set only while the fragment is attached, but the circle colour below
        // is computed in every case.
        if (getContext() != null) {
            categoryIcon.setTypeface(IconFont.getTypeface());
            if (operation.getCategory() != null) {
                categoryIcon.setText(IconFont.getIconCode(operation.getCategory().getIconId()));
                // An id below 1 marks an operation without a category: the label shows the
                // categorize action's text, or the built-in fallback when that action is missing,
                // and the sub label is hidden.
                if (operation.getCategory().getId() < 1) {
                    categoryLabelTextView.setText(actionLink != null ? actionLink.getLabel() : "À catégoriser");
                    subCategoryLabelTextView.setVisibility(View.GONE);
                } else if (operation.getCategory().getParentLabel() != null &&
                        operation.getCategory().getLabel() != null) {
                    // The parent label goes on the first line and the category's own label on the
                    // second. If either is null, both lines keep their previous text.
                    categoryLabelTextView.setText(operation.getCategory().getParentLabel());
                    subCategoryLabelTextView.setText(operation.getCategory().getLabel());
                    subCategoryLabelTextView.setVisibility(View.VISIBLE);
                }
            }
        }
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        // Intrinsic size of the circle behind the category icon, 38 by 38.
        shapeDrawable.setIntrinsicHeight(38);
        shapeDrawable.setIntrinsicWidth(38);
        try {
            // Only "#RRGGBB" strings of length 7 are parsed. Anything else, or no category, uses
            // the default colour, and parse errors are reported instead of thrown.
            if (operation.getCategory() != null && operation.getCategory().getColor() != null && operation.getCategory().getColor().length() == 7) {
                shapeDrawable.getPaint().setColor(Color.parseColor(operation.getCategory().getColor()));
            } else {
                shapeDrawable.getPaint().setColor(getContext().getResources().
                        getColor(R.color.operation_default_picto_color));
            }
        } catch (IllegalArgumentException e) {
            // On a parse failure the paint keeps the colour it already had, and that colour is
            // what categoryColor receives below.
            CrashReporter.recordException(e);
        }
        // The header and the check switch take the circle's colour, so a category with no valid
        // colour gives them the default one too.
        categoryColor = shapeDrawable.getPaint().getColor();
        // The same colour at both ends of the gradient gives the header one flat colour.
        collapsingToolbar.setGradientColor(categoryColor, categoryColor, 0);
        categoryIcon.setBackgroundDrawable(shapeDrawable);
        categoryIcon.invalidate();
    }

    /**
     * Sets the check row label from the mark action and syncs the switch with the operation's
     * checked flag.
     */
    void updateCheckOperation() {
        ActionLink actionLink = operation.getActionWithFeatureId("customer.accounts_bank_movements_mark");
        if (actionLink != null)
            checkOperationTextView.setText(actionLink.getLabel());
        if (checkSwitch != null) {
            // Per CompoundButton behaviour, this fires onCheckChanged only when the state actually
            // changes. That updates the shared flags and calls markOperationStatus.
            checkSwitch.setChecked(operation.isChecked());
            // MULTIPLY tints the drawable with categoryColor, which updateCategory sets just
            // before this method in the refresh sequence.
            checkSwitch.getThumbDrawable().setColorFilter(operation.isChecked() ? categoryColor : Color.LTGRAY,
                    PorterDuff.Mode.MULTIPLY);
            checkSwitch.getTrackDrawable().setColorFilter(operation.isChecked() ? categoryColor : Color.LTGRAY,
                    PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Without the contest action link, the row keeps its layout text.
     */
    void updateLitigation() {
        ActionLink actionLink = operation.getActionWithFeatureId("customer.accounts_bank_litigation_full_online");
        if (actionLink == null) return;
        contestOperationTextView.setText(actionLink.getLabel());
    }

    /**
     * Without the delete action link, the row keeps its layout text.
     */
    void updateDelete() {
        ActionLink actionLink = operation.getActionWithFeatureId("customer.pfm_budget_operation_delete");
        if (actionLink == null) return;
        deleteOperationTextView.setText(actionLink.getLabel());
    }

    /**
     * Fills the header: label, colour for authorizations, amount, date, city, owner and height.
     */
    void updateHeader() {
        if (labelEditText != null) {
            if (operation.getLabels() != null && !operation.getLabels().isEmpty()) {
                // The body shown comes from getOperationLabel, while the check above only requires
                // the labels list to be non-empty.
                labelEditText.setText(operation.getOperationLabel().getBody());
            }
            // The listener is replaced on each call. Done saves the label, hides the keyboard and
            // consumes the action; any other action returns false so the default handling runs.
            labelEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (labelEditText.getText() != null) {
                        saveLabel(labelEditText.getText().toString());
                    }
                    androidx.core.content.util.AppUtils.hideKeyboard(getContext());
                    return true;
                }
                return false;
            });
        }
        // Authorizations and pre-authorizations get a fixed header colour. When the authorization
        // setting is off, the refresh then runs updateCategory, which overwrites this colour with
        // the category's.
        if (operation.isAuthorization() || operation.isPreAuthorization()) {
            int color = ContextCompat.getColor(requireContext(), R.color.base_east_bay);
            collapsingToolbar.setGradientColor(color, color, 0);
        }
        // The formatted amount is set first and the currency symbol is appended after it on the
        // same line.
        amountTextView.setText(androidx.core.content.util.AppUtils.formatValue(operation.getAmount()));
        amountTextView.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(operation.getCurrency()));
        // The credit card date is preferred over the operation date. The chosen date is parsed as
        // yyyy-MM-dd and shown as dd MMMM yyyy, after its label, through the detail date format
        // string.
        if (operation.getDates() != null && !operation.getDates().isEmpty()) {
            if (operation.getCreditCardOperationDate() != null &&
                    !operation.getCreditCardOperationDate().getDate().isEmpty()) {
                Date date = androidx.core.content.util.AppUtils.parseDate(operation.getCreditCardOperationDate().getDate(), "yyyy-MM-dd");
                dateDebitTextView.setText(String.format(getString(R.string.operation_detail_date),
                        operation.getCreditCardOperationDate().getLabel(), androidx.core.content.util.AppUtils.formatDate(date,
                                "dd MMMM yyyy")));
            } else if (operation.getOperationDate() != null &&
                    !operation.getOperationDate().getDate().isEmpty()) {
                Date date = androidx.core.content.util.AppUtils.parseDate(operation.getOperationDate().getDate(), "yyyy-MM-dd");
                dateDebitTextView.setText(String.format(getString(R.string.operation_detail_date),
                        operation.getOperationDate().getLabel(), androidx.core.content.util.AppUtils.formatDate(date, "dd MMMM yyyy")));
            }
        }
        // This extra height is added to the layout's height when there is a city or an owner name,
        // so repeated calls (onResume, then the operation event) give the same header.
        if (operation.getCity() != null || operation.getCardOwnerName() != null) {
            ViewGroup.LayoutParams params = collapsingToolbar.getLayoutParams();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            final Context context = getContext();
            // The layout's toolbar height is read in pixels, turned back into dp, grown by 30 dp and
            // turned into pixels again. Example: 300 px at density 2.0 is 150 dp, which becomes
            // 180 dp and then 360 px.
            float dps = headerHeight;
            float dpi = context.getResources().getDisplayMetrics().density;
            // A zero density leaves the pixel value unconverted rather than dividing by zero.
            if (dpi != 0) {
                dps = dps / dpi;
            }
            dps = dps + 30;
            // applyDimension turns the dp value back into pixels with the current display metrics.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, metrics);
            collapsingToolbar.setLayoutParams(params);
        }
        // setText() starts the line again, so a repeated call shows "à <city>" once.
        if (operation.getCity() != null && !operation.getCity().isEmpty()) {
            cityTextView.setText("à ");
            cityTextView.append(operation.getCity());
        }
        // When the city is non-null, even if empty, the owner goes on its own line. With no city,
        // the owner takes the city line, so that line reads "de <owner>".
        if (operation.getCardOwnerName() != null && !operation.getCardOwnerName().isEmpty()) {
            TextView textView;
            if (operation.getCity() != null) {
                textView = ownerTextView;
            } else {
                textView = cityTextView;
            }

            // 200 px minimum height for the header whenever an owner name is shown.
            collapsingToolbar.setMinimumHeight(200);
            textView.setText("de ");
            textView.append(operation.getCardOwnerName());
        }
    }

    /**
     * Only the first comment is shown as the memo; with no comments, the add prompt replaces the
     * memo row.
     */
    void updateMemo() {
        ActionLink actionLink = operation.getActionWithFeatureId("customer.pfm_budget_operation_edit");
        if (actionLink != null)
            addMemoTextView.setText(actionLink.getLabel());
        if (operation.getComments() != null && !operation.getComments().isEmpty()) {
            addMemoLayout.setVisibility(View.GONE);
            memoLayout.setVisibility(View.VISIBLE);
            memoTextView.setText(operation.getComments().get(0));
        } else {
            addMemoLayout.setVisibility(View.VISIBLE);
            memoLayout.setVisibility(View.GONE);
        }
    }

    void updateSuggestions() {
        // No actions at all hides the provider row.
        if (operation.getActions() == null || operation.getActions().isEmpty()) {
            addProviderLayout.setVisibility(View.GONE);
            return;
        }

        // The first action whose feature id matches, ignoring case, fills the row and stops the
        // loop.
        for (ActionLink actionLink : operation.getActions()) {
            if (actionLink.getFeatureId().equalsIgnoreCase("customer.pfm_budget_operation_suggestions")) {
                addProviderLayout.setVisibility(View.VISIBLE);

                // The count comes from the action's API params and feeds the format string
                // together with a plural suffix: 1 gives "1" and "", while 3 gives "3" and "s".
                final int suggestionsCount = actionLink.getApi().getParams().get("suggestionsCount").getAsInt();
                addProviderTextView.setText(actionLink.getLabel());
                addProviderIndiceTextView.setText(getString(R.string.operation_detail_aggregate_bills_details,
                        Integer.toString(suggestionsCount), suggestionsCount > 1 ? "s" : ""));
                addProviderLayout.setOnClickListener(v -> {
                    // A click sends the action's API request with empty parameters and passes the
                    // result to onSuggestionsResult.
                    new ActionLinkApiRequest(actionLink, new HashMap<>(), this::onSuggestionsResult).execute();
                });
                return;
            }
        }
        // Reached only when no action matched, so the row is hidden.
        addProviderLayout.setVisibility(View.GONE);
    }

    void updateSplit() {
        ActionLink actionLink = operation.getActionWithFeatureId("customer.pfm_budget_operation_split");
        if (actionLink == null) return;
        splitOperationTextView.setText(actionLink.getLabel());
    }

    void updateTags() {
        ActionLink actionLink = operation.getActionWithFeatureId("customer.pfm_budget_operation_tag");
        if (actionLink != null)
            addTagTextView.setText(actionLink.getLabel());
        if (operation.getTags() != null && !operation.getTags().isEmpty()) {
            addTagLayout.setVisibility(View.GONE);
            tagListLayout.setVisibility(View.VISIBLE);
            // Old tag views are removed first, so repeated refreshes do not stack duplicate tags.
            tagList.removeAllViews();
            for (String tag : operation.getTags()) {
                TagItem tagItem = new TagItem(getContext());
                tagItem.setTagText(tag);
                tagList.addView(tagItem);
            }
        } else {
            addTagLayout.setVisibility(View.VISIBLE);
            tagListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the suggestions request. It returns null as the Kotlin Unit result the
     * request's callback type expects.
     */
    public Unit onSuggestionsResult(ApiResult apiResult) {
        if (apiResult instanceof ErrorState) {
            if (getActivity() != null) {
                // A result of type ErrorState has its data read as a JSON string and stored as the
                // shared suggestedProviders.
                AccountsState.getInstance().suggestedProviders = new Gson()
                        .fromJson((String) apiResult.getData(), SuggestedProviderResponse.class);
                // Clearing the field makes the next onResume request the operation again from its
                // arguments before it reads selectedOperation.
                operation = null;
                BaseActivity activity = (BaseActivity) getActivity();
                activity.showFragment(new OperationDetailsProvidersFragment(), new Bundle(), true);
            }
        } else if (apiResult instanceof ErrorResult) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                // An ErrorResult shows the default error with retry, and that dialog's button
                // action goes back.
                activity.showErrorWithRetry
                        (getString(R.string.error_default), apiResult.getError(), null,
                                "customer.accounts_bank_movements_details", null, v -> {
                                    if (getActivity() != null) {
                                        getActivity().onBackPressed();
                                    }
                                });
            }
        }
        return null;
    }

    /**
     * Runs when the delete dialog is confirmed.
     */
    public void onDeleteConfirmed(ActionLink actionLink, DialogInterface dialog, int which) {
        if (actionLink != null) {
            deleteOperationLayout.setEnabled(false);
            // The operation is removed from the shared list and the list index is reset to 0
            // before the delete link opens.
            AccountsState.getInstance().operations.remove(operation);
            AccountsState.getInstance().currentIndex = 0;
            runOnActivity(() -> openActionLink(actionLink, "customer.accounts_bank_movements_details"));
        }
        // The row is enabled again on return, whether or not a link was present.
        deleteOperationLayout.setEnabled(true);
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Nothing opens without the document list action. With attachments the list screen opens,
     * otherwise the add screen, both with false as the third argument where the other screens here
     * pass true.
     */
    void onDocumentsClick(View view) {
        if (operation.getActionWithFeatureId("customer.pfm_budget_operation_documentlist") != null) {
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            if (operation.hasAttachments()) {
                baseActivity.showFragment(new OperationDetailsAttachmentsFragment(), new Bundle(), false);
            } else {
                baseActivity.showFragment(new OperationDetailsAddAttachmentFragment(), new Bundle(), false);
            }
        }
    }

    void onMemoClick(View view) {
        ((BaseActivity) requireActivity()).showFragment(new OperationDetailsMemoFragment(), new Bundle(), true);
    }

    /**
     * Receives the operation on the main thread. A failed event shows the error dialog. Otherwise
     * the event's operation is stored both in the shared state and in the field, and the same
     * refresh as onResume runs.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationEvent(OperationEvent event) {
        if (event.isFailed()) {
            showErrorDialog();
        } else {
            // Hides the loading tracker that onResume shows when it starts a request.
            getTracker().hide();
            AccountsState.getInstance().selectedOperation = event.response.getOperation();
            operation = event.response.getOperation();
            Runnable runnable = () -> {
                // If operation null return to be manage after
                if (operation == null) {
                    return;
                }
                updateHeader();
                if ((operation.isAuthorization() || operation.isPreAuthorization())
                && BaseApplication.getSettings().isSoldeAutoCasEnabled()) {
                    authorizationTextView.setVisibility(View.VISIBLE);
                    String label = operation.getAdditionalDescription();
                    if (label != null) {
                        authorizationTextView.setText(label);
                    }
                    // For an authorization with the setting on, the parent is emptied and only the
                    // label row and the authorization text are put back, so the category and
                    // action rows are dropped from that container.
                    ViewGroup parent = (ViewGroup) authorizationTextView.getParent();
                    parent.removeAllViews();
                    parent.addView(labelLayout);
                    parent.addView(authorizationTextView);
                    labelEditText.setEnabled(operation.canBeEdit());
                    setLabelEnabled(operation.canBeEdit());
                } else {
                    // Read-only operations skip the permission pass; setEditable(false) at the end
                    // then hides the rows that are still visible.
                    if (!operation.isReadOnly())
                        updateActionVisibility();
                    updateCategory();
                    updateCheckOperation();
                    updateMemo();
                    updateDocuments();
                    updateSplit();
                    updateTags();
                    updateSuggestions();
                    updateDelete();
                    updateLitigation();
                    updateFeesRefund();
                    setEditable(!operation.isReadOnly());
                }
            };
            // runOnUiThread runs the refresh at once when already on the UI thread, as it is for
            // this main-thread event; without an activity nothing is drawn.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
            // The id is captured here, before the deferred work runs. Without that, the later
            // runnables would read the field, which onSuggestionsResult can set to null. A response
            // without an operation has no categories to fetch, as the refresh above skips it.
            if (operation != null) {
                final String operationId = operation.getId();
                runOnActivity(() -> updateOperationDistribution(operationId));
            }
            // Screen tracking is queued after the category request.
            runOnActivity(this::trackScreenView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no operation yet, a request starts from the arguments: a stored action link takes
        // priority, otherwise the resource and nature ids are sent, each defaulting to an empty
        // string. Without resourceId, an error dialog is shown.
        if (operation == null) {
            if (getArguments() != null && getArguments().containsKey("resourceId")) {
                getTracker().show();
                if (getArguments().containsKey("operationActionLink")) {
                    ActionLink actionLink = getArguments().getParcelable("operationActionLink");
                    runOnActivity(() -> requestActionLink(actionLink));
                } else {
                    sendOperationLabel(getArguments().getString("resourceId", ""),
                            getArguments().getString("natureId", ""));
                }
            } else {
                showErrorDialog();
            }
        }
        // The field is then replaced by the shared selectedOperation. When that is null the
        // refresh draws nothing, and onOperationEvent fills the screen later.
        operation = AccountsState.getInstance().selectedOperation;
        Runnable runnable = () -> {
            // If operation null return to be manage after
            if (operation == null) {
                return;
            }
            updateHeader();
            if ((operation.isAuthorization() || operation.isPreAuthorization())
            && BaseApplication.getSettings().isSoldeAutoCasEnabled()) {
                authorizationTextView.setVisibility(View.VISIBLE);
                String label = operation.getAdditionalDescription();
                if(label!=null){
                    authorizationTextView.setText(label);
                }
                // Same rearrangement as in onOperationEvent: only the label row and the
                // authorization text remain in this parent.
                ViewGroup parent = (ViewGroup) authorizationTextView.getParent();
                parent.removeAllViews();
                parent.addView(labelLayout);
                parent.addView(authorizationTextView);
                labelEditText.setEnabled(operation.canBeEdit());
                setLabelEnabled(operation.canBeEdit());
            } else {
                if (!operation.isReadOnly())
                    updateActionVisibility();
                updateCategory();
                updateCheckOperation();
                updateMemo();
                updateDocuments();
                updateSplit();
                updateTags();
                updateSuggestions();
                updateDelete();
                updateLitigation();
                updateFeesRefund();
                setEditable(!operation.isReadOnly());
            }
        };
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppComponents.setAttachments(BaseApplication.getRemoteConfig(), null);
        // The toolbar's navigation icon behaves like the back button.
        actionToolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        if (appBarOffsetListener == null) {
            appBarOffsetListener = (appBarLayout, verticalOffset) -> {
                // offset is 0 when the header is expanded and 1 when it is collapsed. The texts
                // fade by the cube of (1 - offset), eased by DecelerateInterpolator: at offset 0.5
                // the cube is 0.125, and the default easing 1 - (1 - x)^2 gives about 0.234.
                float offset = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                float offsetX3 = (1.0f - offset) * (1.0f - offset) * (1.0f - offset);
                if (dateDebitTextView != null) {
                    dateDebitTextView.setAlpha(new DecelerateInterpolator().getInterpolation(offsetX3));
                }
                if (cityTextView != null) {
                    cityTextView.setAlpha(new DecelerateInterpolator().getInterpolation(offsetX3));
                }
                if (ownerTextView != null) {
                    ownerTextView.setAlpha(new DecelerateInterpolator().getInterpolation(offsetX3));
                }
                // Rounding goes from 100 percent when expanded to 0 when collapsed, e.g. 50 at
                // half scroll.
                float ratio = offset * 100;
                if (collapsingToolbar != null) {
                    collapsingToolbar.setPercentRounded(100 - ratio);
                }
            };
        }
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
    }

    void onTagsClick(View view) {
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        baseActivity.showFragment(new OperationDetailsTagsFragment(), new Bundle(), true);
    }

    void onCategoryClick(View view) {
        // When the rating feature flag is set, the rating suggestion check runs on the activity's
        // handler thread.
        if (BaseApplication.getSettings().hasFeatureFlag("customer.rating_application")) {
            ((CustomerActivity) requireActivity()).runOnHandlerThread(() -> {
                CustomerActivity.checkRatingSuggestion("customer.accounts_bank_movements_details");
            });
        }
        // The shared mode is set to CATEGORIZE before the category screen opens.
        AccountsState.getInstance().operationDetailsMode = OperationDetailsMode.CATEGORIZE;
        ((BaseActivity) requireActivity()).showFragment(new OperationDetailsCategoryFragment(), new Bundle(), true);
    }

    void onContestClick(View view) {
        ActionLink actionLink = operation.getActionWithFeatureId("customer.accounts_bank_litigation_full_online");
        ((CustomerActivity) requireActivity()).openActionLink(actionLink, "customer.accounts_bank_movements_details");
    }

    /**
     * Asks for confirmation before deleting. The dialog message is the modal string formatted with
     * the operation's first label, or with the modal string itself when there is no label.
     */
    void onDeleteClick(View view) {
        ActionLink actionLink = operation.getActionWithFeatureId("customer.pfm_budget_operation_delete");
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        String label = getString(R.string.operation_detail_delete_operation_modal_label);
        // Only the first label's body is used as the dialog argument; with no label the modal's own text stays.
        if (operation != null && operation.getLabels() != null && !operation.getLabels().isEmpty() && operation.getLabels().get(0) != null) {
            label = operation.getLabels().get(0).getBody();
        }
        DialogInterface.OnClickListener onDeleteButtonListener =
                (dialog, which) -> this.onDeleteConfirmed(actionLink, dialog, which);
        DialogInterface.OnClickListener onCancelButtonListener =
                (dialog, which) -> {
                    dialog.cancel();
                    deleteOperationLayout.setEnabled(true);
                };
        // Confirm calls onDeleteConfirmed with the delete action link; cancel closes the dialog
        // and enables the row again.
        baseActivity.showAlertDialog(
                getString(R.string.alert_dialog_default_title),
                String.format(getString(R.string.operation_detail_delete_operation_modal_label),
                        label),
                onDeleteButtonListener,
                onCancelButtonListener,
                false);
        // The row stays disabled while the dialog is open, so it cannot be tapped twice.
        deleteOperationLayout.setEnabled(false);
    }

    /**
     * This listener is attached only when updateFeesRefund found the refund link. A disabled link
     * opens its FAQ URI wrapped in a new ActionLink; an enabled one opens the refund action
     * itself.
     */
    void onFeesRefundClick(View view) {
        ActionLink actionLink = operation.getActionWithFeatureId(REFERER_FEATURE_ID_PFM_BUDGET_OPERATION_REFUND);

        if (actionLink.isDisabled()) {
            Uri uri = Uri.parse(actionLink.getInformation().getFaqLink());
            ((BaseActivity) requireActivity()).openActionLink(new ActionLink(uri), "customer.accounts_bank_movements_details");
        } else {
            ((BaseActivity) requireActivity()).openActionLink(operation
                    .getActionWithFeatureId(REFERER_FEATURE_ID_PFM_BUDGET_OPERATION_REFUND), "customer.accounts_bank_movements_details");
        }
    }

    void onComplementaryClick(View view) {
        ((BaseActivity) requireActivity()).showFragment(new OperationComplementaryDetailsFragment(), new Bundle(), true);
    }

    void onSplitClick(View view) {
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        Bundle bundle = new Bundle();
        // The split screen gets an empty bundle.
        baseActivity.showFragment(new OperationDetailsSplitFragment(), bundle, true);
    }

    /**
     * Retints the switch, then mirrors the new state into the shared operations. Every list entry
     * whose id matches, ignoring case, and the shared selectedOperation gain or lose the "CHECKED"
     * flag. The status is then sent through markOperationStatus with the "detail" source.
     */
    void onCheckChanged(CompoundButton view, boolean isChecked) {
        checkSwitch.getThumbDrawable().setColorFilter(isChecked ? categoryColor : Color.LTGRAY,
                PorterDuff.Mode.MULTIPLY);
        checkSwitch.getTrackDrawable().setColorFilter(isChecked ? categoryColor : Color.LTGRAY,
                PorterDuff.Mode.MULTIPLY);
        if (operation != null) {
            String operationId = operation.getId();
            for (Operation op : AccountsState.getInstance().operations) {
                if (op.getId() != null && op.getId().equalsIgnoreCase(operationId)) {
                    if (isChecked) {
                        op.getFlags().add("CHECKED");
                        AccountsState.getInstance().selectedOperation.getFlags().add("CHECKED");
                    } else {
                        op.getFlags().remove("CHECKED");
                        AccountsState.getInstance().selectedOperation.getFlags().remove("CHECKED");
                    }
                }
            }
            runOnActivity(() -> markOperationStatus(operationId, isChecked, "detail"));
        }
    }

    /**
     * Enable the editing controls and show the visible actions when editable,
     * otherwise disable them, hide the actions and show the read-only text
     */
    void setEditable(boolean isEditable) {
        // Enabled state follows the flag for the label, category and refund controls.
        labelEditText.setEnabled(isEditable);
        editTextLayout.setEnabled(isEditable);
        categorySplitLayout.setEnabled(isEditable);
        categoryLabelTextView.setEnabled(isEditable);
        subCategoryLabelTextView.setEnabled(isEditable);
        feesRefundLayout.setEnabled(isEditable);
        int visible = isEditable ? View.VISIBLE : View.GONE;
        // Only rows that are currently visible change, so a row hidden by updateActionVisibility
        // stays GONE. A row hidden here returns only if updateActionVisibility makes it VISIBLE
        // before the next call.
        if (addProviderLayout.getVisibility() == View.VISIBLE)
            addProviderLayout.setVisibility(visible);
        if (addMemoButton.getVisibility() == View.VISIBLE)
            addMemoButton.setVisibility(visible);
        if (addTagButton.getVisibility() == View.VISIBLE)
            addTagButton.setVisibility(visible);
        if (addDocumentLayout.getVisibility() == View.VISIBLE)
            addDocumentLayout.setVisibility(visible);
        if (splitOperationLayout.getVisibility() == View.VISIBLE)
            splitOperationLayout.setVisibility(visible);
        if (checkOperationLayout.getVisibility() == View.VISIBLE)
            checkOperationLayout.setVisibility(visible);
        if (deleteOperationLayout.getVisibility() == View.VISIBLE)
            deleteOperationLayout.setVisibility(visible);
        if (feesRefundLayout.getVisibility() == View.VISIBLE)
            feesRefundLayout.setVisibility(visible);
        // The read-only text shows exactly when editing is off.
        readOnlyTextView.setVisibility(isEditable?View.GONE:View.VISIBLE);
    }

    /**
     * The feature path is the same string this screen passes as the referrer when it opens action
     * links.
     */
    @Override
    public String getFeaturePath() {
        return "customer.accounts_bank_movements_details";
    }
}
