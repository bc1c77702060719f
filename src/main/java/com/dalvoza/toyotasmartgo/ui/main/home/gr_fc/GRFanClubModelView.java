/*
 * Describes a tappable image row on the home screen. bind wires the image's click to the optional
 * Listener and applies topSpacing as the root's top margin. Holder.bindView must create the
 * binding before bind runs, and it fails at once if the image view is absent from the layout.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.gr_fc;

import databinding.GrFanClubBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.UninitializedPropertyAccessException;

/**
 * @描述:  GR FANCLUB 图片 EpoxyModel。
 */
public abstract class GRFanClubModelView extends EpoxyModelWithHolder<GRFanClubModelView.Holder> {

    /**
     * Receives taps on the row's image. A model holds at most one listener.
     */
    public interface Listener {
        void onGREntranceClick();
    }

    /**
     * May be null, in which case taps do nothing.
     */
    private Listener listener;

    private int topSpacing;

    public final Listener getListener() {
        return listener;
    }

    public final int getTopSpacing() {
        return topSpacing;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setTopSpacing(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void bind(Holder holder) {
        // The lambda reads the model's listener field when the tap happens, not when bind runs,
        // and it skips the call while the field is null.
        holder.getBinding().image.setOnClickListener(view -> {
            if (listener != null) {
                listener.onGREntranceClick();
            }
        });

        ViewGroup.LayoutParams layoutParams = holder.getBinding().root.getLayoutParams();
        // Spacing is applied only when the root has margin-capable layout params. Otherwise it is
        // dropped.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ?
                (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = topSpacing;
        }
    }

    public final class Holder extends EpoxyHolder {
        public GrFanClubBinding binding;

        @Override
        public void bindView(View itemView) {
            // Looks up the image once for each created view. A missing image throws with the
            // view's resource name instead of leaving a null binding.
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(itemView, 2131296669);
            if (image == null) {
                String resourceName = itemView.getResources().getResourceName(2131296669);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Casts itemView to ConstraintLayout, so the layout's root must be of that type.
            setBinding(new GrFanClubBinding((ConstraintLayout) itemView, image));
        }

        /**
         * Throws until bindView has stored a binding.
         */
        public final GrFanClubBinding getBinding() {
            if (binding == null) {
                throw new UninitializedPropertyAccessException("binding has not been initialized");
            }
            return binding;
        }

        public final void setBinding(GrFanClubBinding binding) {
            this.binding = binding;
        }
    }
}
