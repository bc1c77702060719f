package com.dalvoza.toyotasmartgo.ui.main.membership.forget_password;

import re.l_2;

import se.j_2;

// Publishes the seconds left of a 60 second countdown for each tick.
public final class CountdownObserver extends j_2 implements l_2 {
  public final AuthIdentityViewModel model;

  @Override
  public Object invoke(Object value) {
    Long tick = (Long)value;
    // Tick 0 publishes 60 and the last tick, 60, publishes 0.
    int secondsLeft = (int)(60 - tick);
    this.model.countdown.j(secondsLeft);
    return ge.l_2.a;
  }

  public CountdownObserver(int seconds, AuthIdentityViewModel model) {
    super(1);
    this.model = model;
  }
}
