/*
 * Search list entry of TRADING type that wraps a result element together with two int color values
 * for up and down.
 */
package com.gallario.android.clients.search.item;

public class TradingItem extends SearchItem {
    private int colorUp;
    private int colorDown;

    /**
     * The two colors come from the creator, and their setters let them be replaced after
     * construction.
     */
    public TradingItem(ResultBlock.ResultElement element, int colorUp, int colorDown) {
        this.element = element;
        this.colorUp = colorUp;
        this.colorDown = colorDown;
        this.type = ItemType.TRADING;
    }

    public int getColorDown() {
        return colorDown;
    }

    public int getColorUp() {
        return colorUp;
    }

    public void setColorDown(int colorDown) {
        this.colorDown = colorDown;
    }

    public void setColorUp(int colorUp) {
        this.colorUp = colorUp;
    }
}
