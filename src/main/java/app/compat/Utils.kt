/*
 * Holds static helpers: lock-free saturating counters on AtomicLong, suppressed-exception and
 * function-arity checks, theme and text-appearance checks run before styled attributes are read, a
 * delay built on the context's dispatcher, window-inset padding setup, and JSON parsing from a
 * stream or a string. The object keeps no state besides two constant attribute arrays, so each
 * helper works only on its arguments. obtainThemedAttributes runs the two theme checks in a fixed
 * order before reading anything. parseString wraps its input in a stream reader, hands it to
 * parseReader and then checks that the input was used up. closeFinally relies on
 * addSuppressedSafely so that a failing close never hides the first error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.y_2
import androidx.recyclerview.widget.l0_2
import app.injection.AppComponentImpl
import app.injection.ContextFixEntryPoint
import app.json.JsonIoError
import app.json.JsonNullValue
import app.json.JsonSyntaxError
import app.json.JsonTree
import app.json.stream.JsonStreamReader
import app.json.stream.MalformedJsonError
import app.reflect.SuppressedHelper
import app.res.Styleables
import app.sdk.SdkVersion
import app.ui.IndexedListener
import app.util.RuntimeHelpers
import app.view.ViewAttachCompat
import app.view.ViewInsetsCompat
import app.view.ViewListenerCompat
import app.view.ViewPaddingCompat
import java.io.Closeable
import java.io.IOException
import java.io.StringReader
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

// -- Utility functions for atomics, themes, views, coroutines and JSON --
object Utils {

    // -- AtomicLong helpers for request counting --

    @JvmStatic
    fun AtomicLong.addCapped(n: Long) {
        // Compare-and-set retry loop: if another thread changes the value between get and
        // compareAndSet, the add is recomputed, so concurrent adds are never lost.
        while (true) {
            val a = get()
            // Long.MAX_VALUE is sticky: once reached, neither this method nor subtractNonNegative
            // changes it.
            if (a == Long.MAX_VALUE)
                return
            // Adding past the limit caps instead of wrapping, e.g. Long.MAX_VALUE - 1 plus 5
            // stores Long.MAX_VALUE.
            val b = a.saturatedAdd(n)
            if (compareAndSet(a, b))
                return
        }
    }

    @JvmStatic
    fun AtomicLong.subtractNonNegative(n: Long) {
        // Uses the same retry loop and the same sticky Long.MAX_VALUE as addCapped.
        while (true) {
            val a = get()
            if (a == Long.MAX_VALUE)
                return
            var b = a - n
            // Example: a count of 3 with n = 5 gives -2, which is reported and then stored as 0.
            if (b < 0) {
                // -- Report the overflow and clamp to zero instead of failing --
                RuntimeHelpers.reportError(IllegalStateException("More produced than requested: $b"))
                b = 0
            }
            if (compareAndSet(a, b))
                return
        }
    }

    @JvmStatic
    fun Long.saturatedAdd(n: Long): Long {
        // For a non-negative n, a negative sum can only come from overflow, e.g. Long.MAX_VALUE +
        // 1, and is clamped to Long.MAX_VALUE.
        val r = this + n
        return if (r < 0) Long.MAX_VALUE else r
    }


    // -- Suppressed exceptions compatibility (support <19) --

    @JvmStatic
    fun Throwable.addSuppressedSafely(e: Throwable) {
        // Self-suppression is skipped because Throwable.addSuppressed rejects it.
        if (this !== e) {
            val sdkVersion = SdkVersion.value
            // Below SDK 19 the call goes through SuppressedHelper.method, and nothing is added
            // when that is null. An unknown (null) SDK version takes the direct addSuppressed
            // path.
            if (sdkVersion != null && sdkVersion < 19)
                SuppressedHelper.method?.invoke(this, e)
            else
                addSuppressed(e)
        }
    }



    // -- Function2 arity check --

    @JvmStatic
    fun Function2<*, *, *>?.checkFunction2() {
        if (this == null)
            return
        // A FunctionBase is judged by its reported arity. Any other object passes unless it is
        // also a Function0 or a Function1. SuspendLambda, with arity 2, passes.
        val mismatch = if (this is FunctionBase<*>) arity != 2 else this is Function0<*> || this is Function1<*, *>
        if (mismatch) {
            throwClassCast("kotlin.jvm.functions.Function2", this)
        }
    }

    @JvmStatic
    fun throwClassCast(target: String, value: Any?): Nothing {
        // Example: a String gives "java.lang.String cannot be cast to
        // kotlin.jvm.functions.Function2", and a null value is named "null".
        val message = (if (value == null) "null" else value.javaClass.name) + " cannot be cast to " + target
        val e = ClassCastException(message)
        RuntimeHelpers.sanitizeStackTrace(Utils::class.java.name, e)
        throw e
    }


    // -- Appcompat support --

    @JvmField
    val appCompatThemeAttrs = intArrayOf(2130968812)
    @JvmField
    val materialThemeAttrs = intArrayOf(2130968815)

    @JvmStatic
    fun Context.checkAppCompatTheme(attrs: AttributeSet? , defStyleAttr: Int, defStyleRes: Int) {
        // Index 1 of the enforcement array is a flag asking for the Material check. The array is
        // recycled at once because only this value is needed.
        val a = obtainStyledAttributes(attrs, Styleables.themeEnforcement, defStyleAttr, defStyleRes)
        val useMaterial = a.getBoolean(1, false)
        a.recycle()

        if (useMaterial) {
            val v = TypedValue()
            // The Material set is checked only when this theme attribute is missing or resolves to
            // a false boolean. The AppCompat set below is checked in every case.
            val valid = theme.resolveAttribute(2130969069, v, true)
            if (!valid || (v.type == TypedValue.TYPE_INT_BOOLEAN && v.data == 0))
                checkThemeAttrs(materialThemeAttrs, "Theme.MaterialComponents")
        }
        checkThemeAttrs(appCompatThemeAttrs, "Theme.AppCompat")
    }

    @JvmStatic
    fun Context.checkTextAppearance(
        attrs: AttributeSet?, attrsId: IntArray, defStyleAttr: Int, defStyleRes: Int, vararg attrsToCheck: Int
    ) {
        val array = obtainStyledAttributes(attrs, Styleables.themeEnforcement, defStyleAttr, defStyleRes)
        // Index 2 switches the text-appearance check on. When it is false, nothing else is read.
        val value = array.getBoolean(2, false)

        if (!value) {
            array.recycle()
            return
        }

        var valid = false
        // When explicit indices are given, each must hold a resource ID in the component's own
        // attrsId array, and a single -1 fails the check. With no indices, index 0 of the
        // enforcement array must name a resource instead.
        if (attrsToCheck.isNotEmpty()) {
            val atributo = obtainStyledAttributes(attrs, attrsId, defStyleAttr, defStyleRes)
            valid = true
            for (o in attrsToCheck) {
                if (atributo.getResourceId(o, -1) == -1) {
                    valid = false
                    break
                }
            }
            atributo.recycle()
        } else
            valid = array.getResourceId(0, -1) != -1

        // Both arrays are recycled before require can throw its IllegalArgumentException.
        array.recycle()
        require(valid) {
            "This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant)."
        }
    }

    @JvmStatic
    fun Context.checkThemeAttrs(attrs: IntArray, s: String) {
        val a = obtainStyledAttributes(attrs)
        for (i in attrs.indices)
            // The first missing attribute recycles the array and throws. A theme passes only when
            // it defines every entry in attrs.
            if (!a.hasValue(i)) {
                a.recycle()
                throw IllegalArgumentException("The style on this component requires your app theme to be $s (or a descendant).")
            }
        a.recycle()
    }

    @JvmStatic
    fun obtainThemedAttributes(
        context: Context, attrs: AttributeSet?, attrsId: IntArray, defStyleAttr: Int, defStyleRes: Int, vararg attrsToCheck: Int
    ): TypedArray {
        // The checks run first so that a wrong theme fails with a clear message before any
        // attribute is read. The returned TypedArray is the caller's to recycle.
        context.checkAppCompatTheme(attrs, defStyleAttr, defStyleRes)
        context.checkTextAppearance(attrs, attrsId, defStyleAttr, defStyleRes, *attrsToCheck)
        return context.obtainStyledAttributes(attrs, attrsId, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
    }

    /**
     * Scales by the display density, e.g. 8 dp gives 16f on a display with density 2.0.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)


    // -- Closeable helpers --

    @JvmStatic
    @Throws(IOException::class)
    fun Closeable?.closeFinally(cause: Throwable?) = when {
        this == null -> {}
        // Without a pending cause, a failure in close propagates to the caller. With a cause, the
        // failure is attached to it as suppressed and swallowed, so the original error stays the
        // one thrown.
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressedSafely(closeException)
        }
    }


    // -- Coroutine helpers --

    /**
     * Suspends the coroutine for at least [timeMillis] milliseconds.
     * A zero or negative [timeMillis] returns at once; [Long.MAX_VALUE] never resumes by itself.
     */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    suspend fun delay(timeMillis: Long) {
        if (timeMillis <= 0)
            return
        return suspendCancellableCoroutine { cont ->
            if (timeMillis < Long.MAX_VALUE) {
                // A dispatcher that implements Delay schedules the resume itself; otherwise
                // DefaultDelay does. For Long.MAX_VALUE nothing is scheduled, so only cancellation
                // ends the wait.
                val interceptor = cont.context[ContinuationInterceptor]
                ((interceptor as? Delay) ?: DefaultDelay).scheduleResumeAfterDelay(timeMillis, cont)
            }
        }
    }

    /**
     * Lookup on a single-element context: the element is returned only when its own key matches.
     */
    @JvmStatic
    fun elementForKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (element.key != key) null else element

    /**
     * Removing the element's own key leaves EmptyCoroutineContext; any other key leaves the
     * element unchanged.
     */
    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyCoroutineContext else element


    // -- Window insets helpers --

    /** -- Stores the view's initial padding and installs a window insets listener that receives it
     * together with [listener]; insets are requested now or once the view is attached -- */
    @JvmStatic
    fun View.applyPaddingListener(listener: InsetsPaddingListener) {
        // -- Copy the original padding from the view --
        val ip = l0_2()
        // Start and end, rather than left and right, are saved, so the stored values follow the
        // layout direction.
        ip.a = ViewPaddingCompat.getPaddingStart(this)
        ip.b = paddingTop
        ip.c = ViewPaddingCompat.getPaddingEnd(this)
        ip.d = paddingBottom
        ViewListenerCompat.setOnApplyWindowInsetsListener(this, IndexedListener(25, listener, ip))
        if (ViewAttachCompat.isAttachedToWindow(this))
            ViewInsetsCompat.requestApplyInsets(this)
        else
            addOnAttachStateChangeListener(InsetsAttachListener())
    }

    @JvmStatic
    fun findContentView(view: View?): ViewGroup? {
        if (view == null)
            return null
        // Searching from rootView rather than from view finds the content container anywhere in
        // the same hierarchy.
        val rootView = view.rootView
        val group = rootView.findViewById<ViewGroup>(android.R.id.content)
        if (group != null)
            return group
        // The root is used as a fallback only when it is a ViewGroup other than view itself. A
        // view that is its own root and has no content child gives null.
        if (rootView !== view && rootView is ViewGroup)
            return rootView
        return null
    }


    // -- Dependency injection flag --

    @JvmStatic
    fun readGetContextFixFlag(context: Context): Boolean {
        com.bumptech.glide.e_2.Q(context, ContextFixEntryPoint::class.java) as AppComponentImpl
        // The set is empty here, so set.size <= 1 holds and the empty branch returns true.
        val set: Set<Boolean> = Collections.emptySet()
        com.bumptech.glide.f_2.g(set.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
        if (set.isEmpty())
            return true
        return set.iterator().next()
    }


    // -- Collections helpers --

    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int {
        // Sizes a hash map so that expectedSize entries stay under a 0.75 load factor: 0 gives 1,
        // 2 gives 3, 3 gives 5 and 12 gives 17. A negative input is returned unchanged, and any
        // input from 2^30 up gives Int.MAX_VALUE.
        var i = expectedSize
        if (i >= 0) {
            if (i < 3)
                i++
            else if (i < 1073741824)
                i = (i / 0.75f + 1.0f).toInt()
            else
                i = Int.MAX_VALUE
        }
        return i
    }

    @JvmStatic
    fun <K, V> LinkedHashMap<K, V>.toSingletonMap(): Map<K, V> {
        // The map must be non-empty, or next() throws NoSuchElementException. Only the first entry
        // in insertion order is kept, and the result is immutable.
        val entry = entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }


    // -- JSON parsing --

    @JvmStatic
    fun parseReader(reader: JsonStreamReader): JsonTree {
        val mode = reader.mode
        // Mode 2 is replaced by 1 only for the parse. The finally block restores the original mode
        // on every exit, including errors.
        if (mode == 2)
            reader.mode = 1
        try {
            return com.bumptech.glide.c_2.O(reader)
        } catch (e: StackOverflowError) {
            throw y_2("Failed parsing JSON source: $reader to Json", 10, e)
        } catch (e: OutOfMemoryError) {
            throw y_2("Failed parsing JSON source: $reader to Json", 10, e)
        } finally {
            reader.updateMode(mode)
        }
    }

    @JvmStatic
    fun parseString(json: String): JsonTree {
        val reader = StringReader(json)
        try {
            val jsonReader = JsonStreamReader(reader)
            val element = parseReader(jsonReader)
            // -- Anything but a JSON null must use up the whole input --
            if (element !is JsonNullValue && jsonReader.peekToken() != 10)
                throw JsonSyntaxError("Did not consume the entire document.")
            return element
        } catch (e: MalformedJsonError) {
            throw JsonSyntaxError(e)
        } catch (e: IOException) {
            throw JsonIoError(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxError(e)
        }
    }

}
