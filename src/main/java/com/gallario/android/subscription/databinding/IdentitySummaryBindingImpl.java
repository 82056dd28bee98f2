/*
 * Binds an IdentitySummaryViewModel to the identity summary screen, and its only bound value is
 * the next button's status, taken from the view model's getStatus LiveData. Three dirty bits
 * record what changed: the LiveData value, the view model reference, and a full invalidation. Any
 * of them requests a rebind. executeBindings clears them, re-attaches the LiveData observer and
 * calls setStatus with the current ordinal.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.gallario.android.subscription.R;
import com.gallario.android.subscription.bankaccount.data.StatusEnum;
import com.gallario.android.subscription.viewmodel.IdentitySummaryViewModel;

public class IdentitySummaryBindingImpl extends IdentitySummaryBinding  {

    /**
     * Slots 2 to 6 come from view ids; slot 0 (the root) and slot 1 (the next button) are not
     * listed, and these are the views whose tags the constructor resets.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.identitySummaryTitle, 2);
        sViewsWithIds.put(R.id.identitySummaryBody, 3);
        sViewsWithIds.put(com.gallario.android.subscription.R.id.lastNameChoiceText, 4);
        sViewsWithIds.put(com.gallario.android.subscription.R.id.identitySummaryMultiChoice, 5);
        sViewsWithIds.put(R.id.incorrectInfoActionTitle, 6);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public IdentitySummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots in total: the root, the next button and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private IdentitySummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, index 0, for the status LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.gallario.android.clients.core.HtmlTextView) bindings[3]
            , (com.gallario.android.clients.core.ui.MultipleChoiceGridView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the button gets a status, which is 0 if no view model is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced; 0x4 alone
                // already makes the 0x7 check in executeBindings pass.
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
        // Only this id is handled; other ids return false and leave the binding untouched.
        if (8257541 == variableId) {
            setViewModel((com.gallario.android.subscription.viewmodel.IdentitySummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.gallario.android.subscription.viewmodel.IdentitySummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flags the view model reference as changed, so the next pass asks it for its status
            // LiveData again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257541);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot reserved in the constructor; any other index
                // falls through to false.
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData ViewModelStatus, int fieldId) {
        // Only a change of the LiveData value (fieldId 0) marks the status dirty and returns true,
        // which asks ViewDataBinding to schedule a rebind.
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
            // Reading and clearing in one synchronized block keeps bits that are set during the
            // pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IdentitySummaryViewModel viewModel = mViewModel;
        com.gallario.android.subscription.bankaccount.data.StatusEnum viewModelStatusGetValue = null;
        int viewModelStatusOrdinal = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.status
            LiveData viewModelStatus = null;
            if (viewModel != null) {
                viewModelStatus = viewModel.getStatus();
            }
            // Registers the observer on the current LiveData, or drops it when the view model or
            // its LiveData is null.
            updateLiveDataRegistration(0, viewModelStatus);


            if (viewModelStatus != null) {
                // read viewModel.status.getValue()
                viewModelStatusGetValue = (StatusEnum) viewModelStatus.getValue();
            }


            // the button status is the ordinal of the current status, 0 when there is none
            if (viewModelStatusGetValue != null) {
                viewModelStatusOrdinal = viewModelStatusGetValue.ordinal();
            }
        }
        // For example, after invalidateAll with no view model, dirtyFlags is 0x4, the status stays
        // null and the button receives setStatus(0).
        if ((dirtyFlags & 0x7L) != 0) {

            this.nextButton.setStatus(viewModelStatusOrdinal);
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
