/*
 * Builder helper for model collectors. It creates a divider model, lets the caller's initializer
 * set it up, then adds the model.
 */
package com.dalvoza.toyotasmartgo.ui.main.home;

import com.airbnb.epoxy.ModelCollector;

import app.functions.UnaryInvoker;

import kotlin.jvm.internal.Intrinsics;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void dividerModelView(ModelCollector modelCollector, UnaryInvoker modelInitializer) {
        Intrinsics.checkNotNullParameter(modelCollector, "<this>");
        Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
        DividerModelView_ model = new DividerModelView_();
        // The initializer runs before add, so the id and spacing are fixed when the model is
        // recorded.
        modelInitializer.invoke(model);
        modelCollector.add(model);
    }
}
