/*
 * Returns the activity's ViewModelStore. The store is read at call time rather than captured at
 * construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelsStoreLambda(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
