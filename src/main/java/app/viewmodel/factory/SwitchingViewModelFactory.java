/*
 * Creates view models in one of two modes chosen at construction. In mode 0 it builds a new
 * view-model component for each request, using the stored component builder, the SavedStateHandle
 * taken from the extras and a new CloseableRegistry. It then finds the requested class name in a
 * fixed table of 47 providers and returns that provider's instance, with the registry's closeAll
 * attached. In any other mode it treats the stored source as a Context, reaches the application
 * component and returns a new object built from a ComponentHolder and the extras.
 */
package app.viewmodel.factory;

import app.injection.AppComponentImpl;
import app.injection.ComponentHolder;
import app.injection.ViewModelCImpl;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.k_2;

import app.functions.UnaryInvoker;

import provider.ViewModelFactoryProvider;

import com.google.firebase.messaging.t_2;

import dagger.hilt.android.internal.managers.c_2;
import dagger.hilt.android.internal.managers.j_2;

import extras.ExtrasStore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import hilt.ViewModelFactoryComponent;

import runtime.RuntimeChecks;

public final class SwitchingViewModelFactory implements Z_2 {

    // 0 creates @HiltViewModel instances, any other value the retained component view model
    public final int providerType;

    public final Object factory;
    /**
     * In mode 0 this must be a ViewModelFactoryComponent that is also a t_2; in other modes it
     * must be a Context. Otherwise the casts in b throw ClassCastException.
     */
    public final Object source;

    /**
     * The parameter names do not match the fields. The first argument is the mode, the second is
     * stored as factory and the third as source.
     */
    public SwitchingViewModelFactory(int delegate, Object modelCImpl, Object hiltFactoryDelegate) {
        this.providerType = delegate;
        this.factory = modelCImpl;
        this.source = hiltFactoryDelegate;
    }

