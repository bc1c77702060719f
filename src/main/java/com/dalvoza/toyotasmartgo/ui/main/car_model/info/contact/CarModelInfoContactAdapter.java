/*
 * Supplies a one-row list section that pairs a button with a nested list. Both the list's content
 * adapter and the button's callback are given by the caller. onCreateViewHolder inflates
 * button_list and requires a button, a RecyclerView and a text view inside it, in that order. The
 * ViewHolder constructor wires the button to onClicked and attaches the shared ContactListAdapter
 * to the nested RecyclerView. As a result, this adapter only hosts the nested list, and the rows
 * inside it come from ContactListAdapter.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.contact;

import kotlin.jvm.internal.Intrinsics;
import util.StringBuilderHelper;

import app.ui.binding.ButtonListBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalvoza.toyotasmartgo.R;

import kotlin.jvm.functions.Function0;

public final class CarModelInfoContactAdapter extends RecyclerView.Adapter<CarModelInfoContactAdapter.ViewHolder> {

    /**
     * One instance, passed in from outside, and set on the nested RecyclerView of every holder
     * this adapter creates.
     */
    private final ContactListAdapter contactListAdapter;
    /**
     * No-argument callback invoked on each tap of the section's button.
     */
    private final Function0 onClicked;

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final ButtonListBinding binding;

        public ViewHolder(ButtonListBinding buttonListBinding) {
            super(buttonListBinding.rootView);
            Intrinsics.checkNotNullParameter(buttonListBinding, "binding");
            this.binding = buttonListBinding;
            // The click is forwarded to handleClick
            buttonListBinding.button.setOnClickListener(view -> handleClick(CarModelInfoContactAdapter.this, view));
            // Attaching here and not in onBindViewHolder means the nested list is connected once
            // for each holder, not on every rebind.
            buttonListBinding.recyclerView.setAdapter(CarModelInfoContactAdapter.this.getContactListAdapter());
        }

        /**
         * Static bridge for the click lambda; it delegates to lambda$2$lambda$0, which null-checks
         * the adapter and runs the callback.
         */
        public static void handleClick(CarModelInfoContactAdapter carModelInfoContactAdapter, View view) {
            lambda$2$lambda$0(carModelInfoContactAdapter, view);
        }

        private static final void lambda$2$lambda$0(CarModelInfoContactAdapter carModelInfoContactAdapter, View view) {
            Intrinsics.checkNotNullParameter(carModelInfoContactAdapter, "this$0");
            carModelInfoContactAdapter.getOnClicked().invoke();
        }

        public final ButtonListBinding getBinding() {
            return this.binding;
        }
    }

    public CarModelInfoContactAdapter(ContactListAdapter contactListAdapter, Function0 function0) {
        Intrinsics.checkNotNullParameter(contactListAdapter, "contactListAdapter");
        Intrinsics.checkNotNullParameter(function0, "onClicked");
        this.contactListAdapter = contactListAdapter;
        this.onClicked = function0;
    }

    public final ContactListAdapter getContactListAdapter() {
        return this.contactListAdapter;
    }

    public final Function0 getOnClicked() {
        return this.onClicked;
    }

    @Override
    public int getItemCount() {
        // Always a single row holding the button and the nested list.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i5) {
        // No per-position content; the listener and nested adapter were both set when the holder
        // was built.
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i5) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = StringBuilderHelper.inflate(viewGroup, R.layout.button_list, viewGroup, false);
        // i6 follows the lookup in progress, so the exception reports the first of the three
        // required views that was missing.
        int i6 = 2131296400;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296400);
        if (materialButton != null) {
            i6 = 2131296975;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296975);
            if (recyclerView != null) {
                // The text view is needed only for the presence check; it is not passed into the
                // binding.
                i6 = 2131297229;
                if (((MaterialTextView) ViewBindings.findChildViewById(view, 2131297229)) != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ViewHolder(new ButtonListBinding((ConstraintLayout) view, materialButton, recyclerView));
                }
            }
        }
        // Example: with the button and RecyclerView found but no text view, i6 holds the third ID
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i6)));
    }
}
