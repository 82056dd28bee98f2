/*
 * Supplies the two tabs of the transfer history pager: one-time transfers at position 0 and
 * permanent transfers at position 1. Callers set the listeners through setCallbacks and
 * setHistoryCallback, and getItem passes them into each new fragment, so they must be set before
 * pages are created. Because getItemPosition always answers POSITION_NONE, a data-set change
 * rebuilds the pages, and the fresh fragments pick up the current listeners.
 */
package com.gallario.android.clients.cashtransfer.history.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfer.adapter.OneTimeTransfersAdapter;
import com.gallario.android.clients.cashtransfer.adapter.PermanentTransfersAdapter;
import com.gallario.android.clients.cashtransfers.viewholders.AccountSpinnerViewHolder;
import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.PermanentListFragment;
import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.PunctualListFragment;

public class HistoryPagerAdapter extends FragmentStatePagerAdapter {

  public static final int PONCTUAL_POSITION = 0;
  private Context context;
  private int pageCount = 2;
  private OneTimeTransfersAdapter.OneTimeListener punctualCallback;
  private AccountSpinnerViewHolder.PageListener historyCallback;
  private PermanentTransfersAdapter.PermanentListener permanentCallback;

  public HistoryPagerAdapter(Context context, FragmentManager fm) {
    // behavior 1: only the current fragment is resumed
    super(fm, 1);
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    // Both fragments are built and wired on every call, but only the one for the position is
    // returned; any position other than 0 yields the permanent list.
    PunctualListFragment punctual = new PunctualListFragment();
    punctual.setItemCallback(historyCallback);
    punctual.setListenerCallback(punctualCallback);

    PermanentListFragment permanentFragment = new PermanentListFragment();
    permanentFragment.setTransferListener(historyCallback);
    permanentFragment.setActionListener(permanentCallback);
    return position == PONCTUAL_POSITION ? punctual : permanentFragment;
  }

  public void setCallbacks(OneTimeTransfersAdapter.OneTimeListener punctualCallback, PermanentTransfersAdapter.PermanentListener permanentCallback) {
    this.permanentCallback = permanentCallback;
    this.punctualCallback = punctualCallback;
  }

  public void setHistoryCallback(AccountSpinnerViewHolder.PageListener listener) {
    this.historyCallback = listener;
  }

  @Override
  public int getCount() {
    return pageCount;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Titles follow the same rule as getItem: 0 is the punctual list and anything else the
    // permanent one.
    return context.getString(position == 0
        ? R.string.cashtransfer_history_list_type_punctual
        : R.string.cashtransfer_history_list_type_permanent);
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }
}
