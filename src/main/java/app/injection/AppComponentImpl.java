/*
 * Builds and holds the application-wide dependency graph. The constructor creates one provider per
 * service, API and repository, and passes each one only this component and a numeric id, never its
 * dependencies. The repository, preference-manager and error-handler providers are wrapped in
 * DoubleCheck, so every get() after the first returns one shared instance. The accessors turn
 * those providers into use cases on demand. No use case is cached: each call builds a new object
 * around the shared repository and the shared ErrorHandler.
 */
package app.injection;

import app.util.StringBuilderHelper;
import location.LocationRepository;
import carloanrepository.CarLoanRepository;
import repository.CarModelRepository;
import repository.LocationAnnouncementRepository;
import notification.NotificationRepository;
import home.HomeRepository;
import repository.TestDriveAppointmentRepository;
import repository.AuthRepository;
import com.dalvoza.toyotasmartgo.domain.repository.EventRepository;
import app.domain.aimatching.AiMatchingRepository;
import handler.ErrorHandler;
import app.session.PreferenceManager;
import app.di.SingletonCImpl;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import java.util.Collections;
import java.util.Set;

import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetUserMatchingStateUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendOtpUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.GetCarLoanUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelFilterListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelSearchRecordUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.SaveCarModelSearchRecordUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.event.SendFirebaseAnalyticsEventUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetReferralUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.location_announcement.GetLocationAnnouncementUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.GetNotificationListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetServiceTypeUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase;

public final class AppComponentImpl extends BaseViewModelImpl {
  /**
   * This is the parent singleton graph. BaseApplication reads its context field when it injects
   * the application.
   */
  public final SingletonCImpl singletonCImpl;

  /**
   * Field initializers run before the constructor body, so this is already non-null when the
   * constructor passes it to the providers below. Passing this field is the same as passing this.
   */
  public final AppComponentImpl appComponentImpl = this;

  /**
   * The provider fields are raw Provider types. Each accessor casts the result of get() to the
   * type it needs, so a provider that builds some other type fails with ClassCastException at that
   * cast.
   */
  public final Provider eventRepositoryProvider;
  
  public final Provider errorHandlerProvider;
  
  public final Provider preferenceManagerProvider;

  public final Provider httpLoggingInterceptorProvider;

  public final Provider callAdapterFactoryProvider;

  public final Provider authApiServiceHolderProvider;

  public final Provider gsonProvider;

  /**
   * It is typed as DelegateFactory rather than Provider so the constructor can give it its target
   * later through setDelegate.
   */
  public final DelegateFactory retrofitHolderProvider;


  public final Provider retrofitProvider;

  public final Provider okHttpClientProvider;

  public final Provider aiMatchingRepositoryProvider;

  public final Provider authRepositoryProvider;
  
  public final Provider carModelRepositoryProvider;

  public final Provider carLoanRepositoryProvider;

  public final Provider appointmentApiSourceProvider;

  public final Provider favoriteCarRepositoryProvider;

  public final Provider carModelApiProvider;

  public final Provider appointmentHistoryRepositoryProvider;

  public final Provider favoriteCarApiProvider;

  public final Provider orderRepositoryProvider;

  public final Provider carLoanApiProvider;

  public final Provider orderApiProvider;

  public final Provider messagingProvider;

  public final Provider homeApiProvider;

  public final Provider firebaseAnalyticsProvider;

  public final Provider settingsRepositoryProvider;

  public final Provider testDriveApiProvider;

  public final Provider locationApiProvider;

  public final Provider qrCodeRepositoryProvider;

  public final Provider notificationRepositoryProvider;

  public final Provider notificationApiProvider;

  public final Provider siteApiProvider;

  public final Provider orderCarOffersRepositoryProvider;

  public final Provider locationRepositoryProvider;

  public final Provider locationAnnouncementRepositoryProvider;

  public final Provider homeRepositoryProvider;

  public final Provider testDriveAppointmentRepositoryProvider;

  public final Provider scoreRepositoryProvider;

  public final Provider referralApiProvider;

  public final Provider userApiProvider;

  public final Provider salesRepositoryProvider;

  public final Provider carModelInfoApiProvider;

  public final Provider pushApiProvider;

