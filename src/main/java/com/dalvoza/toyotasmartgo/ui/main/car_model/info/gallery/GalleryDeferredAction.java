/*
 * Runnable that invokes one of two gallery callbacks, chosen by a type code. It passes along the
 * view and target object stored at construction. The target's real type depends on the code, so
 * callers must pair them correctly.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.gallery;

import android.graphics.Bitmap;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

public final class GalleryDeferredAction implements Runnable {
    public final int type;
    public final Object target;
    public final View view;

    /**
     * The arguments come in the order view, target, type, not the order in which the fields are
     * declared.
     */
    public GalleryDeferredAction(View view, Object obj, int i5) {
        this.type = i5;
        this.view = view;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i5 = this.type;
        Object obj = this.target;
        View view = this.view;
        // type selects which gallery callback receives the view
        switch (i5) {
            case 0:
                // Type 0 requires the target to be a ViewPager2; any other object throws
                // ClassCastException here.
                GalleryTabPagerAdapter$ViewHolder$1$1$1.bind$lambda$0$lambda$0$lambda$0(view, (ViewPager2) obj);
                return;
            default:
                // Every other type casts the view to ShapeableImageView and the target to Bitmap,
                // so both must match or run throws.
                GalleryPagerAdapter$ViewHolder$bind$1$1.bind$lambda$0$lambda$0((ShapeableImageView) view, (Bitmap) obj);
                return;
        }
    }
}
