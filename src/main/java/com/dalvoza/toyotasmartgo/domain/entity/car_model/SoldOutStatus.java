package com.dalvoza.toyotasmartgo.domain.entity.car_model;

/**
 * Two-valued sold-out flag whose constants are ON and OFF.
 */
public enum SoldOutStatus {
    ON,
    OFF
}
