/*
 * Connects the email form layout to an EmailViewModel. It observes two of the view model's
 * LiveData: offerCodeStatus in slot 0 and incentiveOffer in slot 1. Changes to them, as well as
 * setFormData or invalidateAll, set bits in mDirtyFlags, and executeBindings then updates only the
 * views whose bits are set. The status ordinal drives the next button, the incentive offer fills
 * the info text and decides whether the offer code field can be edited, and the plain
 * incentiveOfferCode value fills the code field.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.subscription.R;

public class EmailFormBindingImpl extends EmailFormBinding  {

    /**
     * Views at indices 5 to 8 are located by id; indices 0 to 4 have no entry and are found
     * through their tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailTitle, 5);
        sViewsWithIds.put(R.id.emailField, 6);
        sViewsWithIds.put(R.id.emailEditText, 7);
        sViewsWithIds.put(R.id.moreInfo, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public EmailFormBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots cover the root plus eight views, and each index must match the cast it
        // receives in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private EmailFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.gallario.android.clients.core.HtmlTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.gallario.android.clients.core.ui.NextButtonView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.incentiveInfo.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.offerCodeEditText.setTag(null);
        this.offerCodeField.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit so the first pass fills every bound view.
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
        if (8257541 == variableId) {
            setFormData((com.gallario.android.subscription.viewmodel.EmailViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormData(@Nullable com.gallario.android.subscription.viewmodel.EmailViewModel formData) {
        this.formData = formData;
        synchronized(this) {
            // Bit 0x4 lies in the 0xd, 0xe and 0xc masks, so a new view model refreshes the
            // button, the offer views and the code text together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257541);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for offerCodeStatus and 1
     * for incentiveOffer.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormDataOfferCodeStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFormDataIncentiveOffer((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for a whole-value change; it sets bit 0x1, which only the 0xd mask in
     * executeBindings tests, so only the button is refreshed.
     */
    private boolean onChangeFormDataOfferCodeStatus(androidx.lifecycle.MutableLiveData FormDataOfferCodeStatus, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the status handler, but it sets bit 0x2, which only the 0xe mask tests, so only
     * the offer views are refreshed.
     */
    private boolean onChangeFormDataIncentiveOffer(androidx.lifecycle.LiveData FormDataIncentiveOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes made during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formDataIncentiveOfferGetValueCode = null;
        boolean formDataIncentiveOfferGetValueCodeIsEmpty = false;
        androidx.lifecycle.LiveData<com.gallario.android.subscription.bankaccount.data.StatusEnum> formDataOfferCodeStatus = null;
        com.gallario.android.subscription.bankaccount.data.IncentiveOffer formDataIncentiveOfferGetValue = null;
        com.gallario.android.subscription.bankaccount.data.StatusEnum formDataOfferCodeStatusGetValue = null;
        com.gallario.android.subscription.viewmodel.EmailViewModel formData = this.formData;
        int formDataOfferCodeStatusGetValueOrdinal = 0;
        androidx.lifecycle.LiveData<com.gallario.android.subscription.bankaccount.data.IncentiveOffer> formDataIncentiveOffer = null;
        java.lang.String formDataIncentiveOfferCode = null;
        java.lang.String formDataIncentiveOfferGetValueInfo = null;
        int codeFieldEndIconModeFormDataIncentiveOfferGetValueCodeIsEmptyTwo0 = 0;

        // 0xf covers bits 0x1 to 0x8; if none of them is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (formData != null) {
                        // read formData.offerCodeStatus
                        formDataOfferCodeStatus = formData.getOfferCodeStatus();
                    }
                    // Slot 0 is registered again on each pass so it follows the LiveData of the
                    // current view model, including when there is none.
                    updateLiveDataRegistration(0, formDataOfferCodeStatus);


                    if (formDataOfferCodeStatus != null) {
                        // read formData.offerCodeStatus.getValue()
                        formDataOfferCodeStatusGetValue = formDataOfferCodeStatus.getValue();
                    }


                    if (formDataOfferCodeStatusGetValue != null) {
                        // read formData.offerCodeStatus.getValue().ordinal()
                        formDataOfferCodeStatusGetValueOrdinal = formDataOfferCodeStatusGetValue.ordinal();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (formData != null) {
                        // read formData.incentiveOffer
                        formDataIncentiveOffer = formData.getIncentiveOffer();
                    }
                    // Slot 1 likewise follows the current incentiveOffer LiveData.
                    updateLiveDataRegistration(1, formDataIncentiveOffer);


                    if (formDataIncentiveOffer != null) {
                        // read formData.incentiveOffer.getValue()
                        formDataIncentiveOfferGetValue = formDataIncentiveOffer.getValue();
                    }


                    if (formDataIncentiveOfferGetValue != null) {
                        // read formData.incentiveOffer.getValue().getCode()
                        formDataIncentiveOfferGetValueCode = formDataIncentiveOfferGetValue.getCode();
                        // read formData.incentiveOffer.getValue().getInfo()
                        formDataIncentiveOfferGetValueInfo = formDataIncentiveOfferGetValue.getInfo();
                    }


                    // read TextUtils.isEmpty(formData.incentiveOffer.getValue().getCode())
                    formDataIncentiveOfferGetValueCodeIsEmpty = android.text.TextUtils.isEmpty(formDataIncentiveOfferGetValueCode);
                // Bit 0x20 or 0x10 records on the local copy which side of the end-icon expression
                // applies; the mode value itself is computed a few lines below.
                if((dirtyFlags & 0xeL) != 0) {
                    if(formDataIncentiveOfferGetValueCodeIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
                // incentiveOfferCode is read as a plain value and is not observed, so its text is
                // refreshed only by setFormData or invalidateAll (mask 0xc = 0x4 | 0x8).
                if ((dirtyFlags & 0xcL) != 0) {

                        if (formData != null) {
                            // read formData.incentiveOfferCode
                            formDataIncentiveOfferCode = formData.getIncentiveOfferCode();
                        }
                }
            // read TextUtils.isEmpty(formData.incentiveOffer.getValue().getCode()) ? 2 : 0
            codeFieldEndIconModeFormDataIncentiveOfferGetValueCodeIsEmptyTwo0 = ((formDataIncentiveOfferGetValueCodeIsEmpty) ? (2) : (0));
        }
        // Example: with no view model, or with an offer whose code is null or empty, isEmpty is
        // true, so the code field stays editable with end icon mode 2; an offer code such as ABC
        // disables editing and sets mode 0.
        if ((dirtyFlags & 0xeL) != 0) {

            this.incentiveInfo.setText(formDataIncentiveOfferGetValueInfo);
            this.offerCodeEditText.setEnabled(formDataIncentiveOfferGetValueCodeIsEmpty);
            this.offerCodeField.setEndIconMode(codeFieldEndIconModeFormDataIncentiveOfferGetValueCodeIsEmptyTwo0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null status leaves the ordinal at 0; otherwise the constant's declaration position
            // is what reaches the button.
            this.nextButton.setStatus(formDataOfferCodeStatusGetValueOrdinal);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerCodeEditText, formDataIncentiveOfferCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formData.offerCodeStatus
        flag 1 (0x2L): formData.incentiveOffer
        flag 2 (0x4L): formData
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(formData.incentiveOffer.getValue().getCode()) ? 2 : 0
        flag 5 (0x20L): TextUtils.isEmpty(formData.incentiveOffer.getValue().getCode()) ? 2 : 0
    flag mapping end*/
}
