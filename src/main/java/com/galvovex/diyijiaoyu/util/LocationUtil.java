/*
 * Finds a city name for the device and stores it in a static field that any code can read.
 * startLocation first checks permissions and enabled providers. It uses the first last-known
 * location it finds, and otherwise asks one provider for a single fix. geocode then does the
 * blocking Geocoder lookup on a new thread and stores the result only when a name comes back.
 */
package com.galvovex.diyijiaoyu.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.galvovex.diyijiaoyuCommon.util.AppLogger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the device's city: the last known location, else one fresh fix, turned into a city name by the
 * Geocoder on a worker thread. The name is kept for the whole app and read with getLocCityName().
 */
public class LocationUtil {
    /**
     * This field is volatile because the worker thread in geocode writes it while other threads
     * may read it. It is static, so every instance shares one name.
     */
    private static volatile String locCityName = "";
    private final Context context;
    private final LocationManager locationManager;

    public LocationUtil(Context context) {
        // The application context is kept so that this object, and the listener it registers,
        // don't hold on to an Activity.
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The located city's name; "" until a location has been turned into one. */
    public static String getLocCityName() {
        return locCityName;
    }

    /** Starts locating; does nothing without a location permission or a location provider. */
    public void startLocation() {
        if (locationManager == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only enabled providers are returned. If none are enabled, the method ends without
        // locating.
        List<String> providers = locationManager.getProviders(true);
        // Providers are tried in the order returned, and the first with a cached location is used
        // without waiting for a fix.
        for (String provider : providers) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                geocode(last);
                return;
            }
        }
        // With no cached location, only the first provider is asked, with no minimum time or
        // distance.
        if (!providers.isEmpty()) {
            locationManager.requestLocationUpdates(providers.get(0), 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Unregistering on the first fix makes this a single update rather than
                    // continuous tracking.
                    locationManager.removeUpdates(this);
                    geocode(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        }
    }

    /**
     * Returns without a lookup when the device has no Geocoder service, which leaves the stored
     * name unchanged.
     */
    private void geocode(final Location location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        // getFromLocation can block on the network, so it runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        // The locality is used when present, and otherwise the administrative
                        // area. If both are null, the stored name is kept.
                        String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                        if (city != null) {
                            locCityName = city;
                        }
                    }
                } catch (IOException e) {
                    // A failed lookup is only logged, and the previous name stays.
                    AppLogger.warn("LocationUtil", "geocoding failed: " + e.getMessage());
                }
            }
        }).start();
    }
}
