/*
 * Creates a QuickMatchModelView_ and runs the caller's initializer on it. It then adds the model
 * to the given ModelCollector, so an Epoxy controller can declare the card in one call.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.quick_match;

import com.airbnb.epoxy.ModelCollector;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void quickMatchModelView(ModelCollector controller, Function1 model){
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(model, "modelInitializer");

        QuickMatchModelView_ quickMatchModelView = new QuickMatchModelView_();
        // The initializer runs before add, so the id, listener and spacing are already set when
        // the collector receives the model.
        model.invoke(quickMatchModelView);
        controller.add(quickMatchModelView);
    }
}
