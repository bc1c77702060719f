package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service;

import com.airbnb.epoxy.L_2;

import app.functions.l_2;

import w2.i_2;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void shortcutServiceModelView(L_2 collector, l_2 modelInitializer) {
        i_2.k("<this>", collector);
        i_2.k("modelInitializer", modelInitializer);
        // A new model is built on every call; callers set an id in the initializer if one is
        // needed.
        ShortcutServiceModelView_ shortcutServiceModelView_ = new ShortcutServiceModelView_();
        modelInitializer.invoke(shortcutServiceModelView_);
        // The initializer runs before the add so every property it sets is recorded before the
        // model enters the collector.
        collector.add(shortcutServiceModelView_);
    }
}
