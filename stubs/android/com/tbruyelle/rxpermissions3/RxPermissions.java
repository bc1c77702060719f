/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, for RxJava 3), which no registry that this
 * build reaches serves. It keeps only what the app calls: the two constructors and request(...), which asks
 * the system for the permissions through a headless fragment and emits whether all of them were granted.
 */
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;
import java.util.function.Supplier;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Supplier<FragmentManager> fragmentManager;
    private final Supplier<Context> context;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity::getSupportFragmentManager;
        context = () -> activity;
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment::getChildFragmentManager;
        context = fragment::requireContext;
    }

    /** Emits true once when every permission is granted (at once if they already are), else false. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(context.get(), permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) return Observable.just(true);
            FragmentManager manager = fragmentManager.get();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            RequestFragment requester = fragment;
            return requester.results.take(1)
                    .map(results -> !results.isEmpty() && !results.containsValue(false))
                    .doOnSubscribe(d -> requester.launcher.launch(permissions));
        });
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Map<String, Boolean>> results = PublishSubject.create();
        final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results::onNext);
    }
}
