// Stand-in for ViewBinderHelper (com.chauthai.swipereveallayout:swipe-reveal-layout, not served): remembers which
// row (by id) is open and, with openOnlyOne, closes the others.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void openLayout(String id) {
        if (openOnlyOne) {
            for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
                if (!entry.getKey().equals(id)) entry.getValue().close(true);
            }
        }
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.open(true);
    }

    public void closeLayout(String id) {
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }
}
