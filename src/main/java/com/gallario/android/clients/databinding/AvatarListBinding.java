/*
 * Binds the avatar list layout's views and tracks whether a rebind is pending. The constructor
 * maps the inflated view tree into an array by view id and hands the mapped child views to the
 * superclass. It then calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings clears the flag again, and hasPendingBindings reports it in between.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.actions.ActionLinkViewModel;
import com.gallario.android.clients.avatar.ui.Avatar;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.R;

public class AvatarListBinding extends AvatarBinding  {

    /**
     * Maps each child view id to its slot in the array built by mapBindings; slot 0 holds the root
     * layout, so these ids fill slots 1 to 5.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.avatar, 1);
        viewIndexes.put(R.id.title, 2);
        viewIndexes.put(R.id.itemsRecyclerView, 3);
        viewIndexes.put(R.id.validateButton, 4);
        viewIndexes.put(R.id.cancelButton, 5);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings is true from construction until
     * executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public AvatarListBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 6 sizes the array for the root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private AvatarListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Avatar) bindings[1], (RecyclerView) bindings[3],
                (BaseButtonExitAction) bindings[5], (BaseButtonAction) bindings[4], (BaseTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's own layout tag is cleared and replaced by the binding's root tag.
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending; executeBindings resets it to 0.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted, and the value is cast to ActionLinkViewModel, which
        // throws ClassCastException for any other type; every other id returns false.
        if (13 == variableId) {
            ActionLinkViewModel viewModel = (ActionLinkViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
