/*
 * Builds each dependency of the app's object graph on demand: a ServiceProvider is bound to one
 * integer index, and get() runs the matching case, which fetches its own inputs through the
 * provider fields of the shared AppComponentImpl. The network chain runs from the logging
 * interceptor and PreferenceManager into the OkHttpClient, then into Retrofit together with Gson,
 * the RxJava3 adapter and ErrorHandler, and finally into RetrofitHolder. Each API case creates its
 * interface from that holder's Retrofit, and the repository cases wrap the API in an
 * ApiClientHolder alongside new helper objects. The one cycle, Retrofit needing the auth API that
 * itself needs Retrofit, is broken by giving Retrofit a lazy handle instead of a resolved value.
 */
package app.injection;

import android.content.Context;

import app.analytics.EventRepositoryImpl;
import app.api.ApiClientHolder;
import app.appointment.AppointmentHistoryRepository;
import app.api.appointment.AppointmentHistoryApi;
import app.api.auth.AuthApi;
import app.auth.mapper.AuthDependencies;
import salesdata.SalesRepositoryImpl;
import salesapi.SalesApi;
import carloanapi.CarLoanApiService;
import api.CarModelApi;
import filter.FilterItemMapper;
import app.carmodel.mapper.CarModelRepository;
import infomapper.ModelDtoMapper;
import infomapper.CarModelInfoMapperSet;
import app.data.mapper.CarLoanMapperDependencies;
import handler.ErrorHandler;
import app.favorite.FavoriteCarDetailDependencies;
import favoriteapi.FavoriteCarService;
import dagger.Lazy;
import homedata.HomeRepositoryImpl;
import homeapi.HomeApi;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import app.location.LocationRepositoryImpl;
import locationapi.LocationApi;
import app.aimatching.AiMatchingRepositoryImpl;
import app.api.aimatching.AiMatchingApi;
import app.network.AuthCallAdapterFactory;
import app.network.AuthHeaderInterceptor;
import app.network.RetrofitHolder;
import app.notification.api.NotificationRepository;
import notificationapi.NotificationApi;
import api.OrderApi;
import settingsdata.SettingsRepositoryImpl;
import announcementapi.LocationAnnouncementApi;
import scoredata.ScoreRepositoryImpl;
import scoreapi.ScoreApi;
import handler.ErrorHandlerImpl;
import app.session.DefaultFactories;
import app.session.EncryptedPreferenceStore;
import app.session.PreferenceManager;
import qrcodedata.QrCodeRepositoryImpl;
import qrcodeapi.QrCodeApi;
import api.TestDriveAppointmentApi;
import offersdata.OrderCarOffersRepositoryImpl;
import offersapi.OrderCarOffersApi;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvoza.toyotasmartgo.data.network.NetworkManager;

import messaging.dependencies.PushDependencies;
import order.OrderRepositoryImpl;
import testdrive.mapper.TestDriveMappers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Implements javax.inject.Provider so one class can serve every binding; which object get() yields
 * depends only on the index passed at construction.
 */
public final class ServiceProvider implements Provider {
  /**
   * Component whose provider fields the cases read; inputs are reached only through those fields,
   * so whether an input is rebuilt or reused depends on what each field holds, not on this class.
   */
  public final AppComponentImpl module;

  /**
   * Selects the case in get(); valid values run from 0 through 41, and nothing checks this until
   * get() is first called.
   */
  public final int index;

  public ServiceProvider(AppComponentImpl module, int index) {
    this.module = module;
    this.index = index;
  }

