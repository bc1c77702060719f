package com.dalvoza.toyotasmartgo.ui.main.home;

import com.airbnb.epoxy.ModelCollector;

import app.functions.UnaryInvoker;

import w2.i_2;

public final class EpoxyProcessorKotlinExtensionsKt {
    /**
     * The initializer runs before add, so its setters come before the controller's mutation
     * checks.
     */
    public static final void dividerModelView(ModelCollector modelCollector, UnaryInvoker modelInitializer) {
        i_2.k("<this>", modelCollector);
        i_2.k("modelInitializer", modelInitializer);
        DividerModelView_ model = new DividerModelView_();
        modelInitializer.invoke(model);
        modelCollector.add(model);
    }
}
