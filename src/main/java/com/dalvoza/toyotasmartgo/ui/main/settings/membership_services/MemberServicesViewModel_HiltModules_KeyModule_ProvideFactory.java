package com.dalvoza.toyotasmartgo.ui.main.settings.membership_services;

import v5.c_2;

public final class MemberServicesViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public String get() {
    return provide();
  }

  public static MemberServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns one shared instance, built when InstanceHolder is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MemberServicesViewModel_HiltModules.KeyModule.provide();
    com.bumptech.glide.c_2.e(key);
    return key;
  }

  /**
   * Class initialization runs once, so INSTANCE is created lazily and only once, even across
   * threads.
   */
  public static final class InstanceHolder {
    private static final MemberServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberServicesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
