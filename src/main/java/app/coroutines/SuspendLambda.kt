/*
 * Base class for a two-argument suspending lambda. ContinuationImpl supplies the resume machinery,
 * and FunctionBase reports arity 2, which checkFunction2 accepts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase

// -- A suspending lambda of two parameters, implemented as a ContinuationImpl --
abstract class SuspendLambda(completion: Continuation<Any?>?) : ContinuationImpl(completion), FunctionBase<Any?> {

    override val arity: Int get() = 2

    override fun toString(): String {
        if (completion == null) {
            var c = javaClass.genericInterfaces[0].toString()
            if (c.startsWith("kotlin.jvm.functions."))
                // Example: "kotlin.jvm.functions.Function2<...>" loses its 21-character package
                // prefix and becomes "Function2<...>".
                c = c.substring(21)
            return c
        } else return super.toString()
    }
}
