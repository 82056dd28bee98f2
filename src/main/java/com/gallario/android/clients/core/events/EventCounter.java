/*
 * Counts increments toward a fixed goal, with a separate done flag that only finish() sets.
 */
package com.gallario.android.clients.core.events;

public class EventCounter {
    private int count;
    private int goal;
    private boolean done = false;

    public EventCounter(int goal) {
        this.goal = goal;
        this.count = 0;
    }

    public void finish() {
        done = true;
    }

    /**
     * Uses ==, so with goal 3 this is true after three increments and false again after a fourth.
     */
    public boolean isGoalReached() {
        return (count == goal);
    }

    public boolean isDone() {
        return done;
    }

    public void increment() {
        count++;
    }

    @Override
    public String toString() {
        return "EventCounter{" +
                "count=" + count +
                ", goal=" + goal +
                '}';
    }
}
