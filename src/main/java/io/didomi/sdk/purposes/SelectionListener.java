package io.didomi.sdk.purposes;

/**
 * A listener for item selection and toggle changes.
 */
public interface SelectionListener<T> {

    void onToggle(boolean toggled);

    /**
     * onChange carries the item and its new state, while onSelect carries only the item.
     */
    void onChange(T item, boolean selected);

    void onSelect(T item);

    void onDone();
}
