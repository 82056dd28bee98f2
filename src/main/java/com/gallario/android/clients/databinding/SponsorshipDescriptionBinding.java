package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.HtmlTextView;

/**
 * Maps the views of item_sponsorship_description by id into slots 1-6, the root in slot 0; nothing is bound.
 */
public class SponsorshipDescriptionBinding extends ItemSponsorshipDescriptionBinding {
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.topSeparator, 1);
    VIEW_IDS.put(R.id.vSeparator, 2);
    VIEW_IDS.put(R.id.index, 3);
    VIEW_IDS.put(R.id.title, 4);
    VIEW_IDS.put(R.id.description, 5);
    VIEW_IDS.put(R.id.footer, 6);
  }

  public SponsorshipDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private SponsorshipDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (HtmlTextView) bindings[5], (TextView) bindings[6]);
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
