/*
 * Builds one trending-video model, lets the caller configure it, and adds it to an Epoxy model
 * collector.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.trending_video;

import com.airbnb.epoxy.ModelCollector;

import app.functions.UnaryInvoker;

import kotlin.jvm.internal.Intrinsics;

public final class EpoxyProcessorKotlinExtensionsKt {

    public static final void trendingVideoModelView(ModelCollector controller, UnaryInvoker modelInitializer) {
        // A null receiver or initializer throws here, before any model is created.
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
            TrendingVideoModelView_ model = new TrendingVideoModelView_();
            // The initializer runs before add, so the model already holds the caller's settings
            // when the collector receives it.
            modelInitializer.invoke(model);
            controller.add(model);
    }
}
