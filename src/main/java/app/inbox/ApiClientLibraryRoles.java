/*
 * One class holding several unrelated roles, each chosen by the constructor used and each reading
 * the same four Object fields through its own casts. The int constructor fills the fields for a
 * variant; the other constructors wrap an ImageView, copy four maps from a v_2, or wrap a
 * Throwable and its cause chain. visit orders a dependency graph; applyTint, loadAttributes and
 * setImageResource work on the wrapped ImageView; build and buildConfig check required values
 * before constructing their result; the register methods fill type-keyed maps and reject
 * conflicting entries; evaluate runs nodes in order against an evaluator and scope.
 */
package app.inbox;

import C2.u_2;
import C2.v_2;

import H1.j_2;

import I0.r_2;

import X2.J_2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.D_2;

import app.callback.ResultCallback;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.r2_2;
import com.google.firebase.messaging.t_2;

import e.h_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import k.N0_2;
import k.b0_2;
import k.y_2;

import app.collections.i_2;
import app.collections.l_2;

import w2.k_2;

/**
 * The library roles that R8 merged into the push SDK's ApiClient (AppCompat image tint helper, a graph
 * sorter, Tink serialization registry and AES-GCM parameters builder, Crashlytics throwable data and
 * binary image builder, the measurement script evaluator). Nothing in the app calls them and their
 * libraries hold the real classes, so this file stays out of the build (out-of-build.txt).
 */
final class ApiClientLibraryRoles implements j_2 {
    /**
     * Every method casts these fields to the types its role needs, so calling a method on an
     * object built for another role fails with ClassCastException or NullPointerException.
     */
    public Object store;
    public Object cache;
    public Object context;
    public Object options;

