/*
 * Produces one orientation reading, the three angles SensorManager.getOrientation computes, from
 * accelerometer and magnetometer samples. start zeroes the shared orientation array, clears ready
 * and registers the single SensorEventHandler for both sensors. The handler keeps the latest
 * vector of each sensor. Once both have arrived and a rotation matrix can be built, it copies the
 * angles into orientation, unregisters itself, sets ready and signals waiters. When not on the
 * main thread, getOrientation blocks until that happens or the timeout ends.
 */
package com.talratia.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class MotionSensor {

  /**
   * Registers like start, but without taking locklock or resetting orientation and ready. The
   * magnetometer is tried only after the accelerometer registration succeeds, and any failure
   * unregisters the listener everywhere, so no half registration remains.
   */
  final private boolean registerListeners() {
    Logger2.log(StringResources.StringTable.enter.get());
    listener.reset();
    final boolean accel = sensorManager.registerListener(listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI);
    final boolean registered = accel && sensorManager.registerListener(listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_UI);
    if (registered == false) {
      Logger2.log(StringResources.StringTable.motion_failed_register.get());
      sensorManager.unregisterListener(listener);
    }
    return registered;
  }

  /**
   * Unregisters under locklock so it cannot interleave with a callback that is publishing a
   * reading; always returns true.
   */
  final private boolean stop() {
    Logger2.log(StringResources.StringTable.enter.get());
    locklock.lock();
    unregister();
    locklock.unlock();
    return true;
  }

  final private void unregister() {
    Logger2.log(StringResources.StringTable.enter.get());
    sensorManager.unregisterListener(listener);
  }

  /**
   * Returns the orientation array itself rather than a copy, so a later start zeroes values the
   * caller still holds. Returns null on timeout or on the main thread.
   */
  final private double[] getOrientation(int timeout) throws InterruptedException {
    Logger2.log(StringResources.StringTable.enter.get());
    boolean timedout = false;
    locklock.lock();
    try {
      while (ready == false) {
        // Sensor events registered without a handler arrive on the main looper, so waiting here
        // would block their delivery.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
          Logger2.log(StringResources.StringTable.motion_failed_retrive.get());
          timedout = true;
          break;
        }
        // await gives false when the time ran out, and each pass waits the full timeout again.
        timedout = !(locklockcondition.await(timeout, TimeUnit.MILLISECONDS));
        if (timedout) {
          Logger2.log(StringResources.StringTable.timeout.get());
          break;
        }
      }
    } finally {
      locklock.unlock();
    }
    if (timedout || ready == false) {
      return null;
    }
    return orientation;
  }

  /**
   * Holding locklock through registration means a sample arriving meanwhile cannot publish until
   * ready has been cleared and the array zeroed.
   */
  final private boolean start() {
    Logger2.log(StringResources.StringTable.enter.get());
    locklock.lock();
    Arrays.fill(orientation, 0.0);
    boolean success = false;
    ready = false;
    Logger2.log(StringResources.StringTable.enter.get());
    listener.reset();
    final boolean accel = sensorManager.registerListener(listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI);
    success = accel && sensorManager.registerListener(listener,
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_UI);
    if (success == false) {
      Logger2.log(StringResources.StringTable.motion_failed_register.get());
      sensorManager.unregisterListener(listener);
    }
    locklock.unlock();
    return success;
  }

  final private class SensorEventHandler implements SensorEventListener {

    /**
     * Both flags must be set since the last reset before a matrix is computed, so a stale vector
     * is never paired with a fresh one.
     */
    private boolean accelReady;
    private boolean magReady;

    private SensorEventHandler() {
      rotation = new float[16];
      accelerationGrav = new float[3];
      magField = new float[3];
      accelReady = false;
      magReady = false;
    }

    /**
     * Clears only the flags. The stored vectors stay, but they are not used until a fresh sample
     * of each sensor arrives.
     */
    public final void reset() {
      accelReady = false;
      magReady = false;
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void onSensorChanged(SensorEvent event) {
      switch (event.sensor.getType()) {
        case Sensor.TYPE_ACCELEROMETER:
          // Values are copied because the framework may reuse the event object after this callback
          // returns.
          System.arraycopy(event.values, 0, accelerationGrav, 0, 3);
          accelReady = true;
          break;
        case Sensor.TYPE_MAGNETIC_FIELD:
          System.arraycopy(event.values, 0, magField, 0, 3);
          magReady = true;
          break;
        default:
          return;
      }
      if (accelReady == false || magReady == false) {
        return;
      }
      // A failed computation publishes nothing; listening continues until a valid sample arrives.
      if (SensorManager.getRotationMatrix(rotation, null, accelerationGrav, magField) == false) {
        return;
      }
      // The angles are computed outside the lock, and only the copy and publication happen under
      // it.
      float[] orientationLocal = new float[3];
      SensorManager.getOrientation(rotation, orientationLocal);
      {
        locklock.lock();
        try {
          // Widens the three float angles into the double array that getOrientation hands out.
          for (int index = 0; index < axisCount; ++index) {
            orientation[index] = orientationLocal[index];
          }
          unregister();
          ready = true;
          locklockcondition.signalAll();
        } finally {
          locklock.unlock();
        }
      }
    }

    /**
     * 16 floats form a 4x4 matrix, a size both getRotationMatrix and getOrientation accept.
     */
    private volatile float[] rotation;

    private volatile float[] accelerationGrav;

    private volatile float[] magField;
  }

  final int axisCount = 3;
  private volatile double orientation[] = new double[axisCount];
  private volatile boolean ready = false;
  private SensorManager sensorManager = null;
  private SensorEventHandler listener = null;
  final private Lock locklock;
  final private Condition locklockcondition;

  private MotionSensor(Context context) {
    locklock = new ReentrantLock();
    locklockcondition = locklock.newCondition();
    Logger2.log(StringResources.StringTable.enter.get());
    sensorManager = (SensorManager) context.getSystemService(StringResources.StringTable.context_sensor_service.get());
    listener = new SensorEventHandler();
  }

}
