package com.dalvoza.toyotasmartgo.ui.main.home.gr_fc;

import com.airbnb.epoxy.ModelCollector;

import app.functions.l_2;

public final class EpoxyProcessorKotlinExtensionsKt {
    // Builds a model with modelInitializer and adds it to the collector.
    public static void gRFanClubModelView(ModelCollector controller, l_2 modelInitializer) {
        GRFanClubModelView_ model1 = new GRFanClubModelView_();
        // Runs before add, so every property is set while the model can still be changed.
        modelInitializer.invoke(model1);
        controller.add(model1);
    }
}
