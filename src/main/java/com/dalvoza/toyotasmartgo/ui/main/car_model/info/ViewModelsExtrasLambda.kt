/*
 * Chooses the CreationExtras for building a view model. It returns the producer's result when a
 * producer exists and yields non-null, and otherwise the activity's default creation extras.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelsExtrasLambda(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            // The producer runs once per invoke, and its null result falls through to the default.
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
