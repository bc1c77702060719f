/*
 * Describes one car-type row for an Epoxy list. The row holds an adapter for its nested
 * EpoxyRecyclerView and a top spacing, and bind applies both to the views the Holder found.
 * Holder.bindView must run before bind, because bind reads the binding it creates. The adapter
 * must be set before bind, or getCarTypesAdapter throws.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.car_type;

import databinding.CarTypeBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.UninitializedPropertyAccessException;

/**
 * @描述:  車種 Item。
 */
public abstract class CarTypeModelView extends EpoxyModelWithHolder<CarTypeModelView.Holder> {

    /**
     * Public and nullable. Reads go through getCarTypesAdapter, which throws while the field is
     * still null.
     */
    public CarTypeAdapter carTypesAdapter;

    /**
     * Top margin given to the row's root in bind, in the pixel units MarginLayoutParams uses. It
     * stays 0 unless set.
     */
    private int topSpacing;

    public final CarTypeAdapter getCarTypesAdapter() {
        if (carTypesAdapter == null) {
            throw new UninitializedPropertyAccessException("carTypesAdapter has not been initialized");
        }
        return carTypesAdapter;
    }

    public final int getTopSpacing() {
        return topSpacing;
    }

    public final void setCarTypesAdapter(CarTypeAdapter carTypesAdapter) {
        this.carTypesAdapter = carTypesAdapter;
    }

    public final void setTopSpacing(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void bind(
            Holder holder) {
        // Gives the stored adapter to the nested list on every bind. If no adapter was ever set,
        // this throws UninitializedPropertyAccessException.
        holder.getBinding().recyclerView.setAdapter(getCarTypesAdapter());

        ViewGroup.LayoutParams layoutParams = holder.getBinding().root.getLayoutParams();
        // Only margin-capable layout params can take the spacing. With any other kind, or with
        // null params, topSpacing has no effect.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ?
                (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = topSpacing;
        }
    }

    /**
     * Finds the row's child views once for each created item view and keeps them as a
     * CarTypeBinding for bind to use.
     */
    public final class Holder extends EpoxyHolder {
        public CarTypeBinding binding;

        @Override
        public void bindView(View itemView) {
            // id tracks which required view is being checked, so the exception below names the
            // first one missing. That is the list's id if the list is absent, and otherwise the
            // text view's id.
            int id = 2131296973;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(itemView, 2131296973);
            if (recyclerView != null) {
                id = 2131297384;
                // The TextView is only required to be present in the layout.
                if ((TextView) ViewBindings.findChildViewById(itemView, 2131297384) != null) {
                    // Casts itemView to ConstraintLayout, so a layout with any other root type
                    // fails here.
                    setBinding(new CarTypeBinding((ConstraintLayout) itemView, recyclerView));
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * Throws until bindView has stored a binding.
         */
        public final CarTypeBinding getBinding() {
            if (binding == null) {
                throw new UninitializedPropertyAccessException("binding has not been initialized");
            }
            return binding;
        }

        public final void setBinding(CarTypeBinding binding) {
            this.binding = binding;
        }
    }
}
