/*
 * Edits the tag list of the selected operation in AccountsState. onCreateView copies the
 * operation's tags into a local list. Tags are added from the input field through Done or
 * validate, and removed by tapping a chip. refreshTagViews rebuilds the chips after each change.
 * hasChanges records edits and is read by TagsTextWatcher and onValidateClick. Validation writes
 * the list back to the operation, adds new names to AccountsState.keys (which also feeds
 * autocomplete), records metrics and goes back.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accountstate.adapter.autocomplete.AutoCompleteAdapter;
import com.gallario.android.clients.accounts.ui.item.TagEditItem;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseAutoCompleteTextView;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the tag list of the selected operation, with tag names from AccountsState.keys
 * offered for autocomplete.
 */
public class OperationDetailsTagsFragment extends BaseOperationDetailsFragment implements AutoCompleteAdapter.SelectionListener{


    FlexboxLayout tagList;
    Toolbar toolbar;
    BaseAutoCompleteTextView tagInput;
    BaseButtonAction validateButton;
    LottieAnimationView loaderView;
    AutoCompleteAdapter tagsAdapter;
    /**
     * Newest tags sit at index 0. onCreateView replaces the list with a fresh copy each time the
     * view is built.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Set by addTag and removeTag, and cleared once the tags are saved.
     */
    boolean hasChanges = false;

    /**
     * The match is exact and case-sensitive, and the first equal entry is removed. Chips are not
     * redrawn here; the chip's click handler calls refreshTagViews afterwards.
     */
    static void removeTag(OperationDetailsTagsFragment fragment, String tag) {
        if (fragment.tags.contains(tag)) {
            fragment.tags.remove(tag);
            fragment.validateButton.setEnabled(true);
            BaseApplication.getDeviceInfo().trackResource(R.string.metric_operation_delete_tag, "customer.accounts_bank_movements_details");
            fragment.hasChanges = true;
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Null and empty input are ignored. Duplicates are checked without regard to case, so "Work"
     * is dropped when "work" exists. A new tag is inserted at the front.
     */
    final void addTag(String tag) {
        if (tag != null && tag.length() > 0) {
            for (String current : tags) {
                if (current.equalsIgnoreCase(tag)) {
                    return;
                }
            }
            tags.add(0, tag);
            BaseApplication.getDeviceInfo().trackResource(R.string.metric_operation_add_tag, "customer.accounts_bank_movements_details");
            refreshTagViews();
            hasChanges = true;
        }
    }

    void onValidateClick(View view) {
        // Text still in the input is added first, so a tag typed without pressing Done is not
        // lost.
        if(tagInput != null && tagInput.getText() != null){
            addTag(tagInput.getText().toString());
            tagInput.clearText();
        }
        // With no changes nothing is saved, but the keyboard is still hidden and the screen still
        // closes.
        if (hasChanges) {
            validateButton.setVisibility(View.INVISIBLE);
            loaderView.setVisibility(View.VISIBLE);
            // This is the fragment's own list, not a copy, and it is handed to the operation.
            List<String> tagsToSave = tags;
            AccountsState.getInstance().selectedOperation.setTags(tagsToSave);
            for (String tag : tagsToSave) {
                // keys.contains compares exactly, while addTag ignores case. So "Work" is added to
                // keys even when "work" is already there.
                if (!AccountsState.getInstance().keys.contains(tag)) {
                    AccountsState.getInstance().keys.add(tag);
                }
            }
            runOnActivity(BaseOperationDetailsFragment::trackOperationTags);
            BaseApplication.getDeviceInfo().trackResource(R.string.metric_operation_update_tags, getFeaturePath());
            hasChanges = false;
        }
        androidx.core.content.util.AppUtils.hideKeyboard(getContext());
        requireActivity().onBackPressed();
    }

    /**
     * Returns early before the view exists. Otherwise every chip is recreated from tags in list
     * order, and each chip's click removes its own tag.
     */
    public void refreshTagViews() {
        if(tagList == null) return;

        final ArrayList<TagEditItem> tagItems = new ArrayList<>();
        tagList.removeAllViews();
        for (final String tag : tags) {
            TagEditItem tagView = new TagEditItem(getContext());
            tagView.bind(tag, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeTag(OperationDetailsTagsFragment.this, tag);
                    refreshTagViews();
                }
            });
            tagItems.add(tagView);
        }
        for (TagEditItem tagItem : tagItems) {
            tagList.addView(tagItem);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_operation_modify_tags, container, false);
        tagList = v.findViewById(R.id.tagList);
        toolbar = v.findViewById(R.id.actionToolbar);
        tagInput = v.findViewById(R.id.tagEditText);
        validateButton = v.findViewById(R.id.validateButton);
        loaderView = v.findViewById(R.id.loaderAnimation);
        validateButton.setOnClickListener(this::onValidateClick);

        tags = new ArrayList<>();

        if (AccountsState.getInstance().selectedOperation != null
                && AccountsState.getInstance().selectedOperation.getTags() != null) {
            tags.addAll(AccountsState.getInstance().selectedOperation.getTags());
        }

        tagInput.setOnEditorActionListener(new TagsEditorActionListener(this));
        tagInput.addTextChangedListener(new TagsTextWatcher(this));
        toolbar.setNavigationOnClickListener(new TagsBackClickListener(this));

        // The adapter reads AccountsState.keys directly, so names added at validation appear in
        // later suggestions.
        tagsAdapter = new AutoCompleteAdapter(getContext(), R.layout.spinner_item_textview, AccountsState.getInstance().keys, this);
        tagInput.setAdapter(tagsAdapter);

        tagInput.setOnTouchListener(new TagsTouchListener(this));
        tagsAdapter.notifyDataSetChanged();

        refreshTagViews();
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        Activity activity = requireActivity();

        tagInput.requestFocus();
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The call is posted so that it runs after the input has been attached and focused.
        // SHOW_FORCED opens the keyboard even without a user tap.
        tagInput.post(() -> mgr.showSoftInput(tagInput, InputMethodManager.SHOW_FORCED));
    }



    @Override
    public void onStop() {
        super.onStop();

        // Hides the keyboard opened in onResume when the screen stops being visible.
        androidx.core.content.util.AppUtils.hideKeyboard(getContext());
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
