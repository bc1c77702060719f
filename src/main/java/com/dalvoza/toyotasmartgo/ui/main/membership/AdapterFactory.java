/*
 * Builds a new GroupAppAdapter, wired to GroupAppClickListener.INSTANCE, each time invoke runs.
 * The single shared INSTANCE is what SignUpSuccessActivity passes to f_2.g for its adapter.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership;

import adapter.GroupAppAdapter;

import re.a_2;

import se.j_2;

public final class AdapterFactory extends j_2 implements a_2 {
  public static final AdapterFactory INSTANCE;

  @Override
  public Object invoke() {
    return new GroupAppAdapter(GroupAppClickListener.INSTANCE);
  }

  public AdapterFactory() {
    super(0);
  }

  static {
    AdapterFactory factory = new AdapterFactory();
    INSTANCE = factory;
  }
}
