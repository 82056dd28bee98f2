/*
 * Keeps the next button's status in step with the view model's fulfillmentState LiveData.
 * setViewModel, a LiveData change reported through onFieldChange, and invalidateAll each set a
 * dirty bit and schedule a rebind. executeBindings then snapshots and clears the bits,
 * re-registers the observer and calls setStatus with the LoadState ordinal. After construction,
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.base.LoadState;
import com.gallario.android.clients.sponsorship.viewmodel.RulesAcknowledgmentViewModel;

public class LegalRulesBindingImpl extends LegalRulesBinding  {

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 (the CoordinatorLayout root) and slot 1 (the next button) are found by their
        // binding tags rather than by ID. The view with ID legalObligationsChoices, in slot 4,
        // becomes the layout field.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.backArrow, 2);
        VIEW_IDS.put(R.id.rulesAckTitle, 3);
        VIEW_IDS.put(R.id.legalObligationsChoices, 4);
        VIEW_IDS.put(R.id.rulesSwitch, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public LegalRulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private LegalRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that
        // updateLiveDataRegistration(0, ...) uses for fulfillmentState.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.gallario.android.clients.core.ui.SwitchWithHtmlView) bindings[5]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It falls inside the 0x7 mask that executeBindings
                // tests.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((RulesAcknowledgmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RulesAcknowledgmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit so the next pass re-reads fulfillmentState from the new
            // model. notifyPropertyChanged(13) tells listeners on this binding that variable 13
            // changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFulfillmentState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFulfillmentState(androidx.lifecycle.MutableLiveData ViewModelFulfillmentState, int fieldId) {
        // fieldId 0 means the whole value changed. Setting 0x1 and returning true makes the base
        // class schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelFulfillmentStateGetValueOrdinal = 0;
        LiveData<LoadState> viewModelFulfillmentState = null;
        RulesAcknowledgmentViewModel viewModel = this.viewModel;
        LoadState viewModelFulfillmentStateGetValue = null;

        synchronized(this) {
            // Snapshot and clear under the lock, so a change flagged while the views are being
            // updated starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every defined bit lies in 0x7, so any change re-reads the whole chain. For example, if
        // only fulfillmentState changed, dirtyFlags is 0x1, and 0x1 & 0x7 = 1, so the value is
        // fetched again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fulfillmentState
                    viewModelFulfillmentState = viewModel.getFulfillmentState();
                }
                // Called even when the LiveData is null, so a new or cleared view model moves the
                // observer off the previous LiveData.
                updateLiveDataRegistration(0, viewModelFulfillmentState);


                if (viewModelFulfillmentState != null) {
                    // read viewModel.fulfillmentState.getValue()
                    viewModelFulfillmentStateGetValue = viewModelFulfillmentState.getValue();
                }


                if (viewModelFulfillmentStateGetValue != null) {
                    // read viewModel.fulfillmentState.getValue().ordinal()
                    viewModelFulfillmentStateGetValueOrdinal = viewModelFulfillmentStateGetValue.ordinal();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, null LiveData or null value leaves the ordinal at 0, so
            // setStatus(0) is applied. Otherwise the enum constant's declaration index is passed.
            this.nextButton.setStatus(viewModelFulfillmentStateGetValueOrdinal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fulfillmentState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
