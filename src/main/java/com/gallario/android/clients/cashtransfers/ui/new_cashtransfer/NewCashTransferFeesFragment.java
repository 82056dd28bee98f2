/*
 * Shows the estimated fees held in the shared form's prepareInformation as a flattened tree of
 * rows, followed by fee notes, and then continues to the summary step. buildFeeViews walks the
 * fees depth-first, so each fee's distribution fees come right after it, and the row type depends
 * on depth. onCreateView adds the rows in that order and gives a bottom border only to the last
 * row. The arguments captured in onCreate are passed unchanged to the summary fragment.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.CashTransferFeesInformation;
import com.gallario.android.clients.cashtransfers.model.Fee;
import com.gallario.android.clients.cashtransfers.model.FeeNote;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.fees.views.BaseItemFeesView;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.fees.views.ItemDetailsFeesView;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.fees.views.ItemFeeNotesView;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.fees.views.ItemFeesView;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.fees.views.ItemSubFeesView;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.transfer.CashTransferForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewCashTransferFeesFragment extends BaseNewCashTransferFragment
{

    // datas
    private Bundle arguments;
    private CashTransferFeesInformation feesInformation;

    // views
    Toolbar          toolbar;
    LinearLayout     feesLayout;
    LinearLayout     notesLayout;

    /**
     * Returns to the label step, then returns true.
     */
    @Override
    public boolean isLoginRequired()
    {
        Fragment fragment = new NewCashTransferLabelFragment();
        ((BaseActivity)requireActivity()).showFragment(fragment, null, false);
        return true;
    }

    /**
     * Depth 0 gives ItemFeesView, depth 1 gives ItemSubFeesView, and depth 2 or more gives
     * ItemDetailsFeesView. For example, fee A with sub-fee A1, which has A1a, followed by fee B,
     * yields [A top-level, A1 sub, A1a details, B top-level].
     */
    private List<BaseItemFeesView> buildFeeViews(List<Fee> fees, int level)
    {
        List<BaseItemFeesView> feesViewsList = new ArrayList<BaseItemFeesView>();
        for (Fee fee : fees)
        {
            BaseItemFeesView baseItemFeesView;
            switch (level)
            {
                case 0:
                    baseItemFeesView = new ItemFeesView(getContext());
                    ((ItemFeesView)baseItemFeesView).bindFee(fee);
                    break;
                case 1:
                    baseItemFeesView = new ItemSubFeesView(getContext());
                    ((ItemSubFeesView)baseItemFeesView).bindFee(fee);
                    break;
                default:
                    baseItemFeesView = new ItemDetailsFeesView(getContext());
                    ((ItemDetailsFeesView)baseItemFeesView).bindFee(fee);
                    break;
            }
            feesViewsList.add(baseItemFeesView);
            if (fee.getDistributionFees() != null && fee.getDistributionFees().size() > 0)
            {
                // The recursion goes as deep as the fee data nests; a null or empty distribution
                // list ends a branch.
                feesViewsList.addAll(buildFeeViews(fee.getDistributionFees(), level + 1));
            }
        }
        return feesViewsList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_cashtransfer_fees, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        feesLayout = view.findViewById(R.id.feesLinearLayout);
        notesLayout = view.findViewById(R.id.notesLinearLayout);

        view.findViewById(R.id.button_right)
                .setOnClickListener(this::onSumUpClicked);

        // right button -> close
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_close);
        final MenuItem closeItem = toolbar.getMenu().findItem(R.id.action_close);
        if (closeItem != null)
        {
            closeItem.setOnMenuItemClickListener(new FeesMenuItemClickListener(this));
        }

        // navigation button listener
        toolbar.setNavigationOnClickListener(new FeesClickListener(this));

        // bind values
        if (CashTransferForm.getInstance().prepareInformation != null && CashTransferForm.getInstance().prepareInformation.getFees() != null && CashTransferForm.getInstance().prepareInformation.getFees().getEstimatedFees() != null && CashTransferForm.getInstance().prepareInformation.getFees().getEstimatedFees().size() > 0)
        {
            // This block runs only when there is at least one estimated fee. Otherwise both
            // layouts keep their inflated contents and no notes are bound.
            feesInformation = CashTransferForm.getInstance().prepareInformation.getFees();
            // Cleared first, so creating the view again does not duplicate the rows.
            feesLayout.removeAllViews();
            List<BaseItemFeesView> feesViewsList = buildFeeViews(feesInformation.getEstimatedFees(), 0);
            Iterator iBaseItemFeesView = feesViewsList.iterator();
            while (iBaseItemFeesView.hasNext())
            {
                BaseItemFeesView itemView = (BaseItemFeesView) iBaseItemFeesView.next();
                // hasNext is checked after next(), so it is false only for the final row, which is
                // therefore the only one with a visible bottom border.
                itemView.setBottomBorderVisible(!iBaseItemFeesView.hasNext());
                feesLayout.addView(itemView);
            }

            notesLayout.removeAllViews();
            for (FeeNote feeNote : feesInformation.getNotes())
            {
                ItemFeeNotesView itemFeeNoteView = new ItemFeeNotesView(getContext());
                itemFeeNoteView.bindNote(feeNote);
                notesLayout.addView(itemFeeNoteView);
            }
        }

        return view;
    }

    /**
     * Sets step "5" before opening the summary screen.
     */
    public void onSumUpClicked(View view)
    {
        CashTransferForm.getInstance().transferData.setStep("5");
        Fragment fragment = new NewCashTransferSumUpFragment();
        if (arguments != null)
        {
            fragment.setArguments(arguments);
        }
        ((BaseActivity)requireActivity()).showFragment(fragment, null, false);
    }

    @Override
    public String getFeaturePath()
    {
        return "customer.accounts_cashtransfer_new";
    }

    @Override
    public String getTitle2() {
        return null;
    }
}
