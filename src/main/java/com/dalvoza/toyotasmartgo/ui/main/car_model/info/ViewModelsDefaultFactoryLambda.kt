/*
 * Returns the activity's default ViewModelProvider.Factory. The factory is read from the activity
 * on each invoke, not captured when this object is constructed.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelsDefaultFactoryLambda(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
