/*
 * Stand-in for the Google map that SupportMapFragment loads from Google Play services, which these
 * machines don't have. It is a SupportMapFragment (the app looks it up as one) whose view is a
 * plain frame and whose getMapAsync hands the callback a real GoogleMap driven by StandInMap, the
 * stand-in map service: it keeps the markers and the camera, and reports camera moves, idles,
 * the map's load and marker clicks to the listeners the app sets. No tiles are drawn.
 */
package standin.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class StandInMapFragment extends SupportMapFragment {

    private StandInMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Hands the map over on the main thread after the call, as the real fragment does once loaded. */
    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getMap().googleMap));
    }

    /** The map service behind this fragment's GoogleMap. */
    public StandInMap getMap() {
        if (map == null) map = new StandInMap();
        return map;
    }
}