    // The meaning of the four fields depends on the selected variant.
    public ApiClientLibraryRoles(int variant) {
        // Each branch returns at once; any variant not listed, e.g. 0, takes the default, whose
        // l_2 in cache is the edge map that visit reads.
        switch (variant) {
            case 4:
                store = new q.f_2(0);
                cache = new SparseArray();
                context = new i_2();
                options = new q.f_2(0);
                return;
            case 5:
                // Variant 5 is the one evaluate needs: the j1_2 in store and the t_2 scope in
                // context.
                j1_2 evaluator = new j1_2(23);
                this.store = evaluator;
                t_2 scope = new t_2(null, evaluator);
                this.context = scope;
                this.cache = scope.r();
                // The module table is bound to "require" in the scope, gets an "internal.platform"
                // entry, and the scope's "runtime.counter" starts at 0.0.
                D_2 modules = new D_2(3);
                this.options = modules;
                ((t_2) this.context).x("require", new n4_2(modules));
                D_2 registeredModules = (D_2) this.options;
                h0_2 platform = h0_2.l;
                registeredModules.a.put("internal.platform", platform);
                ((t_2) this.context).x("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0));
                return;
            case 7:
                this.store = new Object();
                // The main-looper Handler is given this object with its callback.
                this.cache = new Handler(Looper.getMainLooper(), new G0.g_2(3, this));
                return;
            case 8:
                this.store = null;
                this.cache = null;
                this.context = null;
                // Only options is set, so buildConfig throws "Key size is not set" until store,
                // cache and context are filled.
                this.options = k_2.d;
                return;
            case 9:
                // Four empty maps, one for each register method: serializers in store, parsers in
                // cache, key serializers in context, key parsers in options.
                this.store = new HashMap();
                this.cache = new HashMap();
                this.context = new HashMap();
                this.options = new HashMap();
                return;
            case 11:
                // All fields are left unset.
                return;
            default:
                this.store = new s.f_2(10, 1);
                this.cache = new l_2(0);
                this.context = new ArrayList();
                this.options = new HashSet();
                return;
        }
    }

    @Override
    public final void a() {
        // The j_2 role: after handling item with owner, it calls a() on the j_2 in options, if
        // any, so linked objects run one after another.
        H1.a_2 owner = (H1.a_2) this.store;
        r_2 state = (r_2) this.cache;
        H1.b_2 item = (H1.b_2) this.context;
        j_2 next = (j_2) this.options;
        state.n = false;
        owner.d(item);
        if (next != null) {
            next.a();
        }
    }

    // Depth-first ordering of the graph; fails on cycles.
    public final void visit(Object node, ArrayList result, HashSet visiting) {
        // A finished node is skipped; a node still in visiting means a cycle. Example: edges A→B
        // and B→A, visit(A) marks A, goes to B, meets A again and throws; with only A→B, result
        // becomes [B, A].
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // A node with no entry in the edge map is a leaf.
        ArrayList edges = (ArrayList) ((l_2) this.cache).get(node);
        if (edges != null) {
            ArrayList dependencies = edges;
            int size = edges.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), result, visiting);
            }
        }
        // Dropped from visiting before it is added, so a later path that reaches it again takes
        // the early return instead of the cycle error.
        visiting.remove(node);
        result.add(node);
    }

    /**
     * Only store is set; with cache, context and options null, applyTint applies no tint.
     */
    public ApiClientLibraryRoles(ImageView imageView) {
        this.store = imageView;
    }

    public final void applyTint() {
        Drawable drawable = ((ImageView) this.store).getDrawable();
        if (drawable != null) {
            Rect rect = b0_2.a;
        }
        if (drawable != null) {
            // The tint read back from the view goes into options, a scratch object that is reset
            // on each call; if O.g_2.a or O.g_2.b gives a value, that tint is applied and the
            // method returns.
            if (((N0_2) this.cache) != null) {
                if (((N0_2) this.options) == null) {
                    this.options = new N0_2();
                }
                N0_2 tintInfo = (N0_2) this.options;
                tintInfo.a = null;
                tintInfo.d = false;
                tintInfo.b = null;
                tintInfo.c = false;
                ColorStateList tintList = O.g_2.a((ImageView) this.store);
                if (tintList != null) {
                    tintInfo.d = true;
                    tintInfo.a = tintList;
                }
                PorterDuff.Mode tintMode = O.g_2.b((ImageView) this.store);
                if (tintMode != null) {
                    tintInfo.c = true;
                    tintInfo.b = tintMode;
                }
                if (tintInfo.d || tintInfo.c) {
                    y_2.d(drawable, tintInfo, ((ImageView) this.store).getDrawableState());
                    return;
                }
            }
            // Otherwise the tint in context is tried first, then the one in cache.
            N0_2 imageTint = (N0_2) this.context;
            if (imageTint != null) {
                y_2.d(drawable, imageTint, ((ImageView) this.store).getDrawableState());
            } else {
                N0_2 internalTint = (N0_2) this.cache;
                if (internalTint != null) {
                    y_2.d(drawable, internalTint, ((ImageView) this.store).getDrawableState());
                }
            }
        }
    }

    public ApiClientLibraryRoles(v_2 source) {
        // Copies each map, so later registrations do not change the source's maps.
        this.store = new HashMap(source.a);
        this.cache = new HashMap(source.b);
        this.context = new HashMap(source.c);
        this.options = new HashMap(source.d);
    }

    public final J_2 build() {
        String missing;
        // Missing names are collected in order: context and options null give "Missing required
        // properties: baseAddress size"; cache may be null.
        if (((Long) this.context) == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if (((Long) this.options) == null) {
            missing = missing.concat(" size");
        }
        if (((String) this.store) == null) {
            missing = com.dalvoza.toyotasmartgo.ui.main.ToStringHelper.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new J_2((Long) this.context, (Long) this.options, (String) this.store, (String) this.cache);
    }

    public final w2.l_2 buildConfig() throws GeneralSecurityException {
        // Checks run in the order key size, IV size, variant, tag size, and the first missing
        // value is the one reported; e.g. store and cache set with options null throws "Variant is
        // not set".
        Integer keySize = (Integer) this.store;
        if (keySize != null) {
            if (((Integer) this.cache) != null) {
                if (((k_2) this.options) != null) {
                    if (((Integer) this.context) != null) {
                        return new w2.l_2(keySize, (Integer) this.cache, (Integer) this.context, (k_2) this.options);
                    }
                    throw new GeneralSecurityException("Tag size is not set");
                }
                throw new GeneralSecurityException("Variant is not set");
            }
            throw new GeneralSecurityException("IV size is not set");
        }
        throw new GeneralSecurityException("Key size is not set");
    }

    public ApiClientLibraryRoles(Throwable throwable, c3.a_2 filter) {
        // Each cause gets its own object through the recursive call, so options links the chain
        // level by level and ends with null.
        this.store = throwable.getLocalizedMessage();
        this.cache = throwable.getClass().getName();
        this.context = filter.c(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.options = cause != null ? new ApiClientLibraryRoles(cause, filter) : null;
    }

    /**
     * Index 1 is read as a resource id only when the view has no drawable, with -1 meaning absent;
     * indices 2 and 3 are applied only when present.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = ((ImageView) this.store).getContext();
        int[] styleable = d.a_2.f;
        h_2 attributes = h_2.M(context, attrs, styleable, defStyleAttr, 0);
        View view = (ImageView) this.store;
        L.b0_2.k(view, view.getContext(), styleable, attrs, (TypedArray) attributes.n, defStyleAttr);
        int resourceId = -1;
        try {
            Drawable drawable = ((ImageView) this.store).getDrawable();
            if (drawable == null && (resourceId = attributes.H(1, -1)) != -1) {
                Context imageContext = ((ImageView) this.store).getContext();
                drawable = f.a_2.a(imageContext, resourceId);
                if (drawable != null) {
                    ((ImageView) this.store).setImageDrawable(drawable);
                }
            }
            if (drawable != null) {
                Rect rect = b0_2.a;
            }
            if (attributes.K(2)) {
                O.g_2.c((ImageView) this.store, attributes.x(2));
            }
            if (attributes.K(3)) {
                O.g_2.d((ImageView) this.store, b0_2.c(attributes.E(3, -1), null));
            }
        } finally {
            // In finally, so it runs even when a step above throws.
            attributes.O();
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and a checked exception such as
        // GeneralSecurityException leaves callers that do not declare it; the return type lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    public final void registerParser(C2.a_2 parser) {
        try {
            C2.t_2 key = new C2.t_2(parser.b, parser.a);
            // A second registration under the same key is accepted only if it and the existing
            // entry are equal in both directions; then nothing changes.
            if (((Map) this.cache).containsKey(key)) {
                C2.a_2 existing = (C2.a_2) ((Map) this.cache).get(key);
                if (!existing.equals(parser) || !parser.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + key);
                }
                return;
            }
            ((Map) this.cache).put(key, parser);
        } catch (Throwable error) {
            // Also catches the GeneralSecurityException thrown just above and passes it on
            // unchanged.
            throw rethrow(error);
        }
    }

    /**
     * Same rule as registerParser, for serializers kept in store.
     */
    public final void registerSerializer(C2.c_2 serializer) {
        try {
            u_2 key = new u_2(serializer.a, serializer.b);
            if (((Map) this.store).containsKey(key)) {
                C2.c_2 existing = (C2.c_2) ((Map) this.store).get(key);
                if (!existing.equals(serializer) || !serializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + key);
                }
                return;
            }
            ((Map) this.store).put(key, serializer);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Same rule, for key parsers kept in options.
     */
    public final void registerKeyParser(C2.j_2 parser) {
        try {
            C2.t_2 key = new C2.t_2(parser.b, parser.a);
            if (((Map) this.options).containsKey(key)) {
                C2.j_2 existing = (C2.j_2) ((Map) this.options).get(key);
                if (!existing.equals(parser) || !parser.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + key);
                }
                return;
            }
            ((Map) this.options).put(key, parser);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Same rule, for key serializers kept in context.
     */
    public final void registerKeySerializer(C2.k_2 serializer) {
        try {
            u_2 key = new u_2(serializer.a, serializer.b);
            if (((Map) this.context).containsKey(key)) {
                C2.k_2 existing = (C2.k_2) ((Map) this.context).get(key);
                if (!existing.equals(serializer) || !serializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + key);
                }
                return;
            }
            ((Map) this.context).put(key, serializer);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public final void setImageResource(int resId) {
        // resId 0 clears the image; otherwise the drawable is looked up and set even if the lookup
        // gives null, and the tint is applied again in both cases.
        if (resId != 0) {
            Context context = ((ImageView) this.store).getContext();
            Drawable drawable = f.a_2.a(context, resId);
            if (drawable != null) {
                Rect rect = b0_2.a;
            }
            ((ImageView) this.store).setImageDrawable(drawable);
        } else {
            ((ImageView) this.store).setImageDrawable(null);
        }
        applyTint();
    }

    public final n_2 evaluate(t_2 statement, e1_2... nodes) {
        // With no nodes this starting value is returned; otherwise each node's result replaces the
        // last, and the last one is returned.
        n_2 result = n_2.c;
        for (e1_2 node : nodes) {
            result = r2_2.d(node);
            r2_2.q((t_2) this.context);
            // Results of type o_2 or m_2 are passed, with the statement, to q on the evaluator in
            // store, and its answer becomes the result.
            if ((result instanceof o_2) || (result instanceof m_2)) {
                result = ((j1_2) this.store).q(statement, result);
            }
        }
        return result;
    }
}
