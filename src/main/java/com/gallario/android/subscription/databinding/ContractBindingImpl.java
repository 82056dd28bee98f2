/*
 * Binds the contract step layout to a ConditionsViewModel, and the only value it carries into the
 * views is the ordinal of the view model's status LiveData, which goes to the next button. Setting
 * the view model, or a change of that LiveData, sets bits in mDirtyFlags under the instance lock
 * and asks for a rebind. executeBindings then takes and clears those bits and pushes the new
 * value. The status LiveData is observed through local field slot 0, which onFieldChange routes to
 * onChangeViewModelStatus, so the button follows the status with no further calls.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.subscription.R;

public class ContractBindingImpl extends SwitchStepBinding  {

    /**
     * Maps layout view ids to their index in the bindings array; indices 0 and 1 (the root and the
     * next button) have no entry and are found through their view tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contractTitle, 2);
        sViewsWithIds.put(R.id.contractImage, 3);
        sViewsWithIds.put(R.id.generalConditionsGallarioSwitch, 4);
        sViewsWithIds.put(R.id.certifyTaxInformationSwitch, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ContractBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, and each index must match the cast applied to it in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData slots, matching the single case in
        // onFieldChange; the views are passed by position, so the order must follow the parent
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (com.gallario.android.subscription.bankaccount.ui.component.SwitchWithHtmlView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.gallario.android.subscription.bankaccount.ui.component.SwitchWithHtmlView) bindings[4]
            , (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the button status even before a
        // view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (8257537 == variableId) {
            // declared as a layout variable, but no expression reads it
            com.gallario.android.subscription.bankaccount.ui.ContractFragment conditionsActivity = (com.gallario.android.subscription.bankaccount.ui.ContractFragment) variable;
        }
        else if (8257541 == variableId) {
            setViewModel((com.gallario.android.subscription.viewmodel.ConditionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallario.android.subscription.viewmodel.ConditionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model; 8257541 is the same id setVariable routes here, so
            // observers of this binding hear of the change before the rebind is scheduled.
            mDirtyFlags |= 0x4L;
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
    /**
     * Returns true only for a whole-value change, which tells the base class that a rebind is
     * needed.
     */
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData ViewModelStatus, int fieldId) {
        // field id 0 stands for a change of the whole observed value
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gallario.android.subscription.bankaccount.data.StatusEnum> viewModelStatus = null;
        com.gallario.android.subscription.bankaccount.data.StatusEnum viewModelStatusGetValue = null;
        com.gallario.android.subscription.viewmodel.ConditionsViewModel viewModel = mViewModel;
        int viewModelStatusGetValueOrdinal = 0;

        // 0xd combines bits 0x1, 0x4 and 0x8; after setViewModel alone the flags are 0x4, and 0x4
        // & 0xd is nonzero, so the status is read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                // Called even when no view model is set, so slot 0 always tracks the LiveData of
                // the current view model rather than an earlier one.
                updateLiveDataRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }


                if (viewModelStatusGetValue != null) {
                    // read viewModel.status.getValue().ordinal()
                    viewModelStatusGetValueOrdinal = viewModelStatusGetValue.ordinal();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no status value the ordinal stays 0; otherwise the constant's
            // declaration position is passed, so reordering StatusEnum constants changes what the
            // button receives.
            this.nextButton.setStatus(viewModelStatusGetValueOrdinal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
