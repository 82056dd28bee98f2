/*
 * Keeps three text views in step with three LiveData strings of a FirstConnectionViewModel.
 * setErrorViewModel stores the model and raises flag 3, and onFieldChange raises flags 0 to 2 when
 * a registered LiveData changes. executeBindings then snapshots and clears mDirtyFlags,
 * re-registers observers only for the LiveData whose mask matched, and writes their current
 * values: button to actionButton, text to bodyText and title to footerText. Every flag update runs
 * under the instance lock, so a change that arrives during a pass lands in the next one.
 */
package com.gallario.android.firstConnection.databinding;

import android.view.View;

import com.gallario.android.firstConnection.R;

/**
 * Binding for the login layout; it reuses the ErrorViewBinding fields and fills three texts from a
 * FirstConnectionViewModel.
 */
public class FirstConnectionLoginBindingImpl extends ErrorViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The logo and the label have ids but no expressions, so they take indexes 4 and 5. Slot 0
        // is the root, and indexes 1 to 3 are the views found through binding tags, which gives 6
        // slots in total.
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.loginLabel, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FirstConnectionLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FirstConnectionLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each LiveData slot handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[2]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[1]
            , (com.gallario.android.clients.core.ui.BaseButton) bindings[3]
            );
        // Clears the view tags that mapBindings matched on, now that these views are held in
        // fields.
        this.bodyText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) stands for a full refresh and is part of every mask in
                // executeBindings (0x19, 0x1a, 0x1c), so all three LiveData are read again and all
                // three texts rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8192000 is the id this binding uses for its model variable; any other id is refused and
        // returns false.
        if (8192000 == variableId) {
            setErrorViewModel((com.gallario.android.firstConnection.viewmodel.FirstConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorViewModel(com.gallario.android.firstConnection.viewmodel.FirstConnectionViewModel ErrorViewModel) {
        // A new model raises flag 3 (0x8), which is in all three masks, so the next pass moves
        // every observer to the new model's LiveData and refreshes every text.
        this.viewModel = ErrorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies this binding's listeners that the variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 is the
        // button, 1 the text and 2 the title.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorViewModelButton((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeErrorViewModelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeErrorViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the observed value
    private boolean onChangeErrorViewModelButton(androidx.lifecycle.LiveData<java.lang.String> ErrorViewModelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true tells the base class a rebind is needed; only the button bit
                    // is raised, so only actionButton is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorViewModelText(androidx.lifecycle.LiveData<java.lang.String> ErrorViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the text bit is raised, so only bodyText is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ErrorViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the title bit is raised, so only footerText is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> errorViewModelButton = null;
        java.lang.String errorViewModelTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> errorViewModelText = null;
        java.lang.String errorViewModelButtonValue = null;
        androidx.lifecycle.LiveData<java.lang.String> errorViewModelTitle = null;
        java.lang.String errorViewModelTitleValue = null;
        com.gallario.android.firstConnection.viewmodel.FirstConnectionViewModel errorViewModel = viewModel;

        // 0x1f is the union of all five flags, so any set bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is button (0x1) | model (0x8) | full (0x10). For example, if only the text
            // LiveData changed, dirtyFlags is 0x2; that misses this mask, so the button is neither
            // read again nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (errorViewModel != null) {
                        // read errorViewModel.button
                        errorViewModelButton = errorViewModel.getButton();
                    }
                    // This runs even when the model is null, so slot 0 always follows the current
                    // model's button LiveData.
                    updateLiveDataRegistration(0, errorViewModelButton);

                // A null model or LiveData leaves the value null, and that null is what gets
                // written.
                if (errorViewModelButton != null) {
                    // read errorViewModel.button.getValue()
                    errorViewModelButtonValue = errorViewModelButton.getValue();
                }
            }
            // 0x1a is text (0x2) | model | full.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (errorViewModel != null) {
                        // read errorViewModel.text
                        errorViewModelText = errorViewModel.getText();
                    }
                    updateLiveDataRegistration(1, errorViewModelText);

                if (errorViewModelText != null) {
                    // read errorViewModel.text.getValue()
                    errorViewModelTextValue = errorViewModelText.getValue();
                }
            }
            // 0x1c is title (0x4) | model | full.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (errorViewModel != null) {
                        // read errorViewModel.title
                        errorViewModelTitle = errorViewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, errorViewModelTitle);

                if (errorViewModelTitle != null) {
                    // read errorViewModel.title.getValue()
                    errorViewModelTitleValue = errorViewModelTitle.getValue();
                }
            }
        }
        // Each write mask equals its read mask, so a view is set only in a pass where its value
        // was just read, never with the untouched null default.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, errorViewModelTextValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The title LiveData feeds footerText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, errorViewModelTitleValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, errorViewModelButtonValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorViewModel.button
        flag 1 (0x2L): errorViewModel.text
        flag 2 (0x4L): errorViewModel.title
        flag 3 (0x8L): errorViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