  /**
   * Each repository provider is assigned right after the API provider whose id is one higher; for
   * example, carModelApi gets 17 and carModelRepository then gets 16. DoubleCheck makes each
   * wrapped ServiceProvider build at most once. The createProvider results get no such wrapper in
   * this class.
   */
  public AppComponentImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.gsonProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 1);
    // Because this provider is wrapped in DoubleCheck, getPreferenceManager and BaseApplication's
    // lifecycle observer receive the same PreferenceManager instance.
    this.preferenceManagerProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 0));
    this.firebaseAnalyticsProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 3);
    this.eventRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 2));
    this.errorHandlerProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 4));
    this.httpLoggingInterceptorProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 10);
    this.okHttpClientProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 9);
    this.callAdapterFactoryProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 11);
    // The DelegateFactory is created before provider12 and provider8 but filled only after them. Its
    // delegate is still null while those two are built.
    this.retrofitHolderProvider = new DelegateFactory();
    this.authApiServiceHolderProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 12);
    this.retrofitProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 8);
    // provider7 stays a local. After the assignment below, it can be reached only through
    // retrofitHolderProvider.
    Provider provider7 = StringBuilderHelper.createProvider(this.appComponentImpl, 7);
    // the delegate may only be set once
    DelegateFactory.setDelegate(this.retrofitHolderProvider, provider7);
    // From this point on, every get() on retrofitHolderProvider forwards to provider7.
    this.messagingProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 6);
    this.aiMatchingRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 5));
    // One AuthRepository instance backs four use cases: the sign-in check, OTP sending, the user
    // profile and the OAuth redirect.
    this.authRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 13));
    this.appointmentApiSourceProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 15);
    this.appointmentHistoryRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 14));
    this.carModelApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 17);
    this.carModelRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 16));
    this.favoriteCarApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 19);
    this.favoriteCarRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 18));
    this.carLoanApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 21);
    this.carLoanRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 20));
    this.orderApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 23);
    this.orderRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 22));
    this.homeApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 25);
    this.homeRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 24));
    this.locationApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 27);
    this.locationRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 26));
    this.testDriveApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 29);
    this.testDriveAppointmentRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 28));
    this.settingsRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 30));
    this.notificationApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 32);
    this.notificationRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 31));
    this.siteApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 34);
    this.qrCodeRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 33));
    this.referralApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 36);
    this.scoreRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 35));
    this.userApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 38);
    this.orderCarOffersRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 37));
    this.carModelInfoApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 40);
    this.salesRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 39));
    this.pushApiProvider = StringBuilderHelper.createProvider(this.appComponentImpl, 42);
    // This is the last assignment, so every provider field is set before any accessor can run. The
    // accessors dereference these fields without checks.
    this.locationAnnouncementRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 41));
  }

  /**
   * Each call returns a new builder. Every builder holds this component, so the retained
   * components it builds can reach the providers above.
   */
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(this);
  }

  // No module contributes to the flag set, so Hilt fragments keep the getContext() fix.
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * The cast assumes that the provider with id 0 builds a PreferenceManager. Because of
   * DoubleCheck, the same object comes back on every call.
   */
  @Override
  public final PreferenceManager getPreferenceManager() { return (PreferenceManager)this.preferenceManagerProvider.get(); }

  /**
   * Each call builds a new use case, but its EventRepository and ErrorHandler are the shared
   * DoubleCheck instances. As a result, two calls return different objects over the same
   * repository. BaseApplication calls this once to build the lifecycle observer.
   */
  @Override
  public final SendFirebaseAnalyticsEventUseCase getFirebaseAnalyticsEventUseCase() {
    return new SendFirebaseAnalyticsEventUseCase((EventRepository)this.eventRepositoryProvider.get(), (ErrorHandler)this.errorHandlerProvider.get());
  }

  /**
   * Builds a fresh use case over the shared AuthRepository and ErrorHandler.
   */
  @Override
  public final CheckSignInUseCase checkSignInUseCase() {
    return new CheckSignInUseCase((AuthRepository)this.authRepositoryProvider.get(), (ErrorHandler)this.errorHandlerProvider.get());
  }

  /**
   * The AiMatchingRepository (id 5) is shared with every other caller of that provider.
   */
  @Override
  public final GetUserMatchingStateUseCase getUserMatchingStateUseCase() {
    return new GetUserMatchingStateUseCase((AiMatchingRepository)this.aiMatchingRepositoryProvider.get(), (ErrorHandler)this.errorHandlerProvider.get());
  }

  /**
   * The static helpers take the component as an argument. Like the instance accessors, they build
   * a fresh use case on every call, and a null instance throws NullPointerException at the first
   * field read.
   */
  public static GetCarLoanUseCase getCarLoanUseCase(AppComponentImpl instance) {
    return new GetCarLoanUseCase((CarLoanRepository)instance.carLoanRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  /**
   * Uses the same AuthRepository object as checkSignInUseCase, getUserProfileUseCase and
   * redirectHotaiOauthUrlUseCase.
   */
  public static SendOtpUseCase sendOtpUseCase(AppComponentImpl instance) {
    return new SendOtpUseCase((AuthRepository)instance.authRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  /**
   * Built on the shared HomeRepository, which is the provider with id 24.
   */
  public static GetReferralUrlUseCase getReferralUrlUseCase(AppComponentImpl instance) {
    return new GetReferralUrlUseCase((HomeRepository)instance.homeRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  public static GetUserProfileUseCase getUserProfileUseCase(AppComponentImpl instance) {
    return new GetUserProfileUseCase((AuthRepository)instance.authRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  /**
   * Built on the shared NotificationRepository, which is the provider with id 31.
   */
  public static GetNotificationListUseCase getNotificationListUseCase(AppComponentImpl instance) {
    return new GetNotificationListUseCase((NotificationRepository)instance.notificationRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  public static RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase(AppComponentImpl instance) {
    return new RedirectHotaiOauthUrlUseCase((AuthRepository)instance.authRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  /**
   * Built on the shared LocationRepository, which is the provider with id 26.
   */
  public static FetchCityListUseCase fetchCityListUseCase(AppComponentImpl instance) {
    return new FetchCityListUseCase((LocationRepository)instance.locationRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  /**
   * Five use cases share one CarModelRepository instance (id 16): this list use case, the filter
   * list, both search-record use cases and the model info use case.
   */
  public static GetCarModelListUseCase getCarModelListUseCase(AppComponentImpl instance) {
    return new GetCarModelListUseCase((CarModelRepository)instance.carModelRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  public static GetCarModelFilterListUseCase getCarModelFilterListUseCase(AppComponentImpl instance) {
    return new GetCarModelFilterListUseCase((CarModelRepository)instance.carModelRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  /**
   * GetServiceTypeUseCase and GetSiteListUseCase both wrap the same TestDriveAppointmentRepository
   * instance (id 28).
   */
  public static GetServiceTypeUseCase getServiceTypeUseCase(AppComponentImpl instance) {
    return new GetServiceTypeUseCase((TestDriveAppointmentRepository)instance.testDriveAppointmentRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  public static GetSiteListUseCase getSiteListUseCase(AppComponentImpl instance) {
    return new GetSiteListUseCase((TestDriveAppointmentRepository)instance.testDriveAppointmentRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  public static GetCarModelSearchRecordUseCase getCarModelSearchRecordUseCase(AppComponentImpl instance) {
      return new GetCarModelSearchRecordUseCase((CarModelRepository)instance.carModelRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  public static SaveCarModelSearchRecordUseCase saveCarModelSearchRecordUseCase(AppComponentImpl instance) {
      return new SaveCarModelSearchRecordUseCase((CarModelRepository)instance.carModelRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  public static GetCarModelInfoUseCase getCarModelInfoUseCase(AppComponentImpl instance) {
      return new GetCarModelInfoUseCase((CarModelRepository)instance.carModelRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }

  /**
   * Uses id 41, the last provider the constructor assigns.
   */
  public static GetLocationAnnouncementUseCase getLocationAnnouncementUseCase(AppComponentImpl instance) {
    return new GetLocationAnnouncementUseCase((LocationAnnouncementRepository)instance.locationAnnouncementRepositoryProvider.get(), (ErrorHandler)instance.errorHandlerProvider.get());
  }
}
