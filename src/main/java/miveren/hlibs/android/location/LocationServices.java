/*
 * Gets a location fix for a caller and hands it to a Callback, then removes location updates. The
 * constructor first checks that GPS is enabled, and passes null to the callback if it is not. In
 * non-realtime mode a cached passive fix is used when there is one; otherwise it registers for
 * network and GPS updates. Realtime mode registers for GPS updates only. A listener fix, the
 * cached fix, or a 15-second timeout each end up in stopUpdate. Once _isResultted is set,
 * stopUpdate only removes updates; before that, it gives the callback a fallback value.
 */
package miveren.hlibs.android.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import miveren.hlibs.android.simple.LocationListener;
import miveren.hlibs.java.Callback;

@SuppressWarnings("MissingPermission")
public class LocationServices {
  public static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 12001;
  public static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 12002;
  /**
   * 1000 * 60 * 15 ms is 15 minutes, the minimum time between updates in non-realtime mode; the
   * next constant is 5 minutes, for realtime mode.
   */
  private static final long LOW_TIME_BW_UPDATES = 1000 * 60 * 15;
  private static final long REAL_TIME_BW_UPDATES = 1000 * 60 * 5;
  /**
   * Minimum distance between updates, in meters as requestLocationUpdates expects.
   */
  private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 500;
  /**
   * Timeout in milliseconds (15 s) before stopUpdate ends the request.
   */
  private static final int DEF_UPDATE_TIME = 15000;
  public LocationManager locationManager;
  public Location lastLocation;
  public LocationListener locationListener;
  public boolean _isResultted = false;
  private final Context mContext;
  private Callback<Location> mCalback;
  /**
   * Static, so every instance's stopUpdate reads the realtime flag of the most recently built
   * instance.
   */
  private static boolean mRealtime;
  /**
   * True when the network provider or the GPS provider is enabled; the GPS provider is checked
   * only if the network provider is off.
   */
  public static boolean isEnable(LocationManager locationManager) {
    boolean isNetworkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (isNetworkEnable) {
      return true;
    }
    boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    if (isGPSEnabled) {
      return true;
    }
    return false;
  }

  @SuppressLint("MissingPermission")
  public LocationServices(final Context mContext, LocationManager locationManager, boolean realtime) {
    this(mContext, locationManager, realtime, null);
  }

  @SuppressLint("MissingPermission")
  public LocationServices(final Context mContext, LocationManager locationManager, boolean realtime, Callback<Location> callback) {
    this.mContext = mContext;
    mCalback = callback;
    mRealtime = realtime;

    LocationManager systemLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

    // Enablement is read from the system service, not from the locationManager argument. When GPS
    // is off, no listener is created, so locationListener stays null.
    boolean isGPSEnable = systemLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    if (!isGPSEnable) {
      if (callback != null) callback.a(null);
      return;
    }

    // An exception here, such as a SecurityException without location permission, gives the
    // callback null unless it already has a result.
    try {
      // Each fix is stored, and only non-null fixes reach the callback. _isResultted is set before
      // stopUpdate runs, so stopUpdate only removes updates and gives no fallback.
      locationListener = new LocationListener(location -> {
        lastLocation = location;
        if (lastLocation != null && callback != null) callback.a(location);
        _isResultted = true;
        stopUpdate();
      });

      Location mLocation = null;
      // Realtime mode uses the shorter interval and skips the passive cache.
      long minTime = LOW_TIME_BW_UPDATES;
      if( realtime ) {
        minTime = REAL_TIME_BW_UPDATES;
      }else if (locationManager.getAllProviders().contains(LocationManager.PASSIVE_PROVIDER)) // Passive provider run first
        mLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

      // The network provider is used only in non-realtime mode and only when no cached fix was
      // found.
      if (mLocation == null && !realtime && locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER))
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            minTime,
            MIN_DISTANCE_CHANGE_FOR_UPDATES,
            locationListener, Looper.getMainLooper());

      if (mLocation == null && locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER))
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            minTime,
            MIN_DISTANCE_CHANGE_FOR_UPDATES,
            locationListener, Looper.getMainLooper());

      // A cached passive fix is delivered at once; in that case no updates were registered.
      if (mCalback != null && mLocation != null) {
        this.mCalback.a(mLocation);
        _isResultted = true;
        stopUpdate();
      }

      if (mLocation != null) _isResultted = true;
      lastLocation = mLocation;
      // Timeout example: in non-realtime mode with no fix after 15000 ms, stopUpdate gives the
      // callback the passive last known location, which may be null.
      new Handler(Looper.getMainLooper()).postDelayed(this::stopUpdate, DEF_UPDATE_TIME);
    } catch (Exception ignored) {
      if (callback != null && !_isResultted) callback.a(null);
    }
  }

  public LocationServices(final Context mContext, boolean realtime) {
    this(mContext, (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE), realtime);
  }

  public LocationServices(final Context mContext, boolean realtime, Callback<Location> callback) {
    this(mContext, (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE), realtime, callback);
  }

  @SuppressLint("MissingPermission")
  public void stopUpdate() {
    // The locationManager field is filled here on first use; the constructor works only with its
    // parameter.
    if (this.locationManager == null)
      this.locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    try{
      this.locationManager.removeUpdates(locationListener);
    }catch (Exception ignored){

    }
    // Once _isResultted is set, only the updates are removed.
    if (this._isResultted) return;

    // Fallback for when no result has been delivered: the passive last known location in
    // non-realtime mode when that provider exists, otherwise null.
    if (mCalback != null) {
      if(locationManager.getAllProviders().contains(LocationManager.PASSIVE_PROVIDER) && !mRealtime )
        mCalback.a(locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
      else mCalback.a(null);
    }
    this._isResultted = true;
  }

  /**
   * Each missing permission is requested separately, under its own request code (12001 fine, 12002
   * coarse), so the results can be told apart.
   */
  public static void requestGPSPermisson(Activity activity) {
    if (ContextCompat.checkSelfPermission(activity,
        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(activity,
          new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
          MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
    }
    if (ContextCompat.checkSelfPermission(activity,
        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(activity,
          new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
          MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
    }
  }
}
