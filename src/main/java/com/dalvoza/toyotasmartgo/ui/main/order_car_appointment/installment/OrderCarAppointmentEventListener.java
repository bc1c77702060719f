/*
 * Adapts androidx Observer callbacks for many screens into one class. Each instance carries a
 * fixed id and a UnaryInvoker. onChanged passes the emitted value and that invoker to the static
 * method the id selects, across the installment, insurance, rent, settings, history, notification,
 * gift and site screens. Ids run from 0 to 28, with a catch-all default. The numbering here and
 * the ids used where instances are built must stay in step, because shifting one case silently
 * reroutes values to another screen.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment;

import androidx.lifecycle.Observer;

import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsFragment;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListActivity;
import com.dalvoza.toyotasmartgo.ui.main.site.SiteFragment;
import com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoActivity;
import com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListFragment;

import app.functions.UnaryInvoker;

public final class OrderCarAppointmentEventListener implements Observer {
    /**
     * Fixed at construction and read on every change, so each instance always routes to the same
     * target.
     */
    public final int listenerId;
    /**
     * Handed unchanged to the selected static method together with the value; this class never
     * calls it itself.
     */
    public final UnaryInvoker callback;

    public OrderCarAppointmentEventListener(int listenerId, UnaryInvoker callback) {
        this.listenerId = listenerId;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.listenerId) {
            // Id 0 goes to OrderCarInstallmentViewModel and id 1 to OrderCarInsuranceFragment. Ids
            // 2 to 4 go to OrderCarRentFragment and ids 5 to 7 to OrderCarRentViewModel, so
            // adjacent ids can belong to different classes.
            case 0:
                OrderCarInstallmentViewModel.dispatchInitialEvent(obj, this.callback);
                break;
            case 1:
                OrderCarInsuranceFragment.invokeCallback(obj, this.callback);
                break;
            case 2:
                OrderCarRentFragment.observeVo(obj, this.callback);
                break;
            case 3:
                OrderCarRentFragment.observeRent(obj, this.callback);
                break;
            case 4:
                OrderCarRentFragment.observeInputValid(obj, this.callback);
                break;
            case 5:
                OrderCarRentViewModel.dispatchRentMonthChange(obj, this.callback);
                break;
            case 6:
                OrderCarRentViewModel.dispatchRentChange(obj, this.callback);
                break;
            case 7:
                OrderCarRentViewModel.dispatchInputSignal(obj, this.callback);
                break;
            // Ids 8 to 13 all go to SettingsFragment, one consecutive id for each of its six
            // static methods.
            case 8:
                SettingsFragment.notifyObserverSignIn(obj, this.callback);
                break;
            case 9:
                SettingsFragment.notifyObserverScreenshot(obj, this.callback);
                break;
            case 10:
                SettingsFragment.notifyObserverRegisterProfile(obj, this.callback);
                break;
            case 11:
                SettingsFragment.notifyObserverCallback(obj, this.callback);
                break;
            case 12:
                SettingsFragment.notifyObserverRegistration(obj, this.callback);
                break;
            case 13:
                SettingsFragment.notifyObserverRedirect(obj, this.callback);
                break;
            // Ids 14 to 22 cover the settings sub-screens; NotificationListActivity owns two of
            // them, 17 and 18.
            case 14:
                AppointmentHistoryActivity.observeResult(obj, this.callback);
                break;
            case 15:
                AppointmentHistoryListActivity.invokeLambda(obj, this.callback);
                break;
            case 16:
                MemberServicesActivity.dispatchToCallback(obj, this.callback);
                break;
            case 17:
                NotificationListActivity.invokeNotificationsObserver(obj, this.callback);
                break;
            case 18:
                NotificationListActivity.invokeOauthUrlObserver(obj, this.callback);
                break;
            case 19:
                NotificationListContentActivity.dispatchToCallback(obj, this.callback);
                break;
            case 20:
                OrderHistoryActivity.invokeCallback(obj, this.callback);
                break;
            case 21:
                OrderHistoryListActivity.notifyObserver(obj, this.callback);
                break;
            case 22:
                RedeemGiftListActivity.observeChange(obj, this.callback);
                break;
            // Ids 23 to 26 reach the site screens, and SiteInfoActivity owns three of them, 24 to
            // 26.
            case 23:
                SiteFragment.invokeCallback(obj, this.callback);
                break;
            case 24:
                SiteInfoActivity.forwardToCallback(obj, this.callback);
                break;
            case 25:
                SiteInfoActivity.passToCallback(obj, this.callback);
                break;
            case 26:
                SiteInfoActivity.relayToCallback(obj, this.callback);
                break;
            case 27:
                SiteListFragment.invokeLambda1(obj, this.callback);
                break;
            case 28:
                SiteListFragment.invokeLambda2(obj, this.callback);
                break;
            // Id 29 and every other unmatched value, negatives included, reach
            // SiteListFragment.invokeLambda3. For example, id 40 would deliver its values there
            // rather than fail.
            default:
                SiteListFragment.invokeLambda3(obj, this.callback);
                break;
        }
    }
}
