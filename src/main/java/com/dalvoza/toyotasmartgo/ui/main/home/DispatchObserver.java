/*
 * Routes each value received by an androidx lifecycle Observer to one of thirty static callbacks
 * spread over eight other classes. The target is fixed by the integer passed at construction. The
 * same handler object is passed along with the value on every change, so one observer class can
 * stand in for many distinct callbacks. Whoever registers an instance chooses the kind, and that
 * choice alone decides which class and callback receive the data. Neither field can change after
 * construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.home;

import androidx.lifecycle.Observer;

import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersActivity;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsActivity;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonActivity;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentViewModel;

import app.functions.UnaryInvoker;

/** Forwards an observed value to one of several static callbacks, selected by {@code kind}. */
public final class DispatchObserver implements Observer {
    /**
     * Selector for the switch in onChanged. Values 0 through 28 each pick a specific callback, and
     * every other value, including negatives, falls through to the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the second argument to whichever callback is selected. It is never
     * invoked here directly, so what it does depends entirely on that callback.
     */
    public final UnaryInvoker handler;

    /**
     * Stores both arguments without checking them. A null handler is not rejected here and only
     * reaches the chosen callback once a value arrives.
     */
    public DispatchObserver(int i, UnaryInvoker unaryInvoker) {
        this.kind = i;
        this.handler = unaryInvoker;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Dispatch happens on every change and returns right after the single matching call, so
        // exactly one callback runs per value. For example, kind 3 sends the value to
        // OrderCarOffersActivity.registerObservers$lambda$24 together with the handler. The
        // incoming object is not cast or checked here, and each callback receives it as a plain
        // Object.
        switch (this.kind) {
            case 0:
                HomeFragment.observeMainChecking$lambda$43(obj, this.handler);
                return;
            case 1:
                HomeFragment.observeHomeData$lambda$49(obj, this.handler);
                return;
            case 2:
                OrderCarOffersActivity.validateBinding$lambda$11(obj, this.handler);
                return;
            case 3:
                OrderCarOffersActivity.registerObservers$lambda$24(obj, this.handler);
                return;
            case 4:
                OrderCarOffersActivity.registerObservers$lambda$25(obj, this.handler);
                return;
            case 5:
                OrderCarOffersViewModel._store2_local_handler$lambda$13(obj, this.handler);
                return;
            case 6:
                OrderCarOffersViewModel._store2_local_selectedGradeB$lambda$16(obj, this.handler);
                return;
            case 7:
                OrderCarOffersViewModel._store2_local_selectedGradeB$lambda$18(obj, this.handler);
                return;
            case 8:
                OrderCarOffersViewModel._store2_local_handler$lambda$9(obj, this.handler);
                return;
            case 9:
                OrderCarAccessoriesFragment.validateBinding$lambda$15(obj, this.handler);
                return;
            case 10:
                OrderCarAccessoriesFragment.validateBinding$lambda$16(obj, this.handler);
                return;
            case 11:
                CarCompareModelsActivity._store_filterMapChanged_handler$lambda$11(obj, this.handler);
                return;
            case 12:
                CarCompareModelsActivity._store_filterMapChanged_handler$lambda$12(obj, this.handler);
                return;
            case 13:
                CarCompareModelsActivity._store_currentModel_default$lambda$9(obj, this.handler);
                return;
            case 14:
                CarCompareModelsActivity._store_currentModel_default$lambda$10(obj, this.handler);
                return;
            case 15:
                CarComparisonActivity._store_selectGrade2Dialog_currentList$lambda$30(obj, this.handler);
                return;
            case 16:
                CarComparisonActivity._store_selectGrade2Dialog_currentList$lambda$31(obj, this.handler);
                return;
            case 17:
                CarComparisonActivity._store_selectGrade2Dialog_currentList$lambda$32(obj, this.handler);
                return;
            case 18:
                CarComparisonActivity._store_selectGrade2Dialog_currentList$lambda$33(obj, this.handler);
                return;
            case 19:
                CarComparisonActivity._store_selectGrade2Dialog_currentList$lambda$34(obj, this.handler);
                return;
            case 20:
                CarComparisonActivity._store_selectGrade2Dialog_currentList$lambda$35(obj, this.handler);
                return;
            case 21:
                CarComparisonActivity._store_selectGrade2Dialog_winnerVoListB$lambda$36(obj, this.handler);
                return;
            case 22:
                CarComparisonActivity._store_selectGrade2Dialog_currentList$lambda$37(obj, this.handler);
                return;
            case 23:
                OrderCarInstallmentFragment._store_tabIsJSonFalseVisibility_handler$lambda$21(obj, this.handler);
                return;
            case 24:
                OrderCarInstallmentFragment._store_tabIsJSonTrueVisibility_handler$lambda$23(obj, this.handler);
                return;
            case 25:
                OrderCarInstallmentFragment._store_installmentLoanItemsAdapter_handler$lambda$16(obj, this.handler);
                return;
            case 26:
                OrderCarInstallmentFragment._store_currentGrade_handler$lambda$30(obj, this.handler);
                return;
            case 27:
                OrderCarInstallmentViewModel._store4_independent_checkSpecials_handler$lambda$15(obj, this.handler);
                return;
            case 28:
                OrderCarInstallmentViewModel._store4_independent_checkSpecials_handler$lambda$16(obj, this.handler);
                return;
            // Catches kind 29 and any value outside 0 to 28, so an unexpected kind still runs this
            // callback instead of being ignored.
            default:
                OrderCarInstallmentViewModel._store3_independent_checkIncreasePrice_handler$lambda$14(obj, this.handler);
                return;
        }
    }
}
