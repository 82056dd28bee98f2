/*
 * Builds a bottom sheet listing actions that callers register before it is shown. addAction stores
 * each action's label, icon and click listener at the same index in three parallel lists.
 * onCreateView walks those lists and inflates one ActionBottomSheetItem per usable entry into the
 * actions container. Clicking a row runs its listener and then dismisses the sheet.
 */
package com.gallario.android.clients.core.ui.BottomSheet;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;

import java.util.ArrayList;
import java.util.List;

public class ActionBottomSheet extends BaseBottomSheetDialogFragment {
    public static final String TAG = "ActionBottomSheetDialogFragment";
    private List<String> labels = new ArrayList<>();
    private List<Drawable> icons = new ArrayList<>();
    private List<View.OnClickListener> listeners = new ArrayList<>();

    /**
     * Appends to all three lists together, so index i always refers to one action. Actions added
     * after the view is created appear only when onCreateView runs again.
     */
    public void addAction(String label, Drawable icon, View.OnClickListener listener) {
        labels.add(label);
        icons.add(icon);
        listeners.add(listener);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottomsheet_actions, container, false);

        LinearLayout actions = v.findViewById(R.id.actions);
        if (actions.getChildCount() > 0) {
            actions.removeAllViews();
        }

        for (int i = 0; i < labels.size(); i++) {
            // An entry with a null label, or a null or missing icon, is skipped entirely and
            // produces no row.
            if (labels.get(i) == null || i >= icons.size() || icons.get(i) == null) {
                continue;
            }

            ActionBottomSheetItem item = new ActionBottomSheetItem(getContext());
            String label = labels.get(i);
            Drawable icon = icons.get(i);

            if (label != null) {
                item.labelView.setText(label);
                item.iconView.setContentDescription(label);
            }

            item.iconView.setImageDrawable(icon);

            // A null listener leaves the row without a click handler. position is copied to a
            // final local because the anonymous class can only capture effectively final values.
            if (i < listeners.size() && listeners.get(i) != null) {
                final int position = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listeners.get(position).onClick(v);
                        dismiss();
                    }
                });
            }

            actions.addView(item);
        }

        return v;
    }
}
