/*
 * Screen step of a new cash transfer that schedules a single transfer for one date, which it reads
 * from and writes to the shared CashTransferForm singleton. onCreateView inflates the layout and
 * wires the date field and next button. It then shows the stored scheduled date or, when none is
 * stored, fills in tomorrow both on screen and in the form. Tapping the date opens a
 * DatePickerDialog whose earliest selectable day is tomorrow, and a picked date is written back as
 * display text, as the form's note and as a yyyy-MM-dd string. onResume rebuilds the toolbar menu
 * and its listeners, and the next button sets step "5" and shows the sum-up fragment.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferLabelFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferPeriodicityFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferSumUpTransitionFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.transfer.CashTransferForm;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NewCashTransferPeriodicityDelayedFragment extends BaseNewCashTransferFragment {
    /**
     * Context captured in onAttach and later passed to the DatePickerDialog constructor, so it is
     * available before any view callback runs.
     */
    private Context context;

    Toolbar toolbar;
    TextView startDateTextView;
    BaseButtonAction nextButton;

    /**
     * Besides answering true, this asks the activity to show another step. It shows the
     * periodicity chooser when the allowed destination permits more than one transfer type, and
     * the label step otherwise.
     */
    @Override
    public boolean isLoginRequired() {
        if (CashTransferForm.getInstance().allowedDestination.getAllowedTransferTypes() != null && CashTransferForm.getInstance().allowedDestination.getAllowedTransferTypes().size() > 1) {
            NewCashTransferPeriodicityFragment nextFragment = new NewCashTransferPeriodicityFragment();
            ((BaseActivity) requireActivity()).showFragment(nextFragment, null, false);
        } else {
            NewCashTransferLabelFragment nextFragment = new NewCashTransferLabelFragment();
            ((BaseActivity) requireActivity()).showFragment(nextFragment, null, false);
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashtransfer_periodicity_delayed, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        startDateTextView = view.findViewById(R.id.startDate);
        nextButton = view.findViewById(R.id.btn_next);

        startDateTextView.setOnClickListener(
                v -> onStartDateClicked()
        );

        nextButton.setOnClickListener(
                v -> onNextClicked()
        );

        // A stored date is converted from the form's yyyy-MM-dd format to the dd MMMM yyyy display
        // format.
        if (CashTransferForm.getInstance().transferData != null && CashTransferForm.getInstance().transferData.getScheduledDate() != null) {
            String scheduledDate = CashTransferForm.getInstance().transferData.getScheduledDate();
            Date date = AppUtils.parseDate(scheduledDate, "yyyy-MM-dd");
            startDateTextView.setText(AppUtils.formatDate(date, "dd MMMM yyyy"));
        } else {
            // Default to tomorrow
            GregorianCalendar cal = new GregorianCalendar();
            // Adding one day rolls over month and year ends, so on the last day of a month this
            // gives the first day of the next. The default is also stored in the form, so a date
            // is present even if the picker is never opened.
            cal.add(Calendar.DATE, 1);
            Date d = cal.getTime();
            startDateTextView.setText(AppUtils.formatDate(d, "dd MMMM yyyy"));
            CashTransferForm.getInstance().transferData.setScheduledDate(AppUtils.formatDate(d, "yyyy-MM-dd"));
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is set up on every resume, and the menu is cleared first so menu_close is
        // not inflated twice.
        if (!isAdded() || !isResumed()) {
            return;
        }
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_close);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_close);
        if (item != null) {
            item.setOnMenuItemClickListener(new DelayedMenuClickListener(this));
        }
        toolbar.setNavigationOnClickListener(new DelayedBackClickListener(this));
    }

    private void onStartDateClicked() {
        if (!isAdded() || !isResumed()) {
            return;
        }
        // d is tomorrow at the current time of day. It serves as the fallback preset and, in both
        // branches, as the picker's lower bound.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(Calendar.DATE, 1);
        Date d = calendar.getTime();
        // This reads getScheduledDate(); a null or unparsable value falls back to tomorrow as the
        // initial selection.
        if (CashTransferForm.getInstance().transferData != null && CashTransferForm.getInstance().transferData.getScheduledDate() != null) {
            String scheduledDate = CashTransferForm.getInstance().transferData.getScheduledDate();
            Calendar cal = Calendar.getInstance();
            Date date = AppUtils.parseDate(scheduledDate, "yyyy-MM-dd");
            if (date != null) {
                cal.setTime(date);
            } else {
                cal.setTime(d);
            }
            // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so it is
            // passed unchanged.
            showDatePicker(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), d.getTime());
        } else {
            showDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), d.getTime());
        }
    }

    /**
     * year, month (zero-based) and day preset the dialog, and date is the earliest selectable
     * instant in epoch milliseconds. Does nothing unless the fragment is attached and resumed.
     */
    public void showDatePicker(int year, int month, int day, long date) {
        if (!isResumed() || !isAdded()) {
            return;
        }
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The label, the form's note and the scheduled date are all formatted from the
                // same year, month and day. Only the pattern differs.
                String date = AppUtils.formatDate(year, month, day, "dd MMMM yyyy");
                startDateTextView.setText(date);
                CashTransferForm.getInstance().note = date;
                CashTransferForm.getInstance().transferData.setScheduledDate(
                        AppUtils.formatDate(year, month, day,
                                "yyyy-MM-dd"
                        )
                );
            }
        }, year, month, day);
        datePickerDialog.getDatePicker().setMinDate(date);
        datePickerDialog.show();
    }

    /**
     * Ignored unless the fragment is attached and resumed, so a click arriving after pause does
     * nothing. Otherwise marks the form at step "5" before showing the sum-up fragment.
     */
    public void onNextClicked() {
        if (!isAdded() || !isResumed()) {
            return;
        }
        CashTransferForm.getInstance().transferData.setStep("5");
        NewCashTransferSumUpTransitionFragment nextFragment = new NewCashTransferSumUpTransitionFragment();
        ((BaseActivity) requireActivity()).showFragment(nextFragment, null, false);
    }

    /**
     * Same feature path as the permanent periodicity fragment.
     */
    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_new";
    }

    @Override
    public String getTitle2() {
        return null;
    }
}
