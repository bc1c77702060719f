/*
 * Connects a set of screens to the app's Hilt dependency graph at the activity level. It is the
 * single object behind every listed activity's injector interface, and it hands view-model and
 * fragment construction on to child builders. It keeps two references, the singleton component and
 * a retained component, fixed at construction, and it passes both into each view-model component
 * builder it creates. View-model creation runs through getHiltInternalFactoryFactory, which pairs
 * the key set from getViewModelKeys with a fresh builder from getViewModelComponentBuilder, while
 * fragment components start from fragmentComponentBuilder. Nothing is cached: each of these calls
 * builds its result anew.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.internal.SetBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import com.dalvoza.toyotasmartgo.ui.main.MainActivity;
import com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.MainActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationActivity;
import com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.car_model.MatchCarModelActivity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.MatchCarModelActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.car_model.MatchCarModelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewActivity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiMatchingWebViewActivity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiMatchingWebViewActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiMatchingWebViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail.CarModelInfoSpecDetailActivity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail.CarModelInfoSpecDetailActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantActivity;
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelActivity;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.CarModelAddSuccessActivity;
import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.CarModelAddSuccessActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.CarModelAddSuccessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailActivity;
import com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditActivity;
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListActivity;
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersActivity;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentActivity;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultActivity;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentResultActivity;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentResultActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrdererInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.PlaceInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsActivity;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonActivity;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms.MembershipTermsListActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms.MembershipTermsListActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms.MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListActivity;
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.site.SiteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoActivity;
import com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity;
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.web_view.GrWebviewActivity;
import com.dalvoza.toyotasmartgo.ui.web_view.GrWebviewActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.web_view.GrWebviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalvoza.toyotasmartgo.ui.web_view.PaymentActivity;
import com.dalvoza.toyotasmartgo.ui.web_view.PaymentActivity_GeneratedInjector;
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity;
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity_GeneratedInjector;

import java.util.Set;

/**
 * One instance serves 35 activity injector interfaces at once, so every activity type listed gets
 * the same component object, cast to its own injector. The remaining interfaces are Hilt entry
 * points: they let the framework ask this component for the view-model factory pieces and for a
 * fragment component builder. ActivityComponent and GeneratedComponent mark it for Hilt's lookup.
 */
public final class ActivityComponentImpl implements MainActivity_GeneratedInjector, OtpVerificationActivity_GeneratedInjector, MatchCarModelActivity_GeneratedInjector, CarModelInfoActivity_GeneratedInjector, AiLocationCheckWebViewActivity_GeneratedInjector, AiMatchingWebViewActivity_GeneratedInjector, CarModelInfoSpecDetailActivity_GeneratedInjector, ConsultantActivity_GeneratedInjector, InstantAppointmentActivity_GeneratedInjector, PurchasableCarModelActivity_GeneratedInjector, CarModelAddSuccessActivity_GeneratedInjector, CarFavoriteDetailActivity_GeneratedInjector, CarFavoriteEditActivity_GeneratedInjector, CarFavoriteListActivity_GeneratedInjector, OrderCarOffersActivity_GeneratedInjector, TestDriveAppointmentActivity_GeneratedInjector, TestDriveAppointmentResultActivity_GeneratedInjector, OrderCarAppointmentActivity_GeneratedInjector, OrderCarAppointmentResultActivity_GeneratedInjector, CarCompareModelsActivity_GeneratedInjector, CarComparisonActivity_GeneratedInjector, AppointmentHistoryActivity_GeneratedInjector, AppointmentHistoryListActivity_GeneratedInjector, MemberServicesActivity_GeneratedInjector, MembershipTermsListActivity_GeneratedInjector, NotificationListActivity_GeneratedInjector, NotificationListContentActivity_GeneratedInjector, OrderHistoryActivity_GeneratedInjector, OrderHistoryListActivity_GeneratedInjector, RedeemGiftListActivity_GeneratedInjector, SiteInfoActivity_GeneratedInjector, TermsViewActivity_GeneratedInjector, GrWebviewActivity_GeneratedInjector, PaymentActivity_GeneratedInjector, WebviewActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityComponent, GeneratedComponent {

    // Set once by the constructor and never reassigned. getViewModelComponentBuilder copies this
    // reference into every view-model builder, so view models reach app-wide bindings through it.
    public final AppComponentImpl singletonComponent;

    // Like singletonComponent, this is fixed for the life of this object and handed unchanged to
    // each view-model builder.
    public final ComponentHolder activityRetainedComponent;

    public final ActivityComponentImpl self = this;

