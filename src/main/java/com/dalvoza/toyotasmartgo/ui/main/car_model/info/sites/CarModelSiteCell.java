/*
 * A custom row view that inflates its layout into itself, binds four child views, and offers
 * setters that write a site's name, address and distance and show or hide a divider. Every
 * constructor calls initView, which either builds the binding or throws. The setters read that
 * binding and do nothing when it has been set to null through setBinding.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.sites;

import app.ui.binding.CarModelSiteCellBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class CarModelSiteCell extends LinearLayoutCompat {
    private CarModelSiteCellBinding binding;

    /**
     * Passes a null attribute set to the superclass. The other two constructors reject a null
     * attribute set through checkNotNullParameter, but only after the superclass constructor has
     * already run.
     */
    public CarModelSiteCell(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        initView();
    }

    public CarModelSiteCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initView();
    }

    public CarModelSiteCell(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initView();
    }

    private final void initView() {
        // With attachToRoot true, inflate returns the root it attached to. So inflate is this cell
        // itself, which is why the later cast to LinearLayoutCompat holds.
        View inflate = LayoutInflater.from(getContext()).inflate(2131492971, this, true);
        // Tracks the id of the child currently being looked up, for the error message
        int missingId = 2131297361;
        // Children are looked up in a fixed order: address, distance, name, divider. The first one
        // not found stops the chain. If the distance view is absent, for example, missingId
        // already holds the second id when the exception is built.
        TextView addressView = (TextView) ViewBindings.findChildViewById(inflate, 2131297361);
        if (addressView != null) {
            missingId = 2131297362;
            TextView distanceView = (TextView) ViewBindings.findChildViewById(inflate, 2131297362);
            if (distanceView != null) {
                missingId = 2131297364;
                TextView nameView = (TextView) ViewBindings.findChildViewById(inflate, 2131297364);
                if (nameView != null) {
                    missingId = 2131297402;
                    View dividerView = ViewBindings.findChildViewById(inflate, 2131297402);
                    if (dividerView != null) {
                        this.binding = new CarModelSiteCellBinding((LinearLayoutCompat) inflate, addressView, distanceView, nameView, dividerView);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // missing id rather than the raw number.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final CarModelSiteCellBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(CarModelSiteCellBinding carModelSiteCellBinding) {
        this.binding = carModelSiteCellBinding;
    }

    /**
     * Each setter reads the binding field again on every call. A binding replaced through
     * setBinding therefore takes effect at once, and a null binding turns the call into a no-op.
     */
    public final void setSiteAddress(String str) {
        TextView textView;
        CarModelSiteCellBinding carModelSiteCellBinding = this.binding;
        if (carModelSiteCellBinding != null) {
            textView = carModelSiteCellBinding.siteAddress;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(str);
        }
    }

    public final void setSiteDistance(String str) {
        TextView textView;
        CarModelSiteCellBinding carModelSiteCellBinding = this.binding;
        if (carModelSiteCellBinding != null) {
            textView = carModelSiteCellBinding.siteDistance;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(str);
        }
    }

    public final void setSiteName(String str) {
        TextView textView;
        CarModelSiteCellBinding carModelSiteCellBinding = this.binding;
        if (carModelSiteCellBinding != null) {
            textView = carModelSiteCellBinding.siteName;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(str);
        }
    }

    public final void showDivider(boolean visible) {
        View view;
        CarModelSiteCellBinding carModelSiteCellBinding = this.binding;
        if (carModelSiteCellBinding != null) {
            view = carModelSiteCellBinding.divider;
        } else {
            view = null;
        }
        if (view != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden divider also gives up its layout
            // space.
            view.setVisibility(visible ? 0 : 8);
        }
    }
}
