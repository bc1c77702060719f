package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.OrderCarAppointmentUseCase;

import b6.InjectProvider;

import app.session.PreferenceManager;

import v5.Factory;

import w3.GsonProvider;

/**
 * Builds OrderCarAppointmentViewModel from six providers. Every get() call constructs a new view
 * model; nothing is cached here.
 */
public final class OrderCarAppointmentViewModel_Factory implements Factory<OrderCarAppointmentViewModel> {
  private final InjectProvider<SavedStateHandle> stateProvider;

  private final InjectProvider<OrderCarAppointmentUseCase> orderCarAppointmentUseCaseProvider;

  private final InjectProvider<CheckSignInUseCase> checkSignInUseCaseProvider;

  private final InjectProvider<PreferenceManager> preferenceManagerProvider;

  private final InjectProvider<RedirectHotaiOauthUrlUseCase> redirectHotaiOauthUrlUseCaseProvider;

  /**
   * This provider yields a GsonProvider, not a Gson instance. The field name hides that extra
   * step.
   */
  private final InjectProvider<GsonProvider> gsonProvider;

  public OrderCarAppointmentViewModel_Factory(InjectProvider<SavedStateHandle> stateProvider,
      InjectProvider<OrderCarAppointmentUseCase> orderCarAppointmentUseCaseProvider,
      InjectProvider<CheckSignInUseCase> checkSignInUseCaseProvider,
      InjectProvider<PreferenceManager> preferenceManagerProvider,
      InjectProvider<RedirectHotaiOauthUrlUseCase> redirectHotaiOauthUrlUseCaseProvider,
      InjectProvider<GsonProvider> gsonProvider) {
    this.stateProvider = stateProvider;
    this.orderCarAppointmentUseCaseProvider = orderCarAppointmentUseCaseProvider;
    this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The providers are read left to right in constructor order. Any provider that throws stops
   * construction before the view model exists, and later providers are not read.
   */
  @Override
  public OrderCarAppointmentViewModel get() {
    return newInstance(stateProvider.get(), orderCarAppointmentUseCaseProvider.get(), checkSignInUseCaseProvider.get(), preferenceManagerProvider.get(), redirectHotaiOauthUrlUseCaseProvider.get(), gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor. It keeps the provider order: state, order use case,
   * sign-in check, preferences, OAuth redirect, gson.
   */
  public static OrderCarAppointmentViewModel_Factory create(InjectProvider<SavedStateHandle> stateProvider,
      InjectProvider<OrderCarAppointmentUseCase> orderCarAppointmentUseCaseProvider,
      InjectProvider<CheckSignInUseCase> checkSignInUseCaseProvider,
      InjectProvider<PreferenceManager> preferenceManagerProvider,
      InjectProvider<RedirectHotaiOauthUrlUseCase> redirectHotaiOauthUrlUseCaseProvider,
      InjectProvider<GsonProvider> gsonProvider) {
    return new OrderCarAppointmentViewModel_Factory(stateProvider, orderCarAppointmentUseCaseProvider, checkSignInUseCaseProvider, preferenceManagerProvider, redirectHotaiOauthUrlUseCaseProvider, gsonProvider);
  }

  /**
   * The argument order mirrors the OrderCarAppointmentViewModel constructor. Note that the gson
   * parameter is a GsonProvider.
   */
  public static OrderCarAppointmentViewModel newInstance(SavedStateHandle state,
      OrderCarAppointmentUseCase orderCarAppointmentUseCase, CheckSignInUseCase checkSignInUseCase,
      PreferenceManager preferenceManager,
      RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase, GsonProvider gson) {
    return new OrderCarAppointmentViewModel(state, orderCarAppointmentUseCase, checkSignInUseCase, preferenceManager, redirectHotaiOauthUrlUseCase, gson);
  }
}
