/*
 * Singleton no-argument callback whose invocation does nothing at all.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

object HandleViewEventNoop : () -> Unit {

    override fun invoke() {
    }
}
