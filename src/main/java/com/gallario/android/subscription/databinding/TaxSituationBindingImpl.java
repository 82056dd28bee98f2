/*
 * Drives the next button's status from a TaxSituationViewModel's status LiveData. setViewModel
 * stores the model and raises flag 1, onFieldChange raises flag 0 when the observed LiveData
 * changes, and invalidateAll raises flag 2. executeBindings snapshots and clears the flags under
 * the lock, re-registers the status LiveData in slot 0 and reads its StatusEnum value. It then
 * passes that constant's ordinal to nextButton.setStatus. The other five views are only exposed
 * through the base class fields.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import com.gallario.android.subscription.R;

public class TaxSituationBindingImpl extends TaxSituationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 1 is absent here because nextButton has a binding expression and is found by its
        // tag, like the root at 0.
        sViewsWithIds.put(R.id.taxSituationTitle, 2);
        sViewsWithIds.put(R.id.openCountriesModal, 3);
        sViewsWithIds.put(R.id.taxCountryEditText, 4);
        sViewsWithIds.put(R.id.secondCrsCountry, 5);
        sViewsWithIds.put(R.id.usTaxMultiChoice, 6);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public TaxSituationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the tagged next button and the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TaxSituationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData slots, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.gallario.android.clients.core.ui.MultipleChoiceGridView) bindings[6]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that mapBindings matched nextButton on, now that the button is held in a
        // field.
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) stands for a full refresh and lies inside the 0x7 mask, so the
                // status is read and set again.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8257541 is this binding's id for the viewModel variable; any other id returns false.
        if (8257541 == variableId) {
            setViewModel((com.gallario.android.subscription.viewmodel.TaxSituationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.gallario.android.subscription.viewmodel.TaxSituationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks a new model; the next pass moves the slot-0 observer to the new model's
            // status LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257541);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the observed value
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Raises the status bit and returns true so the base class schedules a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock keeps a status change that arrives mid-pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gallario.android.subscription.bankaccount.data.StatusEnum> viewModelStatus = null;
        com.gallario.android.subscription.viewmodel.TaxSituationViewModel viewModel = mViewModel;
        com.gallario.android.subscription.bankaccount.data.StatusEnum viewModelStatusValue = null;
        int statusValue = 0;

        // 0x7 covers all three flags; with only one bound value, no finer masks are needed, so any
        // flag leads to the same read and write.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    // This runs even when the model is null, so slot 0 always follows the current
                    // model's status LiveData.
                    updateLiveDataRegistration(0, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusValue = viewModelStatus.getValue();
                }


                // A null model, LiveData or value leaves statusValue at 0, the same number as the
                // first StatusEnum constant's ordinal. For example, before any model is set,
                // setStatus receives 0.
                if (viewModelStatusValue != null) {
                    // read viewModel.status.getValue().ordinal()
                    statusValue = viewModelStatusValue.ordinal();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The button is set on every pass that matched the mask, even when the ordinal has not
            // changed.
            this.nextButton.setStatus(statusValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
