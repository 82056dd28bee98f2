/*
 * Screen step of a new cash transfer that sets up a recurring transfer: a frequency chosen from
 * five buttons, a start date and an optional end date, all kept in the shared CashTransferForm
 * singleton. onCreateView wires the buttons, date fields, next button and toolbar, shows any
 * stored dates with the start defaulting to tomorrow, and then resets the frequency to monthly,
 * code "3". Frequency clicks restyle the buttons through updateButtonSelection and store a code
 * from "2" to "6". The date pickers are posted to the UI thread. Choosing a start also sets the
 * end to the following day, and the end picker's minimum is the stored start.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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

public class NewCashTransferPeriodicityPermanentFragment extends BaseNewCashTransferFragment {
    /**
     * Context captured in onAttach and passed to both DatePickerDialog constructors.
     */
    private Context context;

    Toolbar toolbar;
    Button weeklyButton;
    Button monthlyButton;
    Button trimestrialButton;
    Button semestrialButton;
    Button annualButton;
    TextView startDateTextView;
    /**
     * These view fields are package-visible, and PermanentEndDateSetListener writes
     * endDateTextView through that access.
     */
    TextView endDateTextView;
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
        View view = inflater.inflate(R.layout.fragment_cashtransfer_periodicity_permanent, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        weeklyButton = view.findViewById(R.id.weekly);
        monthlyButton = view.findViewById(R.id.monthly);
        trimestrialButton = view.findViewById(R.id.trimestrial);
        semestrialButton = view.findViewById(R.id.semestrial);
        annualButton = view.findViewById(R.id.annual);
        startDateTextView = view.findViewById(R.id.startDate);
        endDateTextView = view.findViewById(R.id.endDate);
        nextButton = view.findViewById(R.id.btn_next);

        // One shared listener restyles the tapped button as the only selected one, then maps its
        // id to a periodicity code: weekly "2", monthly "3", trimestrial "4", semestrial "5",
        // annual "6". An id outside these five leaves the stored code unchanged.
        View.OnClickListener buttonsListener = v -> {
            this.updateButtonSelection(v);
            switch (v.getId()) {
                case R.id.weekly:
                    CashTransferForm.getInstance().transferData.setPeriodicity("2");
                    break;
                case R.id.monthly:
                    CashTransferForm.getInstance().transferData.setPeriodicity("3");
                    break;
                case R.id.trimestrial:
                    CashTransferForm.getInstance().transferData.setPeriodicity("4");
                    break;
                case R.id.semestrial:
                    CashTransferForm.getInstance().transferData.setPeriodicity("5");
                    break;
                case R.id.annual:
                    CashTransferForm.getInstance().transferData.setPeriodicity("6");
                    break;
            }
        };

        weeklyButton.setOnClickListener(buttonsListener);
        monthlyButton.setOnClickListener(buttonsListener);
        trimestrialButton.setOnClickListener(buttonsListener);
        semestrialButton.setOnClickListener(buttonsListener);
        annualButton.setOnClickListener(buttonsListener);

        // The start picker always opens on tomorrow rather than on a stored start date, and
        // showPeriodicStartDatePicker also uses that value as the minimum.
        startDateTextView.setOnClickListener(
                v -> {
                    GregorianCalendar calendar = new GregorianCalendar();
                    calendar.add(Calendar.DATE, 1);
                    showPeriodicStartDatePicker(calendar);
                }
        );

        // The end picker opens on the stored end date, falling back to the current date if that
        // string does not parse. With no stored end date it opens two days ahead. Its minimum is
        // applied inside showPeriodicEndDatePicker.
        endDateTextView.setOnClickListener(
                v -> {
                    GregorianCalendar calendar = new GregorianCalendar();
                    if(CashTransferForm.getInstance().transferData != null && CashTransferForm.getInstance().transferData.getPeriodicEndDate() != null){
                        String endDate = CashTransferForm.getInstance().transferData.getPeriodicEndDate();
                        Calendar cal = Calendar.getInstance ();
                        Date date = AppUtils.parseDate(endDate, "yyyy-MM-dd");
                        if (date != null) {
                            cal.setTime(date);
                        } else {
                            cal.setTime(new GregorianCalendar().getTime());
                        }
                        showPeriodicEndDatePicker(cal);
                    } else {
                        calendar.add(Calendar.DATE, 2);
                        showPeriodicEndDatePicker(calendar);
                    }
                }
        );

        nextButton.setOnClickListener(
                this::onNextClicked
        );

        // The menu is cleared before inflating, so menu_close appears once even when the view is
        // recreated.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_close);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_close);
        if (item != null) {
            item.setOnMenuItemClickListener(new PermanentMenuClickListener(this));
        }
        toolbar.setNavigationOnClickListener(new PermanentBackClickListener(this));

        // A stored start date is parsed and written back in the same yyyy-MM-dd pattern, so the
        // form and the label come from one parsed value. With none stored, tomorrow is stored and
        // shown, so the form holds a start date even if the picker is never opened.
        if (CashTransferForm.getInstance().transferData.getPeriodicStartDate() != null) {
            Date date = AppUtils.parseDate(CashTransferForm.getInstance().transferData.getPeriodicStartDate(), "yyyy-MM-dd");
            CashTransferForm.getInstance().transferData.setPeriodicStartDate(AppUtils.formatDate(date, "yyyy-MM-dd"));
            startDateTextView.setText(AppUtils.formatDate(date, "dd MMMM yyyy"));
        } else {
            // Default start date is tomorrow
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.add(Calendar.DATE, 1);
            CashTransferForm.getInstance().transferData.setPeriodicStartDate(AppUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
            startDateTextView.setText(AppUtils.formatDate(calendar.getTime(), "dd MMMM yyyy"));
        }

        // There is no default end date here, so the end label stays empty until the end picker or
        // the start picker sets it.
        if (CashTransferForm.getInstance().transferData.getPeriodicEndDate() != null) {
            Date date = AppUtils.parseDate(CashTransferForm.getInstance().transferData.getPeriodicEndDate(), "yyyy-MM-dd");
            CashTransferForm.getInstance().transferData.setPeriodicEndDate(AppUtils.formatDate(date, "yyyy-MM-dd"));
            endDateTextView.setText(AppUtils.formatDate(date, "dd MMMM yyyy"));
        }

        // This runs on every view creation, after the dates are restored. Monthly is shown as
        // selected, and code "3" overwrites any periodicity stored earlier, so coming back to this
        // screen resets the choice to monthly.
        monthlyButton.setPressed(true);
        monthlyButton.setBackground(getButtonBackground(true));
        monthlyButton.setTextColor(getContext().getColor(R.color.colorPrimaryLight));
        CashTransferForm.getInstance().transferData.setPeriodicity("3");

        return view;
    }

    /**
     * Marks the button whose id matches v as pressed, with the selected background and text
     * colour, and every other frequency button as unselected. The work goes through runOnUiThread,
     * which runs at once when called from a click on the UI thread, and it is skipped when the
     * fragment has no activity.
     */
    public void updateButtonSelection(View v) {
        Activity activity = getActivity();

        Runnable runnable = () -> {
            weeklyButton.setPressed(v.getId() == R.id.weekly);
            monthlyButton.setPressed(v.getId() == R.id.monthly);
            trimestrialButton.setPressed(v.getId() == R.id.trimestrial);
            semestrialButton.setPressed(v.getId() == R.id.semestrial);
            annualButton.setPressed(v.getId() == R.id.annual);
            weeklyButton.setBackground(getButtonBackground(v.getId() == R.id.weekly));
            monthlyButton.setBackground(getButtonBackground(v.getId() == R.id.monthly));
            trimestrialButton.setBackground(getButtonBackground(v.getId() == R.id.trimestrial));
            semestrialButton.setBackground(getButtonBackground(v.getId() == R.id.semestrial));
            annualButton.setBackground(getButtonBackground(v.getId() == R.id.annual));
            weeklyButton.setTextColor(getButtonTextColor(v.getId() == R.id.weekly));
            monthlyButton.setTextColor(getButtonTextColor(v.getId() == R.id.monthly));
            trimestrialButton.setTextColor(getButtonTextColor(v.getId() == R.id.trimestrial));
            semestrialButton.setTextColor(getButtonTextColor(v.getId() == R.id.semestrial));
            annualButton.setTextColor(getButtonTextColor(v.getId() == R.id.annual));
        };

        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Both style helpers resolve resources through getContext(), so they rely on the fragment
     * being attached.
     */
    private Drawable getButtonBackground(boolean isSelected) {
        return isSelected ? ContextCompat.getDrawable(getContext(), R.drawable.bg_button_blue_selected) : ContextCompat.getDrawable(getContext(), R.drawable.bg_button_blue_not_selected);
    }

    private int getButtonTextColor(boolean isSelected) {
        return isSelected ? ContextCompat.getColor(getContext(), R.color.colorPrimaryLight) : ContextCompat.getColor(getContext(), R.color.linkColor);
    }

    /**
     * Ignored unless the fragment is attached and resumed. Otherwise sets step "5" and shows the
     * sum-up fragment, the same as the delayed variant.
     */
    public void onNextClicked(View v) {
        if (!isAdded() || !isResumed()) {
            return;
        }
        CashTransferForm.getInstance().transferData.setStep("5");
        NewCashTransferSumUpTransitionFragment nextFragment = new NewCashTransferSumUpTransitionFragment();
        ((BaseActivity) requireActivity()).showFragment(nextFragment, null, false);
    }

    /**
     * Opens the end-date dialog preset to calendar's year, month and day, and
     * PermanentEndDateSetListener stores the result. The lower bound is the stored start date when
     * one is stored, otherwise tomorrow, so the end cannot be picked before the start.
     */
    public void showPeriodicEndDatePicker(Calendar calendar) {
        Activity activity = getActivity();

        Runnable runnable = () -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new PermanentEndDateSetListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            GregorianCalendar cal = new GregorianCalendar();
            cal.add(Calendar.DATE, 1);

            if (CashTransferForm.getInstance().transferData.getPeriodicStartDate() != null) {
                Date startDate = AppUtils.parseDate(CashTransferForm.getInstance().transferData.getPeriodicStartDate(), "yyyy-MM-dd");
                datePickerDialog.getDatePicker().setMinDate(startDate.getTime());
            } else {
                datePickerDialog.getDatePicker().setMinDate(cal.getTime().getTime());
            }

            datePickerDialog.show();
        };

        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Opens the start-date dialog preset to calendar, which is also its minimum. The caller passes
     * tomorrow, so today and earlier days cannot be chosen.
     */
    public void showPeriodicStartDatePicker(Calendar calendar) {
        Activity activity = getActivity();

        Runnable runnable = () -> {
            final DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
                startDateTextView.setText(AppUtils.formatDate(year, monthOfYear, dayOfMonth, "dd MMMM yyyy"));
                startDateTextView.setText(AppUtils.formatDate(year, monthOfYear, dayOfMonth, "dd MMMM yyyy"));
                CashTransferForm.getInstance().transferData.setPeriodicStartDate(AppUtils.formatDate(year, monthOfYear, dayOfMonth, "yyyy-MM-dd"));

                // End date defaults to the day after the chosen start date
                Calendar c = Calendar.getInstance();
                // c.set keeps the current time of day, and adding one day rolls over month ends,
                // so a start on the last day of a month gives an end on the first of the next.
                // This overwrites any end date chosen earlier.
                c.set(year, monthOfYear, dayOfMonth);
                c.add(Calendar.DATE, 1);
                endDateTextView.setText(AppUtils.formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), "dd MMMM yyyy"));
                CashTransferForm.getInstance().transferData.setPeriodicEndDate(AppUtils.formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), "yyyy-MM-dd"));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMinDate(calendar.getTime().getTime());
            datePickerDialog.show();
        };

        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Same feature path as the delayed periodicity fragment.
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
