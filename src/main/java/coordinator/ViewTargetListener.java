/*
 * A pre-draw listener with two modes, chosen by the constructor. For a CoordinatorLayout, it calls
 * p(0) before each draw. For a ViewTarget, which it holds weakly, it computes the target size and
 * waits until both dimensions are valid. It then passes them to each pending SizeCallback, removes
 * the target's preDrawListener and clears the callbacks. Both modes return true, so drawing goes
 * on.
 */
package coordinator;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import requests.SizeRequest;

import targets.SizeCallback;
import targets.ViewTarget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTargetListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final Object owner;

    public ViewTargetListener(ViewTarget target) {
        this.type = 1;
        // A weak reference keeps the view tree from holding the target alive; once the target is
        // collected, onPreDraw only logs and returns true.
        this.owner = new WeakReference<>(target);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        int listenerType = type;
        Object obj = owner;

        switch (listenerType) {
            case 0:
                ((CoordinatorLayout) obj).p(0);
                return true;
            default:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ViewTarget target = (ViewTarget) ((WeakReference) obj).get();
                if (target != null && !target.callbacks.isEmpty()) {
                    View view = target.view;

                    // The padding total on each axis goes to getTargetSize with the current size
                    // and the LayoutParams value; a missing LayoutParams counts as 0.
                    int paddingHorizontalTotal = view.getPaddingRight() + view.getPaddingLeft();
                    int paddingVerticalTotal = view.getPaddingBottom() + view.getPaddingTop();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int widthValue = layoutParams != null ? layoutParams.width : 0;
                    int maxWidth = target.getTargetSize(view.getWidth(), widthValue, paddingHorizontalTotal);
                    int heightValue = layoutParams != null ? layoutParams.height : 0;
                    int maxHeight = target.getTargetSize(view.getHeight(), heightValue, paddingVerticalTotal);

                    // Integer.MIN_VALUE stands for an original size
                    if ((maxWidth > 0 || maxWidth == Integer.MIN_VALUE)
                            && (maxHeight > 0 || maxHeight == Integer.MIN_VALUE)) {
                        // The loop runs over a copy, so a callback that changes target.callbacks
                        // during onSizeReady does not break the iteration. Every callback must be
                        // a SizeRequest because of the cast.
                        Iterator iterator = new ArrayList<>(target.callbacks).iterator();
                        while (iterator.hasNext()) {
                            SizeCallback callback = (SizeCallback) iterator.next();
                            ((SizeRequest) callback).onSizeReady(maxWidth, maxHeight);
                        }

                        ViewTreeObserver vto = view.getViewTreeObserver();
                        // Removing a listener from an observer that is no longer alive throws
                        // IllegalStateException, hence the check. Nulling the field and clearing
                        // the callbacks ensure sizes are delivered only once.
                        if (vto.isAlive()) {
                            vto.removeOnPreDrawListener(target.preDrawListener);
                        }
                        target.preDrawListener = null;
                        target.callbacks.clear();
                    }
                }
                return true;
        }
    }

    public ViewTargetListener(CoordinatorLayout coordinatorLayout) {
        this.type = 0;
        this.owner = coordinatorLayout;
    }
}
