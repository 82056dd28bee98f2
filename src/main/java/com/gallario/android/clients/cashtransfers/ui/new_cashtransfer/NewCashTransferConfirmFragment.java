/*
 * Shows the result screen of a new cash transfer, built from what the form singleton holds after
 * confirmation. The form's action links become a column of buttons. Their style depends on
 * position: primary first, secondary in the middle, exit last. A single link is drawn as an exit
 * button. The details text is the server's confirmation message when there is one, or otherwise a
 * formatted summary. The animation then plays and the transfer state is cleared.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.rating.RatingFunnel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewCashTransferConfirmFragment extends BaseNewCashTransferFragment {

    BaseTextView detailsView;
    BaseButtonExitAction backButton;
    LinearLayout actionContainer;
    LottieAnimationView animationView;

    /**
     * Click listeners read the links through this field rather than through the form, which is
     * cleared at the end of onCreateView.
     */
    private List<ActionLink> actionLinks = new ArrayList<>();

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cashtransfer_confirm, container, false);
        detailsView = root.findViewById(R.id.confirmDetails);
        backButton = root.findViewById(R.id.back);
        actionContainer = root.findViewById(R.id.actionList);
        animationView = root.findViewById(R.id.lottieAnimation);
        double amount = CashTransferForm.getInstance().amount;
        actionLinks = CashTransferForm.getInstance().links;
        if (actionLinks != null) {
            // Links are laid out in order. Three links give action, secondary and exit buttons;
            // one link gives a single exit button.
            for (int i = 0; i < actionLinks.size(); i++) {
                View button;
                float margin;
                if (i == 0) {
                    if (actionLinks.size() == 1) {
                        button = LayoutInflater.from(getContext()).inflate(R.layout.ui_base_button_exit_action, actionContainer, false);
                        BaseButton mainButton = button.findViewById(R.id.exitButton);
                        mainButton.setText(actionLinks.get(i).getLabel());
                    } else {
                        button = LayoutInflater.from(getContext()).inflate(R.layout.ui_base_button_action, actionContainer, false);
                        BaseButton mainButton = button.findViewById(R.id.actionButton);
                        mainButton.setText(actionLinks.get(i).getLabel());
                    }
                    // The first button has no top margin, and each later one is pushed down by
                    // 16dp, converted to pixels for the screen density.
                    margin = 0f;
                } else if (i == actionLinks.size() - 1) {
                    button = LayoutInflater.from(getContext()).inflate(R.layout.ui_base_button_exit_action, actionContainer, false);
                    BaseButton mainButton = button.findViewById(R.id.exitButton);
                    mainButton.setText(actionLinks.get(i).getLabel());
                    margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                } else {
                    button = LayoutInflater.from(getContext()).inflate(R.layout.ui_base_button_secondary_action, actionContainer, false);
                    BaseButton mainButton = button.findViewById(R.id.secondaryButton);
                    mainButton.setText(actionLinks.get(i).getLabel());
                    margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
                params.setMargins(0, (int) margin, 0, 0);
                button.setLayoutParams(params);
                // Copies the loop index into a local that does not change, so each lambda keeps
                // its own position.
                int position = i;
                button.setOnClickListener(view -> {
                    // The share-confirmation feature shares the text in the link's
                    // "defaultContent" API parameter. Every other link is opened as an action
                    // link.
                    if (actionLinks.get(position).getFeatureId().equalsIgnoreCase("ext.customer_accounts_cashtransfer_share_confirmation")) {
                        String content = actionLinks.get(position).getApi().getParams().get("defaultContent").getAsString();
                        shareConfirmation(getString(R.string.cashtransfer_main_new_share_title), getString(R.string.cashtransfer_main_new_share_subject), content);
                    } else {
                        ((BaseActivity) requireActivity()).openActionLink(actionLinks.get(position), getFeaturePath());
                    }
                    // The rating prompt follows the action only when the clicked view's id is the
                    // exit button id.
                    if (view.getId() == R.id.exitButton) {
                        showRatingPrompt();
                    }
                });
                actionContainer.addView(button);
            }
        }
        // The back button is hidden whenever there is at least one link. It shows when there are
        // no links or the list is null.
        backButton.setVisibility(actionLinks != null && actionLinks.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        if (CashTransferForm.getInstance().subject != null && CashTransferForm.getInstance().subject.length() > 0) {
            detailsView.setText(CashTransferForm.getInstance().subject);
        } else {
            // The summary is filled from three values: the error color as ARGB hex (an opaque
            // color gives eight digits starting with "ff"), the formatted amount, and the current
            // date and time.
            detailsView.setText(String.format(getString(R.string.cashtransfer_main_new_confirm_details),
                    Integer.toHexString(ContextCompat.getColor(getContext(), R.color.errorColor)),
                    AppUtils.formatValue(CashTransferForm.getInstance().amount),
                    AppUtils.formatDate(Calendar.getInstance().getTime(), "dd/MM/yyyy à HH:mm")));
        }
        animationView.playAnimation();
        // Runs after the form's subject, amount and links have been read.
        clearCashTransferState();
        return root;
    }

    private void showRatingPrompt() {
        // The prompt appears only when the rating feature flag is present in the app settings.
        if (BaseApplication.getSettings().getFeatureFlags().contains("customer.rating_application")) {
            RatingFunnel.showPlayStoreReview(getContext(), this, "customer.accounts_cashtransfer_step_5_summary");
        }
    }

    /**
     * Hands the text to AppUtils.shareText with the fragment's context.
     */
    private void shareConfirmation(String title, String subject, String content) {
        AppUtils.shareText(requireContext(), title, subject, content);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_new";
    }

    @Override
    public String getTitle2() {
        return null;
    }
}
