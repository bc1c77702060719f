/*
 * Relays each value delivered to this androidx Observer to one of 30 static methods in the
 * fragments, view models and activities of this package, chosen by the case index fixed at
 * construction. The changed value and the stored UnaryInvoker are passed on unchanged. This class
 * keeps no other state and does no casts or checks, so any type expectations are left to the
 * target methods.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.Observer;

import app.functions.UnaryInvoker;

public final class SwitchObserver implements Observer {
    /**
     * Values 0 through 28 each pick their own target, and every other value, negative or above 28,
     * lands on PlaceInformationViewModel.acceptSalesperson. Giving a new target case 29 would
     * therefore pull away any caller that now reaches acceptSalesperson with 29.
     */
    public final int caseIndex;

    /**
     * Passed as the second argument to every target and never invoked here.
     */
    public final UnaryInvoker arg;

    public SwitchObserver(final int caseIndex, final UnaryInvoker arg) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final void onChanged(final Object value) {
        // Targets are grouped by owner: 0–4 CarModelInformationFragment, 5–8
        // CarModelInformationViewModel, 9–10 OrderCarAppointmentActivity, 11–13
        // OrderCarAppointmentResultActivity, 14 OrdererInformationFragment, 15–19
        // OrdererInformationViewModel, 20–24 PlaceInformationFragment, and 25–28 plus default
        // PlaceInformationViewModel. For example, caseIndex 10 calls
        // OrderCarAppointmentActivity.dispatchOrderCarResult(value, arg) and returns.
        switch (this.caseIndex) {
            // Each case returns right after its call, so exactly one target runs per change.
            case 0: {
                CarModelInformationFragment.relayToObserver(value, this.arg);
                return;
            }
            case 1: {
                CarModelInformationFragment.relayToCallback(value, this.arg);
                return;
            }
            case 2: {
                CarModelInformationFragment.relayToListener(value, this.arg);
                return;
            }
            case 3: {
                CarModelInformationFragment.relayToHandler(value, this.arg);
                return;
            }
            case 4: {
                CarModelInformationFragment.relayToSubscriber(value, this.arg);
                return;
            }
            case 5: {
                CarModelInformationViewModel.dispatchColorNameChanged(value, this.arg);
                return;
            }
            case 6: {
                CarModelInformationViewModel.dispatchModelNameChanged(value, this.arg);
                return;
            }
            case 7: {
                CarModelInformationViewModel.dispatchTermsChanged(value, this.arg);
                return;
            }
            case 8: {
                CarModelInformationViewModel.dispatchUnitChanged(value, this.arg);
                return;
            }
            case 9: {
                OrderCarAppointmentActivity.dispatchRedirectUrl(value, this.arg);
                return;
            }
            case 10: {
                OrderCarAppointmentActivity.dispatchOrderCarResult(value, this.arg);
                return;
            }
            case 11: {
                OrderCarAppointmentResultActivity.invokeSuccessJoinCallback(value, this.arg);
                return;
            }
            case 12: {
                OrderCarAppointmentResultActivity.invokeBonusOrderCallback(value, this.arg);
                return;
            }
            case 13: {
                OrderCarAppointmentResultActivity.invokeOrderResultCallback(value, this.arg);
                return;
            }
            case 14: {
                OrdererInformationFragment.forwardToConsumer(value, this.arg);
                return;
            }
            case 15: {
                OrdererInformationViewModel.forwardToObserver(value, this.arg);
                return;
            }
            case 16: {
                OrdererInformationViewModel.forwardToCallback(value, this.arg);
                return;
            }
            case 17: {
                OrdererInformationViewModel.forwardToListener(value, this.arg);
                return;
            }
            case 18: {
                OrdererInformationViewModel.forwardToHandler(value, this.arg);
                return;
            }
            case 19: {
                OrdererInformationViewModel.forwardToSubscriber(value, this.arg);
                return;
            }
            case 20: {
                PlaceInformationFragment.relayToObserver(value, this.arg);
                return;
            }
            case 21: {
                PlaceInformationFragment.relayToCallback(value, this.arg);
                return;
            }
            case 22: {
                PlaceInformationFragment.relayToListener(value, this.arg);
                return;
            }
            case 23: {
                PlaceInformationFragment.relayToHandler(value, this.arg);
                return;
            }
            case 24: {
                PlaceInformationFragment.relayToSubscriber(value, this.arg);
                return;
            }
            case 25: {
                PlaceInformationViewModel.acceptCityList(value, this.arg);
                return;
            }
            case 26: {
                PlaceInformationViewModel.acceptCity(value, this.arg);
                return;
            }
            case 27: {
                PlaceInformationViewModel.acceptArea(value, this.arg);
                return;
            }
            case 28: {
                PlaceInformationViewModel.acceptSite(value, this.arg);
                return;
            }
            // Reached by every index outside 0–28, not only by the one meant for salespersons.
            default: {
                PlaceInformationViewModel.acceptSalesperson(value, this.arg);
            }
        }
    }
}
