/*
 * Defines two view events that carry no data. One asks the screen to show a city selection dialog
 * and the other an area selection dialog. Each is a singleton whose payload type is Unit.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import kotlin.Unit;

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent;

public final class AiLocationCheckWebViewEvent {
  public static final class ShowCitySelectDialog extends ViewEvent.ViewEventData<Unit> {
    public static final AiLocationCheckWebViewEvent.ShowCitySelectDialog INSTANCE = new AiLocationCheckWebViewEvent.ShowCitySelectDialog();

    /**
     * The private constructor leaves INSTANCE as the only object, so senders and receivers share
     * and compare that one value.
     */
    private ShowCitySelectDialog() {
      super();
    }
  }

  public static final class ShowAreaSelectDialog extends ViewEvent.ViewEventData<Unit> {
    public static final AiLocationCheckWebViewEvent.ShowAreaSelectDialog INSTANCE = new AiLocationCheckWebViewEvent.ShowAreaSelectDialog();

    private ShowAreaSelectDialog() {
      super();
    }
  }
}
