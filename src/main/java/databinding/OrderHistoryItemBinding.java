/*
 * Holds one history row's views under a ConstraintLayout root: a status icon and texts for car,
 * created time, order id and payment.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A row of the order history (R.layout.order_history_item); the adapter binds the views. */
public final class OrderHistoryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView carInfo;

    @NonNull
    public final TextView createdTime;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final TextView payment;

    public OrderHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusIcon, @NonNull TextView carInfo, @NonNull TextView createdTime, @NonNull TextView orderId, @NonNull TextView payment) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.carInfo = carInfo;
        this.createdTime = createdTime;
        this.orderId = orderId;
        this.payment = payment;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
