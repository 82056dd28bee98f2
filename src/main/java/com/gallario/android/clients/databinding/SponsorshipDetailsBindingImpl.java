package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;

/**
 * Maps the views of fragment_sponsorship_details by id into slots 1-3, the root in slot 0; nothing is bound.
 */
public class SponsorshipDetailsBindingImpl extends SponsorshipDetailsBinding {
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.sponsorshipDetailsRecycler, 1);
    VIEW_IDS.put(R.id.actionButton, 2);
    VIEW_IDS.put(R.id.actionButtonExitView, 3);
  }

  public SponsorshipDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private SponsorshipDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (BaseButton) bindings[2],
        (BaseButtonExitAction) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
