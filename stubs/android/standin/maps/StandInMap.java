/*
 * Stand-in for the Google map service (Google Play services' map module, which these machines
 * don't have) behind the real play-services-maps classes: GoogleMap, Marker, CameraUpdateFactory
 * and BitmapDescriptorFactory stay the served ones and call this service through their delegate
 * interfaces. It keeps the markers (position, title, tag, icon, rotation) and the camera, and
 * reports to the map's listeners what the map would: a camera move started (by the app's own
 * camera calls, or by a person's drag through dragTo), the camera idle after it, the map loaded,
 * and marker clicks (clickMarker). Only the members the app calls are served; any other call
 * throws UnsupportedOperationException. It draws nothing.
 */
package standin.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class StandInMap {

    /** One marker on the map, as the service holds it. */
    public static final class MarkerState {
        public LatLng position;
        public String title;
        public Object tag;
        /** What the icon was made from: a Bitmap, a resource id, or "default". */
        public Object icon;
        public float rotation;
        zzx delegate;

        MarkerState(StandInMap owner, MarkerOptions options) {
            position = options.getPosition();
            title = options.getTitle();
            rotation = options.getRotation();
            icon = options.getIcon() == null ? "default" : ObjectWrapper.unwrap(options.getIcon().zza());
            delegate = service(zzx.class, (name, args) -> switch (name) {
                case "zzi" -> position;                                     // getPosition
                case "zzl" -> title;                                        // getTitle
                case "zzy" -> { title = (String) args[0]; yield null; }     // setTitle
                case "zzh" -> ObjectWrapper.wrap(tag);                      // getTag
                case "zzx" -> { tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]); yield null; } // setTag
                case "zzs" -> { icon = ObjectWrapper.unwrap((IObjectWrapper) args[0]); yield null; } // setIcon
                case "zze" -> rotation;                                     // getRotation
                case "zzn" -> { owner.markers.remove(this); yield null; }   // remove
                case "zzg" -> System.identityHashCode(this);                // hashCode
                case "zzC" -> args[0] == delegate;                          // equals
                default -> unsupported(name);
            });
        }
    }

    static {
        // The factories' services, which the map module would install on its first load.
        CameraUpdateFactory.zza(service(ICameraUpdateFactoryDelegate.class, (name, args) -> switch (name) {
            case "newLatLng" -> update(c -> new CameraPosition((LatLng) args[0], c.zoom, c.tilt, c.bearing));
            case "newLatLngZoom" -> update(c -> new CameraPosition((LatLng) args[0], (Float) args[1], c.tilt, c.bearing));
            case "newCameraPosition" -> update(c -> (CameraPosition) args[0]);
            default -> unsupported(name);
        }));
        BitmapDescriptorFactory.zza(service(zzi.class, (name, args) -> switch (name) {
            case "zzd" -> ObjectWrapper.wrap("default");                    // defaultMarker()
            case "zzg", "zzj" -> ObjectWrapper.wrap(args[0]);               // fromBitmap, fromResource
            default -> unsupported(name);
        }));
    }

    private final List<MarkerState> markers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 15f, 0f, 0f);
    private zzp idleListener;
    private zzv moveStartedListener;
    private zzat markerClickListener;
    /** The map's gesture and control switches (ScrollGesturesEnabled, ...), on until the app turns one off. */
    public final Map<String, Boolean> uiSettings = new HashMap<>();
    private final IUiSettingsDelegate uiSettingsDelegate = service(IUiSettingsDelegate.class, (name, args) -> {
        if (!name.startsWith("set")) return uiSettings.getOrDefault(name.substring(2), true);      // isXxxEnabled
        uiSettings.put(name.substring(3), (Boolean) args[0]);                                       // setXxxEnabled
        return null;
    });

    /** The app's GoogleMap, a real one driven by this service. */
    public final GoogleMap googleMap = new GoogleMap(service(IGoogleMapDelegate.class, (name, args) -> switch (name) {
        case "getCameraPosition" -> camera;
        case "moveCamera", "animateCamera" -> {
            move(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, ObjectWrapper.unwrap((IObjectWrapper) args[0]));
            yield null;
        }
        case "addMarker" -> {
            MarkerState marker = new MarkerState(this, (MarkerOptions) args[0]);
            markers.add(marker);
            yield marker.delegate;
        }
        case "clear" -> { markers.clear(); yield null; }
        case "getUiSettings" -> uiSettingsDelegate;
        case "setOnCameraIdleListener" -> { idleListener = (zzp) args[0]; yield null; }
        case "setOnCameraMoveStartedListener" -> { moveStartedListener = (zzv) args[0]; yield null; }
        case "setOnMarkerClickListener" -> { markerClickListener = (zzat) args[0]; yield null; }
        case "setOnMapLoadedCallback" -> {
            zzan loaded = (zzan) args[0];
            if (loaded != null) main.post(() -> call(loaded::zzb));
            yield null;
        }
        default -> unsupported(name);
    }));

    /** The markers now on the map, oldest first. */
    public List<MarkerState> markers() {
        return Collections.unmodifiableList(markers);
    }

    public CameraPosition camera() {
        return camera;
    }

    /** A person drags the map so that its centre is at target. */
    public void dragTo(LatLng target) {
        move(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, (UnaryOperator<CameraPosition>) c ->
                new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    /** A person taps the marker; true when the app's listener consumed the click. */
    public boolean clickMarker(MarkerState marker) {
        boolean[] consumed = {false};
        if (markerClickListener != null) call(() -> consumed[0] = markerClickListener.zzb(marker.delegate));
        return consumed[0];
    }

    @SuppressWarnings("unchecked")
    private void move(int reason, Object update) {
        if (moveStartedListener != null) call(() -> moveStartedListener.zzb(reason));
        camera = ((UnaryOperator<CameraPosition>) update).apply(camera);
        main.post(() -> {
            if (idleListener != null) call(idleListener::zzb);
        });
    }

    private static IObjectWrapper update(UnaryOperator<CameraPosition> change) {
        return ObjectWrapper.wrap(change);
    }

    private interface Remote {
        void run() throws Exception;
    }

    private static void call(Remote remote) {
        try {
            remote.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Calls {
        Object answer(String name, Object[] args) throws Exception;
    }

    private static Object unsupported(String name) {
        throw new UnsupportedOperationException("the stand-in map does not serve " + name);
    }

    /** A delegate interface served by answer; asBinder and Object's methods are answered here. */
    @SuppressWarnings("unchecked")
    private static <T> T service(Class<T> type, Calls answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                switch (method.getName()) {
                    case "asBinder" -> null;
                    case "hashCode" -> System.identityHashCode(proxy);
                    case "equals" -> proxy == args[0];
                    case "toString" -> type.getSimpleName() + " stand-in";
                    default -> answer.answer(method.getName(), args == null ? new Object[0] : args);
                });
    }
}
