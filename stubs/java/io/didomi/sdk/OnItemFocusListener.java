// Stand-in for the consent SDK's TV list focus callback (io.didomi.sdk.OnItemFocusListener, not served by any registry).
package io.didomi.sdk;

public interface OnItemFocusListener {
    void onItemFocused(android.view.View view, int position);
}
