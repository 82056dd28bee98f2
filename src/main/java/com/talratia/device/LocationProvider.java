/*
 * Hands a caller one location fix, waiting for it if needed. getLocation first takes the newest
 * fix cached by a permitted provider that is at most ten minutes old. Only when no cached fix
 * qualifies does it wait on locationCondition. connect clears lastLocation and locationReady, then
 * asks each enabled, permitted provider for a single update sent to the shared listener. The
 * listener's callback stores the first fix, sets locationReady, wakes every waiter and cancels the
 * remaining requests. That handoff runs under locklock, and waiting only succeeds after connect
 * and off the main thread.
 */
package com.talratia.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LocationProvider implements LocationProvider2 {

  /**
   * Cancels every pending request made with the shared listener, turning IllegalArgumentException
   * into a logged false. Both disconnect and the listener callback call it while holding locklock.
   */
  final private boolean removeUpdates() {
    Logger2.log(StringResources.StringTable.enter.get());
    try {
      locationManager.removeUpdates(locationListener);
      return true;
    } catch (IllegalArgumentException ex) {
      Logger2.log(ex.getMessage());
      return false;
    }
  }

  /**
   * Registers the one listener for a single update from each enabled provider that passes
   * providerPermitted. If none passes it still returns true with nothing registered, so a later
   * getLocation just times out. An exception is logged and gives false.
   */
  final private boolean requestUpdates() {
    Logger2.log(StringResources.StringTable.enter.get());
    try {
      final List<String> providers = locationManager.getProviders(true);
           for (String provider : providers) {
        if (providerPermitted(provider)) {
          // Delivery on the main looper is why getLocation refuses to wait on the main thread,
          // since that would block the thread that must run the callback.
          locationManager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
        }
      }
      return true;
    } catch (IllegalArgumentException ex) {
      Logger2.error(ex.getMessage());
    } catch (SecurityException ex) {
      Logger2.error(ex.getMessage());
    }
    Logger2.error(StringResources.StringTable.failed_register_location.get());
    return false;
  }

  /**
   * Unlike requestUpdates, this scans all providers, enabled or not. Returns null when no fix
   * qualifies or a lookup throws.
   */
  final private Location getLastKnownLocation() {
    List<String> providers = locationManager.getAllProviders();
    List<Location> locations = new ArrayList<>();
    Location recentLocation = null;
    // 600000 ms, so a fix 540000 ms old is kept and one 660000 ms old is dropped.
    long MAX_LOCATION_AGE = 10 * 60 * 1000L;
    try {
      // keep fixes from permitted providers that are at most ten minutes old
      for (String provider : providers) {
        if (providerPermitted(provider)) {
          Location location = locationManager.getLastKnownLocation(provider);
          if (location != null) {
            Calendar calendar = Calendar.getInstance();
            // A fix stamped later than the device clock gives a negative age and is kept.
            final long locationAge = calendar.getTimeInMillis() - location.getTime();
            if (locationAge <= MAX_LOCATION_AGE) {
              locations.add(location);
            }
          }
        }
      }
      if (locations.isEmpty() == false) {
        // Sorts ascending by time, so the last element is the newest qualifying fix.
        Collections.sort(locations, new Comparator<Location>() {
          public final int compare(Location arg0, Location arg1) {
            if (arg0.getTime() > arg1.getTime()) {
              return 1;
            } else if (arg0.getTime() == arg1.getTime()) {
              return 0;
            } else {
              return -1;
            }
          }
        });
        recentLocation = locations.get(locations.size() - 1);
      }
    } catch (IllegalArgumentException ex) {
      Logger2.error(ex.getMessage());
    } catch (SecurityException ex) {
      Logger2.error(ex.getMessage());
    }
    return recentLocation;
  }

  private Context context;
  /**
   * One instance serves both the requests and their removal, because removeUpdates only cancels
   * requests made with this same object.
   */
  private LocationUpdateListener locationListener = null;
  private LocationManager locationManager = null;
  final private Lock locklock;
  final private Condition locationCondition;
  final private int MAX_LOCATION_AGE = 10 * 60 * 1000;
  private volatile boolean locationReady = false;
  private volatile Location lastLocation = null;

  LocationProvider(Context context) {
    locklock = new ReentrantLock();
    locationCondition = locklock.newCondition();
    Logger2.log(StringResources.StringTable.enter.get());
    locationManager = (LocationManager) context.
            getSystemService("location");
    locationListener = new LocationUpdateListener();
    this.context = context;
  }

  /**
   * Each pass of the loop awaits the full timeout in milliseconds again, so a wakeup without a fix
   * restarts the wait. Returns null on timeout or on the main thread. InterruptedException from
   * await propagates.
   */
  @Override
  public final Location getLocation(int timeout) throws InterruptedException {
    Location location = getLastKnownLocation();
    if (location != null) {
      return location;
    }
    boolean timedout = false;
    locklock.lock();
    try {
      while (locationReady == false) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
          Logger2.log(StringResources.StringTable.glocation_failed_retrive.get());
          timedout = true;
          break;
        }
        timedout = !(locationCondition.await(timeout, TimeUnit.MILLISECONDS));
        if (timedout) {
          Logger2.log(StringResources.StringTable.timeout.get());
          break;
        }
      }
    } finally {
      locklock.unlock();
    }
    if (timedout || locationReady == false) {
      return null;
    }
    return lastLocation;
  }

  @Override
  public final boolean disconnect() {
    Logger2.log(StringResources.StringTable.enter.get());
    locklock.lock();
    removeUpdates();
    locklock.unlock();
    return true;
  }

  @Override
  public final boolean connect() {
    Logger2.log(StringResources.StringTable.enter.get());
    locklock.lock();
    lastLocation = null;
    locationReady = false;
    boolean updates = requestUpdates();
    locklock.unlock();
    return updates;
  }

  /**
   * GPS and passive providers need the fine permission. The network provider accepts either fine
   * or coarse, and any other provider name is refused.
   */
  private boolean providerPermitted(String provider) {
    if (provider.equals(LocationManager.GPS_PROVIDER) ||
            provider.equals(LocationManager.PASSIVE_PROVIDER)) {
      return PermissionChecker.hasPermission(context, StringResources.StringTable.permission_fine_location.get());
    }
    if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
      return PermissionChecker.hasPermission(context, StringResources.StringTable.permission_fine_location.get()) ||
              PermissionChecker.hasPermission(context, StringResources.StringTable.permission_coarse_location.get());
    }
    return false;
  }

  /**
   * Because each request asks for a single update, the first provider to answer wins, and its
   * removeUpdates call cancels the rest. The other callbacks do nothing.
   */
  final private class LocationUpdateListener implements LocationListener {

    @Override
    public final void onLocationChanged(Location location) {
      Logger2.log(StringResources.StringTable.enter.get());
      locklock.lock();
      lastLocation = location;
      locationReady = true;
      locationCondition.signalAll();
      removeUpdates();
      locklock.unlock();
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    ;

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    ;

  }

}
