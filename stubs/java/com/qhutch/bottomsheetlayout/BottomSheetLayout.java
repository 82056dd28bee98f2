// Stand-in for the qhutch BottomSheetLayout library (not served by Maven Central): a frame that is either
// collapsed or expanded; toggle() switches and reports the progress (0 collapsed, 1 expanded).
package com.qhutch.bottomsheetlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    private OnProgressListener listener;
    private boolean expanded;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        expanded = !expanded;
        if (listener != null) {
            listener.onProgress(expanded ? 1f : 0f);
        }
    }
}
