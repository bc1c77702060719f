/*
 * Routes a callback value to one of many static handler methods, picking the target by an integer
 * action fixed at construction and passing along the stored UnaryInvoker. Through onResult, the
 * action code selects among handlers on the car-model fragment, the car-model info activity, the
 * AI web-view activities and the instant-appointment screens and view model. The b method ignores
 * the action and always forwards to a single handler. Instances hold only final fields, so one
 * object can be registered and invoked repeatedly with the same routing each time.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

import callback.CarModelResultListener;

import androidx.lifecycle.F_2;

import app.functions.UnaryInvoker;

import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewActivity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiMatchingWebViewActivity;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelActivity;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoFragment;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoViewModel;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceFragment;

/**
 * Implements both listener interfaces so one object can be registered wherever either is expected;
 * which entry point fires decides whether the action code is consulted at all.
 */
public final class CallbackConsumer implements F_2, CarModelResultListener {
    /**
     * Selects the handler in onResult: values 0 to 3 and 5 to 28 each map to one named case, and
     * every other value, including 4, 29 and negatives, falls to the default branch.
     */
    public final int action;
    /**
     * Passed unchanged as the second argument to whichever handler runs; this class never calls it
     * itself, so its meaning is set entirely by the receiving handler.
     */
    public final UnaryInvoker data;

    public CallbackConsumer(int action, UnaryInvoker unaryInvoker) {
        this.action = action;
        this.data = unaryInvoker;
    }

    /**
     * Ignores action entirely: every instance, whatever code it was built with, sends the value to
     * CarModelInfoActivity.invokeThirdCallback along with the stored invoker.
     */
    @Override
    public final void b(Object value) {
        CarModelInfoActivity.invokeThirdCallback(value, this.data);
    }

    @Override
    public final void onResult(Object value) {
        // Each case returns right after its call, so exactly one handler runs per result; for
        // example, an instance built with action 12 sends the value to
        // InstantAppointmentInfoFragment.invokeFirstCallback, while one built with 4 or 29 reaches
        // InstantAppointmentServiceFragment.invokeCallback through the default branch.
        switch (this.action) {
            case 0:
                CarModelFragment.invokeFirstCallback(value, this.data);
                return;
            case 1:
                CarModelFragment.invokeSecondCallback(value, this.data);
                return;
            case 2:
                CarModelFragment.invokeThirdCallback(value, this.data);
                return;
            case 3:
                CarModelFragment.invokeFourthCallback(value, this.data);
                return;
            case 5:
                CarModelInfoActivity.invokeFirstCallback(value, this.data);
                return;
            case 6:
                CarModelInfoActivity.invokeSecondCallback(value, this.data);
                return;
            case 7:
                AiLocationCheckWebViewActivity.invokeCallback(value, this.data);
                return;
            case 8:
                AiMatchingWebViewActivity.invokeCallback(value, this.data);
                return;
            case 9:
                InstantAppointmentActivity.invokeFirstCallback(value, this.data);
                return;
            case 10:
                InstantAppointmentActivity.invokeSecondCallback(value, this.data);
                return;
            case 11:
                PurchasableCarModelActivity.invokeCallback(value, this.data);
                return;
            case 12:
                InstantAppointmentInfoFragment.invokeFirstCallback(value, this.data);
                return;
            case 13:
                InstantAppointmentInfoFragment.invokeSecondCallback(value, this.data);
                return;
            case 14:
                InstantAppointmentInfoFragment.invokeThirdCallback(value, this.data);
                return;
            case 15:
                InstantAppointmentInfoFragment.invokeFourthCallback(value, this.data);
                return;
            case 16:
                InstantAppointmentInfoFragment.invokeFifthCallback(value, this.data);
                return;
            case 17:
                InstantAppointmentInfoFragment.invokeSixthCallback(value, this.data);
                return;
            case 18:
                InstantAppointmentInfoFragment.invokeSeventhCallback(value, this.data);
                return;
            case 19:
                InstantAppointmentInfoViewModel.invokeFirstCallback(value, this.data);
                return;
            case 20:
                InstantAppointmentInfoViewModel.invokeSecondCallback(value, this.data);
                return;
            case 21:
                InstantAppointmentInfoViewModel.invokeThirdCallback(value, this.data);
                return;
            case 22:
                InstantAppointmentInfoViewModel.invokeFourthCallback(value, this.data);
                return;
            case 23:
                InstantAppointmentInfoViewModel.invokeFifthCallback(value, this.data);
                return;
            case 24:
                InstantAppointmentInfoViewModel.invokeSixthCallback(value, this.data);
                return;
            case 25:
                InstantAppointmentInfoViewModel.invokeSeventhCallback(value, this.data);
                return;
            case 26:
                InstantAppointmentInfoViewModel.invokeEighthCallback(value, this.data);
                return;
            case 27:
                InstantAppointmentInfoViewModel.invokeNinthCallback(value, this.data);
                return;
            case 28:
                InstantAppointmentInfoViewModel.invokeTenthCallback(value, this.data);
                return;
            // Catch-all for every code not listed above, so an unrecognised code still invokes a
            // handler rather than doing nothing.
            default:
                InstantAppointmentServiceFragment.invokeCallback(value, this.data);
                return;
        }
    }
}
