/*
 * Holds one view model's dependency scope. It keeps the SavedStateHandle it was built with and 47
 * ViewModelSwitchProvider objects, numbered 0 to 46. Each provider receives the app component,
 * this component and its own number. getHiltViewModelMap exposes these providers to Hilt, keyed by
 * fully qualified view model class name. The number in each field name, the id passed in the
 * constructor and the matching map entry therefore have to stay in step. A fresh map is built on
 * every call, and the assisted map is always empty.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelCImpl extends BaseViewModelComponent {
  /**
   * The handle passed in at construction. It is kept on the component so the providers, which all
   * receive this component, can reach it.
   */
  public final SavedStateHandle savedStateHandle;

  
  /**
   * Served under the AiLocationCheckWebViewViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider0;

  /**
   * Served under the AiMatchingWebViewViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider1;

  /**
   * Served under the AppointmentHistoryListViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider2;

  /**
   * Served under the AppointmentHistoryViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider3;

  /**
   * Served under the CarCompareModelsViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider4;

  /**
   * Served under the CarComparisonViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider5;

  /**
   * Served under the CarFavoriteDetailViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider6;

  /**
   * Served under the CarFavoriteEditViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider7;

  /**
   * Served under the CarFavoriteListFragmentViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider8;

  /**
   * Served under the CarFavoriteListViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider9;

  /**
   * Served under the CarModelAddSuccessViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider10;

  /**
   * Served under the CarModelInfoViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider11;

  /**
   * Served under the CarModelInformationViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider12;

  /**
   * Served under the CarModelViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider13;

  /**
   * Served under the GrWebviewViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider14;

  /**
   * Served under the HomeViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider15;

  /**
   * Served under the InstantAppointmentInfoViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider16;

  /**
   * Served under the InstantAppointmentServiceViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider17;

  /**
   * Served under the InstantAppointmentViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider18;

  /**
   * Served under the MainActivityViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider19;

  /**
   * Served under the MatchCarModelViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider20;

  /**
   * Served under the MemberServicesViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider21;

  /**
   * Served under the MembershipTermsListViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider22;

  /**
   * Served under the NotificationListContentViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider23;

  /**
   * Served under the NotificationListViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider24;

  /**
   * Served under the OrderCarAccessoriesViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider25;

  /**
   * Served under the OrderCarAppointmentResultViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider26;

  /**
   * Served under the OrderCarAppointmentViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider27;

  /**
   * Served under the OrderCarInstallmentViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider28;

  /**
   * Served under the OrderCarInsuranceViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider29;

  /**
   * Served under the OrderCarOffersViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider30;

  /**
   * Served under the OrderCarRentViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider31;

  /**
   * Served under the OrderHistoryListViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider32;

  /**
   * Served under the OrderHistoryViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider33;

  /**
   * Served under the OrdererInformationViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider34;

  /**
   * Served under the OtpVerificationViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider35;

  /**
   * Served under the PlaceInformationViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider36;

  /**
   * Served under the PurchasableCarModelViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider37;

  /**
   * Served under the RedeemGiftListViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider38;

  /**
   * Served under the SettingsViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider39;

  /**
   * Served under the SiteInfoViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider40;

  /**
   * Served under the SiteListViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider41;

  /**
   * Served under the SiteMapViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider42;

  /**
   * Served under the SiteViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider43;

  /**
   * Served under the TermsViewViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider44;

  /**
   * Served under the TestDriveAppointmentResultViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider45;

  /**
   * Served under the TestDriveAppointmentViewModel key.
   */
  public final ViewModelSwitchProvider switchProvider46;

  /**
   * Provider N gets id N and is stored in switchProviderN. getHiltViewModelMap relies on that
   * match when it puts each field under its view model's key.
   */
  public ViewModelCImpl(AppComponentImpl appComponentImpl, ComponentHolder componentHolder, SavedStateHandle savedStateHandle) {
    this.savedStateHandle = savedStateHandle;
    this.switchProvider0 = new ViewModelSwitchProvider(appComponentImpl, this, 0);
    this.switchProvider1 = new ViewModelSwitchProvider(appComponentImpl, this, 1);
    this.switchProvider2 = new ViewModelSwitchProvider(appComponentImpl, this, 2);
    this.switchProvider3 = new ViewModelSwitchProvider(appComponentImpl, this, 3);
    this.switchProvider4 = new ViewModelSwitchProvider(appComponentImpl, this, 4);
    this.switchProvider5 = new ViewModelSwitchProvider(appComponentImpl, this, 5);
    this.switchProvider6 = new ViewModelSwitchProvider(appComponentImpl, this, 6);
    this.switchProvider7 = new ViewModelSwitchProvider(appComponentImpl, this, 7);
    this.switchProvider8 = new ViewModelSwitchProvider(appComponentImpl, this, 8);
    this.switchProvider9 = new ViewModelSwitchProvider(appComponentImpl, this, 9);
    this.switchProvider10 = new ViewModelSwitchProvider(appComponentImpl, this, 10);
    this.switchProvider11 = new ViewModelSwitchProvider(appComponentImpl, this, 11);
    this.switchProvider12 = new ViewModelSwitchProvider(appComponentImpl, this, 12);
    this.switchProvider13 = new ViewModelSwitchProvider(appComponentImpl, this, 13);
    this.switchProvider14 = new ViewModelSwitchProvider(appComponentImpl, this, 14);
    this.switchProvider15 = new ViewModelSwitchProvider(appComponentImpl, this, 15);
    this.switchProvider16 = new ViewModelSwitchProvider(appComponentImpl, this, 16);
    this.switchProvider17 = new ViewModelSwitchProvider(appComponentImpl, this, 17);
    this.switchProvider18 = new ViewModelSwitchProvider(appComponentImpl, this, 18);
    this.switchProvider19 = new ViewModelSwitchProvider(appComponentImpl, this, 19);
    this.switchProvider20 = new ViewModelSwitchProvider(appComponentImpl, this, 20);
    this.switchProvider21 = new ViewModelSwitchProvider(appComponentImpl, this, 21);
    this.switchProvider22 = new ViewModelSwitchProvider(appComponentImpl, this, 22);
    this.switchProvider23 = new ViewModelSwitchProvider(appComponentImpl, this, 23);
    this.switchProvider24 = new ViewModelSwitchProvider(appComponentImpl, this, 24);
    this.switchProvider25 = new ViewModelSwitchProvider(appComponentImpl, this, 25);
    this.switchProvider26 = new ViewModelSwitchProvider(appComponentImpl, this, 26);
    this.switchProvider27 = new ViewModelSwitchProvider(appComponentImpl, this, 27);
    this.switchProvider28 = new ViewModelSwitchProvider(appComponentImpl, this, 28);
    this.switchProvider29 = new ViewModelSwitchProvider(appComponentImpl, this, 29);
    this.switchProvider30 = new ViewModelSwitchProvider(appComponentImpl, this, 30);
    this.switchProvider31 = new ViewModelSwitchProvider(appComponentImpl, this, 31);
    this.switchProvider32 = new ViewModelSwitchProvider(appComponentImpl, this, 32);
    this.switchProvider33 = new ViewModelSwitchProvider(appComponentImpl, this, 33);
    this.switchProvider34 = new ViewModelSwitchProvider(appComponentImpl, this, 34);
    this.switchProvider35 = new ViewModelSwitchProvider(appComponentImpl, this, 35);
    this.switchProvider36 = new ViewModelSwitchProvider(appComponentImpl, this, 36);
    this.switchProvider37 = new ViewModelSwitchProvider(appComponentImpl, this, 37);
    this.switchProvider38 = new ViewModelSwitchProvider(appComponentImpl, this, 38);
    this.switchProvider39 = new ViewModelSwitchProvider(appComponentImpl, this, 39);
    this.switchProvider40 = new ViewModelSwitchProvider(appComponentImpl, this, 40);
    this.switchProvider41 = new ViewModelSwitchProvider(appComponentImpl, this, 41);
    this.switchProvider42 = new ViewModelSwitchProvider(appComponentImpl, this, 42);
    this.switchProvider43 = new ViewModelSwitchProvider(appComponentImpl, this, 43);
    this.switchProvider44 = new ViewModelSwitchProvider(appComponentImpl, this, 44);
    this.switchProvider45 = new ViewModelSwitchProvider(appComponentImpl, this, 45);
    this.switchProvider46 = new ViewModelSwitchProvider(appComponentImpl, this, 46);
  }

  /**
   * The view models this component builds, by class name; the provider ids follow the
   * alphabetical order of the simple names.
   */
  @Override
  public final Map getHiltViewModelMap() {
    // Capacity 64 with the default 0.75 load factor allows 48 entries before a rehash, so the 47
    // puts below stay under that limit. LinkedHashMap keeps the entries in put order.
    Map map = new LinkedHashMap(64);
    // Hilt looks providers up by these class-name strings. Renaming or moving a view model class
    // without editing its key leaves that class without a provider here.
    map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewViewModel", switchProvider0);
    map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiMatchingWebViewViewModel", switchProvider1);
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListViewModel", switchProvider2);
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryViewModel", switchProvider3);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsViewModel", switchProvider4);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonViewModel", switchProvider5);
    map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailViewModel", switchProvider6);
    map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditViewModel", switchProvider7);
    // CarFavoriteListFragmentViewModel comes before CarFavoriteListViewModel because F sorts
    // before V at the first letter where the two names differ.
    map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListFragmentViewModel", switchProvider8);
    map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListViewModel", switchProvider9);
    map.put("com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.CarModelAddSuccessViewModel", switchProvider10);
    map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoViewModel", switchProvider11);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelInformationViewModel", switchProvider12);
    map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelViewModel", switchProvider13);
    // GrWebviewViewModel lives in ui.web_view, not ui.main. The ordering goes by simple name, so
    // its package does not move it.
    map.put("com.dalvoza.toyotasmartgo.ui.web_view.GrWebviewViewModel", switchProvider14);
    map.put("com.dalvoza.toyotasmartgo.ui.main.home.HomeViewModel", switchProvider15);
    map.put("com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoViewModel", switchProvider16);
    map.put("com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceViewModel", switchProvider17);
    map.put("com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentViewModel", switchProvider18);
    map.put("com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel", switchProvider19);
    map.put("com.dalvoza.toyotasmartgo.ui.main.car_model.MatchCarModelViewModel", switchProvider20);
    // Names are compared by character code. MemberServicesViewModel comes before
    // MembershipTermsListViewModel because uppercase S (83) sorts before lowercase s (115).
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesViewModel", switchProvider21);
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms.MembershipTermsListViewModel", switchProvider22);
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentViewModel", switchProvider23);
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListViewModel", switchProvider24);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesViewModel", switchProvider25);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentResultViewModel", switchProvider26);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentViewModel", switchProvider27);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentViewModel", switchProvider28);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceViewModel", switchProvider29);
    map.put("com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersViewModel", switchProvider30);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentViewModel", switchProvider31);
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListViewModel", switchProvider32);
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryViewModel", switchProvider33);
    // OrdererInformationViewModel follows OrderHistoryViewModel because uppercase H sorts before
    // lowercase e.
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrdererInformationViewModel", switchProvider34);
    map.put("com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationViewModel", switchProvider35);
    map.put("com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.PlaceInformationViewModel", switchProvider36);
    map.put("com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelViewModel", switchProvider37);
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListViewModel", switchProvider38);
    map.put("com.dalvoza.toyotasmartgo.ui.main.settings.SettingsViewModel", switchProvider39);
    map.put("com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoViewModel", switchProvider40);
    map.put("com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListViewModel", switchProvider41);
    map.put("com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapViewModel", switchProvider42);
    map.put("com.dalvoza.toyotasmartgo.ui.main.site.SiteViewModel", switchProvider43);
    map.put("com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewViewModel", switchProvider44);
    map.put("com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultViewModel", switchProvider45);
    map.put("com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentViewModel", switchProvider46);
    // The wrapper rejects put and remove with UnsupportedOperationException, so callers cannot
    // change which provider serves a class.
    return Collections.unmodifiableMap(map);
  }

  // No view model takes assisted arguments.
  @Override
  public final Map getHiltViewModelAssistedMap() {
    // Collections.emptyMap is immutable, so Hilt finds no assisted entry for any class.
    return Collections.emptyMap();
  }
}
