/*
 * Shows a confirmation-style modal whose title, text, animation and buttons are set through
 * chained setters and read once in onCreateView. A "style" argument chooses the title style and
 * header gradient. Buttons come from one of three sources: a list of action links, explicit
 * primary/exit/secondary listeners, or a single default back button. Every generated button
 * dismisses the dialog after its own work, and each view creation reports a page display to the
 * tracker.
 */
package com.gallario.android.clients.core.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.HtmlTextView;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.List;

public class CommonDialogFragment extends BaseDialogFragment {
    HtmlTextView titleView;
    HtmlTextView detailsView;
    ImageButton closeButton;
    RoundedHeaderView headerView;
    LottieAnimationView animationView;
    LinearLayout actionList;
    /**
     * The fields below are read only in onCreateView, so setters must run before the view is
     * created to take effect.
     */
    private List<ActionLink> actionLinks = new ArrayList<>();
    private String title;
    private String details;
    /**
     * Zero or below, including the default -1, makes the view fall back to the bundled confirm
     * animation.
     */
    private int animationRes = -1;
    private boolean closeHidden = true;
    private String screenName;
    private View.OnClickListener primaryListener;
    private String primaryLabel;
    private View.OnClickListener secondaryListener;
    private String secondaryLabel;
    private View.OnClickListener exitListener;
    private String exitLabel;

    public CommonDialogFragment setActionLinks(List<ActionLink> actionLinks) {
        this.actionLinks = actionLinks;
        return this;
    }

    public CommonDialogFragment setExitAction(String exitLabel, View.OnClickListener exitListener) {
        this.exitListener = exitListener;
        this.exitLabel = exitLabel;
        return this;
    }

    public CommonDialogFragment setDetails(String details) {
        this.details = details;
        return this;
    }

    public CommonDialogFragment setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    public CommonDialogFragment setAnimationRes(int animationRes) {
        this.animationRes = animationRes;
        return this;
    }

    public CommonDialogFragment setPrimaryAction(String label, View.OnClickListener listener) {
        this.primaryListener = listener;
        this.primaryLabel = label;
        return this;
    }

    /**
     * Takes the listener before the label, the reverse of setPrimaryAction and setExitAction.
     */
    public CommonDialogFragment setSecondaryAction(View.OnClickListener listener, String label) {
        this.secondaryListener = listener;
        this.secondaryLabel = label;
        return this;
    }

