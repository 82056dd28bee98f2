/*
 * Fills one row of the permanent transfer history with the same layout as one-time transfers: day,
 * month, optional year, label, beneficiary, amount with currency, a bank-prefixed IBAN, status
 * text and coloured background. Unlike the one-time row, it has no instant icon or phone branch,
 * and the cancel link depends on the state being marked active in StatusMaps rather than on the
 * transfer.
 */
package com.gallario.android.clients.cashtransfers.viewholders;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.util.DataUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfer.status.StatusMaps;
import com.gallario.android.clients.cashtransfers.model.CashTransferPermanent;
import com.gallario.android.clients.core.ui.BaseTextView;

import java.util.Date;
import java.util.GregorianCalendar;

public class PermanentTransferViewHolder extends RecyclerView.ViewHolder {

    BaseTextView dayView;
    BaseTextView monthView;
    BaseTextView yearView;
    BaseTextView labelView;
    BaseTextView beneficiaryView;
    BaseTextView amountView;
    BaseTextView ibanView;
    BaseTextView statusView;
    BaseTextView cancelView;
    BaseTextView internationalView;
    FrameLayout stateBackground;

    public PermanentTransferViewHolder(View itemView) {
        super(itemView);
        dayView = itemView.findViewById(R.id.dayDate);
        monthView = itemView.findViewById(R.id.monthDate);
        yearView = itemView.findViewById(R.id.yearDate);
        labelView = itemView.findViewById(R.id.labelTextView);
        beneficiaryView = itemView.findViewById(R.id.beneficiaireTextView);
        amountView = itemView.findViewById(R.id.amountTextView);
        ibanView = itemView.findViewById(R.id.ibanTextView);
        statusView = itemView.findViewById(R.id.statusTextView);
        cancelView = itemView.findViewById(R.id.cancelTextView);
        internationalView = itemView.findViewById(R.id.international);
        stateBackground = itemView.findViewById(R.id.stateBg);
    }

    public void bindPermanentTransfer(CashTransferPermanent permanentTransfer) {
        // Dates arrive as slash-separated year/month/day text, a different pattern from the
        // one-time row, so the two binds cannot share date input.
        Date date = DataUtils.parseDate(permanentTransfer.getDate(), "yyyy/MM/dd");
        Date dateNow = new Date();
        dateNow.setTime(new GregorianCalendar().getTimeInMillis());
        // The current year is read from a fresh calendar on each bind, so a row bound after a year
        // change compares against the new year.
        String actualYear = DateFormat.format("yyyy", dateNow).toString();
        String permanentTransferTimeYear = DateFormat.format("yyyy", date).toString();
        dayView.setText(DateFormat.format("dd", date));
        monthView.setText(DateFormat.format("MMM", date));
        yearView.setText(permanentTransferTimeYear);
        // The year view is hidden when the four-digit year equals the current one, so only
        // transfers dated in another year show it.
        yearView.setVisibility(permanentTransferTimeYear.equalsIgnoreCase(actualYear) ? View.GONE : View.VISIBLE);
        labelView.setText(permanentTransfer.getLabel());
        beneficiaryView.setText(permanentTransfer.getCreditName());
        amountView.setText(DataUtils.formatValue(permanentTransfer.getAmount()));
        amountView.append(DataUtils.getFormattedCurrencySymbol(permanentTransfer.getCurrency()));
        String iban;
        // The bank prefix needs a credit account with a non-null, non-empty bank name; otherwise
        // only the formatted IBAN is shown.
        if (permanentTransfer.getCreditAccount() != null && permanentTransfer.getCreditAccount().getBank() != null && !permanentTransfer.getCreditAccount().getBank().equalsIgnoreCase("")) {
            // Two spaces sit on each side of the separator, matching the one-time row.
            iban = permanentTransfer.getCreditAccount().getBank() + "  " +
                    itemView.getContext().getString(R.string.separator_iban) + "  " +
                    DataUtils.formatIban(permanentTransfer.getCredit());
        } else {
            iban = DataUtils.formatIban(permanentTransfer.getCredit());
        }
        ibanView.setText(iban);
        statusView.setText(StatusMaps.STATUS_LABELS.get(permanentTransfer.getState()));
        // With a null state or a null colour map the background is not touched, so a recycled row
        // keeps the background from its previous bind.
        if (permanentTransfer.getState() != null) {
            if (StatusMaps.STATUS_COLORS != null) {
                // Because the lookup is already non-null here, the grey fallback drawable in the
                // next line is never taken; a state with no colour gets the grey background in the
                // else branch.
                if (StatusMaps.STATUS_COLORS.get(permanentTransfer.getState()) != null) {
                    int drawableId = StatusMaps.STATUS_COLORS.containsKey(permanentTransfer.getState()) ? StatusMaps.STATUS_COLORS.get(permanentTransfer.getState()) : R.drawable.bg_history_ct_grey;
                    stateBackground.setBackground(ContextCompat.getDrawable(itemView.getContext(), drawableId));
                } else {
                    stateBackground.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_history_ct_grey));
                }
            }
        }
        // The cancel link shows only for states present in STATUS_ACTIVE and mapped to true; a
        // state missing from the map, or mapped to false, hides it.
        cancelView.setVisibility(StatusMaps.STATUS_ACTIVE.containsKey(permanentTransfer.getState())
                && StatusMaps.STATUS_ACTIVE.get(permanentTransfer.getState()) ? View.VISIBLE : View.GONE);
    }

}