    // Stores both arguments as given, with no checks. A null passed here is not caught at this
    // point and is carried into every builder that getViewModelComponentBuilder returns.
    public ActivityComponentImpl(AppComponentImpl singletonComponent, ComponentHolder activityRetainedComponent) {

        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

    }

    // Each inject method in this class has an empty body, so calling it leaves the activity
    // exactly as it was. An activity still compiles against its injector interface and can call
    // this safely, but no field is set. Any field that an activity expects to receive must be
    // assigned in the matching body here.
    @Override
    public final void injectMainActivity(MainActivity activity) {

    }

    // Same as injectMainActivity: no field of the activity is touched. Its view model is still
    // reachable, because the OTP verification key is in getViewModelKeys.
    @Override
    public final void injectOtpVerificationActivity(OtpVerificationActivity activity) {

    }

    @Override
    public final void injectMatchCarModelActivity(MatchCarModelActivity activity) {

    }

    @Override
    public final void injectCarModelInfoActivity(CarModelInfoActivity activity) {

    }

    @Override
    public final void injectAiLocationCheckWebViewActivity(AiLocationCheckWebViewActivity activity) {

    }

    @Override
    public final void injectAiMatchingWebViewActivity(AiMatchingWebViewActivity activity) {

    }

    // Like the other inject methods this assigns nothing. Unlike most activities here, no
    // CarModelInfoSpecDetail view-model key appears in getViewModelKeys.
    @Override
    public final void injectCarModelInfoSpecDetailActivity(CarModelInfoSpecDetailActivity activity) {

    }

    // Assigns nothing to the activity. No Consultant view-model key is registered in
    // getViewModelKeys either.
    @Override
    public final void injectConsultantActivity(ConsultantActivity activity) {

    }

    @Override
    public final void injectInstantAppointmentActivity(InstantAppointmentActivity activity) {

    }

    @Override
    public final void injectPurchasableCarModelActivity(PurchasableCarModelActivity activity) {

    }

    @Override
    public final void injectCarModelAddSuccessActivity(CarModelAddSuccessActivity activity) {

    }

    @Override
    public final void injectCarFavoriteDetailActivity(CarFavoriteDetailActivity activity) {

    }

    @Override
    public final void injectCarFavoriteEditActivity(CarFavoriteEditActivity activity) {

    }

    // Leaves the activity unchanged. Two favorite-list keys are registered in getViewModelKeys:
    // one for the list view model and one for the list fragment's view model. Both can therefore
    // be created through the same factory.
    @Override
    public final void injectCarFavoriteListActivity(CarFavoriteListActivity activity) {

    }

    @Override
    public final void injectOrderCarOffersActivity(OrderCarOffersActivity activity) {

    }

    @Override
    public final void injectTestDriveAppointmentActivity(TestDriveAppointmentActivity activity) {

    }

    @Override
    public final void injectTestDriveAppointmentResultActivity(TestDriveAppointmentResultActivity activity) {

    }

    // Assigns nothing. The order appointment flow has several view-model keys in getViewModelKeys
    // besides its own: orderer, place, car model information, accessories, installment, insurance
    // and rent.
    @Override
    public final void injectOrderCarAppointmentActivity(OrderCarAppointmentActivity activity) {

    }

    @Override
    public final void injectOrderCarAppointmentResultActivity(OrderCarAppointmentResultActivity activity) {

    }

    @Override
    public final void injectCarCompareModelsActivity(CarCompareModelsActivity activity) {

    }

    @Override
    public final void injectCarComparisonActivity(CarComparisonActivity activity) {

    }

    @Override
    public final void injectAppointmentHistoryActivity(AppointmentHistoryActivity activity) {

    }

    @Override
    public final void injectAppointmentHistoryListActivity(AppointmentHistoryListActivity activity) {

    }

    @Override
    public final void injectMemberServicesActivity(MemberServicesActivity activity) {

    }

    @Override
    public final void injectMembershipTermsListActivity(MembershipTermsListActivity activity) {

    }

    @Override
    public final void injectNotificationListActivity(NotificationListActivity activity) {

    }

    // Leaves the activity unchanged. Both notification list keys, the list and its content, appear
    // in getViewModelKeys.
    @Override
    public final void injectNotificationListContentActivity(NotificationListContentActivity activity) {

    }

    @Override
    public final void injectOrderHistoryActivity(OrderHistoryActivity activity) {

    }

    @Override
    public final void injectOrderHistoryListActivity(OrderHistoryListActivity activity) {

    }

    @Override
    public final void injectRedeemGiftListActivity(RedeemGiftListActivity activity) {

    }

    // Assigns nothing. Besides the site info key, getViewModelKeys also registers site, site list
    // and site map keys, none of which has its own inject method in this class.
    @Override
    public final void injectSiteInfoActivity(SiteInfoActivity activity) {

    }

