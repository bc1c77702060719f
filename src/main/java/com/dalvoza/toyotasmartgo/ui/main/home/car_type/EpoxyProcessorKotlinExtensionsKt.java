package com.dalvoza.toyotasmartgo.ui.main.home.car_type;

import com.airbnb.epoxy.ModelCollector;

import kotlin.jvm.functions.Function1;

public final class EpoxyProcessorKotlinExtensionsKt {
    // Builds a model with modelInitializer and adds it to the collector.
    public static void carTypeModelView(ModelCollector controller, Function1 modelInitializer) {
        CarTypeModelView_ model1 = new CarTypeModelView_();
        // Runs before add, so every property is set while the model can still be changed.
        modelInitializer.invoke(model1);
        controller.add(model1);
    }
}
