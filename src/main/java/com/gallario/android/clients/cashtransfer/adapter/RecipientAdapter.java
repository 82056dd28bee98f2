/*
 * Flattens a list of recipient categories into one RecyclerView list and renders it with three row
 * kinds: header rows, an add-beneficiary row and recipient account rows. setCategories builds the
 * flat item list, and getItemViewType maps each item to a type code. onCreateViewHolder inflates
 * the layout for that code, and onBindViewHolder fills the row and wires its click. On click the
 * listener passed in is cast to RecipientListFragment, so it must be that fragment for clicks to
 * work.
 */
package com.gallario.android.clients.cashtransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.transfer.RecipientState;
import com.gallario.android.clients.cashtransfers.viewholders.HeaderViewHolder;
import com.gallario.android.clients.cashtransfers.viewholders.LabelViewHolder;
import com.gallario.android.clients.cashtransfers.viewholders.RecipientAccountViewHolder;
import com.gallario.android.clients.cashtransfers.model.ItemRecipientAccount;
import com.gallario.android.clients.cashtransfers.model.RecipientAccount;
import com.gallario.android.clients.cashtransfers.model.RecipientCategory;
import com.gallario.android.clients.cashtransfers.ui.recipient.RecipientListFragment;
import com.gallario.android.clients.core.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecipientAdapter extends RecyclerView.Adapter {

    /**
     * Empty marker type; the adapter uses the listener only by casting it to
     * RecipientListFragment.
     */
    public interface RecipientListener {
    }

    private LayoutInflater inflater;

    /**
     * Flat row list that setCategories rebuilds in full; adapter positions index straight into it.
     */
    private List<ItemRecipientAccount> items = new ArrayList<>();

    private RecipientListener listener;

    public RecipientAdapter(Context context, RecipientListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Replaces all rows with one leading item from the boolean-only constructor. Then, for each
     * non-null category with at least one account, it adds a header carrying a running index and
     * the label, followed by that category's accounts. Null and empty categories are skipped and
     * do not advance the index. Example: [A with 2 accounts, null, B with none, C with 1] gives 6
     * rows, with A's header at index 0 and C's at index 1. No change notification is sent here.
     */
    public void setCategories(ArrayList<RecipientCategory> categories) {
        items.clear();
        List<ItemRecipientAccount> recipients = new ArrayList<>();

        int index = 0;
        recipients.add(new ItemRecipientAccount(true));
        for (RecipientCategory category : categories) {
            if (category != null && category.getRecipientAccounts() != null && category.getRecipientAccounts().size() > 0) {
                recipients.add(new ItemRecipientAccount(true, index, category.getLabel()));
                index++;
                for (RecipientAccount account : category.getRecipientAccounts()) {
                    recipients.add(new ItemRecipientAccount(account));
                }
            }
        }
        items.addAll(recipients);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isHeader is checked first, so an item with both flags counts as a header (type 1). Type
        // 3 is the add-beneficiary row and 2 is every other row. These codes must match the ones
        // onCreateViewHolder switches on.
        if (items.get(position).isHeader) {
            return 1;
        } else if (items.get(position).isAddBeneficiary) {
            return 3;
        } else return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ItemRecipientAccount item = items.get(position);
        // Branches on the holder's view type rather than the item, so the cast to LabelViewHolder
        // matches what onCreateViewHolder built for type 3.
        if (viewHolder.getItemViewType() == 3) {
            ((LabelViewHolder) viewHolder).itemView.setOnClickListener(v ->
                    ((RecipientListFragment) listener).startLoading());
        } else {
            if (item.isHeader) {
                ((HeaderViewHolder) viewHolder).bindRecipientHeader(item);
            } else {
                RecipientAccountViewHolder holder = (RecipientAccountViewHolder) viewHolder;
                final RecipientAccount recipientAccount;
                if (position <= items.size() - 1) {
                    recipientAccount = items.get(position).recipient;
                } else {
                    recipientAccount = null;
                }
                if (recipientAccount != null) {
                    holder.bindRecipientAccount(recipientAccount);
                    if (listener != null) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Fragment fragment = (RecipientListFragment) listener;
                                // The chosen account is handed over through the RecipientState
                                // singleton, so it must be stored before the edit feature opens
                                // and reads it.
                                RecipientState.getInstance().recipientAccount = recipientAccount;
                                BaseActivity activity = (BaseActivity) fragment.getActivity();
                                // getActivity returns null once the fragment is detached, and the
                                // click then does nothing.
                                if (activity != null) {
                                    activity.openFeatureById("customer.accounts_cashtransfer_external_accounts_edit");
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 3 gets the add-beneficiary layout and 1 the header; any other code, including 2,
        // gets the recipient account row.
        if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_cash_transfer_add_beneficiary, parent, false);
            return new LabelViewHolder(view);
        } else if (viewType == 1) {

            View view = inflater.inflate(R.layout.item_cash_transfer_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_recipient_account, parent, false);
            return new RecipientAccountViewHolder(view);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever rows are inserted before it.
        return position;
    }

}