    @Override
    public final ViewModel b(Class cls, ExtrasStore mutableCreationExtras) {
        switch (this.providerType) {
            case 0:
                // A new registry is made for every call, so no two view models created here share
                // one.
                CloseableRegistry closeableRegistry = new CloseableRegistry();
                ViewModelFactoryComponent viewModelFactoryComponent = (ViewModelFactoryComponent) this.source;
                // The handle comes from the caller's extras, so this path needs extras that can
                // supply one.
                SavedStateHandle savedStateHandle = k_2.b(mutableCreationExtras);
                t_2 componentBuilder = (t_2) viewModelFactoryComponent;
                componentBuilder.getClass();
                // These builder fields are overwritten on every call, so afterwards they hold the
                // values from the most recent request.
                componentBuilder.n = savedStateHandle;
                componentBuilder.o = closeableRegistry;
                // The new component combines the app component and component holder already on the
                // builder with this request's handle.
                ViewModelCImpl viewModelComponent = new ViewModelCImpl((AppComponentImpl) componentBuilder.l, (ComponentHolder) componentBuilder.m, savedStateHandle);
                // The entry point is cast back to ViewModelCImpl, and its provider fields fill the
                // table below.
                ViewModelCImpl entryPoint = (ViewModelCImpl) (ViewModelComponentBuilder) RuntimeChecks.getEntryPoint(ViewModelComponentBuilder.class, viewModelComponent);
                entryPoint.getClass();

                // The capacity is 47 / 0.75 + 1 = 63.67, truncated to 63. HashMap rounds that up
                // to a table of 64 with a resize threshold of 48, so all 47 entries fit without
                // rehashing.
                Map map = new LinkedHashMap((int) (47 / 0.75F + 1.0F));
                // Keys are fully qualified class names matched against cls.getName(). A view model
                // that is renamed or moved needs its key changed here as well.
                map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewViewModel", entryPoint.aiLocationCheckWebViewViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiMatchingWebViewViewModel", entryPoint.aiMatchingWebViewViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListViewModel", entryPoint.appointmentHistoryListViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryViewModel", entryPoint.appointmentHistoryViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsViewModel", entryPoint.carCompareModelsViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonViewModel", entryPoint.carComparisonViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailViewModel", entryPoint.carFavoriteDetailViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditViewModel", entryPoint.carFavoriteEditViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListFragmentViewModel", entryPoint.carFavoriteListFragmentViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListViewModel", entryPoint.carFavoriteListViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.CarModelAddSuccessViewModel", entryPoint.carModelAddSuccessViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoViewModel", entryPoint.carModelInfoViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelInformationViewModel", entryPoint.carModelInformationViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelViewModel", entryPoint.carModelViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.web_view.GrWebviewViewModel", entryPoint.grWebviewViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.home.HomeViewModel", entryPoint.homeViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoViewModel", entryPoint.instantAppointmentInfoViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceViewModel", entryPoint.instantAppointmentServiceViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentViewModel", entryPoint.instantAppointmentViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel", entryPoint.mainActivityViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.MatchCarModelViewModel", entryPoint.matchCarModelViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesViewModel", entryPoint.memberServicesViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms.MembershipTermsListViewModel", entryPoint.membershipTermsListViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentViewModel", entryPoint.notificationListContentViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListViewModel", entryPoint.notificationListViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesViewModel", entryPoint.orderCarAccessoriesViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentResultViewModel", entryPoint.orderCarAppointmentResultViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentViewModel", entryPoint.orderCarAppointmentViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentViewModel", entryPoint.orderCarInstallmentViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceViewModel", entryPoint.orderCarInsuranceViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersViewModel", entryPoint.orderCarOffersViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentViewModel", entryPoint.orderCarRentViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListViewModel", entryPoint.orderHistoryListViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryViewModel", entryPoint.orderHistoryViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrdererInformationViewModel", entryPoint.ordererInformationViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationViewModel", entryPoint.otpVerificationViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.PlaceInformationViewModel", entryPoint.placeInformationViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelViewModel", entryPoint.purchasableCarModelViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListViewModel", entryPoint.redeemGiftListViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.settings.SettingsViewModel", entryPoint.settingsViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoViewModel", entryPoint.siteInfoViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListViewModel", entryPoint.siteListViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapViewModel", entryPoint.siteMapViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.site.SiteViewModel", entryPoint.siteViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewViewModel", entryPoint.termsViewViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultViewModel", entryPoint.testDriveAppointmentResultViewModelProvider);
                map.put("com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentViewModel", entryPoint.testDriveAppointmentViewModelProvider);

                // The table is exposed read-only. With 47 entries, the empty-map branch is not
                // taken.
                Map defaultImpl = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
                // This is null when the class has no entry in the table. That case is reported
                // below rather than here.
                ViewModelFactoryProvider viewModelFactoryProvider = (ViewModelFactoryProvider) defaultImpl.get(cls.getName());
                // The callback is optional. It is present only if the caller stored one in the
                // extras under the router's key.
                UnaryInvoker creationCallback = (UnaryInvoker) mutableCreationExtras.entries.get(HiltViewModelRouterFactory.ASSISTED_CREATION_KEY);

                ((ViewModelCImpl) (ViewModelComponentBuilder) RuntimeChecks.getEntryPoint(ViewModelComponentBuilder.class, viewModelComponent)).getClass();
                // Assisted lookups go to an empty map, so modelClass is null for every class and
                // the first branch below decides the outcome.
                Object modelClass = Collections.emptyMap().get(cls.getName());
                ViewModel viewModel;
                if (modelClass == null) {
                    // A callback with no assisted factory is an error, and so is a class missing
                    // from the provider table. Otherwise the provider creates the instance.
                    if (creationCallback != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (viewModelFactoryProvider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    viewModel = (ViewModel) viewModelFactoryProvider.get();
                } else if (viewModelFactoryProvider != null) {
                    throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                } else {
                    if (creationCallback == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    viewModel = (ViewModel) creationCallback.invoke(modelClass);
                }
                // When the view model is cleared, closeAll runs. It throws if that happens off the
                // main thread.
                viewModel.addCloseable(closeableRegistry::closeAll);
                return viewModel;

            default:
                // In any mode other than 0, the extras are stored in field a of a new j_2, which
                // goes into the returned object.
                j_2 retainedState = new j_2();
                retainedState.a = mutableCreationExtras;
                // Here source must be a Context. The entry point found for it is cast to
                // AppComponentImpl to reach its appComponent.
                Object appEntryPoint = com.bumptech.glide.e_2.Q((Context) this.source, c_2.class);
                AppComponentImpl appComponentImpl = ((AppComponentImpl) appEntryPoint).appComponent;
                // A fresh ComponentHolder wraps the application component for each call, so every
                // returned object gets its own holder.
                ComponentHolder componentHolder = new ComponentHolder(appComponentImpl);
                return new dagger.hilt.android.internal.managers.d_2(componentHolder, retainedState);
        }
    }
}
