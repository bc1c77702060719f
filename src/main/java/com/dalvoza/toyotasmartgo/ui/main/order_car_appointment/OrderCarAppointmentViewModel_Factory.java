/*
 * Builds OrderCarAppointmentViewModel instances from six providers: saved state, the order,
 * sign-in check and OAuth redirect use cases, a PreferenceManager and a Gson. The constructor and
 * the static create only store the providers. get resolves all six and passes the results to
 * newInstance, which is the single place the view model constructor is called. Adding, removing or
 * reordering a view model constructor parameter therefore means editing the fields, the
 * constructor, create, get and newInstance together.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.OrderCarAppointmentUseCase;

import javax.inject.Provider;

import app.session.PreferenceManager;

import dagger.internal.Factory;

import com.google.gson.Gson;

public final class OrderCarAppointmentViewModel_Factory implements Factory<OrderCarAppointmentViewModel> {
  /**
   * Providers are kept unresolved, and this factory calls a provider's get only inside its own
   * get, never during construction.
   */
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<OrderCarAppointmentUseCase> orderCarAppointmentUseCaseProvider;

  private final Provider<CheckSignInUseCase> checkSignInUseCaseProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RedirectHotaiOauthUrlUseCase> redirectHotaiOauthUrlUseCaseProvider;

  /**
   * This provider yields the app's Gson instance.
   */
  private final Provider<Gson> gsonProvider;

  public OrderCarAppointmentViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<OrderCarAppointmentUseCase> orderCarAppointmentUseCaseProvider,
      Provider<CheckSignInUseCase> checkSignInUseCaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RedirectHotaiOauthUrlUseCase> redirectHotaiOauthUrlUseCaseProvider,
      Provider<Gson> gsonProvider) {
    this.stateProvider = stateProvider;
    this.orderCarAppointmentUseCaseProvider = orderCarAppointmentUseCaseProvider;
    this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Java evaluates the six provider calls left to right, so state is resolved first and gson last.
   * A provider that throws stops the build before the view model is constructed, and each
   * successful call returns a new view model.
   */
  @Override
  public OrderCarAppointmentViewModel get() {
    return newInstance(stateProvider.get(), orderCarAppointmentUseCaseProvider.get(), checkSignInUseCaseProvider.get(), preferenceManagerProvider.get(), redirectHotaiOauthUrlUseCaseProvider.get(), gsonProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same six providers in the same order.
   */
  public static OrderCarAppointmentViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<OrderCarAppointmentUseCase> orderCarAppointmentUseCaseProvider,
      Provider<CheckSignInUseCase> checkSignInUseCaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RedirectHotaiOauthUrlUseCase> redirectHotaiOauthUrlUseCaseProvider,
      Provider<Gson> gsonProvider) {
    return new OrderCarAppointmentViewModel_Factory(stateProvider, orderCarAppointmentUseCaseProvider, checkSignInUseCaseProvider, preferenceManagerProvider, redirectHotaiOauthUrlUseCaseProvider, gsonProvider);
  }

  /**
   * The argument order mirrors the OrderCarAppointmentViewModel constructor.
   */
  public static OrderCarAppointmentViewModel newInstance(SavedStateHandle state,
      OrderCarAppointmentUseCase orderCarAppointmentUseCase, CheckSignInUseCase checkSignInUseCase,
      PreferenceManager preferenceManager,
      RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase, Gson gson) {
    return new OrderCarAppointmentViewModel(state, orderCarAppointmentUseCase, checkSignInUseCase, preferenceManager, redirectHotaiOauthUrlUseCase, gson);
  }
}
