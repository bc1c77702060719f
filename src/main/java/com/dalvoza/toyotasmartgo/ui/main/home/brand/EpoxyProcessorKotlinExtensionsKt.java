/*
 * Builds one BrandModelView_, runs the caller's initializer on it and then adds it to the
 * collector, so the initializer's setters act on a model not yet added.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.brand;

import com.airbnb.epoxy.ModelCollector;

import app.functions.UnaryInvoker;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void brandModelView(ModelCollector collector, UnaryInvoker modelInitializer) {
        BrandModelView_ brandModelView_ = new BrandModelView_();
        modelInitializer.invoke(brandModelView_);
        collector.add(brandModelView_);
    }
}
