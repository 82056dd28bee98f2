/*
 * Binds a PlaceOfBirthViewModel to the place-of-birth form, and the only bound value is the next
 * button's status, which follows the view model's getStatusState LiveData. Setting the view model,
 * a change of that LiveData, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, moves the observer to whatever LiveData the
 * current view model returns, and passes the status ordinal to the button. Every access to
 * mDirtyFlags after construction is wrapped in synchronized(this).
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.gallario.android.subscription.R;
import com.gallario.android.subscription.bankaccount.data.StatusEnum;
import com.gallario.android.subscription.viewmodel.PlaceOfBirthViewModel;

public class BirthPlaceFormBindingImpl extends BirthPlaceFormBinding  {

    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slot 0 (the root) and slot
     * 1 (the next button) are absent here, and they are the two views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeOfBirthTitle, 2);
        sViewsWithIds.put(R.id.openCountriesModal, 3);
        sViewsWithIds.put(R.id.birthCountryEditText, 4);
        sViewsWithIds.put(R.id.zipCodeField, 5);
        sViewsWithIds.put(R.id.zipCodeEditText, 6);
        sViewsWithIds.put(R.id.openCitiesModal, 7);
        sViewsWithIds.put(R.id.birthCityEditText, 8);
        sViewsWithIds.put(R.id.alertBody, 9);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public BirthPlaceFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, the next button and the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private BirthPlaceFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used at index 0 for the status LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before a view model is set; with no
        // view model the button gets status 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it falls inside the 0x7 mask that executeBindings
                // tests, so the whole binding is recomputed.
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
        // This is the one variable id the binding accepts; any other id leaves state unchanged and
        // returns false, so the caller can tell the variable was not used.
        if (8257541 == variableId) {
            setViewModel((com.gallario.android.subscription.viewmodel.PlaceOfBirthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.gallario.android.subscription.viewmodel.PlaceOfBirthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model reference as changed, so the next pass fetches its status
            // LiveData again and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable matches.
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
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData ViewModelStatus, int fieldId) {
        // A fieldId of 0 means the observed LiveData value changed; returning true tells
        // ViewDataBinding to schedule a rebind.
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
            // Snapshotting and clearing inside one lock keeps a bit set during the pass for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaceOfBirthViewModel viewModel = mViewModel;
        com.gallario.android.subscription.bankaccount.data.StatusEnum viewModelStatusGetValue = null;
        int viewModelStatusOrdinal = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.status
            LiveData viewModelStatus = null;
            if (viewModel != null) {
                viewModelStatus = viewModel.getStatusState();
            }
            // Passing null here drops any previous observer, so a view model that is cleared or
            // replaced no longer triggers rebinds.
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
        // Uses the same mask, so any dirty bit updates the button; for example, a view model whose
        // status holds no value yields setStatus(0).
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
