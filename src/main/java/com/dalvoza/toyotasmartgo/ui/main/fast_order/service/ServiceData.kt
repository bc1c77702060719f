/*
 * Plain value holder for chosen model, engine, service and instant flag.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service

data class ServiceData(
    val carModel: String?,
    val carEngine: String?,
    val service: String?,
    val isInstantService: Boolean?
)
