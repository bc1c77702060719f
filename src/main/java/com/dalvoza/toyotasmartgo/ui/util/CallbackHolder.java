package com.dalvoza.toyotasmartgo.ui.util;

import app.functions.l_2;

/**
 * Keeps one callback; the field is final and may hold null.
 */
public final class CallbackHolder {
    public final l_2 callback;

    public CallbackHolder(l_2 unaryInvoker) {
        this.callback = unaryInvoker;
    }
}
