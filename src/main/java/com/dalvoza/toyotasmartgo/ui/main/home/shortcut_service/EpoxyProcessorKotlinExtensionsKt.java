/*
 * Builds one shortcut service Epoxy model and passes it to the caller's initializer; only after
 * that does it add the model to the collector, so the model is fully set up before Epoxy records
 * it.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service;

import com.airbnb.epoxy.ModelCollector;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void shortcutServiceModelView(ModelCollector collector, Function1 modelInitializer) {
        Intrinsics.checkNotNullParameter(collector, "<this>");
        Intrinsics.checkNotNullParameter(modelInitializer, "modelInitializer");
        ShortcutServiceModelView_ shortcutServiceModelView_ = new ShortcutServiceModelView_();
        modelInitializer.invoke(shortcutServiceModelView_);
        collector.add(shortcutServiceModelView_);
    }
}
