package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.gallario.android.clients.R;
import com.gallario.android.clients.sponsorship.viewmodel.DescriptionViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Maps the pager and tabs of fragment_sponsorship_description_list into slots 1-2, the root in slot 0; the view model
 * is kept but no view reads it.
 */
public class TabsBindingImpl extends TabsBinding {
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.pager, 1);
    VIEW_IDS.put(R.id.tabs, 2);
  }

  public TabsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ViewPager) bindings[1], (TabLayout) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(DescriptionViewModel viewModel) {
    mViewModel = viewModel;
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
