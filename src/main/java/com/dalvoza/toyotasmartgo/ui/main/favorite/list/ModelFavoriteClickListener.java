/*
 * Forwards a click on a favorite car-model row to the adapter's view holder handlers. It passes
 * the adapter and holder that were captured when the listener was built.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import android.view.View;

public final class ModelFavoriteClickListener implements View.OnClickListener {
    public final int actionId;
    public final CarModelFavoriteListAdapter adapter;
    /**
     * The holder is captured per listener, so the handler always receives the row this listener
     * was attached to.
     */
    public final CarModelFavoriteListAdapter.ViewHolder viewHolder;

    public ModelFavoriteClickListener(CarModelFavoriteListAdapter carModelFavoriteListAdapter, CarModelFavoriteListAdapter.ViewHolder viewHolder, int actionId) {
        this.actionId = actionId;
        this.adapter = carModelFavoriteListAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        CarModelFavoriteListAdapter.ViewHolder viewHolder = this.viewHolder;
        CarModelFavoriteListAdapter carModelFavoriteListAdapter = this.adapter;
        // Id 0 is an item tap. Every other id, for example 1, is treated as a delete click.
        switch (actionId) {
            case 0:
                CarModelFavoriteListAdapter.ViewHolder.handleItemClick(carModelFavoriteListAdapter, viewHolder, view);
                return;
            default:
                CarModelFavoriteListAdapter.ViewHolder.handleDeleteClick(carModelFavoriteListAdapter, viewHolder, view);
                return;
        }
    }
}
