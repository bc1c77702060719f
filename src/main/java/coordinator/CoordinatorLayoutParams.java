/*
 * Layout parameters for a CoordinatorLayout child. The attribute constructor reads the anchor,
 * keyline, gravity and inset and dodge edge values from styled attributes. When a behavior class
 * name is given, it loads that Behavior by reflection and keeps the constructors in a per-thread
 * cache. The copy constructors pass the source only to the margin base class, so every other field
 * starts at its declared default. isEdgeSet maps edge index 0 and 1 to the two inset flags.
 */
package coordinator;

import strings.StringBuilderHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import styleables.CoordinatorStyleables;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean didBlockInteraction;
    public boolean didChangeInset;
    public View anchorView;
    public View dependentView;
    public int offsetX;
    public int offsetY;
    public Behavior behavior;
    public boolean hasBehavior = false;
    public final Rect boundsRect = new Rect();
    /**
     * -1 is both the field default and the fallback when the anchor attribute holds no resource
     * id.
     */
    public int anchorId = -1;
    public int anchorGravity = -1;
    public int insetEdge = 0;
    public int dodgeEdge = 0;
    public int keyline = 0;
    public int anchorGravityFlags = 0;
    public boolean insetStartOpen;
    public boolean insetEndOpen;

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0 to 6 below are positions in CoordinatorStyleables.LAYOUT_PARAMS, so reordering
        // that array changes which value each field receives.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, CoordinatorStyleables.LAYOUT_PARAMS);
        this.anchorGravityFlags = typedArray.getInteger(0, 0);
        this.anchorId = typedArray.getResourceId(1, -1);
        this.keyline = typedArray.getInteger(2, 0);
        this.anchorGravity = typedArray.getInteger(6, -1);
        this.insetEdge = typedArray.getInt(5, 0);
        this.dodgeEdge = typedArray.getInt(4, 0);
        // hasBehavior is true whenever the attribute is present, even when it holds an empty
        // string; in that case the name check below fails and behavior stays null.
        boolean hasValue = typedArray.hasValue(3);
        this.hasBehavior = hasValue;
        if (hasValue) {
            Behavior behavior = null;
            String string = typedArray.getString(3);
            String str = CoordinatorLayout.E;
            if (!TextUtils.isEmpty(string)) {
                // Relative class names are resolved against the app package or the default widget package
                if (string.startsWith(".")) {
                    // A leading dot takes the app package as prefix: ".MyBehavior" in package
                    // com.example becomes "com.example.MyBehavior".
                    string = context.getPackageName() + string;
                } else if (string.indexOf('.') < 0) {
                    // A name with no dot at all gets CoordinatorLayout.E and a dot prepended, but
                    // only when E is non-empty; a name already holding a dot past its first
                    // character is used unchanged.
                    String str2 = CoordinatorLayout.E;
                    if (!TextUtils.isEmpty(str2)) {
                        string = str2 + '.' + string;
                    }
                }
                try {
                    // The cache is per thread, so each thread fills its own HashMap and no map is
                    // shared between threads; a name is resolved with Class.forName and
                    // getConstructor only once per thread.
                    ThreadLocal<Map<String, Constructor<Behavior>>> threadLocal = CoordinatorLayout.G;
                    Map<String, Constructor<Behavior>> map = threadLocal.get();
                    if (map == null) {
                        map = new HashMap<>();
                        threadLocal.set(map);
                    }
                    Constructor<Behavior> constructor = map.get(string);
                    if (constructor == null) {
                        // The class is loaded through the context's class loader without running
                        // its static initializer, and it must have a public constructor matching
                        // CoordinatorLayout.F_3, because the call below passes exactly (context,
                        // attrs).
                        constructor = (Constructor<Behavior>) Class.forName(string, false, context.getClassLoader()).getConstructor(CoordinatorLayout.F_3);
                        constructor.setAccessible(true);
                        map.put(string, constructor);
                    }
                    behavior = constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure here, such as an unknown class, a missing constructor, a failed
                    // cast or a throwing constructor, becomes a RuntimeException naming the
                    // resolved class name.
                    throw new RuntimeException(StringBuilderHelper.concat("Could not inflate Behavior subclass ", string), e);
                }
            }
            this.behavior = behavior;
        }
        // The TypedArray is recycled once all reads are done and must not be touched after this
        // line.
        typedArray.recycle();

        // Only the attribute constructor attaches a behavior; the copy constructors never call
        // onAttachedToLayoutParams.
        Behavior behavior2 = this.behavior;
        if (behavior2 != null) {
            behavior2.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams() {
        super(-2, -2);
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        super(source);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Edge 0 returns insetStartOpen and edge 1 returns insetEndOpen; any other value returns
     * false.
     */
    public final boolean isEdgeSet(int edge) {
        if (edge == 0) {
            return this.insetStartOpen;
        }
        if (edge != 1) {
            return false;
        }
        return this.insetEndOpen;
    }
}
