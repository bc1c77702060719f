/*
 * Inflates a gift row layout and checks for its one required text view, returning a binding that
 * holds the root LinearLayout and that text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvoza.toyotasmartgo.R;

/** A row of the redeemed-gift list (R.layout.item_redeem_gift). */
public final class ItemRedeemGiftBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvGiftName;

    public ItemRedeemGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiftName) {
        this.rootView = rootView;
        this.tvGiftName = tvGiftName;
    }

    @NonNull
    public static ItemRedeemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the root view itself is returned; a non-null parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.item_redeem_gift, parent, false);
        // A null parent is tolerated: the row is simply left unattached, even when attachToParent
        // is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        TextView tvGiftName = ViewBindings.findChildViewById(root, R.id.tv_gift_name);
        if (tvGiftName == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_gift_name));
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemRedeemGiftBinding((LinearLayout) root, tvGiftName);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
