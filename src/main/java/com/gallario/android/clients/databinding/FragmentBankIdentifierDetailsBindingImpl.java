/*
 * Fills the bank identifier details screen from a BankIdentifierViewModel and forwards taps on the
 * download layout to it. The constructor maps the inflated layout into a 40-slot array, hands the
 * views to the parent class, clears their binding tags and schedules the first rebind.
 * setViewModel and changes to the model's identifier LiveData set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits, re-registers the LiveData observer,
 * reads the current Identifier and writes its eight strings into the value text views. The click
 * listener is attached once, on the full-invalidation pass, and reads mViewModel at click time.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.accounts.model.Identifier;
import com.gallario.android.clients.bankidentifier.viewmodel.BankIdentifierViewModel;
import com.gallario.android.clients.listener.PositionClickListener;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentBankIdentifierDetailsBindingImpl extends FragmentBankIdentifierDetailsBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps view ids to slots in the bindings array for views found by id; slot 0 is the root, and
     * slots 1 to 9, absent here, are the views that take data, found through their binding tags.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.gallario.android.clients.R.id.appBarLayout3, 10);
        VIEW_IDS.put(com.gallario.android.clients.R.id.toolbar, 11);
        // This id comes from the com.tooltip R class.
        VIEW_IDS.put(com.tooltip.R.id.title, 12);
        VIEW_IDS.put(com.gallario.android.clients.R.id.scrollView3, 13);
        VIEW_IDS.put(com.gallario.android.clients.R.id.cellHolderHome, 14);
        VIEW_IDS.put(com.gallario.android.clients.R.id.holderHomeIcon, 15);
        VIEW_IDS.put(com.gallario.android.clients.R.id.holderHomeTitle, 16);
        VIEW_IDS.put(com.gallario.android.clients.R.id.holderHomeLine1, 17);
        VIEW_IDS.put(com.gallario.android.clients.R.id.holderHomeLine2, 18);
        VIEW_IDS.put(com.gallario.android.clients.R.id.cellHolder, 19);
        VIEW_IDS.put(com.gallario.android.clients.R.id.holderIcon, 20);
        VIEW_IDS.put(com.gallario.android.clients.R.id.accountHolderTitle, 21);
        VIEW_IDS.put(com.gallario.android.clients.R.id.addressTitle, 22);
        VIEW_IDS.put(com.gallario.android.clients.R.id.cellBic, 23);
        VIEW_IDS.put(com.gallario.android.clients.R.id.bicIcon, 24);
        VIEW_IDS.put(com.gallario.android.clients.R.id.bicTitle, 25);
        VIEW_IDS.put(com.gallario.android.clients.R.id.cellIban, 26);
        VIEW_IDS.put(com.gallario.android.clients.R.id.ibanTitle, 27);
        VIEW_IDS.put(com.gallario.android.clients.R.id.ibanIcon, 28);
        VIEW_IDS.put(com.gallario.android.clients.R.id.cellRIB, 29);
        VIEW_IDS.put(com.gallario.android.clients.R.id.ribIcon, 30);
        VIEW_IDS.put(com.gallario.android.clients.R.id.bankIdentifierTitle, 31);
        VIEW_IDS.put(com.gallario.android.clients.R.id.bankTitle, 32);
        VIEW_IDS.put(com.gallario.android.clients.R.id.officeCodeTitle, 33);
        VIEW_IDS.put(com.gallario.android.clients.R.id.accountNumberTitle, 34);
        VIEW_IDS.put(com.gallario.android.clients.R.id.ribKeyTitle, 35);
        VIEW_IDS.put(com.gallario.android.clients.R.id.actionButton, 36);
        VIEW_IDS.put(com.gallario.android.clients.R.id.imageView9, 37);
        VIEW_IDS.put(com.gallario.android.clients.R.id.baseTextView7, 38);
        VIEW_IDS.put(com.gallario.android.clients.R.id.loaderAnimation, 39);
    }
    // views
    private final ConstraintLayout rootLayout;
    // callbacks
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    public FragmentBankIdentifierDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 40 slots cover index 0 for the root through 39, the highest slot in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, VIEW_IDS));
    }

    private FragmentBankIdentifierDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, slot 0, used for the identifier LiveData
        // in executeBindings.
        super(bindingComponent, root, 1
                , (BaseTextView) bindings[22]
                , (BaseTextView) bindings[2]
                , (BaseTextView) bindings[21]
                , (BaseTextView) bindings[7]
                , (BaseTextView) bindings[34]
                , (BaseButtonAction) bindings[36]
                , (LottieAnimationView) bindings[39]
                , (AppBarLayout) bindings[10]
                , (BaseTextView) bindings[5]
                , (BaseTextView) bindings[31]
                , (BaseTextView) bindings[32]
                , (BaseTextView) bindings[38]
                , (BaseTextView) bindings[3]
                , (BaseTextView) bindings[25]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[26]
                , (ConstraintLayout) bindings[29]
                , (BaseTextView) bindings[17]
                , (BaseTextView) bindings[18]
                , (BaseTextView) bindings[1]
                , (BaseTextView) bindings[16]
                , (BaseTextView) bindings[4]
                , (BaseTextView) bindings[27]
                , (ImageView) bindings[37]
                , (ImageView) bindings[24]
                , (ImageView) bindings[20]
                , (ImageView) bindings[15]
                , (ImageView) bindings[28]
                , (ImageView) bindings[30]
                , (Toolbar) bindings[11]
                , (BaseTextView) bindings[6]
                , (BaseTextView) bindings[33]
                , (BaseTextView) bindings[8]
                , (BaseTextView) bindings[35]
                , (ScrollView) bindings[13]
                , (ConstraintLayout) bindings[9]
                , (BaseTextView) bindings[12]
        );
        // Clears the binding tags on the views that were found by tag, slots 1 to 9 and the root.
        this.addressValue.setTag(null);
        this.accountNumberValue.setTag(null);
        this.bankCodeValue.setTag(null);
        this.bicValue.setTag(null);
        this.holderValue.setTag(null);
        this.ibanValue.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.officeCodeValue.setTag(null);
        this.ribKeyValue.setTag(null);
        this.downloadRibLayout.setTag(null);
        setRootTag(root);
        // Passes this binding as the callback with source id 1; onItemClick ignores the id.
        mCallback1 = new PositionClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings both fills the texts and attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x4 alone already passes both the 0x7 and 0x4 checks in
            // executeBindings.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is taken, as a BankIdentifierViewModel; any other id returns false
        // and changes nothing.
        if (13 == variableId) {
            setViewModel(
                    (BankIdentifierViewModel) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BankIdentifierViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks the view model as changed; it is ORed so earlier unprocessed bits
            // survive.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 13 changed, the id setVariable routes
        // here.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the identifier LiveData registered by updateLiveDataRegistration(0,
        // ...) in executeBindings; no other field is observed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIdentifier((LiveData<Identifier>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIdentifier(LiveData<Identifier> ViewModelIdentifier, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
        // triggers nothing.
        if (fieldId == com.gallario.android.clients.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving mid-bind sets fresh bits
        // and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelIdentifierAccountNumber = null;
        String viewModelIdentifierHolder = null;
        String viewModelIdentifierBankCode = null;
        String viewModelIdentifierOfficeCode = null;
        String viewModelIdentifierIban = null;
        String viewModelIdentifierSwift = null;
        BankIdentifierViewModel viewModel = mViewModel;
        String viewModelIdentifierKey = null;
        String viewModelIdentifierAddress = null;
        Identifier viewModelIdentifier = null;
        LiveData<Identifier> viewModelIdentifier1 = null;

        // 0x7 covers all three bits. For example, after only setViewModel the flags are 0x2, so
        // the texts are rebound but the 0x4 block below is skipped and the listener is not
        // reattached.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelIdentifier1 = viewModel.getIdentifier();
            }
            // Runs on every pass, even with a null LiveData: the binding then observes whatever
            // the current view model returns and drops a LiveData it no longer returns.
            updateLiveDataRegistration(0, viewModelIdentifier1);
            if (viewModelIdentifier1 != null) {
                viewModelIdentifier = viewModelIdentifier1.getValue();
            }
            // With no view model, no LiveData or no value yet, every string stays null and the
            // setText calls below clear all eight views.
            if (viewModelIdentifier != null) {
                viewModelIdentifierAccountNumber = viewModelIdentifier.getAccountNumber();
                viewModelIdentifierHolder = viewModelIdentifier.getHolder();
                viewModelIdentifierBankCode = viewModelIdentifier.getBankCode();
                viewModelIdentifierOfficeCode = viewModelIdentifier.getOfficeCode();
                viewModelIdentifierIban = viewModelIdentifier.getIban();
                viewModelIdentifierSwift = viewModelIdentifier.getSwift();
                viewModelIdentifierKey = viewModelIdentifier.getKey();
                viewModelIdentifierAddress = viewModelIdentifier.getAddress();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves a view untouched when its text already equals
            // the new value, so repeated passes do not reset unchanged views.
            TextViewBindingAdapter.setText(this.addressValue, viewModelIdentifierAddress);
            TextViewBindingAdapter.setText(this.accountNumberValue, viewModelIdentifierAccountNumber);
            TextViewBindingAdapter.setText(this.bankCodeValue, viewModelIdentifierBankCode);
            // The BIC view shows getSwift, and the RIB key view further down shows getKey.
            TextViewBindingAdapter.setText(this.bicValue, viewModelIdentifierSwift);
            TextViewBindingAdapter.setText(this.holderValue, viewModelIdentifierHolder);
            TextViewBindingAdapter.setText(this.ibanValue, viewModelIdentifierIban);
            TextViewBindingAdapter.setText(this.officeCodeValue, viewModelIdentifierOfficeCode);
            TextViewBindingAdapter.setText(this.ribKeyValue, viewModelIdentifierKey);
        }
        // Only the 0x4 bit, set by invalidateAll, attaches the listener; later passes keep the one
        // already set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.downloadRibLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads mViewModel at click time, so a model set after binding is used; with none, the tap
        // does nothing.
        BankIdentifierViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.generatePdf();
        }
    }
}
