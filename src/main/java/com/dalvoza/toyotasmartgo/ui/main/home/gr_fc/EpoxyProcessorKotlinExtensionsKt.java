package com.dalvoza.toyotasmartgo.ui.main.home.gr_fc;

import com.airbnb.epoxy.ModelCollector;

import kotlin.jvm.functions.Function1;

public final class EpoxyProcessorKotlinExtensionsKt {
    // Builds a model with modelInitializer and adds it to the collector.
    public static void gRFanClubModelView(ModelCollector controller, Function1 modelInitializer) {
        GRFanClubModelView_ model1 = new GRFanClubModelView_();
        // Runs before add, so every property is set while the model can still be changed.
        modelInitializer.invoke(model1);
        controller.add(model1);
    }
}
