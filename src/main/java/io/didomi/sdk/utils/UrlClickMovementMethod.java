/*
 * Passes taps on links in a TextView to a listener before the default link handling. When the
 * finger lifts, the touch point is turned into a text offset and the first URLSpan there is
 * offered to the listener. A true return consumes the event; otherwise LinkMovementMethod handles
 * it.
 */
package io.didomi.sdk.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class UrlClickMovementMethod extends LinkMovementMethod {

    private UrlClickListener urlClickListener;

    public UrlClickMovementMethod(UrlClickListener listener) {
        urlClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Subtracting padding and adding scroll maps view coordinates into text layout
            // coordinates: for example, touch x 120, padding 20 and scrollX 0 give x 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            // A tap in blank space beside a line maps to that line's nearest character offset.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // When spans overlap at the offset, only the first one returned is used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                String url = link[0].getURL();

                // The listener is called without a null check, so one must be given for any link
                // tap.
                if (urlClickListener.onUrlClick(url)) {
                    return true;
                }

                return super.onTouchEvent(widget, buffer, event);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public interface UrlClickListener {
        boolean onUrlClick(String url);
    }
}
