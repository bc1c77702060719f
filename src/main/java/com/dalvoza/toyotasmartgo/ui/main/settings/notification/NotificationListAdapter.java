package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

import T0.b_2;
import T0.c_2;
import T0.d_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.NotificationItemBinding;

import com.daimajia.swipe.SwipeLayout;
import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

import util.StringBuilderHelper;

import w2.i_2;

/**
 * Swipeable list of notifications. Taps and delete presses are reported to the Listener, and the
 * list itself changes only through setData.
 */
public final class NotificationListAdapter extends S0.a_2 {
    private List<NotificationEntity> data;
    private final Listener listener;

    public interface Listener {
        void onDeleteItemClicked(String id);

        void onItemClicked(NotificationEntity notificationEntity);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final NotificationItemBinding binding;

        public ViewHolder(NotificationItemBinding notificationItemBinding) {
            super(notificationItemBinding.rootView);
            i_2.k("binding", notificationItemBinding);
            this.binding = notificationItemBinding;
            // The surface uses mode 0 (item click) and the delete layout uses mode 1. Both read
            // the row position when clicked, not when bound, so a recycled holder resolves to its
            // current row.
            notificationItemBinding.swipeLayout.getSurfaceView().setOnClickListener(new ClickDispatcher(0, NotificationListAdapter.this, this));
            notificationItemBinding.layoutDelete.setOnClickListener(new ClickDispatcher(1, NotificationListAdapter.this, this));
        }

        private static final void _init_$lambda$0(NotificationListAdapter notificationListAdapter, ViewHolder viewHolder, View view) {
            i_2.k("this$0", notificationListAdapter);
            i_2.k("this$1", viewHolder);
            notificationListAdapter.getListener().onItemClicked(notificationListAdapter.data.get(viewHolder.getAbsoluteAdapterPosition()));
            notificationListAdapter.closeAllItems();
            ImageView imageView = viewHolder.binding.ivUnread;
            i_2.j("ivUnread", imageView);
            // Hides the unread dot at once, without waiting for a new list; 8 is View.GONE.
            imageView.setVisibility(8);
        }

        private static final void _init_$lambda$1(NotificationListAdapter notificationListAdapter, ViewHolder viewHolder, View view) {
            i_2.k("this$0", notificationListAdapter);
            i_2.k("this$1", viewHolder);
            // The listener gets only the id. This adapter's list is left as it is.
            notificationListAdapter.getListener().onDeleteItemClicked(notificationListAdapter.data.get(viewHolder.getAbsoluteAdapterPosition()).getId());
            notificationListAdapter.notifyItemRemoved(viewHolder.getAbsoluteAdapterPosition());
            notificationListAdapter.closeAllItems();
        }

        public static void handleItemClick(NotificationListAdapter notificationListAdapter, ViewHolder viewHolder, View view) {
            _init_$lambda$0(notificationListAdapter, viewHolder, view);
        }

        public static void handleDeleteClick(NotificationListAdapter notificationListAdapter, ViewHolder viewHolder, View view) {
            _init_$lambda$1(notificationListAdapter, viewHolder, view);
        }

        public final NotificationItemBinding getBinding() {
            return this.binding;
        }

        public final void onBind(NotificationEntity notificationEntity) {
            i_2.k("item", notificationEntity);
            NotificationItemBinding notificationItemBinding = this.binding;
            TextView textView = notificationItemBinding.tvTitle;
            NotificationEntity.NotificationData data = notificationEntity.getData();
            // The title is set to null when the entity carries no data.
            textView.setText(data == null ? null : data.getTitle());
            notificationItemBinding.tvCreatedAt.setText(notificationEntity.getCreatedAt());
            ImageView imageView = notificationItemBinding.ivUnread;
            i_2.j("ivUnread", imageView);
            CharSequence readAt = notificationEntity.getReadAt();
            boolean isUnread = true;
            // A null or empty readAt counts as unread; any non-empty text counts as read.
            if (!(readAt == null || readAt.length() == 0)) {
                isUnread = false;
            }
            // 0 is View.VISIBLE, 8 is View.GONE.
            imageView.setVisibility(isUnread ? 0 : 8);
        }
    }

