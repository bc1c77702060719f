package com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment;

/**
 * Two-valued status whose constants are the lowercase names disabled and enabled.
 */
public enum ServiceStatus {
    disabled,
    enabled
}
