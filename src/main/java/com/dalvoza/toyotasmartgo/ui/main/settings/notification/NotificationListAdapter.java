/*
 * Shows notifications in a RecyclerView whose rows are SwipeLayouts. Each ViewHolder attaches
 * ClickDispatcher listeners to the row surface (mode 0) and to the delete area (mode 1). These
 * route back into ViewHolder.handleItemClick and handleDeleteClick. onCreateViewHolder builds each
 * row's NotificationItemBinding by hand. onBindViewHolder registers the row with the swipe item
 * manager, then fills in the title, creation time and unread dot from the entity at that position
 * in data.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.NotificationItemBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;
import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationEntity;

import android.view.LayoutInflater;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Swipeable list of notifications. Taps and delete presses are reported to the Listener; a delete
 * also drops the row from a copy of the list, which otherwise changes only through setData.
 */
public final class NotificationListAdapter extends RecyclerSwipeAdapter {
    /**
     * Read by getItemCount and by every bind. It starts as an empty list and is replaced either by
     * setData or by the copy a delete builds.
     */
    private List<NotificationEntity> data;
    private final Listener listener;

    public interface Listener {
        void onDeleteItemClicked(String id);

        void onItemClicked(NotificationEntity notificationEntity);
    }

    /**
     * Inner class so its click handlers can reach the adapter's data and listener. Listeners are
     * set once per holder, so each click looks up the holder's current position instead of a bound
     * index.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final NotificationItemBinding binding;

        public ViewHolder(NotificationItemBinding notificationItemBinding) {
            super(notificationItemBinding.rootView);
            Intrinsics.checkNotNullParameter(notificationItemBinding, "binding");
            this.binding = notificationItemBinding;
            notificationItemBinding.swipeLayout.getSurfaceView().setOnClickListener(new ClickDispatcher(0, NotificationListAdapter.this, this));
            notificationItemBinding.layoutDelete.setOnClickListener(new ClickDispatcher(1, NotificationListAdapter.this, this));
        }

        /**
         * Row tap: ignored when the holder has no adapter position. Otherwise the listener gets
         * the entity, any open swipe row closes, and the unread dot is hidden at once. The entity
         * itself is not changed, so a later bind shows the dot again while its readAt is still
         * null or zero-length.
         */
        private static final void _init_$lambda$0(NotificationListAdapter notificationListAdapter, ViewHolder viewHolder, View view) {
            Intrinsics.checkNotNullParameter(notificationListAdapter, "this$0");
            Intrinsics.checkNotNullParameter(viewHolder, "this$1");
            if (viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
            notificationListAdapter.getListener().onItemClicked(notificationListAdapter.data.get(viewHolder.getAbsoluteAdapterPosition()));
            notificationListAdapter.closeAllItems();
            ImageView imageView = viewHolder.binding.ivUnread;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivUnread");
            // 8 is View.GONE.
            imageView.setVisibility(8);
        }

        private static final void _init_$lambda$1(NotificationListAdapter notificationListAdapter, ViewHolder viewHolder, View view) {
            Intrinsics.checkNotNullParameter(notificationListAdapter, "this$0");
            Intrinsics.checkNotNullParameter(viewHolder, "this$1");
            // The listener gets only the id. This adapter drops the row from a copy of its list;
            // the caller's list is left as it is.
            int position = viewHolder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // The listener is told before the list changes, while position still points at the
            // deleted entity. Example: with three rows and a delete at position 1, the listener
            // gets row 1's id, data becomes rows 0 and 2, and notifyItemRemoved(1) leaves a count
            // of two.
            notificationListAdapter.getListener().onDeleteItemClicked(notificationListAdapter.data.get(position).getId());
            List<NotificationEntity> remaining = new ArrayList<>(notificationListAdapter.data);
            remaining.remove(position);
            notificationListAdapter.data = remaining;
            // Must come after data is swapped, so that getItemCount already reports the smaller
            // size when the removal is processed.
            notificationListAdapter.notifyItemRemoved(position);
            notificationListAdapter.closeAllItems();
        }

        /**
         * Public entry points for ClickDispatcher, since the handlers themselves are private.
         */
        public static void handleItemClick(NotificationListAdapter notificationListAdapter, ViewHolder viewHolder, View view) {
            _init_$lambda$0(notificationListAdapter, viewHolder, view);
        }

        public static void handleDeleteClick(NotificationListAdapter notificationListAdapter, ViewHolder viewHolder, View view) {
            _init_$lambda$1(notificationListAdapter, viewHolder, view);
        }

        public final NotificationItemBinding getBinding() {
            return this.binding;
        }

        /**
         * The title is null when the entity has no data. The dot shows (0 is View.VISIBLE) only
         * when readAt is null or zero-length, and is hidden (8) otherwise.
         */
        public final void onBind(NotificationEntity notificationEntity) {
            Intrinsics.checkNotNullParameter(notificationEntity, "item");
            NotificationItemBinding notificationItemBinding = this.binding;
            TextView textView = notificationItemBinding.tvTitle;
            NotificationEntity.NotificationData data = notificationEntity.getData();
            textView.setText(data == null ? null : data.getTitle());
            notificationItemBinding.tvCreatedAt.setText(notificationEntity.getCreatedAt());
            ImageView imageView = notificationItemBinding.ivUnread;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivUnread");
            CharSequence readAt = notificationEntity.getReadAt();
            boolean isUnread = true;
            if (!(readAt == null || readAt.length() == 0)) {
                isUnread = false;
            }
            imageView.setVisibility(isUnread ? 0 : 8);
        }
    }

    /**
     * Single mode in the swipe item manager keeps at most one row open. mItemManger must be set
     * here because every bind goes through it.
     */
    public NotificationListAdapter(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        SwipeItemRecyclerMangerImpl itemManager = new SwipeItemRecyclerMangerImpl(this);
        itemManager.setMode(Attributes.Mode.Single);
        this.mItemManger = itemManager;
        this.listener = listener;
        this.data = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public final Listener getListener() {
        return this.listener;
    }

    /**
     * Untyped bridge for RecyclerView. The cast holds because onCreateViewHolder only returns this
     * adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ViewHolder) viewHolder, position);
    }

    public final void setData(List<NotificationEntity> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // The caller's list is held by reference until a delete copies it, so later changes to it
        // show up on the next bind.
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same swipeLayout id, whatever the position.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Binding the swipe layout on each bind lets the item manager track a recycled layout
        // against the position it now shows.
        this.mItemManger.bind(viewHolder.getBinding().swipeLayout, position);
        viewHolder.onBind(this.data.get(position));
    }

    /**
     * Looks up each required child in turn. viewId always holds the id being checked, so the
     * thrown NullPointerException names the first view that is missing. The root itself is cast to
     * SwipeLayout and passed as both the root and the swipe layout of the binding.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_item, viewGroup, false);
        int viewId = 2131296643;
        if ((ImageView) ViewBindings.findChildViewById(inflate, 2131296643) != null) {
            viewId = R.id.ivUnread;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivUnread);
            if (imageView != null) {
                SwipeLayout swipeLayout = (SwipeLayout) inflate;
                viewId = R.id.tvCreatedAt;
                TextView tvCreatedAt = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCreatedAt);
                if (tvCreatedAt != null) {
                    viewId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                    if (tvTitle != null) {
                        viewId = R.id.layoutDelete;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutDelete);
                        if (linearLayout != null) {
                            return new ViewHolder(new NotificationItemBinding(swipeLayout, imageView, swipeLayout, tvCreatedAt, tvTitle, linearLayout));
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(viewId)));
    }
}
