/*
 * Keeps a postal address form's enabled states and next-button status in step with three LiveData
 * values of PostalAddressViewModel. Setting the view model, a full invalidation, or a change in
 * any of the three LiveData raises a bit in mDirtyFlags. executeBindings then takes and clears the
 * bits, re-reads only the LiveData whose masks match, re-registers each one in its observed slot,
 * and updates the matching views. LiveData changes come back through onFieldChange, which maps
 * slots 0, 1 and 2 to bits 0x1, 0x2 and 0x4.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gallario.android.subscription.R;
import com.gallario.android.subscription.bankaccount.data.StatusEnum;
import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.PostalAddressViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PostalAddressFormBinding extends DropdownFormBinding {

    private static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.postalAddressTitle, 6);
        SPARSE_INT_ARRAY.put(R.id.zipCodeField, 7);
        SPARSE_INT_ARRAY.put(R.id.zipCodeEditText, 8);
        SPARSE_INT_ARRAY.put(R.id.cityEditText, 9);
        SPARSE_INT_ARRAY.put(R.id.address1EditText, 10);
        SPARSE_INT_ARRAY.put(R.id.address2EditText, 11);
        SPARSE_INT_ARRAY.put(R.id.address3EditText, 12);
        SPARSE_INT_ARRAY.put(R.id.alertBody, 13);
        // Slots 6 to 14 come from ids. Slots 1 to 5 are the tagged views whose tags the
        // constructor clears, and slot 0 is the root, giving 15 slots in total.
        SPARSE_INT_ARRAY.put(R.id.foreignAddressText, 14);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    public PostalAddressFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, SPARSE_INT_ARRAY));
    }

    private PostalAddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, slots 0 to 2, hold zipCodeValid, fulfillmentStatus and
        // addressFilled. These numbers must match the updateLiveDataRegistration calls and the
        // cases of onFieldChange.
        super(bindingComponent, root, 3
                , (AppCompatAutoCompleteTextView) bindings[10]
                , (TextInputLayout) bindings[2]
                , (AppCompatAutoCompleteTextView) bindings[11]
                , (TextInputLayout) bindings[3]
                , (AppCompatAutoCompleteTextView) bindings[12]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[13]
                , (TextInputEditText) bindings[9]
                , (TextView) bindings[14]
                , (NextButtonView) bindings[5]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
        );
        this.address1Field.setTag(null);
        this.address2Field.setTag(null);
        this.address3Field.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.openCitiesModal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 zip code validity, 0x2 fulfillment status, 0x4 address filled, 0x8 view
            // model replaced and 0x10 full rebind. Because 0x10 is in every mask, the first pass
            // reaches every branch.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8257541 == variableId) {
            setViewModel((PostalAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostalAddressViewModel viewModel) {
        // The model is stored before 0x8 is raised, so the pass reads and registers the new
        // model's LiveData. Since 0x8 is in all three masks, all three values are re-read.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257541);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostalAddressViewModel viewModel = this.mViewModel;

        int androidxDatabindingViewDataBindingSafeUnboxfulfillmentStatusGetValueOrdinalJavaLangInteger = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxaddressFilledGetValueJavaLangBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxzipCodeValidGetValueJavaLangBoolean = false;
        LiveData<java.lang.Boolean> zipCodeValid = null;
        java.lang.Boolean zipCodeValidGetValue = null;
        LiveData<StatusEnum> fulfillmentStatus = null;
        StatusEnum fulfillmentStatusGetValue = null;
        LiveData<java.lang.Boolean> addressFilled = null;
        java.lang.Boolean addressFilledGetValue = null;

        // 0x19 is the zip code bit plus 0x8 and 0x10, 0x1a is the status bit plus those two, and
        // 0x1c is the address bit plus those two. Example: only addressFilled changes, so
        // dirtyFlags is 0x4. Then 0x4 & 0x19 and 0x4 & 0x1a are 0 while 0x4 & 0x1c is 4, so only
        // the address fields are updated and the other two registrations stay as they are.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.zipCodeValid
                    zipCodeValid = viewModel.getZipCodeValid();
                }
                // Re-registering on each pass moves observation to the current view model's
                // LiveData. A null here drops slot 0's registration.
                updateLiveDataRegistration(0, zipCodeValid);

                if (zipCodeValid != null) {
                    // read viewModel.zipCodeValid.getValue()
                    zipCodeValidGetValue = zipCodeValid.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value disables the cities selector.
                androidxDatabindingViewDataBindingSafeUnboxzipCodeValidGetValueJavaLangBoolean = ViewDataBinding.safeUnbox(zipCodeValidGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fulfillmentStatus
                        fulfillmentStatus = viewModel.getFulfillmentStatus();
                    }
                    updateLiveDataRegistration(1, fulfillmentStatus);

                    if (fulfillmentStatus != null) {
                        // read viewModel.fulfillmentStatus.getValue()
                        fulfillmentStatusGetValue = fulfillmentStatus.getValue();
                    }

                    // A null value leaves the ordinal at 0, the same number the first StatusEnum
                    // constant gives.
                    if (fulfillmentStatusGetValue != null) {
                        // read viewModel.fulfillmentStatus.getValue().ordinal()
                        androidxDatabindingViewDataBindingSafeUnboxfulfillmentStatusGetValueOrdinalJavaLangInteger = fulfillmentStatusGetValue.ordinal();
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addressFilled
                        addressFilled = viewModel.getAddressFilled();
                    }
                    updateLiveDataRegistration(2, addressFilled);

                    if (addressFilled != null) {
                        // read viewModel.addressFilled.getValue()
                        addressFilledGetValue = addressFilled.getValue();
                    }
                    // A null addressFilled value becomes false, which disables all three address
                    // fields together.
                    androidxDatabindingViewDataBindingSafeUnboxaddressFilledGetValueJavaLangBoolean = ViewDataBinding.safeUnbox(addressFilledGetValue);
                }
            }
        }
        // Views are written after the read block under the same masks, so each one is set only
        // when its value was just computed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.address1Field.setEnabled(androidxDatabindingViewDataBindingSafeUnboxaddressFilledGetValueJavaLangBoolean);
            this.address2Field.setEnabled(androidxDatabindingViewDataBindingSafeUnboxaddressFilledGetValueJavaLangBoolean);
            this.address3Field.setEnabled(androidxDatabindingViewDataBindingSafeUnboxaddressFilledGetValueJavaLangBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.nextButton.setStatus(androidxDatabindingViewDataBindingSafeUnboxfulfillmentStatusGetValueOrdinalJavaLangInteger);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The cities selector follows zip code validity and is enabled only when zipCodeValid
            // holds true.
            this.openCitiesModal.setEnabled(androidxDatabindingViewDataBindingSafeUnboxzipCodeValidGetValueJavaLangBoolean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the registered object to MutableLiveData, so the view model's three
        // getters must return MutableLiveData instances.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelZipCodeValid((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelFulfillmentStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelAddressFilled((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelZipCodeValid(androidx.lifecycle.MutableLiveData viewModelZipCodeValid, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; the two handlers below follow the
        // same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFulfillmentStatus(androidx.lifecycle.MutableLiveData viewModelFulfillmentStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddressFilled(androidx.lifecycle.MutableLiveData viewModelAddressFilled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
