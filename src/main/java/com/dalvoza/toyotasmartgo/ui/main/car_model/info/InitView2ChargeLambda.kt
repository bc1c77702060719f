/*
 * Provides one shared zero-argument action whose invoke does nothing at all.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import kotlin.jvm.internal.Lambda

internal object InitView2ChargeLambda : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
    }
}
