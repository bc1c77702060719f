/*
 * Turns a view click into a call on CarComparisonActivity by picking one of its static handlers
 * with the integer id fixed at construction. This lets one listener class serve every clickable
 * control on the comparison screen. The activity and the clicked view are passed through
 * unchanged.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import android.view.View;

public final class CarComparisonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click; the switch below maps it to a handler.
     */
    public final int listenerId;
    public final CarComparisonActivity activity;

    public CarComparisonClickListener(CarComparisonActivity carComparisonActivity, int listenerId) {
        this.listenerId = listenerId;
        this.activity = carComparisonActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 5 and 6 go to car 2 and then car 1, the reverse of the car 1 and car 2 order used
        // by cases 1 to 4 and 8.
        switch (this.listenerId) {
            case 0:
                CarComparisonActivity.onExpandToggleClick(this.activity, view);
                break;
            case 1:
                CarComparisonActivity.onCar1EngineClick(this.activity, view);
                break;
            case 2:
                CarComparisonActivity.onCar2EngineClick(this.activity, view);
                break;
            case 3:
                CarComparisonActivity.onCar1ModelClick(this.activity, view);
                break;
            case 4:
                CarComparisonActivity.onCar2ModelClick(this.activity, view);
                break;
            case 5:
                CarComparisonActivity.onCar2ChangeClick(this.activity, view);
                break;
            case 6:
                CarComparisonActivity.onCar1ChangeClick(this.activity, view);
                break;
            case 7:
                CarComparisonActivity.onCar2ReplaceClick(this.activity, view);
                break;
            case 8:
                CarComparisonActivity.onCar1DetailClick(this.activity, view);
                break;
            // Any id not matched above lands here, including 9, negative values or anything
            // larger. For example, id 12 reaches onCar2DetailClick, so a mistyped id calls this
            // handler instead of throwing.
            default:
                CarComparisonActivity.onCar2DetailClick(this.activity, view);
                break;
        }
    }
}
