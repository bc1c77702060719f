/*
 * Compound view that inflates view_image_text and fills its image and title once, from two styled
 * XML attributes, during construction. The three constructors all funnel into init. Neither the
 * image nor the title can be changed through this class after construction.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view;

import app.ui.binding.ImageTextBinding;

import app.injection.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvoza.toyotasmartgo.R;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceIconTitleView extends ConstraintLayout {

    public ServiceIconTitleView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        init(context, null, 0);
    }

    public ServiceIconTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        init(context, attrs, 0);
    }

    public ServiceIconTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        init(context, attrs, defStyleAttr);
    }

    /**
     * Assigned in init from the inflated layout.
     */
    private ImageTextBinding binding;

    private final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated straight into this view, and the returned root is bound.
        binding = ImageTextBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_image_text, this, true));

        // The one-argument constructor passes null attrs, and then every attribute reads as its
        // default.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.serviceIconTitle,0,0);
        // Index 0 is read as the image resource. The default 0 means the attribute is absent, and
        // the image is left as the layout set it.
        final Integer imageResourceID = typedArray.getResourceId(0,0);
        if (imageResourceID!=0) {
            if (binding != null) {
                AppCompatImageView imageView = binding.imageView;
                if (imageView != null) {
                    imageView.setImageResource(imageResourceID);
                }
            }
        }
        // Index 1 is read as the title string resource. It is read before recycle because a
        // recycled TypedArray must not be used.
        final Integer textResourceID = typedArray.getResourceId(1,0);
        typedArray.recycle();
        if (binding != null) {
            TextView titleText = binding.titleText;
            if (titleText != null) {
                // The title is always written, with an empty string when the attribute is absent,
                // so any text from the layout is replaced.
                titleText.setText(textResourceID!=0 ? context.getString(textResourceID) : "");
            }
        }
    }
}
