/*
 * Bundles four one-argument bodies into one class, selected by id, and each body uses captured
 * differently.
 */
package app.pdf

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Several one-argument lambdas in one class; [id] selects the body, [captured] is its captured value
class DispatchLambda(@JvmField val id: Int, @JvmField val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Any id other than 0, 1 or 2 takes the substring branch. With captured "hello" and range
        // 1..3, the result is "ell" because the range end is inclusive.
        when (id) {
            // Starts BitmapTask on the main thread without waiting for it and returns Unit at
            // once.
            0 -> {
                val bitmap = value as Bitmap
                @Suppress("UNCHECKED_CAST")
                GlobalScope.launch(Dispatchers.Main, block = BitmapTask(this, bitmap, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            // A collection that contains itself prints as "(this Collection)" instead of
            // recursing, and a null value prints as "null".
            1 -> return if (value === captured) "(this Collection)" else value.toString()
            2 -> {
                val line = value as String
                return (captured as String) + line
            }
            else -> return (captured as CharSequence).substring(value as IntRange)
        }
    }
}
