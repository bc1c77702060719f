/*
 * Holds one appointment history row's views as final fields set by the public constructor, and
 * getRoot returns the row's ConstraintLayout. The @NonNull annotations mark every view as
 * required, but the constructor performs no check, so a null argument is stored as it is.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** A row of the appointment history (R.layout.item_appointment_history); the adapter binds the views. */
public final class AppointmentHistoryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ShapeableImageView appointmentTypeTag;

    @NonNull
    public final TextView serviceTypeView;

    @NonNull
    public final TextView carNameView;

    @NonNull
    public final TextView createdTimeView;

    /**
     * serviceTypeView, carNameView and createdTimeView are all TextView, so the order of arguments
     * in a call must match these parameters exactly.
     */
    public AppointmentHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusImage, @NonNull ShapeableImageView appointmentTypeTag, @NonNull TextView serviceTypeView, @NonNull TextView carNameView, @NonNull TextView createdTimeView) {
        this.rootView = rootView;
        this.statusImage = statusImage;
        this.appointmentTypeTag = appointmentTypeTag;
        this.serviceTypeView = serviceTypeView;
        this.carNameView = carNameView;
        this.createdTimeView = createdTimeView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
