/*
 * Displays providers in a RecyclerView as ProviderViewHolder rows inflated from item_provider.
 * setProvider replaces the contents with exactly one provider and does not notify, so the caller
 * refreshes the view. A row tap casts the listener to OperationDetailsProvidersFragment and calls
 * its onProviderClick with the provider and position. The listener passed in must therefore be
 * that fragment.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.ProviderViewHolder;
import com.gallario.android.clients.accounts.model.Provider;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.OperationDetailsProvidersFragment;

import java.util.ArrayList;
import java.util.List;

public class ProvidersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Provider> providers = new ArrayList<>();
    private ProviderListener listener;
    LayoutInflater inflater;

    public interface ProviderListener {
    }

    public ProvidersAdapter(Context context, ProviderListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Always leaves exactly one entry. A null provider is stored as a null entry, which
     * onBindViewHolder then skips.
     */
    public void setProvider(Provider provider) {
        this.providers.clear();
        this.providers.add(provider);
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Provider provider = null;
        // With one provider, only position 0 passes this guard.
        if (position <= providers.size() - 1) {
            provider = providers.get(position);
        }

        // check for null
        if (provider != null) {

            // configure the holder
            final Provider theProvider = provider;
            final ProviderViewHolder viewHolder = (ProviderViewHolder) holder;
            viewHolder.bind(provider);

            viewHolder.itemView.setOnClickListener(v -> ((OperationDetailsProvidersFragment) listener).onProviderClick(theProvider, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProviderViewHolder(inflater.inflate(R.layout.item_provider, parent, false));
    }
}
