/*
 * Shows three strings from ProductDetailsViewModel, each from its own LiveData: its title in
 * titleText, its main action title on actionButton and its secondary action title on exitButton.
 * Five dirty bits track what changed. 0x1, 0x2 and 0x4 are for the secondary, title and main
 * LiveData (local ids 0, 1 and 2). 0x8 marks a model replaced by setViewModel, and 0x10 comes from
 * invalidateAll. executeBindings takes and clears the bits under the lock and reworks only the
 * views whose mask matches, so one LiveData update touches one view.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductsSelectionBindingImpl extends ProductListBindingBase {

    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;

    static {
        // The recycler view at slot 4 is the only view found by id. Slots 1 to 3 are the title and
        // the two buttons, whose tags the constructor clears along with the root's.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(com.gallario.android.subscription.R.id.productsRecyclerView, 4);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ProductsSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sparseViewIds));
    }

    private ProductsSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, one per LiveData, matching the local ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (com.gallario.android.clients.core.ui.BaseButtonAction) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.gallario.android.clients.core.ui.BaseButtonExitAction) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exitButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is set alone and is part of every mask below, so the first pass rebinds all
            // three views.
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
            setViewModel((com.gallario.android.subscription.viewmodel.ProductDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallario.android.subscription.viewmodel.ProductDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so a new model, or null, rereads every LiveData and
            // re-registers all three observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257541);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id to bit: 0 gives 0x1, 1 gives 0x2 and 2 gives 0x4. These ids must match the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSecondaryActionTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelMainActionTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the three handlers marks only its own bit and only for fieldId 0; other field ids
     * return false and schedule nothing.
     */
    private boolean onChangeViewModelSecondaryActionTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecondaryActionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMainActionTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelMainActionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing together means an update during the pass leaves a new bit and
            // causes a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondaryActionTitleGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMainActionTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecondaryActionTitle = null;
        java.lang.String viewModelMainActionTitleGet = null;
        com.gallario.android.subscription.viewmodel.ProductDetailsViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: full invalidation, a new model or the secondary LiveData.
            // For example, if only the secondary LiveData fires, flags are 0x1, so this block and
            // the exitButton write run. The title and main blocks are skipped and keep their
            // registrations as they were.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.secondaryActionTitle
                viewModelSecondaryActionTitle = (viewModel != null) ? viewModel.getSecondaryActionTitle() : null;
                updateLiveDataRegistration(0, viewModelSecondaryActionTitle);


                if (viewModelSecondaryActionTitle != null) {
                    // read viewModel.secondaryActionTitle.getValue()
                    viewModelSecondaryActionTitleGet = viewModelSecondaryActionTitle.getValue();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the title bit plus the two shared ones.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.title
                viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the main action bit plus the two shared ones.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.mainActionTitle
                viewModelMainActionTitle = (viewModel != null) ? viewModel.getMainActionTitle() : null;
                updateLiveDataRegistration(2, viewModelMainActionTitle);


                if (viewModelMainActionTitle != null) {
                    // read viewModel.mainActionTitle.getValue()
                    viewModelMainActionTitleGet = viewModelMainActionTitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Uses the button's own setText rather than the TextView adapter; a null value is
            // passed through as it is.
            this.actionButton.setText(viewModelMainActionTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.exitButton.setText(viewModelSecondaryActionTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
