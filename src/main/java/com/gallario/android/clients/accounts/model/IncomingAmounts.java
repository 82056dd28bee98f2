/*
 * Groups three monetary totals (incoming, sure end-of-month movements and thirty-day movements) as
 * doubles with plain accessors and no derived values or checks.
 */
package com.gallario.android.clients.accounts.model;

public class IncomingAmounts {

    /**
     * All three default to 0.0 until set, so an unset total reads the same as a real zero.
     */
    private double incoming;
    private double sureEndOfMonthMovements;
    private double thirtyDaysMovements;

    public double getIncoming() {
        return incoming;
    }

    public double getSureEndOfMonthMovements() {
        return sureEndOfMonthMovements;
    }

    public double getThirtyDaysMovements() {
        return thirtyDaysMovements;
    }

    public void setIncoming(double incoming) {
        this.incoming = incoming;
    }

    public void setSureEndOfMonthMovements(double sureEndOfMonthMovements) {
        this.sureEndOfMonthMovements = sureEndOfMonthMovements;
    }

    public void setThirtyDaysMovements(double thirtyDaysMovements) {
        this.thirtyDaysMovements = thirtyDaysMovements;
    }
}
