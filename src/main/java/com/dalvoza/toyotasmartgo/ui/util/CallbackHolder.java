/*
 * Holds one Kotlin single-argument function in a public final field.
 */
package com.dalvoza.toyotasmartgo.ui.util;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public final Function1 callback;

    public CallbackHolder(Function1 unaryInvoker) {
        this.callback = unaryInvoker;
    }
}