    public NotificationListAdapter(Listener listener) {
        i_2.k("listener", listener);
        d_2 itemManager = new d_2();
        // The item manager is built here with this adapter as its owner, in Single mode.
        itemManager.a = U0.a_2.Single;
        itemManager.b = -1;
        itemManager.c = new HashSet<>();
        itemManager.d = new HashSet<>();
        itemManager.e = this;
        this.mItemManger = itemManager;
        this.listener = listener;
        // Starts empty, so getItemCount returns 0 before the first setData.
        this.data = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public final Listener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ViewHolder) viewHolder, position);
    }

    public final void setData(List<NotificationEntity> list) {
        i_2.k("data", list);
        // The caller's list is held by reference, so later changes to it show up on the next bind.
        this.data = list;
        // Full refresh of every row.
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same id. onBindViewHolder finds the SwipeLayout by it and also
        // uses it as the tag key.
        return R.id.swipeLayout;
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        i_2.k("holder", viewHolder);
        d_2 itemManager = this.mItemManger;
        View swipeView = viewHolder.getBinding().swipeLayout;
        RecyclerView.Adapter adapter = itemManager.e;
        int swipeLayoutResourceId;
        if (adapter != null) {
            swipeLayoutResourceId = ((S0.a_2) adapter).getSwipeLayoutResourceId(position);
        } else {
            // With no adapter the id is -1, so findViewById finds nothing and the next check
            // throws.
            swipeLayoutResourceId = -1;
        }
        // A new listener is created on every bind but is kept only when the SwipeLayout has no tag
        // yet.
        T0.a_2 layoutListener = new T0.a_2(itemManager, position);
        SwipeLayout swipeLayout = (SwipeLayout) swipeView.findViewById(swipeLayoutResourceId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // Listeners are attached once per SwipeLayout; on rebind only their positions are updated
        if (swipeLayout.getTag(swipeLayoutResourceId) == null) {
            b_2 swipeListener = new b_2(itemManager, position);
            swipeLayout.s.add(swipeListener);
            if (swipeLayout.A == null) {
                swipeLayout.A = new ArrayList<>();
            }
            swipeLayout.A.add(layoutListener);
            c_2 tag = new c_2();
            tag.b = swipeListener;
            tag.a = layoutListener;
            swipeLayout.setTag(swipeLayoutResourceId, tag);
            itemManager.d.add(swipeLayout);
        } else {
            c_2 tag = (c_2) swipeLayout.getTag(swipeLayoutResourceId);
            // A recycled layout keeps its listeners; only their stored positions are moved to the
            // new row.
            tag.b.a = position;
            tag.a.a = position;
        }
        // Row content is bound on every call, after the swipe bookkeeping.
        viewHolder.onBind(this.data.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        i_2.k("parent", viewGroup);
        View inflate = StringBuilderHelper.inflate(viewGroup, R.layout.notification_item, viewGroup, false);
        // Starts at the first id checked, so the exception names the first view that is missing.
        int viewId = 2131296643;
        if ((ImageView) com.bumptech.glide.c_2.t(inflate, 2131296643) != null) {
            viewId = R.id.ivUnread;
            ImageView imageView = (ImageView) com.bumptech.glide.c_2.t(inflate, R.id.ivUnread);
            if (imageView != null) {
                SwipeLayout swipeLayout = (SwipeLayout) inflate;
                viewId = R.id.tvCreatedAt;
                TextView tvCreatedAt = (TextView) com.bumptech.glide.c_2.t(inflate, R.id.tvCreatedAt);
                if (tvCreatedAt != null) {
                    viewId = R.id.tvTitle;
                    TextView tvTitle = (TextView) com.bumptech.glide.c_2.t(inflate, R.id.tvTitle);
                    if (tvTitle != null) {
                        viewId = R.id.layoutDelete;
                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.t(inflate, R.id.layoutDelete);
                        if (linearLayout != null) {
                            // The root SwipeLayout is passed twice: as the root view and as the
                            // swipeLayout field.
                            return new ViewHolder(new NotificationItemBinding(swipeLayout, imageView, swipeLayout, tvCreatedAt, tvTitle, linearLayout));
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        // Reached when any required child is absent; viewId holds the first id that was not found.
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(viewId)));
    }
}
