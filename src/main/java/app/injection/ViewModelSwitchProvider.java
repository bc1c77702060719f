/*
 * Maps one integer index to the construction of one screen's view model, so a single provider
 * class can stand in for 47 different view model types. A provider instance is created with the
 * app-level component, the per-view-model component holding the SavedStateHandle, and a fixed
 * index. Each get() call switches on that index, pulls repositories, the error handler,
 * preferences and Gson from the app component's providers, wraps them in newly constructed use
 * cases, and passes them with the SavedStateHandle to the view model constructor. No state is kept
 * between calls, so every get() builds a fresh view model graph.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import app.domain.aimatching.AiMatchingRepository;
import repository.AppointmentHistoryPort;
import repository.AuthRepository;
import carloanrepository.CarLoanRepository;
import repository.CarModelRepository;
import handler.ErrorHandler;
import com.dalvoza.toyotasmartgo.domain.repository.FavoriteCarRepository;
import com.google.gson.Gson;
import home.HomeRepository;
import notification.NotificationRepository;
import repository.OrderRepository;
import offers.OrderCarOffersRepository;
import app.session.PreferenceManager;
import qrcodedomain.QrCodeRepository;
import salesdomain.SalesRepository;
import scoredomain.ScoreRepository;
import settingsdomain.SettingsRepository;
import repository.TestDriveAppointmentRepository;

import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingDistrictUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingSalesUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.UserMappedUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.appointment_history.GetAppointmentHistoryInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.appointment_history.GetAppointmentHistoryListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetGroupAppsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetMemberTermsUserCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetOneIdHashUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetSignInTokenUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LoginUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LogoutUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.PushOneIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.PutPseudoIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RedirectHotaiModifyUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RegisterDeviceV2UseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RegisterWithRegisterIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SaveHashOneIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendOtpUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendUserPseudoIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetMemberStateUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetSignInTokenUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.VerifyOtpUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.CalculateCarLoanUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.GetCarLoanUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.GetCarTaxUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.CarModelCompareUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.CreatePendingBonusOrderUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetBonusOrderActivityQuotasUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetBonusOrderActivityStatusUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelFilterListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelSearchRecordUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.SaveCarModelSearchRecordUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.AddFavoriteCarCollectionUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.DeleteFavoriteCarCollectionUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.EditFavoriteCarCollectionUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.GetFavoriteCarCollectionUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.GetFavoriteCarUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.AdvertisementShowingUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.AgreeToAppTermsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetHomeDataUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetReferralUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.ShowAppTermsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.location_announcement.GetLocationAnnouncementUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.DeleteNotificationUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.GetNotificationListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.NotificationTrackUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.ReadAllNotificationsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.ReadNotificationUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.CheckGiftsStatusUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.CheckOrderSameCarUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderBonusActivityStatusUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderHistoryInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderHistoryListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.OrderCarAppointmentUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order_car_offers.GetOffersListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.qr_code.RegisterQRcodeDownloadUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.sales.GetSalespersonsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.score.ScoringUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.settings.GetAppTermsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.settings.GetRedeemGiftUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.settings.SaveRedeemGiftUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.BookingTestDriveUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetAvailableTimeListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetServiceTypeUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.ReserveInstantAppointmentUseCase;
import com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel;
import com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationViewModel;
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelViewModel;
import com.dalvoza.toyotasmartgo.ui.main.car_model.MatchCarModelViewModel;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoViewModel;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewViewModel;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiMatchingWebViewViewModel;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentViewModel;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelViewModel;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoViewModel;
import com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceViewModel;
import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.CarModelAddSuccessViewModel;
import com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailViewModel;
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditViewModel;
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListFragmentViewModel;
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListViewModel;
import com.dalvoza.toyotasmartgo.ui.main.home.HomeViewModel;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersViewModel;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultViewModel;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelInformationViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentResultViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrdererInformationViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.PlaceInformationViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms.MembershipTermsListViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryViewModel;
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListViewModel;
import com.dalvoza.toyotasmartgo.ui.main.site.SiteViewModel;
import com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoViewModel;
import com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListViewModel;
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapViewModel;
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewViewModel;
import com.dalvoza.toyotasmartgo.ui.web_view.GrWebviewViewModel;

// Builds the view model selected by caseIndex, wiring its use cases from the app component.
public final class ViewModelSwitchProvider implements Provider {
	/**
	 * Source of every shared dependency used below. Repositories and helpers come from its
	 * provider fields, and several prebuilt use cases come from its static helpers or its
	 * checkSignInUseCase() method. Whether those providers return the same instance each time is
	 * decided there, not here.
	 */
	public final AppComponentImpl component;
	/**
	 * Holds the SavedStateHandle that is passed into almost every view model built here, and into
	 * all of them from case 9 onward. All view models produced through one provider instance
	 * receive the handle of this one component.
	 */
	public final ViewModelCImpl savedState;
	/**
	 * Selects which switch branch get() runs, with valid values 0 through 46. Because it is final
	 * and only set in the constructor, a given provider instance always produces the same view
	 * model type.
	 */
	public final int caseIndex;

	/**
	 * Only stores its arguments and does not check them. An index outside 0..46 or a null
	 * component is reported only when get() is first called, not at construction.
	 */
	public ViewModelSwitchProvider(AppComponentImpl component, ViewModelCImpl savedState, int caseIndex) {
		this.component = component;
		this.savedState = savedState;
		this.caseIndex = caseIndex;
	}

	/**
	 * Returns a newly built view model typed as Object, so the caller must cast it to the type
	 * that matches caseIndex. For example, a provider made with index 9 returns a new
	 * CarFavoriteListViewModel on each call, and index 47 throws AssertionError. Nothing is
	 * cached, so two calls give two distinct view models with their own use case objects.
	 */
	@Override
	public final Object get() {
		// The fields are copied into locals once, and every branch reads only these locals. The
		// local savedState shadows the field of the same name inside this method.
		ViewModelCImpl savedState = this.savedState;
		AppComponentImpl appComponent = this.component;
		// Arrow-form switch expression. Each case is a block ending in yield, so there is no
		// fall-through between cases, and the value of the whole expression is returned directly.
		return switch(caseIndex) {
			// Index 0 builds the AI location-check web view model. It needs two use cases that
			// both sit on the AI matching repository, plus the saved state handle.
			case 0 -> {
				AiLocationCheckWebViewViewModel yield_retval;

				// The casts fix the static types of the provider results. If a provider yields an
				// object of another type, the cast fails here with ClassCastException before any
				// use case is created.
				AiMatchingRepository aiMatchingRepository = (AiMatchingRepository) appComponent.aiMatchingRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				// Kotlin's parameter check throws as soon as the value is null, and the string is
				// the parameter name reported in that error. This means a null repository or
				// handler fails here inside the provider instead of later inside the use case.
				Intrinsics.checkNotNullParameter(aiMatchingRepository, "aiMatchingRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetAiMatchingDistrictUseCase getAiMatchingDistrictUseCase = new GetAiMatchingDistrictUseCase(aiMatchingRepository, errorHandler);
				// The repository and error handler are fetched again from the providers for the
				// second use case instead of reusing the values from the first one. Each use case
				// therefore gets whatever its own get() call returns, and the null checks run
				// again on the new values.
				aiMatchingRepository = (AiMatchingRepository) appComponent.aiMatchingRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(aiMatchingRepository, "aiMatchingRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetAiMatchingSalesUseCase getAiMatchingSalesUseCase = new GetAiMatchingSalesUseCase(aiMatchingRepository, errorHandler);
				// The handle is read from the view model component at build time. It is passed
				// last here, because this view model's constructor takes the handle after the use
				// cases, unlike most constructors below that take it first.
				SavedStateHandle savedStateHandle = savedState.savedStateHandle;

				// Arguments are positional: district use case, then sales use case, then handle.
				// The two use case types differ, so passing them in swapped order would not
				// compile.
				yield_retval = new AiLocationCheckWebViewViewModel(getAiMatchingDistrictUseCase, getAiMatchingSalesUseCase, savedStateHandle);
				yield yield_retval;
			}
			// Index 1 builds the AI matching web view model from a single use case over the AI
			// matching repository, with the handle passed last.
			case 1 -> {
				AiMatchingWebViewViewModel yield_retval;

				AiMatchingRepository aiMatchingRepository = (AiMatchingRepository) appComponent.aiMatchingRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(aiMatchingRepository, "aiMatchingRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				UserMappedUseCase userMappedUseCase = new UserMappedUseCase(aiMatchingRepository, errorHandler);

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				yield_retval = new AiMatchingWebViewViewModel(userMappedUseCase, savedStateHandle);

				yield yield_retval;
			}
			// Index 2 builds the appointment history list view model. It reads the history
			// repository through the AppointmentHistoryPort type and wraps it in the list use
			// case.
			case 2 -> {
				AppointmentHistoryListViewModel yield_retval;

				// From here on, most branches read the handle first because their constructors
				// take it as the first argument. Reading it earlier or later has no effect on the
				// result, since it is a plain field read.
				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				AppointmentHistoryPort appointmentHistoryRepository = (AppointmentHistoryPort) appComponent.appointmentHistoryRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(appointmentHistoryRepository, "appointmentHistoryRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetAppointmentHistoryListUseCase getAppointmentHistoryListUseCase = new GetAppointmentHistoryListUseCase(appointmentHistoryRepository, errorHandler);

				yield_retval = new AppointmentHistoryListViewModel(savedStateHandle, getAppointmentHistoryListUseCase);

				yield yield_retval;
			}
			// Index 3 matches index 2 in wiring, but it builds the single-item history view model
			// with the info use case instead of the list use case.
			case 3 -> {
				AppointmentHistoryViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				AppointmentHistoryPort appointmentHistoryRepository = (AppointmentHistoryPort) appComponent.appointmentHistoryRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(appointmentHistoryRepository, "appointmentHistoryRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetAppointmentHistoryInfoUseCase getAppointmentHistoryInfoUseCase = new GetAppointmentHistoryInfoUseCase(appointmentHistoryRepository, errorHandler);

				yield_retval = new AppointmentHistoryViewModel(savedStateHandle, getAppointmentHistoryInfoUseCase);

				yield yield_retval;
			}
			// Index 4 builds the car comparison model picker. All five of its use cases come
			// ready-made from static helpers on the app component rather than being constructed
			// here.
			case 4 -> {
				CarCompareModelsViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				// Each static helper takes the component explicitly and returns a use case. How
				// each one is assembled is defined in the component, so the repository checks seen
				// in other branches are not repeated here.
				GetCarModelListUseCase getCarModelListUseCase = AppComponentImpl.getCarModelListUseCase(appComponent);
				GetCarModelFilterListUseCase getCarModelFilterListUseCase = AppComponentImpl.getCarModelFilterListUseCase(appComponent);
				GetCarModelSearchRecordUseCase getCarModelSearchRecordUseCase = AppComponentImpl.getCarModelSearchRecordUseCase(appComponent);
				SaveCarModelSearchRecordUseCase saveCarModelSearchRecordUseCase = AppComponentImpl.saveCarModelSearchRecordUseCase(appComponent);
				GetCarModelInfoUseCase getCarModelInfoUseCase = AppComponentImpl.getCarModelInfoUseCase(appComponent);

				yield_retval = new CarCompareModelsViewModel(savedStateHandle, getCarModelListUseCase, getCarModelFilterListUseCase, getCarModelSearchRecordUseCase, saveCarModelSearchRecordUseCase, getCarModelInfoUseCase);

				yield yield_retval;
			}
			// Index 5 builds the comparison screen. It constructs the compare use case locally
			// over the car model repository and takes the info use case from a component helper.
			case 5 -> {
				CarComparisonViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				CarModelRepository carModelRepository = (CarModelRepository) appComponent.carModelRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(carModelRepository, "carModelRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				CarModelCompareUseCase carModelCompareUseCase = new CarModelCompareUseCase(carModelRepository, errorHandler);
				// The info use case helper is shared by many branches: indexes 4 through 7, 11,
				// 12, 15, 17, 19 and 24 all obtain their GetCarModelInfoUseCase through it.
				GetCarModelInfoUseCase getCarModelInfoUseCase = AppComponentImpl.getCarModelInfoUseCase(appComponent);

				yield_retval = new CarComparisonViewModel(savedStateHandle, carModelCompareUseCase, getCarModelInfoUseCase);

				yield yield_retval;
			}
			// Index 6 builds the favorite detail view model. It combines one favorite-car use
			// case, built here, with the car model info use case from the component.
			case 6 -> {
				CarFavoriteDetailViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				FavoriteCarRepository favoriteCarRepository = (FavoriteCarRepository) appComponent.favoriteCarRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(favoriteCarRepository, "favoriteCarRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetFavoriteCarUseCase getFavoriteCarUseCase = new GetFavoriteCarUseCase(favoriteCarRepository, errorHandler);
				GetCarModelInfoUseCase getCarModelInfoUseCase = AppComponentImpl.getCarModelInfoUseCase(appComponent);

				yield_retval = new CarFavoriteDetailViewModel(savedStateHandle, getFavoriteCarUseCase, getCarModelInfoUseCase);

				yield yield_retval;
			}
			// Index 7 builds the favorite edit view model from six constructor arguments: the
			// handle, car model info, add and edit favorite use cases, the loan lookup, and the
			// car tax use case.
			case 7 -> {
				CarFavoriteEditViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetCarModelInfoUseCase getCarModelInfoUseCase = AppComponentImpl.getCarModelInfoUseCase(appComponent);
				FavoriteCarRepository favoriteCarRepository = (FavoriteCarRepository) appComponent.favoriteCarRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(favoriteCarRepository, "favoriteCarRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				AddFavoriteCarCollectionUseCase addFavoriteCarCollectionUseCase = new AddFavoriteCarCollectionUseCase(favoriteCarRepository, errorHandler);
				// The favorite repository and error handler are fetched again so the edit use case
				// is built from its own provider results. The reassignment reuses the same local
				// names, so only the most recent values remain in scope afterward.
				favoriteCarRepository = (FavoriteCarRepository) appComponent.favoriteCarRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(favoriteCarRepository, "favoriteCarRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				EditFavoriteCarCollectionUseCase editFavoriteCarCollectionUseCase = new EditFavoriteCarCollectionUseCase(favoriteCarRepository, errorHandler);
				// The loan lookup comes from a component helper, while the tax use case below is
				// built here directly from the car loan repository provider.
				GetCarLoanUseCase getCarLoanUseCase = AppComponentImpl.getCarLoanUseCase(appComponent);
				CarLoanRepository carLoanRepository = (CarLoanRepository) appComponent.carLoanRepositoryProvider.get();
				// A separate local name is used for this handler, but it comes from the same
				// errorHandlerProvider as the others. The null check still reports the name
				// "errorHandler".
				ErrorHandler carLoanErrorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(carLoanRepository, "carLoanRepository");
				Intrinsics.checkNotNullParameter(carLoanErrorHandler, "errorHandler");
				GetCarTaxUseCase getCarTaxUseCase = new GetCarTaxUseCase(carLoanRepository, carLoanErrorHandler);

				yield_retval = new CarFavoriteEditViewModel(savedStateHandle, getCarModelInfoUseCase, addFavoriteCarCollectionUseCase, editFavoriteCarCollectionUseCase, getCarLoanUseCase, getCarTaxUseCase);

				yield yield_retval;
			}
			// Index 8 builds the favorite list fragment view model. It uses a get-collection and a
			// delete-collection use case, each built over its own fetch of the favorite
			// repository.
			case 8 -> {
				CarFavoriteListFragmentViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				FavoriteCarRepository favoriteCarRepository = (FavoriteCarRepository) appComponent.favoriteCarRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(favoriteCarRepository, "favoriteCarRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetFavoriteCarCollectionUseCase getFavoriteCarCollectionUseCase = new GetFavoriteCarCollectionUseCase(favoriteCarRepository, errorHandler);
				favoriteCarRepository = (FavoriteCarRepository) appComponent.favoriteCarRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(favoriteCarRepository, "favoriteCarRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				DeleteFavoriteCarCollectionUseCase deleteFavoriteCarCollectionUseCase = new DeleteFavoriteCarCollectionUseCase(favoriteCarRepository, errorHandler);

				yield_retval = new CarFavoriteListFragmentViewModel(savedStateHandle, getFavoriteCarCollectionUseCase, deleteFavoriteCarCollectionUseCase);

				yield yield_retval;
			}
			// Index 9 builds a view model that depends only on the saved state handle. The same
			// pattern appears at indexes 20, 25, 29, 31, 43 and 45.
			case 9 -> {
				CarFavoriteListViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				yield_retval = new CarFavoriteListViewModel(savedStateHandle);

				yield yield_retval;
			}
			// Index 10 builds the add-success view model. The PreferenceManager is passed straight
			// from its provider without a null check, unlike the repositories in other branches.
			case 10 -> {
				CarModelAddSuccessViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();

				yield_retval = new CarModelAddSuccessViewModel(savedStateHandle, preferenceManager);

				yield yield_retval;
			}
			// Index 11 builds the car model info view model from seven arguments. Three of them
			// are component-supplied use cases, two are bonus-order use cases built here over the
			// car model repository, and the last is the preference manager.
			case 11 -> {
				CarModelInfoViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetCarModelInfoUseCase getCarModelInfoUseCase = AppComponentImpl.getCarModelInfoUseCase(appComponent);
				RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase = AppComponentImpl.redirectHotaiOauthUrlUseCase(appComponent);
				// The sign-in check is obtained through an instance method on the component, not a
				// static helper. This same call is used at indexes 11, 15, 19, 24, 27, 39 and 40.
				CheckSignInUseCase checkSignInUseCase = appComponent.checkSignInUseCase();
				CarModelRepository carModelRepository = (CarModelRepository) appComponent.carModelRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(carModelRepository, "carModelRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetBonusOrderActivityStatusUseCase getBonusOrderActivityStatusUseCase = new GetBonusOrderActivityStatusUseCase(carModelRepository, errorHandler);
				// The second bonus-order use case gets a fresh repository and handler from the
				// providers. The status and quota use cases are therefore each built from their
				// own get() results.
				carModelRepository = (CarModelRepository) appComponent.carModelRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(carModelRepository, "carModelRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetBonusOrderActivityQuotasUseCase getBonusOrderActivityQuotasUseCase = new GetBonusOrderActivityQuotasUseCase(carModelRepository, errorHandler);
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();

				yield_retval = new CarModelInfoViewModel(savedStateHandle, getCarModelInfoUseCase, redirectHotaiOauthUrlUseCase, checkSignInUseCase, getBonusOrderActivityStatusUseCase, getBonusOrderActivityQuotasUseCase, preferenceManager);

				yield yield_retval;
			}
			// Index 12 builds the car model information step of the order flow. It draws on two
			// repositories: the order repository for the gift-status check and the car model
			// repository for creating a pending bonus order.
			case 12 -> {
				CarModelInformationViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetCarModelInfoUseCase getCarModelInfoUseCase = AppComponentImpl.getCarModelInfoUseCase(appComponent);
				OrderRepository orderRepository = (OrderRepository) appComponent.orderRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				CheckGiftsStatusUseCase checkGiftsStatusUseCase = new CheckGiftsStatusUseCase(orderRepository, errorHandler);
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();
				CarModelRepository carModelRepository = (CarModelRepository) appComponent.carModelRepositoryProvider.get();
				// The error handler variable is reassigned here, so the pending-order use case
				// receives a newly fetched handler. The handler already given to the gift-status
				// check stays unchanged.
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(carModelRepository, "carModelRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				CreatePendingBonusOrderUseCase createPendingBonusOrderUseCase = new CreatePendingBonusOrderUseCase(carModelRepository, errorHandler);

				yield_retval = new CarModelInformationViewModel(savedStateHandle, getCarModelInfoUseCase, checkGiftsStatusUseCase, preferenceManager, createPendingBonusOrderUseCase);

				yield yield_retval;
			}
			// Index 13 builds the car model browsing view model from the handle plus four
			// component helpers for the list, filters, and reading and saving search records.
			case 13 -> {
				CarModelViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				// Java evaluates these arguments left to right, so the helpers run in the order
				// written. This matches the constructor's parameter order of list, filter list,
				// search record, then save search record.
				yield_retval = new CarModelViewModel(savedStateHandle, AppComponentImpl.getCarModelListUseCase(appComponent), AppComponentImpl.getCarModelFilterListUseCase(appComponent), AppComponentImpl.getCarModelSearchRecordUseCase(appComponent), AppComponentImpl.saveCarModelSearchRecordUseCase(appComponent));

				yield yield_retval;
			}
			// Index 14 builds the generic web view model from the OAuth redirect use case, the
			// preference manager, and the handle passed last.
			case 14 -> {
				GrWebviewViewModel yield_retval;

				RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase = AppComponentImpl.redirectHotaiOauthUrlUseCase(appComponent);
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();
				SavedStateHandle savedStateHandle = savedState.savedStateHandle;

				yield_retval = new GrWebviewViewModel(redirectHotaiOauthUrlUseCase, preferenceManager, savedStateHandle);

				yield yield_retval;
			}
			// Index 15 builds the home view model. Two use cases are built here over separate
			// fetches of the home repository, and four more come from the component, followed by
			// the preference manager.
			case 15 -> {
				HomeViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				HomeRepository homeRepository = (HomeRepository) appComponent.homeRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetHomeDataUseCase getHomeDataUseCase = new GetHomeDataUseCase(homeRepository, errorHandler);
				// Both home-data and advertisement use cases need the home repository. Fetching it
				// a second time gives the advertisement use case its own provider result, which is
				// null-checked again.
				homeRepository = (HomeRepository) appComponent.homeRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				AdvertisementShowingUseCase advertisementShowingUseCase = new AdvertisementShowingUseCase(homeRepository, errorHandler);
				CheckSignInUseCase checkSignInUseCase = appComponent.checkSignInUseCase();
				GetCarModelInfoUseCase getCarModelInfoUseCase = AppComponentImpl.getCarModelInfoUseCase(appComponent);
				RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase = AppComponentImpl.redirectHotaiOauthUrlUseCase(appComponent);
				GetReferralUrlUseCase getReferralUrlUseCase = AppComponentImpl.getReferralUrlUseCase(appComponent);
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();

				yield_retval = new HomeViewModel(savedStateHandle, getHomeDataUseCase, advertisementShowingUseCase, checkSignInUseCase, getCarModelInfoUseCase, redirectHotaiOauthUrlUseCase, getReferralUrlUseCase, preferenceManager);

				yield yield_retval;
			}
			// Index 16 builds the instant appointment info view model. It takes user profile, city
			// list and site list use cases from the component, and builds the available-time use
			// case here over the test drive repository.
			case 16 -> {
				InstantAppointmentInfoViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetUserProfileUseCase getUserProfileUseCase = AppComponentImpl.getUserProfileUseCase(appComponent);
				FetchCityListUseCase fetchCityListUseCase = AppComponentImpl.fetchCityListUseCase(appComponent);
				GetSiteListUseCase getSiteListUseCase = AppComponentImpl.getSiteListUseCase(appComponent);
				TestDriveAppointmentRepository testDriveAppointmentRepository = (TestDriveAppointmentRepository) appComponent.testDriveAppointmentRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(testDriveAppointmentRepository, "testDriveAppointmentRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetAvailableTimeListUseCase getAvailableTimeListUseCase = new GetAvailableTimeListUseCase(testDriveAppointmentRepository, errorHandler);

				yield_retval = new InstantAppointmentInfoViewModel(savedStateHandle, getUserProfileUseCase, fetchCityListUseCase, getSiteListUseCase, getAvailableTimeListUseCase);

				yield yield_retval;
			}
			// Index 17 builds the instant appointment service view model. Its constructor takes
			// the use cases and preferences first and the handle last, so the whole call is
			// written inline.
			case 17 -> {
				InstantAppointmentServiceViewModel yield_retval;

				// The arguments are evaluated left to right. The three component helpers run
				// first, then the preference provider, and then the handle field is read.
				yield_retval = new InstantAppointmentServiceViewModel(AppComponentImpl.getCarModelListUseCase(appComponent), AppComponentImpl.getServiceTypeUseCase(appComponent), AppComponentImpl.getCarModelInfoUseCase(appComponent), (PreferenceManager) appComponent.preferenceManagerProvider.get(), savedState.savedStateHandle);

				yield yield_retval;
			}
			// Index 18 builds the instant appointment view model from the OTP sender supplied by
			// the component and a reservation use case built here over the test drive repository.
			case 18 -> {
				InstantAppointmentViewModel yield_retval;

				SendOtpUseCase sendOtpUseCase = AppComponentImpl.sendOtpUseCase(appComponent);
				TestDriveAppointmentRepository testDriveAppointmentRepository = (TestDriveAppointmentRepository) appComponent.testDriveAppointmentRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(testDriveAppointmentRepository, "testDriveAppointmentRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				ReserveInstantAppointmentUseCase reserveInstantAppointmentUseCase = new ReserveInstantAppointmentUseCase(testDriveAppointmentRepository, errorHandler);
				SavedStateHandle savedStateHandle = savedState.savedStateHandle;

				yield_retval = new InstantAppointmentViewModel(sendOtpUseCase, reserveInstantAppointmentUseCase, savedStateHandle);

				yield yield_retval;
			}
			// Index 19 builds the main activity view model, the largest graph in this switch at 23
			// constructor arguments. It draws on the home, settings, QR code, auth and score
			// repositories, along with several component helpers.
			case 19 -> {
				MainActivityViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				HomeRepository homeRepository = (HomeRepository) appComponent.homeRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				ShowAppTermsUseCase showAppTermsUseCase = new ShowAppTermsUseCase(homeRepository, errorHandler);
				// The terms-show and terms-agree use cases each take their own fetch of the home
				// repository and a fresh error handler. The error handler local is then reused, by
				// reassignment, for every later use case in this branch.
				homeRepository = (HomeRepository) appComponent.homeRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				AgreeToAppTermsUseCase agreeToAppTermsUseCase = new AgreeToAppTermsUseCase(homeRepository, errorHandler);
				SettingsRepository settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				SaveRedeemGiftUseCase saveRedeemGiftUseCase = new SaveRedeemGiftUseCase(settingsRepository, errorHandler);
				// The notification list use case comes prebuilt from the component. The QR code
				// download use case below is built here.
				GetNotificationListUseCase getNotificationListUseCase = AppComponentImpl.getNotificationListUseCase(appComponent);
				QrCodeRepository qrCodeRepository = (QrCodeRepository) appComponent.qrCodeRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(qrCodeRepository, "qrCodeRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				RegisterQRcodeDownloadUseCase registerQRcodeDownloadUseCase = new RegisterQRcodeDownloadUseCase(
						qrCodeRepository,
						errorHandler
				);
				CheckSignInUseCase checkSignInUseCase = appComponent.checkSignInUseCase();
				// The auth repository provider is called eleven times in this branch, once per
				// auth use case. Each call is followed by a fresh error handler fetch and the two
				// null checks.
				AuthRepository authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				PushOneIdUseCase pushOneIdUseCase = new PushOneIdUseCase(authRepository, errorHandler);
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetOneIdHashUseCase getOneIdHashUseCase = new GetOneIdHashUseCase(authRepository, errorHandler);
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				SaveHashOneIdUseCase saveHashOneIdUseCase = new SaveHashOneIdUseCase(authRepository, errorHandler);
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				RegisterWithRegisterIdUseCase registerWithRegisterIdUseCase = new RegisterWithRegisterIdUseCase(authRepository, errorHandler);
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				PutPseudoIdUseCase putPseudoIdUseCase = new PutPseudoIdUseCase(authRepository, errorHandler);
				// The preference manager is fetched between the auth use cases. It is placed in
				// the constructor after putPseudoIdUseCase and before loginUseCase, matching that
				// parameter position.
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				LoginUseCase loginUseCase = new LoginUseCase(authRepository, errorHandler);
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetSignInTokenUseCase getSignInTokenUseCase = new GetSignInTokenUseCase(authRepository, errorHandler);
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				SetSignInTokenUseCase setSignInTokenUseCase = new SetSignInTokenUseCase(authRepository, errorHandler);
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				SetMemberStateUseCase setMemberStateUseCase = new SetMemberStateUseCase(authRepository, errorHandler);
				// The car model info use case is taken from the component between the auth use
				// cases. Only the order of provider calls depends on where this line sits, not the
				// arguments passed.
				GetCarModelInfoUseCase getCarModelInfoUseCase = AppComponentImpl.getCarModelInfoUseCase(appComponent);
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				SendUserPseudoIdUseCase sendUserPseudoIdUseCase = new SendUserPseudoIdUseCase(authRepository, errorHandler);
				GetReferralUrlUseCase getReferralUrlUseCase = AppComponentImpl.getReferralUrlUseCase(appComponent);
				// The scoring use case is the only one in this file built over the score
				// repository.
				ScoreRepository scoreRepository = (ScoreRepository) appComponent.scoreRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(scoreRepository, "scoreRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				ScoringUseCase scoringUseCase = new ScoringUseCase(scoreRepository, errorHandler);
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				RegisterDeviceV2UseCase registerDeviceV2UseCase = new RegisterDeviceV2UseCase(authRepository, errorHandler);
				// The OAuth redirect use case is fetched last. It is passed as the final
				// constructor argument.
				RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase = AppComponentImpl.redirectHotaiOauthUrlUseCase(appComponent);

				// The argument list must follow the constructor's parameter order exactly. Where
				// two neighbouring parameters have the same type, a swap would still compile and
				// silently wire the wrong object, so order changes here need checking against the
				// constructor.
				yield_retval = new MainActivityViewModel(
						savedStateHandle,
						showAppTermsUseCase,
						agreeToAppTermsUseCase,
						saveRedeemGiftUseCase,
						getNotificationListUseCase,
						registerQRcodeDownloadUseCase,
						checkSignInUseCase,
						pushOneIdUseCase,
						getOneIdHashUseCase,
						saveHashOneIdUseCase,
						registerWithRegisterIdUseCase,
						putPseudoIdUseCase,
						preferenceManager,
						loginUseCase,
						getSignInTokenUseCase,
						setSignInTokenUseCase,
						setMemberStateUseCase,
						getCarModelInfoUseCase,
						sendUserPseudoIdUseCase,
						getReferralUrlUseCase,
						scoringUseCase,
						registerDeviceV2UseCase,
						redirectHotaiOauthUrlUseCase
				);

				yield yield_retval;
			}
			// Index 20 builds the match car model view model, which needs only the saved state
			// handle.
			case 20 -> {
				MatchCarModelViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				yield_retval = new MatchCarModelViewModel(savedStateHandle);

				yield yield_retval;
			}
			// Index 21 builds the member services view model from one auth-repository use case
			// that fetches group apps.
			case 21 -> {
				MemberServicesViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				AuthRepository authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetGroupAppsUseCase getGroupAppsUseCase = new GetGroupAppsUseCase(authRepository, errorHandler);

				yield_retval = new MemberServicesViewModel(savedStateHandle, getGroupAppsUseCase);

				yield yield_retval;
			}
			// Index 22 builds the membership terms list view model. Its use case over the auth
			// repository is of type GetMemberTermsUserCase, and that name is used as it stands.
			case 22 -> {
				MembershipTermsListViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				AuthRepository authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetMemberTermsUserCase getMemberTermsUserCase = new GetMemberTermsUserCase(authRepository, errorHandler);

				yield_retval = new MembershipTermsListViewModel(savedStateHandle, getMemberTermsUserCase);

				yield yield_retval;
			}
			// Index 23 builds the notification list content view model from the component's list
			// use case and a tracking use case built here.
			case 23 -> {
				NotificationListContentViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetNotificationListUseCase getNotificationListUseCase = AppComponentImpl.getNotificationListUseCase(appComponent);
				NotificationRepository notificationRepository = (NotificationRepository) appComponent.notificationRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");

				// The tracking use case is constructed inline in the argument list. The null
				// checks above have already run on its repository and handler by this point.
				yield_retval = new NotificationListContentViewModel(savedStateHandle, getNotificationListUseCase, new NotificationTrackUseCase(notificationRepository, errorHandler));

				yield yield_retval;
			}
			// Index 24 builds the notification list view model. Three use cases (read one, read
			// all, delete) are built here, each over its own fetch of the notification repository,
			// and four more dependencies come from the component.
			case 24 -> {
				NotificationListViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetNotificationListUseCase getNotificationListUseCase = AppComponentImpl.getNotificationListUseCase(appComponent);
				NotificationRepository notificationRepository = (NotificationRepository) appComponent.notificationRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				ReadNotificationUseCase readNotificationUseCase = new ReadNotificationUseCase(notificationRepository, errorHandler);
				notificationRepository = (NotificationRepository) appComponent.notificationRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				ReadAllNotificationsUseCase readAllNotificationsUseCase = new ReadAllNotificationsUseCase(notificationRepository, errorHandler);
				// The third repository fetch feeds the delete use case. As with the two before it,
				// the null checks run again on the newly fetched values.
				notificationRepository = (NotificationRepository) appComponent.notificationRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				DeleteNotificationUseCase deleteNotificationUseCase = new DeleteNotificationUseCase(notificationRepository, errorHandler);
				GetCarModelInfoUseCase getCarModelInfoUseCase = AppComponentImpl.getCarModelInfoUseCase(appComponent);
				CheckSignInUseCase checkSignInUseCase = appComponent.checkSignInUseCase();
				RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase = AppComponentImpl.redirectHotaiOauthUrlUseCase(appComponent);
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();

				yield_retval = new NotificationListViewModel(
						savedStateHandle,
						getNotificationListUseCase,
						readNotificationUseCase,
						readAllNotificationsUseCase,
						deleteNotificationUseCase,
						getCarModelInfoUseCase,
						checkSignInUseCase,
						redirectHotaiOauthUrlUseCase,
						preferenceManager
				);

				yield yield_retval;
			}
			// Index 25 builds the order accessories view model, which needs only the saved state
			// handle.
			case 25 -> {
				OrderCarAccessoriesViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				yield_retval = new OrderCarAccessoriesViewModel(savedStateHandle);

				yield yield_retval;
			}
			// Index 26 builds the order result view model from one bonus-activity-status use case
			// over the order repository.
			case 26 -> {
				OrderCarAppointmentResultViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				OrderRepository orderRepository = (OrderRepository) appComponent.orderRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetOrderBonusActivityStatusUseCase getOrderBonusActivityStatusUseCase = new GetOrderBonusActivityStatusUseCase(
						orderRepository,
						errorHandler
				);

				yield_retval = new OrderCarAppointmentResultViewModel(savedStateHandle, getOrderBonusActivityStatusUseCase);

				yield yield_retval;
			}
			// Index 27 builds the order appointment view model. It is the only branch that takes
			// Gson from the component, and it passes that Gson instance directly to the
			// constructor.
			case 27 -> {
				OrderCarAppointmentViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				OrderRepository orderRepository = (OrderRepository) appComponent.orderRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				OrderCarAppointmentUseCase orderCarAppointmentUseCase = new OrderCarAppointmentUseCase(orderRepository, errorHandler);
				CheckSignInUseCase checkSignInUseCase = appComponent.checkSignInUseCase();
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();
				RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase = AppComponentImpl.redirectHotaiOauthUrlUseCase(appComponent);
				// The local is named gsonProvider, but it holds the Gson instance returned by the
				// provider, not the provider itself.
				Gson gsonProvider = (Gson) appComponent.gsonProvider.get();

				yield_retval = new OrderCarAppointmentViewModel(savedStateHandle, orderCarAppointmentUseCase, checkSignInUseCase, preferenceManager, redirectHotaiOauthUrlUseCase, gsonProvider);

				yield yield_retval;
			}
			// Index 28 builds the installment view model from the component's loan lookup and a
			// loan calculation use case built here over the car loan repository.
			case 28 -> {
				OrderCarInstallmentViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetCarLoanUseCase getCarLoanUseCase = AppComponentImpl.getCarLoanUseCase(appComponent);
				CarLoanRepository carLoanRepository = (CarLoanRepository) appComponent.carLoanRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(carLoanRepository, "carLoanRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				CalculateCarLoanUseCase calculateCarLoanUseCase = new CalculateCarLoanUseCase(carLoanRepository, errorHandler);

				yield_retval = new OrderCarInstallmentViewModel(savedStateHandle, getCarLoanUseCase, calculateCarLoanUseCase);

				yield yield_retval;
			}
			// Index 29 builds the insurance view model, which needs only the saved state handle.
			case 29 -> {
				OrderCarInsuranceViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				yield_retval = new OrderCarInsuranceViewModel(savedStateHandle);

				yield yield_retval;
			}
			// Index 30 builds the car offers view model from a single offers-list use case over
			// the offers repository.
			case 30 -> {
				OrderCarOffersViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				OrderCarOffersRepository orderCarOffersRepository = (OrderCarOffersRepository) appComponent.orderCarOffersRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(orderCarOffersRepository, "orderCarOffersRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetOffersListUseCase getOffersListUseCase = new GetOffersListUseCase(orderCarOffersRepository, errorHandler);

				yield_retval = new OrderCarOffersViewModel(savedStateHandle, getOffersListUseCase);

				yield yield_retval;
			}
			// Index 31 builds the rent view model, which needs only the saved state handle.
			case 31 -> {
				OrderCarRentViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				yield_retval = new OrderCarRentViewModel(savedStateHandle);

				yield yield_retval;
			}
			// Index 32 builds the order history list view model from a list use case over the
			// order repository.
			case 32 -> {
				OrderHistoryListViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				OrderRepository orderRepository = (OrderRepository) appComponent.orderRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetOrderHistoryListUseCase getOrderHistoryListUseCase = new GetOrderHistoryListUseCase(
						orderRepository,
						errorHandler
				);

				yield_retval = new OrderHistoryListViewModel(savedStateHandle, getOrderHistoryListUseCase);

				yield yield_retval;
			}
			// Index 33 builds the single order history view model, wired the same way as index 32
			// but with the info use case.
			case 33 -> {
				OrderHistoryViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				OrderRepository orderRepository = (OrderRepository) appComponent.orderRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetOrderHistoryInfoUseCase getOrderHistoryInfoUseCase = new GetOrderHistoryInfoUseCase(orderRepository, errorHandler);

				yield_retval = new OrderHistoryViewModel(savedStateHandle, getOrderHistoryInfoUseCase);

				yield yield_retval;
			}
			// Index 34 builds the orderer information view model from the component's user profile
			// use case and a same-car check over the order repository.
			case 34 -> {
				OrdererInformationViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetUserProfileUseCase getUserProfileUseCase = AppComponentImpl.getUserProfileUseCase(appComponent);
				OrderRepository orderRepository = (OrderRepository) appComponent.orderRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");

				// The same-car check is constructed inline. It relies on the null checks that ran
				// above on the order repository and error handler.
				yield_retval = new OrdererInformationViewModel(savedStateHandle, getUserProfileUseCase, new CheckOrderSameCarUseCase(orderRepository, errorHandler));

				yield yield_retval;
			}
			// Index 35 builds the OTP verification view model. The verify use case is built here
			// over the auth repository, and the send use case comes from the component.
			case 35 -> {
				OtpVerificationViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				AuthRepository authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				VerifyOtpUseCase verifyOtpUseCase = new VerifyOtpUseCase(authRepository, errorHandler);

				// The OTP sender helper is called inline as the third argument, so it runs after
				// the verify use case has been created.
				yield_retval = new OtpVerificationViewModel(savedStateHandle, verifyOtpUseCase, AppComponentImpl.sendOtpUseCase(appComponent));

				yield yield_retval;
			}
			// Index 36 builds the place information view model from the city and site list helpers
			// and a salespersons use case over the sales repository.
			case 36 -> {
				PlaceInformationViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				FetchCityListUseCase fetchCityListUseCase = AppComponentImpl.fetchCityListUseCase(appComponent);
				GetSiteListUseCase getSiteListUseCase = AppComponentImpl.getSiteListUseCase(appComponent);
				SalesRepository salesRepository = (SalesRepository) appComponent.salesRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(salesRepository, "salesRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetSalespersonsUseCase getSalespersonsUseCase = new GetSalespersonsUseCase(salesRepository, errorHandler);

				yield_retval = new PlaceInformationViewModel(savedStateHandle, fetchCityListUseCase, getSiteListUseCase, getSalespersonsUseCase);

				yield yield_retval;
			}
			// Index 37 builds the purchasable car model view model. Its constructor takes the list
			// use case first and the handle last, both passed inline.
			case 37 -> {
				PurchasableCarModelViewModel yield_retval;

				yield_retval = new PurchasableCarModelViewModel(AppComponentImpl.getCarModelListUseCase(appComponent), savedState.savedStateHandle);

				yield yield_retval;
			}
			// Index 38 builds the redeem gift list view model from a gift lookup use case over the
			// settings repository.
			case 38 -> {
				RedeemGiftListViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				SettingsRepository settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetRedeemGiftUseCase getRedeemGiftUseCase = new GetRedeemGiftUseCase(settingsRepository, errorHandler);

				yield_retval = new RedeemGiftListViewModel(savedStateHandle, getRedeemGiftUseCase);

				yield yield_retval;
			}
			// Index 39 builds the settings view model. It combines the sign-in check, a logout use
			// case, the profile and OAuth helpers, a modify-URL use case and the preference
			// manager.
			case 39 -> {
				SettingsViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				CheckSignInUseCase checkSignInUseCase = appComponent.checkSignInUseCase();
				AuthRepository authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				LogoutUseCase logoutUseCase = new LogoutUseCase(authRepository, errorHandler);
				GetUserProfileUseCase getUserProfileUseCase = AppComponentImpl.getUserProfileUseCase(appComponent);
				RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase = AppComponentImpl.redirectHotaiOauthUrlUseCase(appComponent);
				// A fresh auth repository and handler are fetched for the modify-URL use case,
				// just as the logout use case above received its own.
				authRepository = (AuthRepository) appComponent.authRepositoryProvider.get();
				errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(authRepository, "authRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				RedirectHotaiModifyUrlUseCase redirectHotaiModifyUrlUseCase = new RedirectHotaiModifyUrlUseCase(authRepository, errorHandler);
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();

				yield_retval = new SettingsViewModel(savedStateHandle, checkSignInUseCase, logoutUseCase, getUserProfileUseCase, redirectHotaiOauthUrlUseCase, redirectHotaiModifyUrlUseCase, preferenceManager);

				yield yield_retval;
			}
			// Index 40 builds the site info view model from the sign-in check, the OAuth redirect,
			// the location announcement helper and the preference manager.
			case 40 -> {
				SiteInfoViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				CheckSignInUseCase checkSignInUseCase = appComponent.checkSignInUseCase();
				RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase = AppComponentImpl.redirectHotaiOauthUrlUseCase(appComponent);
				GetLocationAnnouncementUseCase getLocationAnnouncementUseCase = AppComponentImpl.getLocationAnnouncementUseCase(appComponent);
				PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();

				yield_retval = new SiteInfoViewModel(savedStateHandle, checkSignInUseCase, redirectHotaiOauthUrlUseCase, getLocationAnnouncementUseCase, preferenceManager);

				yield yield_retval;
			}
			// Index 41 builds the site list view model from the site list and location
			// announcement helpers supplied by the component.
			case 41 -> {
				SiteListViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetSiteListUseCase getSiteListUseCase = AppComponentImpl.getSiteListUseCase(appComponent);
				GetLocationAnnouncementUseCase getLocationAnnouncementUseCase = AppComponentImpl.getLocationAnnouncementUseCase(appComponent);

				yield_retval = new SiteListViewModel(savedStateHandle, getSiteListUseCase, getLocationAnnouncementUseCase);

				yield yield_retval;
			}
			// Index 42 builds the site map view model, which needs only the site list helper
			// besides the handle.
			case 42 -> {
				SiteMapViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				GetSiteListUseCase getSiteListUseCase = AppComponentImpl.getSiteListUseCase(appComponent);

				yield_retval = new SiteMapViewModel(savedStateHandle, getSiteListUseCase);

				yield yield_retval;
			}
			// Index 43 builds the site view model, which needs only the saved state handle.
			case 43 -> {
				SiteViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				yield_retval = new SiteViewModel(savedStateHandle);

				yield yield_retval;
			}
			// Index 44 builds the terms view model from an app terms use case over the settings
			// repository.
			case 44 -> {
				TermsViewViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				SettingsRepository settingsRepository = (SettingsRepository) appComponent.settingsRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				GetAppTermsUseCase getAppTermsUseCase = new GetAppTermsUseCase(settingsRepository, errorHandler);

				yield_retval = new TermsViewViewModel(savedStateHandle, getAppTermsUseCase);

				yield yield_retval;
			}
			// Index 45 builds the test drive result view model, which needs only the saved state
			// handle.
			case 45 -> {
				TestDriveAppointmentResultViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				yield_retval = new TestDriveAppointmentResultViewModel(savedStateHandle);

				yield yield_retval;
			}
			// Index 46 builds the test drive booking view model. Four of its helpers come from the
			// component, the booking use case is built here over the test drive repository, and
			// the user profile helper is fetched last.
			case 46 -> {
				TestDriveAppointmentViewModel yield_retval;

				SavedStateHandle savedStateHandle = savedState.savedStateHandle;
				FetchCityListUseCase fetchCityListUseCase = AppComponentImpl.fetchCityListUseCase(appComponent);
				GetServiceTypeUseCase getServiceTypeUseCase = AppComponentImpl.getServiceTypeUseCase(appComponent);
				GetSiteListUseCase getSiteListUseCase = AppComponentImpl.getSiteListUseCase(appComponent);
				SendOtpUseCase sendOtpUseCase = AppComponentImpl.sendOtpUseCase(appComponent);
				TestDriveAppointmentRepository testDriveAppointmentRepository = (TestDriveAppointmentRepository) appComponent.testDriveAppointmentRepositoryProvider.get();
				ErrorHandler errorHandler = (ErrorHandler) appComponent.errorHandlerProvider.get();
				// The name passed to the null check here is "appointmentRepository", so that is
				// the label a null test drive repository would report.
				Intrinsics.checkNotNullParameter(testDriveAppointmentRepository, "appointmentRepository");
				Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
				BookingTestDriveUseCase bookingTestDriveUseCase = new BookingTestDriveUseCase(testDriveAppointmentRepository, errorHandler);
				GetUserProfileUseCase getUserProfileUseCase = AppComponentImpl.getUserProfileUseCase(appComponent);

				yield_retval = new TestDriveAppointmentViewModel(savedStateHandle, fetchCityListUseCase, getServiceTypeUseCase, getSiteListUseCase, sendOtpUseCase, bookingTestDriveUseCase, getUserProfileUseCase);

				yield yield_retval;
			}
			// Any index outside 0..46 ends here. The int is used as the error detail, so for
			// example index 47 throws AssertionError with message "47". This happens on each get()
			// call, since the constructor never validates the index.
			default -> throw new AssertionError(caseIndex);
		};
	}
}
