/*
 * Supplies a one-row list section holding a single button whose taps run a callback given by the
 * caller. onCreateViewHolder inflates the car_model_info_charge layout, checks that the button and
 * a text view are present, and wraps the root and button in a CarModelInfoChargeBinding. The
 * ViewHolder constructor then points the button at the adapter's onClicked. Binding does no
 * per-position work, so all setup happens once for each holder that is created.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.charge;

import kotlin.jvm.internal.Intrinsics;
import util.StringBuilderHelper;

import app.ui.binding.CarModelInfoChargeBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalvoza.toyotasmartgo.R;

import kotlin.jvm.functions.Function0;

public final class CarModelInfoChargeAdapter extends RecyclerView.Adapter<CarModelInfoChargeAdapter.ViewHolder> {

    /**
     * Kotlin no-argument callback, invoked on every button tap; whatever it returns is ignored.
     */
    private final Function0 onClicked;

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final CarModelInfoChargeBinding binding;

        public ViewHolder(CarModelInfoChargeBinding carModelInfoChargeBinding) {
            super(carModelInfoChargeBinding.rootView);
            Intrinsics.checkNotNullParameter(carModelInfoChargeBinding, "binding");
            this.binding = carModelInfoChargeBinding;
            // The click is forwarded to handleClick
            carModelInfoChargeBinding.button.setOnClickListener(view -> handleClick(CarModelInfoChargeAdapter.this, view));
        }

        /**
         * Static bridge called by the click lambda; it only delegates, so the null check and the
         * callback call sit in _init_$lambda$0.
         */
        public static void handleClick(CarModelInfoChargeAdapter carModelInfoChargeAdapter, View view) {
            _init_$lambda$0(carModelInfoChargeAdapter, view);
        }

        private static final void _init_$lambda$0(CarModelInfoChargeAdapter carModelInfoChargeAdapter, View view) {
            Intrinsics.checkNotNullParameter(carModelInfoChargeAdapter, "this$0");
            carModelInfoChargeAdapter.getOnClicked().invoke();
        }

        public final CarModelInfoChargeBinding getBinding() {
            return this.binding;
        }
    }

    public CarModelInfoChargeAdapter(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "onClicked");
        this.onClicked = function0;
    }

    public final Function0 getOnClicked() {
        return this.onClicked;
    }

    @Override
    public int getItemCount() {
        // Always one row, so the button is the whole section and the position argument is never
        // needed.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i5) {
        // Nothing to bind: the row has no per-position content, and the click listener was already
        // set when the holder was built.
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i5) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = StringBuilderHelper.inflate(viewGroup, R.layout.car_model_info_charge, viewGroup, false);
        // i6 holds the ID being looked up at each step, so the exception below names the first
        // required view that was not found.
        int i6 = 2131296413;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296413);
        if (materialButton != null) {
            i6 = 2131297223;
            // The text view is only checked for presence; it is not kept in the binding.
            if (((MaterialTextView) ViewBindings.findChildViewById(view, 2131297223)) != null) {
                // The root is cast to LinearLayout, so a layout with a different root type fails
                // here with ClassCastException.
                return new ViewHolder(new CarModelInfoChargeBinding((LinearLayout) view, materialButton));
            }
        }
        // Example: if the button is found but the text view is not, i6 already holds the second
        // ID, and the message gives that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i6)));
    }
}
