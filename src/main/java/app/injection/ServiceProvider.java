package app.injection;

import android.content.Context;

import app.analytics.EventRepositoryImpl;
import app.api.ApiClientHolder;
import app.appointment.AppointmentHistoryRepository;
import app.appointment.api.AppointmentApi;
import app.appointment.mapper.AppointmentDetailMapper;
import app.appointment.mapper.AppointmentMapper;
import app.auth.api.AuthApiService;
import app.auth.mapper.AuthDependencies;
import app.calladapter.ResponseCallAdapterFactory;
import app.carinfo.CarInfoRepository;
import app.carinfo.api.CarInfoApi;
import app.carloan.api.CarLoanApi;
import app.carloan.mapper.CarLoanMapper;
import app.carmodel.api.CarModelApi;
import app.carmodel.data.CarModelDetailMapper;
import app.carmodel.data.CarModelMapper;
import app.carmodel.data.CarModelOptionMapper;
import app.carmodel.mapper.CarModelRepository;
import app.carmodel.spec.BodySpecMapper;
import app.carmodel.spec.ChassisSpecMapper;
import app.carmodel.spec.ColorSpecMapper;
import app.carmodel.spec.ComfortSpecMapper;
import app.carmodel.spec.DimensionSpecMapper;
import app.carmodel.spec.EngineSpecMapper;
import app.carmodel.spec.EquipmentSpecMapper;
import app.carmodel.spec.ExteriorSpecMapper;
import app.carmodel.spec.FuelSpecMapper;
import app.carmodel.spec.InteriorSpecMapper;
import app.carmodel.spec.LightingSpecMapper;
import app.carmodel.spec.MultimediaSpecMapper;
import app.carmodel.spec.PerformanceSpecMapper;
import app.carmodel.spec.SafetySpecMapper;
import app.carmodel.spec.SpecItemMapper;
import app.carmodel.spec.SpecMapper;
import app.carmodel.spec.TransmissionSpecMapper;
import app.carmodel.spec.WheelSpecMapper;
import app.data.mapper.CarLoanMapperDependencies;
import app.error.ErrorHandler;
import app.favorite.FavoriteCarDetailDependencies;
import app.favorite.api.FavoriteCarApi;
import app.favorite.mapper.FavoriteCarDetailMapper;
import app.favorite.mapper.FavoriteCarImageMapper;
import app.favorite.mapper.FavoriteCarMapper;
import app.favorite.mapper.FavoriteCarPriceMapper;
import app.holder.AuthApiServiceHolder;
import app.home.HomeRepositoryImpl;
import app.home.api.HomeApi;
import app.home.mapper.HomeBannerMapper;
import app.http.DefaultConverterFactory;
import app.http.RestClient;
import app.http.RestDefaults;
import app.http.converter.JsonConverterFactory;
import app.inject.CachingProvider;
import app.inject.InstanceProvider;
import app.json.JsonMapper;
import app.json.NamingPolicy;
import app.json.NamingStrategy;
import app.json.NumberPolicy;
import app.json.ObjectNumberPolicy;
import app.json.OutputFormat;
import app.json.internal.FieldExcluder;
import app.json.sql.SqlTypeSupport;
import app.location.LocationRepositoryImpl;
import app.location.api.LocationApi;
import app.messaging.MessagingRepository;
import app.messaging.api.MessagingApi;
import app.network.AuthCallAdapterFactory;
import app.network.AuthHeaderInterceptor;
import app.network.RetrofitHolder;
import app.notification.api.NotificationRepository;
import app.notification.mapper.NotificationMapper;
import app.notification.remote.NotificationApi;
import app.order.api.OrderApi;
import app.order.api.OrderRemoteDataSource;
import app.order.mapper.OrderDetailMapper;
import app.order.mapper.OrderMapper;
import app.preference.PreferenceRepository;
import app.push.api.PushApi;
import app.referral.ReferralRepository;
import app.referral.api.ReferralApi;
import app.serialization.JsonRepository;
import app.session.DefaultFactories;
import app.session.EncryptedPreferenceStore;
import app.session.PreferenceManager;
import app.site.SiteRepository;
import app.site.api.SiteApi;
import app.testdrive.api.TestDriveApi;
import app.testdrive.data.TestDriveCarMapper;
import app.testdrive.data.TestDriveMapper;
import app.testdrive.data.TestDriveStoreMapper;
import app.user.UserRepository;
import app.user.api.UserApi;
import app.util.NullChecks;