    public CommonDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_modale_confirm, container, false);

        animationView = v.findViewById(R.id.lottieAnimation);
        animationView.setAnimation(animationRes > 0 ? animationRes : R.raw.confirm);

        // Playback starts one second after the view is created rather than immediately.
        animationView.postDelayed(() -> {
            if (animationView != null) {
                animationView.playAnimation();
            }
        }, 1000);

        headerView = v.findViewById(R.id.headerView);
        actionList = v.findViewById(R.id.actionList);
        titleView = v.findViewById(R.id.confirmTitle);
        detailsView = v.findViewById(R.id.confirmDetails);
        closeButton = v.findViewById(R.id.closeButton);

        // Missing arguments and a missing "style" key both yield "none", which takes the default
        // branch below.
        String style = "none";
        if (getArguments() != null) {
            style = getArguments().getString("style", "none");
        }

        HtmlTextView.TextStyle titleTextStyle = HtmlTextView.TextStyle.TITLE_DARK;
        // "error" and "warning" pick matching title styles and header gradients; any other value
        // keeps the dark title and the cerulean gradient.
        if (style.equals("error")) {
            titleTextStyle = HtmlTextView.TextStyle.TITLE_ERROR;
            applyHeaderColors(R.color.base_ribbon, R.color.base_crimson);
        } else if (style.equals("warning")) {
            titleTextStyle = HtmlTextView.TextStyle.TITLE_WARNING;
            applyHeaderColors(R.color.gradientHeaderWarningStart, R.color.gradientHeaderWarningEnd);
        } else {
            applyHeaderColors(R.color.base_cerulean, R.color.base_deepCerulean);
        }

        if (title != null) {
            titleView.setText(title, titleTextStyle);
        }

        if (details != null) {
            detailsView.setText(details, HtmlTextView.TextStyle.MESSAGE_DARK);
        }

        actionList.removeAllViews();

        closeButton.setOnClickListener(vw -> dismiss());
        closeButton.setVisibility(closeHidden ? View.GONE : View.VISIBLE);

        // Link buttons are chosen by index. Index 0 gets the primary action style, the last link
        // gets the exit style only when its index is above 1, and all others get the secondary
        // style. For example, two links give primary then secondary, while three give primary,
        // secondary, exit. Each link click opens the link through the hosting BaseActivity when
        // one is attached, then runs exitListener if set, then dismisses.
        if (actionLinks != null && actionLinks.size() > 0) {
            for (int i = 0; i < actionLinks.size(); i++) {
                final ActionLink link = actionLinks.get(i);
                BaseButton button = i == 0
                        ? createActionButton(link.getLabel(), vw -> {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (activity != null) {
                        activity.openActionLink(link, screenName);
                    }

                    if (exitListener != null) {
                        exitListener.onClick(vw);
                    }

                    dismiss();
                })
                        : (i == actionLinks.size() - 1 && i > 1
                        ? createButton(R.layout.ui_base_button_exit_action, R.id.exitButton, link.getLabel(), vw -> {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (activity != null) {
                        activity.openActionLink(link, screenName);
                    }

                    if (exitListener != null) {
                        exitListener.onClick(vw);
                    }

                    dismiss();
                }, false)
                        : createButton(R.layout.ui_base_button_secondary_action, R.id.secondaryButton, link.getLabel(), vw -> {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (activity != null) {
                        activity.openActionLink(link, screenName);
                    }

                    if (exitListener != null) {
                        exitListener.onClick(vw);
                    }

                    dismiss();
                }, false));
                actionList.addView(button);
            }
        } else if (primaryListener != null || exitListener != null) {
            if (primaryListener != null) {
                actionList.addView(createActionButton(primaryLabel, v1 -> {
                    primaryListener.onClick(v1);
                    dismiss();
                }));
            }

            if (exitListener != null) {
                actionList.addView(createButton(R.layout.ui_base_button_exit_action, R.id.exitButton, exitLabel, vw -> {
                    exitListener.onClick(vw);
                    dismiss();
                }, false));
            }

            if (secondaryListener != null) {
                actionList.addView(createButton(R.layout.ui_base_button_secondary_action, R.id.secondaryButton, secondaryLabel, vw -> {
                    secondaryListener.onClick(vw);
                    dismiss();
                }, false));
            }
        } else {
            // Fallback single button that only closes the dialog.
            actionList.addView(createActionButton(getString(R.string.default_back), vw -> {
                dismiss();
            }));
        }

        // The tracked bundle always carries type "success", whatever style the dialog uses.
        Bundle bundle = new Bundle();
        bundle.putString("type", "success");
        AtInternetTracker.trackPageWithBundle(screenName, "display_action_message_view::success", "seeMessageView", bundle);

        return v;
    }

    /**
     * Primary buttons are created with top set, so they get no top margin.
     */
    private BaseButton createActionButton(String label, View.OnClickListener listener) {
        return createButton(R.layout.ui_base_button_action, R.id.actionButton, label, listener, true);
    }

    /**
     * Resolves both color resources through the context and invalidates the header so it redraws
     * with the new gradient.
     */
    private void applyHeaderColors(@ColorRes int primary, @ColorRes int secondary) {
        headerView.setPrimaryColor(getContext().getColor(primary));
        headerView.setSecondaryColor(getContext().getColor(secondary));
        headerView.invalidate();
    }

    /**
     * Inflates viewRes with actionList as parent but unattached, so the returned layout params are
     * LinearLayout params and can be cast to set the margin. The label goes on the inner view
     * found by buttonRes, while the click listener is set on the outer view. Non-top buttons get a
     * 16dp top margin converted to pixels; at a density of 2.0 that is 32 px, with any fraction
     * dropped by the int cast.
     */
    private BaseButton createButton(int viewRes, int buttonRes, String label, View.OnClickListener listener, boolean top) {
        BaseButton button = (BaseButton) LayoutInflater.from(getContext()).inflate(viewRes, actionList, false);
        BaseButton internalButton = button.findViewById(buttonRes);
        internalButton.setText(label);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        params.setMargins(0, top ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), 0, 0);
        button.setLayoutParams(params);

        button.setOnClickListener(listener);

        return button;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

    }
}