  @Override
  public final Object get() {
    // Each call runs the chosen case body afresh; nothing in this class caches a result between
    // calls.
    switch (index) {
      case 0: // EncryptedPreferenceStore
      {
        Context context = module.singletonCImpl.context;
        // A null context fails here with NullPointerException from checkNotNullFromProvides,
        // before the store is constructed.
        Preconditions.checkNotNullFromProvides(context);
        // The store shares the module's Gson rather than building its own.
        return new EncryptedPreferenceStore(context, (Gson) module.gsonProvider.get());
      }

      // IDENTITY keeps JSON keys equal to Java field names, so a field named someField is read
      // from and written to the key someField unchanged.
      case 1: // Gson
      {
        // This is the only factory registered.
        NetworkManager.HiddenAnnotationExclusionStrategy strategy = new NetworkManager.HiddenAnnotationExclusionStrategy();
        // The strategy is applied to both serialization and deserialization
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .registerTypeAdapterFactory(new NetworkManager.SkipParsingErrorTypeAdapterFactory())
            .addSerializationExclusionStrategy(strategy).addDeserializationExclusionStrategy(strategy).create();
      }

      case 2: // EventRepositoryImpl
      return new EventRepositoryImpl((FirebaseAnalytics) module.firebaseAnalyticsProvider.get());

      case 3: // FirebaseAnalytics
      {
        Context context = module.singletonCImpl.context;
        Preconditions.checkNotNullFromProvides(context);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        // getInstance is a Java call whose nullability Kotlin cannot see, so a null result is
        // rejected here with a NullPointerException naming the expression instead of surfacing
        // later in EventRepositoryImpl.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        return instance;
      }

      case 4: // ErrorHandlerImpl
      return new ErrorHandlerImpl((Gson) module.gsonProvider.get());

      case 5: // AiMatchingRepositoryImpl
      // The API comes from messagingProvider and is cast to AiMatchingApi; if that provider yields
      // another runtime type, this call fails with ClassCastException. Each DefaultFactories
      // argument is its own new instance.
      return new AiMatchingRepositoryImpl(new ApiClientHolder((AiMatchingApi) module.messagingProvider.get()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories());

      case 6: // AiMatchingApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        // Rejects a null holder before its retrofit field is dereferenced; the same steps of
        // parameter check, create and non-null check repeat in every API case below.
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        // Retrofit.create returns a dynamic proxy implementing the interface, and throws
        // IllegalArgumentException if the class passed is not an interface.
        AiMatchingApi api = (AiMatchingApi) retrofitHolder.retrofit.create(AiMatchingApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 7: // RetrofitHolder
      {
        Retrofit retrofit = (Retrofit) module.retrofitProvider.get();
        // RetrofitHolder only wraps the built Retrofit, so every API case reaches the configured
        // client, converters and adapters through this one object.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return new RetrofitHolder(retrofit);
      }

      case 8: // Retrofit
      {
        OkHttpClient client = (OkHttpClient) module.okHttpClientProvider.get();
        RxJava3CallAdapterFactory callAdapterFactory = (RxJava3CallAdapterFactory) module.callAdapterFactoryProvider.get();
        ErrorHandler errorHandler = (ErrorHandler) module.errorHandlerProvider.get();
        PreferenceManager preferenceManager = (PreferenceManager) module.preferenceManagerProvider.get();
        // The provider is held instead of calling get() here because the auth service (case 12)
        // needs RetrofitHolder, which needs this Retrofit. Resolving it now would re-enter this
        // case before the client exists.
        Provider authApiProvider = module.authApiServiceHolderProvider;
        // Wraps the provider so the auth service is created lazily and only once
        Lazy authApiServiceHolder = DoubleCheck.lazy(authApiProvider);
        // The RxJava3 factory goes inside AuthCallAdapterFactory rather than onto the builder, so
        // the auth factory is the only call adapter this builder registers ahead of Retrofit's
        // defaults.
        AuthCallAdapterFactory authCallAdapterFactory = new AuthCallAdapterFactory(callAdapterFactory, errorHandler, preferenceManager, authApiServiceHolder);
        Gson gson = (Gson) module.gsonProvider.get();
        Intrinsics.checkNotNullParameter(client, "httpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // The system property app.baseUrl points the client at another server (the stand-in server).
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("app.baseUrl", "https://cdn.example/"));
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // Retrofit resolves relative endpoint paths against the base URL, so its last path segment
        // must be empty. A base ending in /api/ has segments [api, ""] and passes; one ending in
        // /api has segments [api] and the build stops here with IllegalArgumentException.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
          String message = "baseUrl must end in /: " + baseUrl;
          throw new IllegalArgumentException(message);
        }
        // The auth adapter is added before the platform defaults, so it sits ahead of them; the
        // built-in converters come first, then the JSON converter, then the platform defaults.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addCallAdapterFactory(authCallAdapterFactory).addConverterFactory(GsonConverterFactory.create(gson)).build();
      }

      case 9: // OkHttpClient
      {
        HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) module.httpLoggingInterceptorProvider.get();
        PreferenceManager preferenceManager = (PreferenceManager) module.preferenceManagerProvider.get();
        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(preferenceManager);
        Intrinsics.checkNotNullParameter(interceptor, "httpLoggingInterceptor");
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request before the auth header interceptor changes it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor)
            .addInterceptor(authHeaderInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read each wait up to 60 seconds; the write and whole-call timeouts stay at
        // OkHttp's defaults because they are not set here.
        OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).build();
        Preconditions.checkNotNullFromProvides(client);
        return client;
      }

      case 10: // HttpLoggingInterceptor
      {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE logs nothing, so the interceptor stays in the chain but prints no request or
        // response data; raising the level here turns on HTTP logging for every API built from
        // this client.
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
      }

      case 11: // RxJava3CallAdapterFactory
      // create() builds a factory with no default scheduler, so calls run on whichever thread
      // subscribes unless the caller applies subscribeOn.
      return RxJava3CallAdapterFactory.create();

      case 12: // AuthApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        // This API is built from the same Retrofit whose call adapter holds a lazy handle to it;
        // because that handle resolves only when first used, creating the API after Retrofit
        // exists closes the cycle without re-entering the Retrofit case.
        AuthApi api = (AuthApi) retrofitHolder.retrofit.create(AuthApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 13: // AuthDependencies
      // Takes the AuthApi from authApiServiceHolderProvider, the same provider the Retrofit case
      // holds lazily; apart from PreferenceManager, the AuthApi wrapper and FirebaseAnalytics,
      // every argument is a new DefaultFactories instance.
      return new AuthDependencies((PreferenceManager) module.preferenceManagerProvider.get(), new ApiClientHolder((AuthApi) module.authApiServiceHolderProvider.get()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), (FirebaseAnalytics) module.firebaseAnalyticsProvider.get(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories());

      case 14: // AppointmentHistoryRepository
      // Repository cases share one shape: the API is wrapped in a new ApiClientHolder and each
      // helper argument is a new instance, so no two repositories share helper objects created
      // here.
      return new AppointmentHistoryRepository(new ApiClientHolder((AppointmentHistoryApi) module.appointmentApiSourceProvider.get()), new DefaultFactories(), new DefaultFactories());

      case 15: // AppointmentHistoryApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        AppointmentHistoryApi api = (AppointmentHistoryApi) retrofitHolder.retrofit.create(AppointmentHistoryApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 16: // CarModelRepository
      // All info sub-mappers are created fresh and held by one CarModelInfoMapperSet; the filter
      // item mapper reads JSON with the shared Gson.
      return new CarModelRepository(new ApiClientHolder((CarModelApi) module.carModelApiProvider.get()), new DefaultFactories(), new FilterItemMapper((Gson) module.gsonProvider.get()), new CarModelInfoMapperSet(new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new ModelDtoMapper(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), (PreferenceManager) module.preferenceManagerProvider.get(), (Gson) module.gsonProvider.get());

      case 17: // CarModelApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "networkManager");
        CarModelApi api = (CarModelApi) retrofitHolder.retrofit.create(CarModelApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 18: // FavoriteCarDetailDependencies
      return new FavoriteCarDetailDependencies(new ApiClientHolder((FavoriteCarService) module.favoriteCarApiProvider.get()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories());

      case 19: // FavoriteCarService
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        FavoriteCarService api = (FavoriteCarService) retrofitHolder.retrofit.create(FavoriteCarService.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 20: // CarLoanMapperDependencies
      return new CarLoanMapperDependencies(new ApiClientHolder((CarLoanApiService) module.carLoanApiProvider.get()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories());

      case 21: // CarLoanApiService
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        CarLoanApiService api = (CarLoanApiService) retrofitHolder.retrofit.create(CarLoanApiService.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 22: // OrderRepositoryImpl
      return new OrderRepositoryImpl(new ApiClientHolder((OrderApi) module.orderApiProvider.get()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories());

      case 23: // OrderApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        OrderApi api = (OrderApi) retrofitHolder.retrofit.create(OrderApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 24: // HomeRepositoryImpl
      return new HomeRepositoryImpl((PreferenceManager) module.preferenceManagerProvider.get(), new ApiClientHolder((HomeApi) module.homeApiProvider.get()), new DefaultFactories(), new DefaultFactories());

      case 25: // HomeApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        HomeApi api = (HomeApi) retrofitHolder.retrofit.create(HomeApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 26: // LocationRepositoryImpl
      return new LocationRepositoryImpl(new ApiClientHolder((LocationApi) module.locationApiProvider.get()), new DefaultFactories());

      case 27: // LocationApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        LocationApi api = (LocationApi) retrofitHolder.retrofit.create(LocationApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 28: // TestDriveMappers
      return new TestDriveMappers((Gson) module.gsonProvider.get(), new ApiClientHolder((TestDriveAppointmentApi) module.testDriveApiProvider.get()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories());

      case 29: // TestDriveAppointmentApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        TestDriveAppointmentApi api = (TestDriveAppointmentApi) retrofitHolder.retrofit.create(TestDriveAppointmentApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 30: // SettingsRepositoryImpl
      // The only repository in this switch built without any API; it depends on PreferenceManager
      // alone.
      return new SettingsRepositoryImpl((PreferenceManager) module.preferenceManagerProvider.get());

      case 31: // NotificationRepository
      return new NotificationRepository(new ApiClientHolder((NotificationApi) module.notificationApiProvider.get()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories());

      case 32: // NotificationApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        NotificationApi api = (NotificationApi) retrofitHolder.retrofit.create(NotificationApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 33: // QrCodeRepositoryImpl
      // The API is taken from siteApiProvider and cast to QrCodeApi, so the cast fixes the
      // expected type; a mismatch throws ClassCastException on this call, and the same holds for
      // the differently named providers in the cases below.
      return new QrCodeRepositoryImpl(new ApiClientHolder((QrCodeApi) module.siteApiProvider.get()));

      case 34: // QrCodeApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        QrCodeApi api = (QrCodeApi) retrofitHolder.retrofit.create(QrCodeApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 35: // ScoreRepositoryImpl
      return new ScoreRepositoryImpl(new ApiClientHolder((ScoreApi) module.referralApiProvider.get()));

      case 36: // ScoreApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        ScoreApi api = (ScoreApi) retrofitHolder.retrofit.create(ScoreApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 37: // OrderCarOffersRepositoryImpl
      return new OrderCarOffersRepositoryImpl(new ApiClientHolder((OrderCarOffersApi) module.userApiProvider.get()), new DefaultFactories());

      case 38: // OrderCarOffersApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        OrderCarOffersApi api = (OrderCarOffersApi) retrofitHolder.retrofit.create(OrderCarOffersApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 39: // SalesRepositoryImpl
      return new SalesRepositoryImpl(new ApiClientHolder((SalesApi) module.carModelInfoApiProvider.get()), new DefaultFactories());

      case 40: // SalesApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        SalesApi api = (SalesApi) retrofitHolder.retrofit.create(SalesApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 41: // PushDependencies
      // LocationAnnouncementApi is read from pushApiProvider; a different runtime type there fails
      // this cast with ClassCastException.
      return new PushDependencies(new ApiClientHolder((LocationAnnouncementApi) module.pushApiProvider.get()), new DefaultFactories());

      case 42: // LocationAnnouncementApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        Intrinsics.checkNotNullParameter(retrofitHolder, "sproutNetworkManager");
        LocationAnnouncementApi api = (LocationAnnouncementApi) retrofitHolder.retrofit.create(LocationAnnouncementApi.class);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      default:
      // Any index outside 0 to 41 ends here; the AssertionError carries the bad index, and since
      // the constructor does not check it, the failure appears only on the first get().
      throw new AssertionError(index);
    }
  }
}
