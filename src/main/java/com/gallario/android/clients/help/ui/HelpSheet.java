/*
 * A collapsible help panel built on a third-party bottom-sheet layout. Inflating the layout links
 * the sheet's progress to a fading background and a rotating chevron. Taps on either the chevron
 * or the help text toggle the sheet. All three constructors call initViews, so the views and
 * listeners exist however the panel is created.
 */
package com.gallario.android.clients.help.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.gallario.android.clients.R;
import com.qhutch.bottomsheetlayout.BottomSheetLayout;

public class HelpSheet extends LinearLayout {

    ImageView backgroundView;
    BottomSheetLayout bottomSheetLayout;
    NestedScrollView scrollView;
    ImageView chevron;
    TextView helpText;

    public HelpSheet(Context context) {
        super(context);
        initViews();
    }


    public HelpSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HelpSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * This must run after the super constructor, because it inflates into this view and the
     * listeners below read the fields it fills.
     */
    private void initViews() {
        View v = inflate(getContext(), R.layout.ui_help_sheet, this);

        bottomSheetLayout = v.findViewById(R.id.bottomSheetLayout);
        chevron = v.findViewById(R.id.chevron);
        helpText = v.findViewById(R.id.helpText);
        backgroundView = v.findViewById(R.id.helpBackground);
        scrollView = v.findViewById(R.id.helpScrollView);

        bottomSheetLayout.setOnProgressListener(new BottomSheetLayout.OnProgressListener() {
            @Override
            public void onProgress(float f) {
                // The chevron turns in proportion to progress: at 0.5 it sits at -90 degrees and
                // the background at half opacity, and at 1 it reaches -180 degrees.
                float rotation = f * -180;
                // Alpha follows progress directly, since View.setAlpha expects 0..1.
                float alpha = f;
                backgroundView.setAlpha(alpha);
                chevron.setRotation(rotation);
            }
        });

        // The chevron and the text share one listener, so both act on the same sheet.
        OnClickListener toggleSheetListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetLayout.toggle();
            }
        };
        chevron.setOnClickListener(toggleSheetListener);
        helpText.setOnClickListener(toggleSheetListener);
    }


}
