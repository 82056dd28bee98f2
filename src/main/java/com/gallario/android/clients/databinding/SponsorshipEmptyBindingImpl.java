package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.gallario.android.clients.R;

/**
 * Maps the views of fragment_tracking_sponsorships_list by id into slots 1-5, the root in slot 0; nothing is bound.
 */
public class SponsorshipEmptyBindingImpl extends SponsorshipEmptyBinding {
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.sponsorshipsRecyclerView, 1);
    VIEW_IDS.put(R.id.noSponsorshipWrapper, 2);
    VIEW_IDS.put(R.id.noSponsorshipBody, 3);
    VIEW_IDS.put(R.id.shareText, 4);
    VIEW_IDS.put(R.id.sponsorshipActionButton, 5);
  }

  public SponsorshipEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private SponsorshipEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (Button) bindings[5]);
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
