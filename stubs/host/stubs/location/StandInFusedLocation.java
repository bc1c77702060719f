/*
 * Stand-in for the fused location provider of Google Play services, which these machines lack (a device
 * service; the served play-services-location client only fails its calls without it). A Robolectric shadow
 * of LocationServices (registered in robolectric.properties) hands out a FusedLocationProviderClient backed
 * by the platform's LocationManager: availability is whether a provider is on, the current and last
 * location are the last known fix, and location updates are the platform's updates passed on to the
 * app's LocationCallback. Tests give the device a fix with ShadowLocationManager.simulateLocation.
 */
package stubs.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class StandInFusedLocation {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(StandInFusedLocation.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLocationAvailability":
                            return Tasks.forResult(availability(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)));
                        case "getCurrentLocation":
                        case "getLastLocation":
                            return Tasks.forResult(lastKnown(manager));
                        case "requestLocationUpdates": {
                            LocationCallback callback = (LocationCallback) args[1];
                            LocationListener listener = location ->
                                    callback.onLocationResult(LocationResult.create(List.of(location)));
                            // a new request for the same callback replaces the earlier one
                            LocationListener earlier = listeners.put(callback, listener);
                            if (earlier != null) manager.removeUpdates(earlier);
                            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, (Looper) args[2]);
                            return Tasks.forResult(null);
                        }
                        case "removeLocationUpdates": {
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) manager.removeUpdates(listener);
                            return Tasks.forResult(null);
                        }
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "StandInFusedLocation client";
                        default:
                            throw new UnsupportedOperationException("the stand-in has no " + method.getName());
                    }
                });
    }

    private static Location lastKnown(LocationManager manager) {
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    /** The library's own available / unavailable value (its constructor is not public). */
    private static LocationAvailability availability(boolean available) throws IllegalAccessException {
        for (Field field : LocationAvailability.class.getFields()) {
            if (field.getType() == LocationAvailability.class) {
                LocationAvailability value = (LocationAvailability) field.get(null);
                if (value.isLocationAvailable() == available) return value;
            }
        }
        throw new IllegalStateException("no LocationAvailability constant");
    }
}
