/*
 * Fills one row of the one-time transfer history: the date split into day, month and optional
 * year, label, beneficiary, amount with currency, a destination line, status text and coloured
 * background, plus icons for instant payment and cancellation. The destination line depends on the
 * process: "p2p" transfers show the recipient's phone number in international form, and others
 * show the IBAN, prefixed by the bank name when one is known. The status label and colour come
 * from the shared StatusMaps lookups keyed by the transfer state.
 */
package com.gallario.android.clients.cashtransfers.viewholders;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.util.DataUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfer.status.StatusMaps;
import com.gallario.android.clients.cashtransfers.model.CashTransferPonctual;
import com.gallario.android.clients.core.ui.BaseTextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Date;
import java.util.GregorianCalendar;

public class OneTimeTransferViewHolder extends RecyclerView.ViewHolder {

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
    ImageView instantImage;

    public OneTimeTransferViewHolder(View itemView) {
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
        instantImage = itemView.findViewById(R.id.instantImg);
    }

    public void bindOneTimeTransfer(CashTransferPonctual punctualTransfer) {
        String process = punctualTransfer.getProcess();
        // With no process value the instant icon is hidden.
        if (process != null) {
            // Matching uses contains, so any process string with instant_payment inside it shows
            // the icon.
            instantImage.setVisibility(punctualTransfer.getProcess().contains("instant_payment")
                    ? View.VISIBLE
                    : View.GONE);
        } else {
            instantImage.setVisibility(View.GONE);
        }
        // Dates arrive as dash-separated year-month-day text, a different pattern from the
        // slash-separated one used for permanent transfers.
        Date date = DataUtils.parseDate(punctualTransfer.getDate(), "yyyy-MM-dd");
        Date dateNow = new Date();
        dateNow.setTime(new GregorianCalendar().getTimeInMillis());
        String actualYear = DateFormat.format("yyyy", dateNow).toString();
        String punctualTransferTimeYear = DateFormat.format("yyyy", date).toString();
        dayView.setText(DateFormat.format("dd", date));
        monthView.setText(DateFormat.format("MMM", date));
        yearView.setText(punctualTransferTimeYear);
        // The year is shown only when it differs from the current year, comparing the two
        // four-digit strings: a transfer from last year shows its year, and one from this year
        // hides it.
        yearView.setVisibility(punctualTransferTimeYear.equalsIgnoreCase(actualYear) ? View.GONE : View.VISIBLE);
        labelView.setText(punctualTransfer.getLabel());
        beneficiaryView.setText(punctualTransfer.getCreditName());
        amountView.setText(DataUtils.formatValue(punctualTransfer.getAmount()));
        amountView.append(DataUtils.getFormattedCurrencySymbol(punctualTransfer.getCurrency()));
        // The comparison is exact and case-sensitive, so only the literal p2p value takes the
        // phone branch.
        if ("p2p".equals(punctualTransfer.getProcess())) {
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                // Numbers without a country prefix are read as French, and a parsed number is
                // formatted in international style with the plus sign and country code.
                Phonenumber.PhoneNumber recipientPhone = phoneUtil.parse(punctualTransfer.getCreditAccount().getPhoneNumber(), "FR");
                ibanView.setText(phoneUtil.format(recipientPhone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL));
            } catch (NumberParseException e) {
                ibanView.setText(punctualTransfer.getCreditAccount().getPhoneNumber());
                e.printStackTrace();
            }
        } else {
            String iban;
            // A missing credit account, or a null or empty bank name, leaves only the formatted
            // IBAN; otherwise the bank and the separator are joined with two spaces on each side.
            if (punctualTransfer.getCreditAccount() != null && punctualTransfer.getCreditAccount().bank != null && !punctualTransfer.getCreditAccount().bank.equalsIgnoreCase("")) {
                iban = punctualTransfer.getCreditAccount().bank + "  " +
                        itemView.getContext().getString(R.string.separator_iban) + "  " +
                        DataUtils.formatIban(punctualTransfer.getCredit());
            } else {
                iban = DataUtils.formatIban(punctualTransfer.getCredit());
            }
            ibanView.setText(iban);
        }
        // The label is looked up whatever the state; when the state or the colour map is null, the
        // background is left as the previous bind set it.
        statusView.setText(StatusMaps.STATUS_LABELS.get(punctualTransfer.getState()));
        if (punctualTransfer.getState() != null) {
            if (StatusMaps.STATUS_COLORS != null) {
                // A state with no colour gets the grey fallback background.
                if (StatusMaps.STATUS_COLORS.get(punctualTransfer.getState()) != null) {
                    int drawableId = StatusMaps.STATUS_COLORS.containsKey(punctualTransfer.getState()) ? StatusMaps.STATUS_COLORS.get(punctualTransfer.getState()) : R.drawable.bg_history_ct_grey;
                    stateBackground.setBackground(ContextCompat.getDrawable(itemView.getContext(), drawableId));
                } else {
                    stateBackground.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_history_ct_grey));
                }
            }
        }
        // Cancel visibility comes from the transfer itself here, not from a status map.
        cancelView.setVisibility(punctualTransfer.isCancelable() ? View.VISIBLE : View.GONE);
    }
}
