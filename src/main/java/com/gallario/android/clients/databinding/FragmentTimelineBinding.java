/*
 * Binds the timeline layout, finding seven views by id and handing them to TimelineBinding in the
 * order of its constructor. A NotificationsViewModel can be passed in through setVariable or
 * setViewModel and is kept in a private field, but no view reads it, and each rebind only clears
 * the dirty flag.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.notifications.viewmodel.NotificationsViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentTimelineBinding extends TimelineBinding  {

    /**
     * Slot numbers index the bindings array: 1 to 7 for views found by id, 0 for the root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.appBarLayout4, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.settings_timeline_button, 3);
        VIEW_IDS.put(R.id.noNotifTextView, 4);
        VIEW_IDS.put(R.id.timelineRecycler, 5);
        VIEW_IDS.put(R.id.constraintLayout, 6);
        VIEW_IDS.put(R.id.animation_view, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;
    /**
     * Written only by setViewModel; nothing in this class reads it.
     */
    private NotificationsViewModel viewModel;

    public FragmentTimelineBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots cover the root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private FragmentTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow TimelineBinding's parameter order, not slot order: slot 7, animation_view,
        // comes first, and slot 3, settings_timeline_button, becomes settingsButton.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[7]
                , (AppBarLayout) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (Toolbar) bindings[2]
                , (BaseTextView) bindings[4]
                , (Button) bindings[3]
                , (RecyclerView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the pending first rebind.
            mDirtyFlags = 0x2L;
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
        // Only variable id 14 is accepted here.
        if (14 == variableId) {
            setViewModel((NotificationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit, notifying or requesting a rebind.
     */
    public void setViewModel(NotificationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
