package com.dalvoza.toyotasmartgo.ui.main.home.quick_match;

import com.airbnb.epoxy.ModelCollector;

import app.functions.l_2;

import w2.i_2;

public final class EpoxyProcessorKotlinExtensionsKt {
    public static final void quickMatchModelView(ModelCollector controller, l_2 model){
        i_2.k("<this>", controller);
        i_2.k("modelInitializer", model);

        // The initializer runs before add, so the controller records a model that is already fully
        // configured.
        QuickMatchModelView_ quickMatchModelView = new QuickMatchModelView_();
        model.invoke(quickMatchModelView);
        controller.add(quickMatchModelView);
    }
}
