/*
 * Event whose handleResult stores an Integer result as animationState; a null result keeps the
 * previous value.
 */
package com.gallario.android.clients.promotioncard.events;

import com.gallario.android.clients.core.events.BaseEvent;

public class PromoCardAnimationEvent extends BaseEvent {

    public int animationState;

    @Override
    public void handleResult(Object result) {
        if (result != null) {
            animationState = (Integer) result;
        }
    }
}