    @Override
    public final void injectTermsViewActivity(TermsViewActivity activity) {

    }

    @Override
    public final void injectGrWebviewActivity(GrWebviewActivity activity) {

    }

    // Assigns nothing. No Payment view-model key is registered in getViewModelKeys.
    @Override
    public final void injectPaymentActivity(PaymentActivity activity) {

    }

    // Last of the 35 inject methods; like all of them it sets nothing on the activity. No Webview
    // view-model key is registered, only the GrWebview one.
    @Override
    public final void injectWebviewActivity(WebviewActivity activity) {

    }

    // Builds the object Hilt uses to decide how a view model is created for these activities. The
    // object is made from two parts: the set of registered keys and a builder for a view-model
    // component. Both parts are made fresh on each call.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // getViewModelKeys runs first, then getViewModelComponentBuilder, and both results go
        // straight into the factory. No result is stored on this component, so a second call
        // repeats all 47 key lookups and creates a new builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    // Declared by the fragment entry point, hence the override. It is the only way shown here to
    // start a fragment-level component from this activity.
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call creates a new builder that holds this component. Two calls therefore return
        // independent builders that share the same activity component.
        return new FragmentCBuilder(this);
    }

    // Also declared by an entry-point interface, and called internally by
    // getHiltInternalFactoryFactory. The result lists which view models can be built through the
    // component builder. It is not limited to the activities injected above: keys such as Home,
    // Settings and the site list and map have no inject method of their own here.
    @Override
    public final Set<String> getViewModelKeys() {

        // Collect the keys of every Hilt view model available to activities
        SetBuilder keyBuilder = SetBuilder.newSetBuilder(47);
        // Each provide() call yields one String key, added in alphabetical order of the view
        // model's name. Order does not matter to callers because the result is a Set, and a key
        // added twice would appear only once. The 47 passed to newSetBuilder matches the 47 add
        // calls, so both should change together when a view model is added or removed.
        keyBuilder.add(AiLocationCheckWebViewViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(AiMatchingWebViewViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(AppointmentHistoryListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(AppointmentHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(CarCompareModelsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(CarComparisonViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(CarFavoriteDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(CarFavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // This key belongs to the favorite list fragment's view model rather than an activity's.
        // It is still registered in the activity-level set, so that view model can be created
        // through the same factory.
        keyBuilder.add(CarFavoriteListFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(CarFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(CarModelAddSuccessViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(CarModelInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(CarModelInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(CarModelViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(GrWebviewViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // No HomeActivity is injected by this component, yet the home view model's key is
        // registered. Screens hosted by these activities can therefore obtain it.
        keyBuilder.add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(InstantAppointmentInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(InstantAppointmentServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(InstantAppointmentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // The main activity's own view model key. MainActivity is the first inject method above,
        // and this key is what lets its view model be built through the component builder.
        keyBuilder.add(MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(MatchCarModelViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(MemberServicesViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(NotificationListContentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(NotificationListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrderCarAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrderCarAppointmentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrderCarInstallmentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrderCarInsuranceViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrderCarOffersViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrderCarRentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OrdererInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // Registers the OTP verification view model, matching the injectOtpVerificationActivity
        // method earlier in this class.
        keyBuilder.add(OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(PlaceInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(PurchasableCarModelViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(RedeemGiftListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // Settings has a key here but no matching activity in this component; the settings
        // sub-screens each have their own key further up.
        keyBuilder.add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(SiteInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(SiteListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(SiteMapViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // This is the fourth site-related key. SiteInfo appears above, and the site list and map
        // view models are registered just before this plain site one.
        keyBuilder.add(SiteViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(TermsViewViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(TestDriveAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // Final key; after it the builder holds all 47 contributions.
        keyBuilder.add(TestDriveAppointmentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // The raw Set returned by build() is returned as Set<String>. Every element came from a
        // provide() call in this method, so the elements match that type.
        Set keys = keyBuilder.build();
        // A new set object on every call; callers that hold on to an earlier result keep that
        // copy.
        return keys;
    }

    // The builder returned here is what the factory from getHiltInternalFactoryFactory uses to
    // make a view-model component for each view model whose key is registered.
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder per call, so state set on one builder never leaks into another caller's
        // builder.
        ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder();
        // Copies the singleton component reference stored by the constructor into the builder's
        // field l.
        viewModelComponentBuilder.l = this.singletonComponent;
        // Copies the retained component reference into the builder's field m. Both fields are set
        // before the builder is returned, so callers receive it already populated.
        viewModelComponentBuilder.m = this.activityRetainedComponent;
        // Returned as the ViewModelComponentBuilder interface; callers never see the concrete
        // builder type.
        return viewModelComponentBuilder;
    }
}
