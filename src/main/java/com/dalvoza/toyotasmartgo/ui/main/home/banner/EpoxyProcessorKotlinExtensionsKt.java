/*
 * Creates a BannerModelView_, lets the caller's initializer configure it, then adds it to the
 * collector. Both arguments are checked for null first, and the initializer runs before the add.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.banner;

import com.airbnb.epoxy.ModelCollector;

import app.functions.UnaryInvoker;

import kotlin.jvm.internal.Intrinsics;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void bannerModelView(ModelCollector modelCollector, UnaryInvoker unaryInvoker) {
        Intrinsics.checkNotNullParameter(modelCollector, "<this>");
        Intrinsics.checkNotNullParameter(unaryInvoker, "modelInitializer");
        BannerModelView_ model = new BannerModelView_();
        unaryInvoker.invoke(model);
        modelCollector.add(model);
    }
}
