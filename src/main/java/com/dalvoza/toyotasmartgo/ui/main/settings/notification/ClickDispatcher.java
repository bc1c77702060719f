package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity;

// Routes clicks by mode: 0 = list item, 1 = delete button, otherwise notification content.
public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    public ClickDispatcher(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Mode picks both the handler and the casts of target and argument. A pair that does not
        // match its mode throws ClassCastException on click.
        switch (mode) {
            case 0:
                NotificationListAdapter.ViewHolder.handleItemClick((NotificationListAdapter) target, (NotificationListAdapter.ViewHolder) argument, view);
                break;
            case 1:
                NotificationListAdapter.ViewHolder.handleDeleteClick((NotificationListAdapter) target, (NotificationListAdapter.ViewHolder) argument, view);
                break;
            default:
                // Any mode other than 0 or 1 lands here. Target must then be a
                // NotificationListContentActivity and argument a NotificationContentVo.
                // It does the work of the content screen's bottom button: tracks the notification and opens its page.
                NotificationContentVo vo = (NotificationContentVo) argument;
                ((NotificationListContentViewModel) ((NotificationListContentActivity) target).getViewModel()).sendNotificationTrackEvent();
                WebviewActivity.Companion.start((NotificationListContentActivity) target, vo.getTitle(), vo.getUrl(), false, null);
                break;
        }
    }
}
