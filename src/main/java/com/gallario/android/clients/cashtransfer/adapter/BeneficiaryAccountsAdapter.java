/*
 * Builds the beneficiary list for a new cash transfer by flattening account groups into header
 * rows and account rows, then records a tapped account in the shared CashTransferForm singleton
 * and shows the amount step. The showHeader flag and the actionLink must be set before the rows
 * they affect are rebuilt or bound, because they are read only at those points. getItemViewType
 * maps each row to type 1 (header), 4 (add beneficiary) or 3 (account), and onCreateViewHolder
 * inflates the matching holder. The listener passed in is cast to
 * NewCashTransferBeneficiaryFragment whenever a dialog opens or a row is tapped, so it must be
 * that fragment.
 */
package com.gallario.android.clients.cashtransfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.CreditAccount;
import com.gallario.android.clients.cashtransfers.model.CreditAccountsGroup;
import com.gallario.android.clients.cashtransfers.model.CreditContactAccount;
import com.gallario.android.clients.cashtransfers.model.ItemCashTransferAccount;
import com.gallario.android.clients.cashtransfers.model.SelectedAccount;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferAmountFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferBeneficiaryFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.cashtransfers.viewholders.AccountViewHolder;
import com.gallario.android.clients.cashtransfers.viewholders.HeaderViewHolder;
import com.gallario.android.clients.cashtransfers.viewholders.LabelViewHolder;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Flat row list that setAccountGroups rebuilds in place and every adapter callback reads by
     * position.
     */
    private List<ItemCashTransferAccount> items = new ArrayList<>();
    private LayoutInflater inflater;
    private BeneficiaryListener listener;
    /**
     * Gives the label of the add-beneficiary row outside P2P mode; if it is null there, that row
     * keeps whatever label its layout already has.
     */
    private ActionLink actionLink;
    /**
     * Read only inside setAccountGroups, so a change shows up on the next rebuild.
     */
    private boolean showHeader;

    public BeneficiaryAccountsAdapter(Context context, BeneficiaryListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Group headers are numbered only for non-empty groups. For example, with showHeader true and
     * groups A (2 accounts), B (none) and C (1 account), the rows are top header, header 0 A, a1,
     * a2, header 1 C, c1. An empty group list leaves only the optional top header.
     */
    public void setAccountGroups(List<CreditAccountsGroup> creditAccountGroups) {
        items.clear();
        List<ItemCashTransferAccount> newItems = new ArrayList<>();
        if (showHeader) {
            newItems.add(new ItemCashTransferAccount(true));
        }
        int numHeader = 0;
        if (!creditAccountGroups.isEmpty()) {
            for (CreditAccountsGroup group : creditAccountGroups) {
                // An empty group gets no header and does not advance numHeader, so the next header
                // reuses its index.
                if (!group.getAccounts().isEmpty()){
                    newItems.add(new ItemCashTransferAccount(true,numHeader, group.getLabel()));
                    numHeader++;
                }
                for (CreditAccount creditAccount : group.getAccounts()) {
                    newItems.add(new ItemCashTransferAccount(creditAccount));
                }
            }
        }

        // Replace all items
        items.addAll(newItems);
    }

    /**
     * Has no effect on rows already built; call it before setAccountGroups.
     */
    public void setShowHeader (boolean show) {
        showHeader = show;
    }

    /**
     * Builds a dialog in code with a name field and a phone field; the positive button hands both
     * fields and the dialog to the fragment's saveRecipient, which reads them. No dialog is shown
     * while the fragment has no context. The View parameter lets this be used as a click-listener
     * method reference.
     */
    public void showAddContactDialog(View view) {
        NewCashTransferBeneficiaryFragment fragment = (NewCashTransferBeneficiaryFragment) listener;

        if (fragment.getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());

            builder.setTitle(R.string.dialog_p2p_title);
            EditText name = new EditText(fragment.getContext());
            EditText number = new EditText(fragment.getContext());
            builder.setPositiveButton(R.string.dialog_p2p_next, (dialog, which) ->
                    fragment.saveRecipient(number, name, dialog, which));
            builder.setNegativeButton(R.string.dialog_p2p_cancel, (dialog, which) -> dialog.dismiss());
            name.setHint(R.string.dialog_p2p_name_label);
            number.setHint(R.string.dialog_p2p_phone_label);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            LinearLayout layout = new LinearLayout(fragment.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            // setPadding takes raw pixels, so the side inset is 64 px whatever the screen density.
            layout.setPadding(64, 0, 64, 0);
            layout.addView(name);
            layout.addView(number);

            layout.setLayoutParams(layoutParams);

            // The custom layout is attached to the created dialog, before show, rather than to the
            // builder.
            AlertDialog alert = builder.create();
            alert.setView(layout);
            alert.show();
        }
    }

    public void setActionLink(ActionLink actionLink) {
        this.actionLink = actionLink;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so a row flagged both header and add-beneficiary is shown
        // as a header.
        if (items.get(position).isHeader) {
            return 1;
        } else {
            if (items.get(position).isAddBeneficiary) return 4;
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //Check if the item is the add_beneficiary
        ItemCashTransferAccount itemAccount = items.get(position);

        // Branches on the holder's type, so the cast matches the holder class that
        // onCreateViewHolder made for that type.
        if (holder.getItemViewType() == 4) {
            LabelViewHolder viewHolder = (LabelViewHolder) holder;

            //Set listener based on the transferMode
            if (CashTransferForm.getInstance().getProcess().equalsIgnoreCase(CashTransferForm.TransferMode.P2P.getValue())) {
                viewHolder.itemView.setOnClickListener(this::showAddContactDialog);
                viewHolder.bindLabel("Autre contact");
            } else {
                viewHolder.itemView.setOnClickListener(v -> ((NewCashTransferBeneficiaryFragment) listener).openRecipientNav());
                if (actionLink != null) {
                    viewHolder.bindLabel(actionLink.getLabel());
                }
            }

            if (actionLink == null) {
                return;
            }
        } else if (itemAccount.isHeader) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bindAccountHeader(itemAccount);
        } else {
            AccountViewHolder viewHolder = (AccountViewHolder) holder;

            CreditAccount relatedAccount = null;
            if (!(position > items.size() - 1)) {
                relatedAccount = items.get(position).creditAccount;
            }

            if (relatedAccount != null) {
                if (relatedAccount instanceof CreditContactAccount) {
                    viewHolder.bindContactAccount((CreditContactAccount) relatedAccount);
                } else {
                    viewHolder.bindCreditAccount(relatedAccount);
                }
                if (listener != null) {
                    CreditAccount finalRelatedAccount = relatedAccount;
                    // A tap stores the account in CashTransferForm, sets the step to "2", fills
                    // either the phone number and name (contacts) or the account key and allowed
                    // destinations (accounts), then shows the amount fragment. Nothing happens
                    // while transferData is null.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NewCashTransferBeneficiaryFragment fragment = (NewCashTransferBeneficiaryFragment) listener;
                            if (CashTransferForm.getInstance().transferData != null) {
                                CashTransferForm.getInstance().creditAccount = finalRelatedAccount;
                                CashTransferForm.getInstance().transferData.setStep("2");
                                if (finalRelatedAccount instanceof CreditContactAccount) {
                                    CreditContactAccount contactAccount = (CreditContactAccount) finalRelatedAccount;
                                    String phoneNumber = contactAccount.getPhoneNumber();
                                    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                                    // Normalize the contact number to international format without spaces
                                    try {
                                        // Parsing with region "FR" reads numbers that lack a
                                        // country code as French; for example "06 12 34 56 78"
                                        // formats to "+33 6 12 34 56 78", and removing the spaces
                                        // gives "+33612345678".
                                        phoneNumber = phoneNumberUtil.format(phoneNumberUtil.parse(phoneNumber, "FR"),
                                                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                                        phoneNumber = phoneNumber.replace(" ", "");
                                    } catch (NumberParseException e) {
                                        e.printStackTrace();
                                    }
                                    CashTransferForm.getInstance().transferData.setCreditPhoneNumber(phoneNumber);
                                    CashTransferForm.getInstance().transferData.setCreditName(contactAccount.getName());
                                } else {
                                    CashTransferForm.getInstance().transferData
                                            .setCreditAccount(new SelectedAccount(CashTransferForm.getInstance().creditAccount));
                                    CashTransferForm.getInstance().transferData
                                            .setCredit(CashTransferForm.getInstance().creditAccount.getAccountKey());
                                    // Needs debitAccount to be set in the form already, because it
                                    // is dereferenced here.
                                    CashTransferForm.getInstance().allowedDestination = CashTransferForm.getInstance().debitAccount
                                            .getAllowedDestination(finalRelatedAccount.getAccountKey());
                                }
                                NewCashTransferAmountFragment amountFragment = new NewCashTransferAmountFragment();
                                ((BaseActivity) fragment.requireActivity()).showFragment(amountFragment, null, false);
                            }
                        }
                    });
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 1 and 2 both use the header layout, 4 uses the add-beneficiary label, and
        // every other type uses the account layout.
        if (viewType == 4) {
            View layout = inflater.inflate(R.layout.item_cash_transfer_add_beneficiary, parent, false);
            return new LabelViewHolder(layout);
        } else if (viewType == 1 || viewType == 2)  {
            View layout = inflater.inflate(R.layout.item_cash_transfer_header, parent, false);
            return new HeaderViewHolder(layout);
        } else {
            View layout = inflater.inflate(R.layout.item_cash_transfer_account, parent, false);
            return new AccountViewHolder(layout);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift whenever rows are inserted above.
        return position;
    }

    /**
     * Marker type with no methods; callers must pass a NewCashTransferBeneficiaryFragment because
     * the adapter casts to it.
     */
    public interface BeneficiaryListener {
    }
}
