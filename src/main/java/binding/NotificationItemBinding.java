/*
 * Holds the views of one notification row: an unread marker, a title, a creation time and a delete
 * layout, with a SwipeLayout as the root. The caller passes each view to the constructor, and
 * getRoot returns the root typed as SwipeLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.daimajia.swipe.SwipeLayout;

/** A swipeable notification row (R.layout.notification_item); the adapter binds the views. */
public final class NotificationItemBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout rootView;

    @NonNull
    public final ImageView ivUnread;

    /**
     * This field is separate from rootView. It refers to the same SwipeLayout only when the caller
     * passes the root for both arguments.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final TextView tvCreatedAt;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout layoutDelete;

    public NotificationItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivUnread, @NonNull SwipeLayout swipeLayout, @NonNull TextView tvCreatedAt, @NonNull TextView tvTitle, @NonNull LinearLayout layoutDelete) {
        this.rootView = rootView;
        this.ivUnread = ivUnread;
        this.swipeLayout = swipeLayout;
        this.tvCreatedAt = tvCreatedAt;
        this.tvTitle = tvTitle;
        this.layoutDelete = layoutDelete;
    }

    @NonNull
    @Override
    public SwipeLayout getRoot() {
        return rootView;
    }
}
