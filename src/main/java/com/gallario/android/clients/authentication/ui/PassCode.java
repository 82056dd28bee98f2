/*
 * Custom LinearLayout that shows a passcode as a row of thirteen dot images and fills one dot per
 * entered digit. Each constructor inflates ui_authentication_passcode into the view and caches the
 * dots in order. setDigitCount then redraws every dot from a single count, and reset is simply
 * setDigitCount(0). The first eight dots keep the visibility the layout gives them, while dots
 * nine to thirteen are shown only when filled, so the row grows past eight dots only as the code
 * gets longer.
 */
package com.gallario.android.clients.authentication.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallario.android.clients.R;

/**
 * Customized view used for passcode
 */

public class PassCode extends LinearLayout {

    /**
     * digit1 to digit13 are the dots in display order; setDigitCount fills dot n when count is
     * greater than n minus 1.
     */
    private ImageView digit1;
    private ImageView digit2;
    private ImageView digit3;
    private ImageView digit4;
    private ImageView digit5;
    private ImageView digit6;
    private ImageView digit7;
    private ImageView digit8;
    private ImageView digit9;
    private ImageView digit10;
    private ImageView digit11;
    private ImageView digit12;
    private ImageView digit13;

    /**
     * Each of the three constructors calls initViews right after super, so the dots exist whether
     * the view is inflated from XML, with or without a default style attribute, or built in code.
     */
    public PassCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PassCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public PassCode(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children to this layout and returns it,
        // so the findViewById calls below search the new children.
        View view = LinearLayout.inflate(getContext(), R.layout.ui_authentication_passcode, this);
        this.digit1 = view.findViewById(R.id.digit1);
        this.digit2 = view.findViewById(R.id.digit2);
        this.digit3 = view.findViewById(R.id.digit3);
        this.digit4 = view.findViewById(R.id.digit4);
        this.digit5 = view.findViewById(R.id.digit5);
        this.digit6 = view.findViewById(R.id.digit6);
        this.digit7 = view.findViewById(R.id.digit7);
        this.digit8 = view.findViewById(R.id.digit8);
        this.digit9 = view.findViewById(R.id.digit9);
        this.digit10 = view.findViewById(R.id.digit10);
        this.digit11 = view.findViewById(R.id.digit11);
        this.digit12 = view.findViewById(R.id.digit12);
        this.digit13 = view.findViewById(R.id.digit13);
    }

    /**
     * Clean all characters
     */
    public void reset() {
        // Zero empties the eight fixed dots and hides dots nine to thirteen.
        setDigitCount(0);
    }

    /**
     * Fill all dots related to digits length
     *
     * @param count Digits length
     */
    public void setDigitCount(int count) {
        // Each dot is set in both branches, so a call fully overwrites the previous state: going
        // from 6 to 4 empties dots five and six. A count of zero or less empties every dot, and
        // any count above 13 looks the same as 13.
        if (count > 0) {
            this.digit1.setImageResource(R.drawable.ui_passcode_dot_filled);
        } else {
            this.digit1.setImageResource(R.drawable.ui_passcode_dot_empty);
        }
        if (count > 1) {
            this.digit2.setImageResource(R.drawable.ui_passcode_dot_filled);
        } else {
            this.digit2.setImageResource(R.drawable.ui_passcode_dot_empty);
        }
        if (count > 2) {
            this.digit3.setImageResource(R.drawable.ui_passcode_dot_filled);
        } else {
            this.digit3.setImageResource(R.drawable.ui_passcode_dot_empty);
        }
        if (count > 3) {
            this.digit4.setImageResource(R.drawable.ui_passcode_dot_filled);
        } else {
            this.digit4.setImageResource(R.drawable.ui_passcode_dot_empty);
        }
        if (count > 4) {
            this.digit5.setImageResource(R.drawable.ui_passcode_dot_filled);
        } else {
            this.digit5.setImageResource(R.drawable.ui_passcode_dot_empty);
        }
        if (count > 5) {
            this.digit6.setImageResource(R.drawable.ui_passcode_dot_filled);
        } else {
            this.digit6.setImageResource(R.drawable.ui_passcode_dot_empty);
        }
        if (count > 6) {
            this.digit7.setImageResource(R.drawable.ui_passcode_dot_filled);
        } else {
            this.digit7.setImageResource(R.drawable.ui_passcode_dot_empty);
        }
        if (count > 7) {
            this.digit8.setImageResource(R.drawable.ui_passcode_dot_filled);
        } else {
            this.digit8.setImageResource(R.drawable.ui_passcode_dot_empty);
        }
        // From dot nine on, visibility follows the fill. Count 10 fills and shows dots nine and
        // ten and hides eleven to thirteen. Count 4 fills dots one to four, leaves five to eight
        // empty but present, and hides nine to thirteen.
        if (count > 8) {
            this.digit9.setImageResource(R.drawable.ui_passcode_dot_filled);
            this.digit9.setVisibility(View.VISIBLE);
        } else {
            this.digit9.setImageResource(R.drawable.ui_passcode_dot_empty);
            this.digit9.setVisibility(View.GONE);
        }
        if (count > 9) {
            this.digit10.setImageResource(R.drawable.ui_passcode_dot_filled);
            this.digit10.setVisibility(View.VISIBLE);
        } else {
            this.digit10.setImageResource(R.drawable.ui_passcode_dot_empty);
            this.digit10.setVisibility(View.GONE);
        }
        if (count > 10) {
            this.digit11.setImageResource(R.drawable.ui_passcode_dot_filled);
            this.digit11.setVisibility(View.VISIBLE);
        } else {
            this.digit11.setImageResource(R.drawable.ui_passcode_dot_empty);
            this.digit11.setVisibility(View.GONE);
        }
        if (count > 11) {
            this.digit12.setImageResource(R.drawable.ui_passcode_dot_filled);
            this.digit12.setVisibility(View.VISIBLE);
        } else {
            this.digit12.setImageResource(R.drawable.ui_passcode_dot_empty);
            this.digit12.setVisibility(View.GONE);
        }
        if (count > 12) {
            this.digit13.setImageResource(R.drawable.ui_passcode_dot_filled);
            this.digit13.setVisibility(View.VISIBLE);
        } else {
            // Hiding before setting the image gives the same end state as the other branches,
            // which set the image first.
            this.digit13.setVisibility(View.GONE);
            this.digit13.setImageResource(R.drawable.ui_passcode_dot_empty);
        }
    }
}
