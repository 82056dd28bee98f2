/*
 * Binds two nullable Boolean variables, expanded and selected, to the visibility of five views in
 * a layout whose views are resolved once, at construction. Each setter stores its value, sets its
 * bit in mDirtyFlags under the instance lock, notifies property listeners and asks for a rebind.
 * executeBindings later takes the flags, resets them to zero and updates only the views whose bits
 * are set. Bit 0x1 stands for expanded, 0x2 for selected and 0x4 for a full refresh, so the masks
 * 0x5 and 0x6 each combine one variable with the full refresh.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public class AvatarAnimationBinding extends LottieAvatarBinding {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slots 6 to 12 are filled by id lookup,
     * while slots 0 to 5 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.animation_view, 6);
        sViewsWithIds.put(R.id.lottieAnimationError, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.detailsLabel, 9);
        sViewsWithIds.put(R.id.buttonsLayout, 10);
        sViewsWithIds.put(R.id.validateButton, 11);
        sViewsWithIds.put(R.id.cancelButton, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so any mask test passes until invalidateAll narrows the value to
     * 0x4 at the end of construction.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves 13 view slots under root, then hands the array to the private constructor.
     */
    public AvatarAnimationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AvatarAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, not slot order; the 0
        // means no observable fields are watched, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (com.gallario.android.clients.avatar.ui.Avatar) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.gallario.android.clients.core.ui.BaseButtonSecondaryAction) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[4]
                , (com.gallario.android.clients.core.ui.BaseButton) bindings[11]
        );
        // Clears the tags of the views that bindings write to, after mapBindings has already
        // resolved them.
        this.firstContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.thirdContainer.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies both variables, null
        // included, to all five views.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4; because 0x4 falls inside both 0x5 and 0x6, the next pass
     * updates every bound view.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the numeric variable id: 7 goes to expanded and 11 to selected, and any other
     * id returns false; a value that is not a Boolean fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setExpanded((Boolean) variable);
        } else if (11 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that variable 7 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass leaves
        // its bit for the next one rather than losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = mExpanded;
        int expandedViewVISIBLEViewGONE = 0;
        java.lang.Boolean selected = mSelected;
        int selectedViewVISIBLEViewGONE = 0;
        int expandedViewGONEViewVISIBLE = 0;
        boolean selectedBoolean = false;
        int selectedViewGONEViewVISIBLE = 0;
        boolean expandedBoolean = false;

        // Runs when expanded changed (0x1) or a full refresh is pending (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


            // A null expanded stays false, so it hides the views shown for true and shows the
            // subtitle.
            if (expanded != null) {
                // read expanded
                expandedBoolean = expanded;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (expandedBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read expanded ? View.VISIBLE : View.GONE
            expandedViewVISIBLEViewGONE = ((expandedBoolean) ? (View.VISIBLE) : (View.GONE));
            // read !expanded ? View.VISIBLE : View.GONE
            expandedViewGONEViewVISIBLE = ((!expandedBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs when selected changed (0x2) or a full refresh is pending (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


            // A null selected stays false, the same as an explicit false.
            if (selected != null) {
                // read selected
                selectedBoolean = selected;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedBoolean) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }


            // read !selected ? View.VISIBLE : View.GONE
            selectedViewGONEViewVISIBLE = ((!selectedBoolean) ? (View.VISIBLE) : (View.GONE));
            // read selected ? View.VISIBLE : View.GONE
            selectedViewVISIBLEViewGONE = ((selectedBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only for variables whose bits were taken, so changing selected alone
        // leaves the three expanded views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.firstContainer.setVisibility(selectedViewGONEViewVISIBLE);
            this.thirdContainer.setVisibility(selectedViewVISIBLEViewGONE);
        }
        // secondContainer and titleText always share a visibility, and subtitleText always takes
        // the opposite one.
        if ((dirtyFlags & 0x5L) != 0) {

            this.secondContainer.setVisibility(expandedViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(expandedViewGONEViewVISIBLE);
            this.titleText.setVisibility(expandedViewVISIBLEViewGONE);
        }
    }

}
