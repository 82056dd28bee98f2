/*
 * A help panel in a Material bottom sheet, filled from the help list in the app settings.
 * Construction inflates the layout and adds a header per menu group, followed by a row per link or
 * a single debug row for the deep-link group. It then sets the peek height and hooks the slide
 * callback. Sliding fades the background and swaps the two chevrons, and reaching the collapsed
 * position hides the content and reapplies the theme. setTheme stores the theme, applies it and
 * makes the sheet container visible.
 */
package com.gallario.android.clients.help.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ExternalRedirectActivity;
import com.gallario.android.clients.core.ui.VersionInfo;
import com.gallario.android.clients.help.adapter.HelpEntryItem;
import com.gallario.android.clients.help.adapter.HelpSectionItem;
import com.gallario.android.clients.help.model.MenuGroup;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

/**
 * This class is passed to each link row as that row's listener. The interface declares no methods.
 */
public class HelpSheetStatic extends LinearLayout implements HelpEntryItem.HelpEntryListener {

    private BottomSheetBehavior behavior;
    private ImageView chevronUp, chevronDown, backgroundView;
    private TextView helpText;
    private VersionInfo versionInfo;
    private LinearLayout contentLayout;
    private View scrollView;
    /**
     * The theme stays 0, which equals THEME_DARK, until setTheme is called.
     */
    private int theme;

    public HelpSheetStatic(Context context) {
        super(context);
        init(context);
    }


    public HelpSheetStatic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HelpSheetStatic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        View v = inflate(getContext(), R.layout.ui_help_sheet_static, this);
        scrollView = v.findViewById(R.id.nestedScrollView);
        backgroundView = v.findViewById(R.id.helpBackground);
        chevronUp = v.findViewById(R.id.chevronUp);
        chevronDown = v.findViewById(R.id.chevronDown);
        chevronDown.setRotation(-180);
        contentLayout = v.findViewById(R.id.helpContent);
        helpText = v.findViewById(R.id.helpText);
        versionInfo = v.findViewById(R.id.versionInfo);

        // A null help list leaves the content empty. A group whose items are null still gets its
        // header.
        List<MenuGroup> helpList = BaseApplication.getSettings().getHelpList();
        if (helpList != null) {
            for (MenuGroup menuGroup : helpList) {
                menuGroup.getLabel();
                HelpSectionItem item = new HelpSectionItem(getContext());
                item.setTitle(menuGroup.getLabel());
                contentLayout.addView(item);

                // The group with id debug_deeplinking gets one fixed row that opens the deep-link
                // dialog instead of its own links. Checking the id for null first lets groups
                // without an id fall through to the link rows.
                if (menuGroup.getId() != null && menuGroup.getId().equals("debug_deeplinking")) {
                    HelpEntryItem titleEntry = new HelpEntryItem(getContext());
                    titleEntry.setTitle("debug deeplinking");
                    titleEntry.setOnClickListener(this::showDeeplinkDialog);
                    contentLayout.addView(titleEntry);
                } else {
                    if (menuGroup.getItems() != null) {
                        for (ActionLink link : menuGroup.getItems()) {
                            HelpEntryItem entry = new HelpEntryItem(getContext());
                            entry.setListener(this);
                            entry.bindLink(link);
                            contentLayout.addView(entry);
                        }
                    }
                }
            }
        }

        // The peek height is a thirteenth of the display height in pixels, truncated. For example,
        // a 2340 px tall display gives 180 px visible when collapsed.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        behavior = BottomSheetBehavior.from(scrollView);
        behavior.setPeekHeight(screenHeight / 13);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Between collapsed (0) and expanded (1), the down chevron fades in as the up
                // chevron fades out. At 0.25, the up chevron has alpha 0.75 and the down one 0.25.
                backgroundView.setAlpha(slideOffset);
                chevronUp.setAlpha(1 - slideOffset);
                chevronDown.setAlpha(slideOffset);

                // At or below zero the sheet is collapsed or sliding below its peek. The content
                // is hidden, the themed colours are restored and the state is set back to
                // collapsed.
                if (slideOffset <= 0) {
                    contentLayout.setVisibility(View.INVISIBLE);
                    applyTheme();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    // While the sheet is open the help text uses the light primary colour whatever
                    // the theme; applyTheme restores the themed colour on collapse.
                    helpText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryLight));
                }
            }
        });

        // Any state other than collapsed, including dragging or settling, makes a tap collapse the
        // sheet.
        OnClickListener toggleSheetListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        };
        chevronUp.setOnClickListener(toggleSheetListener);
        chevronDown.setOnClickListener(toggleSheetListener);
        helpText.setOnClickListener(toggleSheetListener);
    }

    /**
     * THEME_DARK gets the help colour and the plain chevron. Any other value, including
     * THEME_LIGHT, gets the light primary colour and the white chevron. The version label is
     * refreshed each time this runs.
     */
    private void applyTheme() {
        if (theme == THEME_DARK) {
            helpText.setTextColor(ContextCompat.getColor(getContext(), R.color.helpColor));
            chevronUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_chevron_top));
        } else {
            helpText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryLight));
            chevronUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_chevron_top_white));
        }
        versionInfo.showVersion();
    }

    /**
     * This opens a dialog prefilled with a feature-redirect link built on the customer URL from
     * settings. On confirm, the edited text is parsed and sent as intent data to
     * ExternalRedirectActivity.
     */
    public void showDeeplinkDialog(View v) {
        AlertDialog.Builder deeplinkDialog = new AlertDialog.Builder(getContext());
        deeplinkDialog.setTitle("Quel est le lien de deeplinking que tu veux tester ?");
        EditText link = new EditText(getContext());
        String advisorURL = BaseApplication.getSettings().getCustomerUrl();
        String deeplink = advisorURL + "/feature-redirect?featureId=customer.help_chatbot&params%5Bfoo%5D=bar";
        link.setInputType(InputType.TYPE_CLASS_TEXT);
        link.append(deeplink);
        deeplinkDialog.setView(link);
        deeplinkDialog.setPositiveButton("Valider", (dialog, which) -> {
            Uri uri = Uri.parse(link.getText().toString());
            // The view's context must be a BaseActivity for this cast to succeed.
            final BaseActivity activity = (BaseActivity) getContext();
            if (activity != null && uri != null) {
                Intent intent = new Intent(getContext(), ExternalRedirectActivity.class);
                intent.setData(uri);
                getContext().startActivity(intent);
            }
        });
        deeplinkDialog.setNegativeButton("Annuler", (dialog, which) -> dialog.cancel());
        deeplinkDialog.show();
    }

    /**
     * These are the values accepted by setTheme. Only THEME_DARK is tested by applyTheme; every
     * other value gets the light styling.
     */
    public static final int THEME_DARK = 0;
    public static final int THEME_LIGHT = 1;

    /**
     * The theme is applied at once, so colours and icon change even while the sheet is open.
     */
    public void setTheme(int theme) {
        this.theme = theme;
        applyTheme();
        scrollView.setVisibility(View.VISIBLE);
    }
}
