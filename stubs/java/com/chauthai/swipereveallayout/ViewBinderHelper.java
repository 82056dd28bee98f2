// Stand-in for ViewBinderHelper (com.chauthai.swipereveallayout:swipe-reveal-layout, not served): remembers which
// row (by id) is open and, with openOnlyOne, closes the others. The stand-in rows never open (SwipeRevealLayout keeps
// its children still), so there is no open row to remember or close.
package com.chauthai.swipereveallayout;

public class ViewBinderHelper {
    public void bind(SwipeRevealLayout layout, String id) {
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
    }
}
