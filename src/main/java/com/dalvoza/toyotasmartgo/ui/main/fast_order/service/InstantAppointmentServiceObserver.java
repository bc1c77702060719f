/*
 * Forwards each value a lifecycle Observer receives, together with a stored UnaryInvoker, to one
 * of thirty static handlers spread over the appointment service, favorite and home screens. The
 * handler is chosen by a type code fixed at construction, so one instance always routes to the
 * same handler. The same class serves observers owned by view models, fragments and activities
 * alike.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service;

import androidx.lifecycle.Observer;

import com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailActivity;
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditActivity;
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditViewModel;
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListFragment;
import com.dalvoza.toyotasmartgo.ui.main.home.HomeFragment;

import app.functions.UnaryInvoker;

public final class InstantAppointmentServiceObserver implements Observer {
    // Selects which handler receives the changed value.
    public final int type;

    /**
     * Passed unchanged as the second argument to whichever handler the type selects.
     */
    public final UnaryInvoker fragment;

    /**
     * Any int is accepted and the code alone decides the handler, so renumbering a case reroutes
     * every observer built with that number.
     */
    public InstantAppointmentServiceObserver(int type, UnaryInvoker fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case hands over the raw value and leaves any cast to the handler; for example, type
        // 14 delivers it to CarFavoriteEditActivity.observeSaveResult and type 7 to
        // InstantAppointmentServiceViewModel.observeRawCarModelInfo.
        switch (type) {
            case 0:
                // Codes 0 to 4 feed the service fragment's car model list, service type list, car
                // model info, loading and error handlers.
                InstantAppointmentServiceFragment.observeCarModelList(obj, fragment);
                return;
            case 1:
                InstantAppointmentServiceFragment.observeServiceTypeList(obj, fragment);
                return;
            case 2:
                InstantAppointmentServiceFragment.observeCarModelInfo(obj, fragment);
                return;
            case 3:
                InstantAppointmentServiceFragment.observeLoading(obj, fragment);
                return;
            case 4:
                InstantAppointmentServiceFragment.observeError(obj, fragment);
                return;
            case 5:
                // Codes 5 to 9 reach static methods on InstantAppointmentServiceViewModel, so this
                // class also serves that view model's own observers.
                InstantAppointmentServiceViewModel.observeRawCarModelList(obj, fragment);
                return;
            case 6:
                InstantAppointmentServiceViewModel.observeRawServiceTypeList(obj, fragment);
                return;
            case 7:
                InstantAppointmentServiceViewModel.observeRawCarModelInfo(obj, fragment);
                return;
            case 8:
                InstantAppointmentServiceViewModel.observeSelectedCarModel(obj, fragment);
                return;
            case 9:
                InstantAppointmentServiceViewModel.observeSelectedServiceType(obj, fragment);
                return;
            case 10:
                // Code 10 is the only one routed to CarFavoriteDetailActivity; codes 11 to 19 all
                // go to CarFavoriteEditActivity.
                CarFavoriteDetailActivity.observeFavoriteDetail(obj, fragment);
                return;
            case 11:
                CarFavoriteEditActivity.observeFavoriteDetail(obj, fragment);
                return;
            case 12:
                CarFavoriteEditActivity.observeCarModelList(obj, fragment);
                return;
            case 13:
                CarFavoriteEditActivity.observeColorList(obj, fragment);
                return;
            case 14:
                CarFavoriteEditActivity.observeSaveResult(obj, fragment);
                return;
            case 15:
                CarFavoriteEditActivity.observeDeleteResult(obj, fragment);
                return;
            case 16:
                CarFavoriteEditActivity.observeLoading(obj, fragment);
                return;
            case 17:
                CarFavoriteEditActivity.observeError(obj, fragment);
                return;
            case 18:
                CarFavoriteEditActivity.observeSelectedCarModel(obj, fragment);
                return;
            case 19:
                CarFavoriteEditActivity.observeSelectedColor(obj, fragment);
                return;
            case 20:
                // Codes 20 to 25 go to CarFavoriteEditViewModel, ending with its form validity
                // handler.
                CarFavoriteEditViewModel.observeRawFavoriteDetail(obj, fragment);
                return;
            case 21:
                CarFavoriteEditViewModel.observeRawCarModelList(obj, fragment);
                return;
            case 22:
                CarFavoriteEditViewModel.observeRawColorList(obj, fragment);
                return;
            case 23:
                CarFavoriteEditViewModel.observeSelectedCarModel(obj, fragment);
                return;
            case 24:
                CarFavoriteEditViewModel.observeSelectedColor(obj, fragment);
                return;
            case 25:
                CarFavoriteEditViewModel.observeFormValidity(obj, fragment);
                return;
            case 26:
                // Codes 26 and 27 serve CarFavoriteListFragment's list and delete results.
                CarFavoriteListFragment.observeFavoriteList(obj, fragment);
                return;
            case 27:
                CarFavoriteListFragment.observeDeleteResult(obj, fragment);
                return;
            case 28:
                HomeFragment.observeBannerList(obj, fragment);
                return;
            // Catches 29 and above as well as negative codes, so 40 or -1 both reach
            // observeNewsList.
            default:
                HomeFragment.observeNewsList(obj, fragment);
                return;
        }
    }
}
