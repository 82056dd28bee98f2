/*
 * Shows a provider row with its name and a logo that Picasso loads from the provider's logo
 * reference.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Provider;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.squareup.picasso.Picasso;

public class ProviderViewHolder extends RecyclerView.ViewHolder {

    ImageView logoImageView;
    BaseTextView titleTextView;

    public ProviderViewHolder(View itemView) {
        super(itemView);
        logoImageView = itemView.findViewById(R.id.providerLogoImageView);
        titleTextView = itemView.findViewById(R.id.providerTitleTextView);
    }

    public void bind(Provider provider) {
        // Picasso loads the logo asynchronously into the ImageView, and the null callback means no
        // success or failure notice comes back. provider must be non-null.
        Picasso.get().load(provider.getLogo()).into(logoImageView, null);
        titleTextView.setText(provider.getName());
    }
}