import com.airbnb.epoxy.I_2;
import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.d_2;
import com.dalvoza.toyotasmartgo.data.network.NetworkManager;

import messaging.dependencies.PushDependencies;
import order.OrderRepositoryImpl;
import testdrive.mapper.TestDriveMappers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds one dependency per index for the component in module. Each instance is bound to one index
 * for its lifetime, and get() builds that binding on every call, so any sharing comes from the
 * module's providers. Indices 0 to 42 are valid, and any other index fails in get().
 */
public final class ServiceProvider implements InstanceProvider {
  public final AppComponentImpl module;

  public final int index;

  public ServiceProvider(AppComponentImpl module, int index) {
    this.module = module;
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: // EncryptedPreferenceStore
      {
        Context context = module.singletonCImpl.context;
        c_2.e(context);
        // The store shares the module's JsonMapper rather than building its own.
        return new EncryptedPreferenceStore(context, (JsonMapper) module.gsonProvider.get());
      }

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
        c_2.e(context);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        // getInstance is checked and fails with this label if it returns null, so callers never
        // receive null.
        NullChecks.checkNotNullValue("getInstance(...)", instance);
        return instance;
      }

      case 4: // JsonRepository
      return new JsonRepository((JsonMapper) module.gsonProvider.get());

      case 5: // MessagingRepository
      return new MessagingRepository(new d_2((MessagingApi) module.messagingProvider.get()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories());

      case 6: // MessagingApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        // The string is only the name reported if the holder is null. Every API case below repeats
        // this check-then-create pattern against the one shared client.
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        // Each call creates a new implementation of the interface, backed by the shared RestClient
        // and its interceptors.
        MessagingApi api = (MessagingApi) retrofitHolder.retrofit.create(MessagingApi.class);
        c_2.e(api);
        return api;
      }

      case 7: // RetrofitHolder
      {
        RestClient retrofit = (RestClient) module.retrofitProvider.get();
        NullChecks.checkNotNullArgument("retrofit", retrofit);
        return new RetrofitHolder(retrofit);
      }

      case 8: // Retrofit
      {
        OkHttpClient client = (OkHttpClient) module.okHttpClientProvider.get();
        // All inputs are fetched from the module before the null checks below, so a provider
        // failure surfaces before those checks.
        RxJava3CallAdapterFactory callAdapterFactory = (RxJava3CallAdapterFactory) module.callAdapterFactoryProvider.get();
        ErrorHandler errorHandler = (ErrorHandler) module.errorHandlerProvider.get();
        PreferenceManager preferenceManager = (PreferenceManager) module.preferenceManagerProvider.get();
        // The provider is held instead of calling get() here because the auth service (case 12)
        // needs RetrofitHolder, which needs this Retrofit. Resolving it now would re-enter this
        // case before the client exists.
        Provider authApiProvider = module.authApiServiceHolderProvider;
        // Wraps the provider so the auth service is created lazily and only once
        Lazy authApiServiceHolder = DoubleCheck.lazy(authApiProvider);
        AuthCallAdapterFactory authCallAdapterFactory = new AuthCallAdapterFactory(callAdapterFactory, errorHandler, preferenceManager, authApiServiceHolder);
        Gson gson = (Gson) module.gsonProvider.get();
        Intrinsics.checkNotNullParameter(client, "httpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // The system property app.baseUrl points the client at another server (the stand-in server).
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("app.baseUrl", "https://cdn.example/"));
        // HttpUrl.get parses the string and throws on invalid input; this guards the value before
        // its segments are read.
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // The base URL must end in a slash, which makes its last path segment empty. For example,
        // a path of /api gives segments [api] and is rejected, while /api/ gives [api, ""] and
        // passes. A bare root path gives a single empty segment.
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
        // OkHttp runs application interceptors in the order they are added. The logger therefore
        // sees each request before AuthHeaderInterceptor handles it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor)
            .addInterceptor(authHeaderInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read are both limited to 60 seconds. The write timeout is not set, so it
        // keeps OkHttp's default.
        OkHttpClient client = builder.connectTimeout(60L, unit).readTimeout(60L, unit).build();
        Preconditions.checkNotNullFromProvides(client);
        return client;
      }

      case 10: // HttpLoggingInterceptor
      {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // NONE logs nothing, so the logger stays in the chain without output until its level is
        // raised.
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
      }

      case 11: // RxJava3CallAdapterFactory
      return RxJava3CallAdapterFactory.create();

      case 12: // AuthApiService
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        AuthApiService api = (AuthApiService) retrofitHolder.retrofit.create(AuthApiService.class);
        c_2.e(api);
        return api;
      }

