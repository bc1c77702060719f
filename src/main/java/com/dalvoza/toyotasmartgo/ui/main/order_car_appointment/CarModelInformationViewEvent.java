/*
 * Holds view events for the car model information screen; GiftsStatusValid is one shared event
 * with no payload.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent;

import kotlin.Unit;

public final class CarModelInformationViewEvent {
    /**
     * 確認領取訂車禮狀態是否有效
     */
    public static final class GiftsStatusValid extends ViewEvent.ViewEventData<Unit> {

        /**
         * The only instance, since the constructor is private, so this event can be compared by
         * identity.
         */
        public static final GiftsStatusValid INSTANCE = new GiftsStatusValid();

        private GiftsStatusValid() {
            // Passes null as the data because the event carries no value despite its Unit type.
            super(null);
        }
    }
}
