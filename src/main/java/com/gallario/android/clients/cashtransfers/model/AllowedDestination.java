/*
 * Holds one account key together with a list of allowed transfer type codes, two double values
 * (ceiling and threshold) and a default label, all read and written through plain accessors with
 * no checks between them.
 */
package com.gallario.android.clients.cashtransfers.model;

import java.util.ArrayList;
import java.util.List;

public class AllowedDestination
{
    private String accountKey;
    private List<Integer> allowedTransferTypes;
    /**
     * ceiling and threshold read 0.0 until set, and nothing here enforces any order between them.
     */
    private double ceiling;
    private String defaultTransferLabel;
    private double threshold;

    /**
     * The type list starts empty rather than null, so callers can iterate or add to it without a
     * null check unless setAllowedTransferTypes later stores null.
     */
    public AllowedDestination()
    {
        this.allowedTransferTypes = new ArrayList<>();
    }

    public String getAccountKey()
    {
        return this.accountKey;
    }

    public List<Integer> getAllowedTransferTypes()
    {
        return this.allowedTransferTypes;
    }

    public double getCeiling()
    {
        return this.ceiling;
    }

    public String getDefaultTransferLabel()
    {
        return this.defaultTransferLabel;
    }

    public double getThreshold()
    {
        return this.threshold;
    }

    public void setAccountKey(String accountKey)
    {
        this.accountKey = accountKey;
    }

    public void setAllowedTransferTypes(List<Integer> allowedTransferTypes)
    {
        this.allowedTransferTypes = allowedTransferTypes;
    }

    public void setCeiling(double ceiling)
    {
        this.ceiling = ceiling;
    }

    public void setDefaultTransferLabel(String defaultTransferLabel)
    {
        this.defaultTransferLabel = defaultTransferLabel;
    }

    public void setThreshold(double threshold)
    {
        this.threshold = threshold;
    }
}