      case 13: // AuthDependencies
      // The order of these arguments must match the AuthDependencies constructor. Each
      // DefaultFactories slot gets its own new instance.
      return new AuthDependencies((PreferenceManager) module.preferenceManagerProvider.get(), new d_2((AuthApiService) module.authApiServiceHolderProvider.get()), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), (FirebaseAnalytics) module.firebaseAnalyticsProvider.get(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories(), new DefaultFactories());

      case 14: // AppointmentHistoryRepository
      return new AppointmentHistoryRepository(new ApiClientHolder((AppointmentApi) module.appointmentApiSourceProvider.get()), new AppointmentMapper(), new AppointmentDetailMapper());

      case 15: // AppointmentApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        AppointmentApi api = (AppointmentApi) retrofitHolder.retrofit.create(AppointmentApi.class);
        c_2.e(api);
        return api;
      }

      case 16: // CarModelRepository
      // All spec mappers are created fresh and nested into one SpecMapper. Only
      // EquipmentSpecMapper takes a child mapper.
      return new CarModelRepository(new d_2((CarModelApi) module.carModelApiProvider.get()), new CarModelMapper(), new CarModelDetailMapper(), new SpecMapper(new BodySpecMapper(), new EngineSpecMapper(), new DimensionSpecMapper(), new ExteriorSpecMapper(), new InteriorSpecMapper(), new SafetySpecMapper(), new EquipmentSpecMapper(new SpecItemMapper()), new ChassisSpecMapper(), new TransmissionSpecMapper(), new WheelSpecMapper(), new ComfortSpecMapper(), new MultimediaSpecMapper(), new LightingSpecMapper(), new ColorSpecMapper(), new PerformanceSpecMapper(), new FuelSpecMapper()), new DefaultFactories(), new DefaultFactories(), new CarModelOptionMapper(), (PreferenceManager) module.preferenceManagerProvider.get(), (JsonMapper) module.gsonProvider.get());

      case 17: // CarModelApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        // This label differs from the other API cases; it only changes the failure message.
        NullChecks.checkNotNullArgument("networkManager", retrofitHolder);
        CarModelApi api = (CarModelApi) retrofitHolder.retrofit.create(CarModelApi.class);
        c_2.e(api);
        return api;
      }

      case 18: // FavoriteCarDetailDependencies
      return new FavoriteCarDetailDependencies(new ApiClientHolder((FavoriteCarApi) module.favoriteCarApiProvider.get()), new FavoriteCarMapper(), new FavoriteCarDetailMapper(), new FavoriteCarImageMapper(), new FavoriteCarPriceMapper());

      case 19: // FavoriteCarApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        FavoriteCarApi api = (FavoriteCarApi) retrofitHolder.retrofit.create(FavoriteCarApi.class);
        c_2.e(api);
        return api;
      }

      case 20: // CarLoanMapperDependencies
      return new CarLoanMapperDependencies(new ApiClientHolder((CarLoanApi) module.carLoanApiProvider.get()), new DefaultFactories(), new CarLoanMapper(), new DefaultFactories());

      case 21: // CarLoanApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        CarLoanApi api = (CarLoanApi) retrofitHolder.retrofit.create(CarLoanApi.class);
        c_2.e(api);
        return api;
      }

      case 22: // OrderRepositoryImpl
      return new OrderRepositoryImpl(new OrderRemoteDataSource((OrderApi) module.orderApiProvider.get()), new DefaultFactories(), new OrderMapper(), new OrderDetailMapper(), new DefaultFactories());

      case 23: // OrderApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        OrderApi api = (OrderApi) retrofitHolder.retrofit.create(OrderApi.class);
        c_2.e(api);
        return api;
      }

      case 24: // HomeRepositoryImpl
      return new HomeRepositoryImpl((PreferenceManager) module.preferenceManagerProvider.get(), new d_2((HomeApi) module.homeApiProvider.get()), new HomeBannerMapper(), new DefaultFactories());

      case 25: // HomeApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        HomeApi api = (HomeApi) retrofitHolder.retrofit.create(HomeApi.class);
        c_2.e(api);
        return api;
      }

      case 26: // LocationRepositoryImpl
      return new LocationRepositoryImpl(new ApiClientHolder((LocationApi) module.locationApiProvider.get()), new DefaultFactories());

      case 27: // LocationApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        LocationApi api = (LocationApi) retrofitHolder.retrofit.create(LocationApi.class);
        c_2.e(api);
        return api;
      }

      case 28: // TestDriveMappers
      return new TestDriveMappers((JsonMapper) module.gsonProvider.get(), new d_2((TestDriveApi) module.testDriveApiProvider.get()), new TestDriveMapper(), new TestDriveStoreMapper(), new TestDriveCarMapper(), new DefaultFactories(), new DefaultFactories());

      case 29: // TestDriveApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        TestDriveApi api = (TestDriveApi) retrofitHolder.retrofit.create(TestDriveApi.class);
        c_2.e(api);
        return api;
      }

      case 30: // PreferenceRepository
      return new PreferenceRepository((PreferenceManager) module.preferenceManagerProvider.get());

      case 31: // NotificationRepository
      return new NotificationRepository(new ApiClientHolder((NotificationApi) module.notificationApiProvider.get()), new NotificationMapper(), new DefaultFactories(), new DefaultFactories());

      case 32: // NotificationApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        NotificationApi api = (NotificationApi) retrofitHolder.retrofit.create(NotificationApi.class);
        c_2.e(api);
        return api;
      }

      case 33: // SiteRepository
      return new SiteRepository(new ApiClientHolder((SiteApi) module.siteApiProvider.get()));

      case 34: // SiteApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        SiteApi api = (SiteApi) retrofitHolder.retrofit.create(SiteApi.class);
        c_2.e(api);
        return api;
      }

      case 35: // ReferralRepository
      return new ReferralRepository(new ApiClientHolder((ReferralApi) module.referralApiProvider.get()));

      case 36: // ReferralApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        ReferralApi api = (ReferralApi) retrofitHolder.retrofit.create(ReferralApi.class);
        c_2.e(api);
        return api;
      }

      case 37: // UserRepository
      return new UserRepository(new d_2((UserApi) module.userApiProvider.get()), new DefaultFactories());

      case 38: // UserApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        UserApi api = (UserApi) retrofitHolder.retrofit.create(UserApi.class);
        c_2.e(api);
        return api;
      }

      case 39: // CarInfoRepository
      return new CarInfoRepository(new d_2((CarInfoApi) module.carModelInfoApiProvider.get()), new DefaultFactories());

      case 40: // CarInfoApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        CarInfoApi api = (CarInfoApi) retrofitHolder.retrofit.create(CarInfoApi.class);
        c_2.e(api);
        return api;
      }

      case 41: // PushDependencies
      return new PushDependencies(new d_2((PushApi) module.pushApiProvider.get()), new DefaultFactories());

      case 42: // PushApi
      {
        RetrofitHolder retrofitHolder = (RetrofitHolder) module.retrofitHolderProvider.get();
        NullChecks.checkNotNullArgument("sproutNetworkManager", retrofitHolder);
        PushApi api = (PushApi) retrofitHolder.retrofit.create(PushApi.class);
        c_2.e(api);
        return api;
      }

      default:
      // The failing index is carried in the error, so a misnumbered binding is easy to trace.
      throw new AssertionError(index);
    }
  }
}
