package com.talratia.device;

import android.location.Location;

/**
 * timeout is in milliseconds, as PlayServicesLocationProvider uses it.
 */
public interface LocationProvider2 {
	Location getLocation(int timeout) throws InterruptedException;
	boolean connect();
	boolean disconnect();
}
