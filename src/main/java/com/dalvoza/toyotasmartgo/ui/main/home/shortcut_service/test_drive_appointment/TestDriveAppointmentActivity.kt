/*
 * Drives a booking form for a car test drive or visit: car and service summary, city, area and
 * site pickers, expected time or location, name, gender, email and phone, a contact-time slot and
 * terms consent. initViewBinding builds the binding by hand, and initView wires listeners and Rx
 * subscriptions that push each edit into TestDriveAppointmentViewModel, plus LiveData observers
 * that draw its state back into the views. Submitting calls checkFormValid; a SendOtpSuccess event
 * opens OTP verification, an OK result from it calls bookingTestDrive, and the BookingSuccess
 * event that follows logs analytics and opens the result screen. Name, email and phone show masked
 * text while unfocused and the raw view-model value while focused. Location updates start once
 * permission is granted and follow onResume and onPause.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationActivity
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_site.SiteSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentSite
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentType
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.ContactTimeOption
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.Gender
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.TestDriveAppointmentViewEvent
import com.dalvoza.toyotasmartgo.ui.main.membership.sign_up.RegisterProfile
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity
import com.dalvoza.toyotasmartgo.ui.util.FusedLocationUtil
import com.dalvoza.toyotasmartgo.ui.util.LocationPermissionManager
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.SimpleTitleContentView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.util.isEmailValid
import com.dalvoza.toyotasmartgo.ui.util.isMobileValid
import com.dalvoza.toyotasmartgo.ui.util.maskEmail
import com.dalvoza.toyotasmartgo.ui.util.maskName
import com.dalvoza.toyotasmartgo.ui.util.maskPhone
import androidx.core.content.ContextCompat as ColorCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityTestDriveAppointmentBinding
import app.ui.binding.SearchToolbarBinding
import java.util.concurrent.TimeUnit
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResult
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.internal.functions.Functions as Callbacks
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.kotlin.addTo

@AndroidEntryPoint
class TestDriveAppointmentActivity : Hilt_TestDriveAppointmentActivity<ActivityTestDriveAppointmentBinding>() {

    /**
     * Holds all form state for this screen. The observers in initView redraw every field from it,
     * and the base class reaches it through getViewModel.
     */
    private val viewModel: TestDriveAppointmentViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Stays null until location permission is granted, so the calls in onResume and onPause do
     * nothing before then. Once created, it is reused rather than rebuilt.
     */
    private var fusedLocationUtil: FusedLocationUtil? = null

    /**
     * Registered as a field initializer because a result launcher must be registered before the
     * activity starts. The OTP screen's result arrives in handleOtpResult.
     */
    private val verifyOtpLauncher = registerForActivityResult(
        StartForResult(),
        ::handleOtpResult
    )

    /**
     * Inflates with no parent and looks up each expected child, so a layout missing an id fails
     * here with that id's resource name rather than later on a null view.
     */
    override fun initViewBinding(): ActivityTestDriveAppointmentBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_test_drive_appointment, null, false)

        // 找不到必要的子 View 時，以其資源名稱拋出例外
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            val child: View? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
            // The cast is unchecked, so only a missing view throws here. A view of the wrong class
            // fails where the caller stores it as its declared type.
            return child as T?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }

        // The toolbar is an included layout, so it gets its own binding class.
        val searchToolbar = SearchToolbarBinding.bind(requireChild<View>(R.id.searchToolbar))
        val bottomButton = requireChild<BottomButtonView>(R.id.bottomButton)
        val cbImportProfile = requireChild<CheckBox>(R.id.cbImportProfile)
        val cbTerms = requireChild<CheckBox>(R.id.cbTerms)
        // The layout's root must itself be the ConstraintLayout, or this cast throws.
        val clRoot = rootView as ConstraintLayout
        val rbPeriodA = requireChild<RadioButton>(R.id.rbPeriodA)
        val rbPeriodB = requireChild<RadioButton>(R.id.rbPeriodB)
        val rbPeriodC = requireChild<RadioButton>(R.id.rbPeriodC)
        val rbPeriodD = requireChild<RadioButton>(R.id.rbPeriodD)
        // These lookups only check that the views exist; their references are not kept in the
        // binding.
        requireChild<RadioButton>(R.id.rbFemale)
        requireChild<RadioButton>(R.id.rbMale)
        val rgGender = requireChild<RadioGroup>(R.id.rgGender)
        val stcCarEngine = requireChild<SimpleTitleContentView>(R.id.stcCarEngine)
        val stcCarModel = requireChild<SimpleTitleContentView>(R.id.stcCarModel)
        val stcService = requireChild<SimpleTitleContentView>(R.id.stcService)
        val tivEmail = requireChild<TextInputView>(R.id.tivEmail)
        val tivExpectedLocation = requireChild<TextInputView>(R.id.tivExpectedLocation)
        val tivName = requireChild<TextInputView>(R.id.tivName)
        val tivPhone = requireChild<TextInputView>(R.id.tivPhone)
        val tsvArea = requireChild<TextSelectionView>(R.id.tsvArea)
        val tsvCity = requireChild<TextSelectionView>(R.id.tsvCity)
        val tsvExpectedTime = requireChild<TextSelectionView>(R.id.tsvExpectedTime)
        val tsvSite = requireChild<TextSelectionView>(R.id.tsvSite)
        requireChild<TextView>(R.id.tvContactTimeTitle)
        requireChild<TextView>(R.id.tvGenderTitle)
        requireChild<TextView>(R.id.tvTitleBasicInfo)
        requireChild<TextView>(R.id.tvTitleContactInfo)
        requireChild<TextView>(R.id.tvTitleContactTime)
        requireChild<TextView>(R.id.tvTitleService)
        requireChild<LinearLayout>(R.id.viewContactTime)
        val viewTerms = requireChild<LinearLayout>(R.id.viewTerms)

        // Arguments must follow the binding constructor's parameter order. The root view fills
        // both the binding root and the clRoot field.
        return ActivityTestDriveAppointmentBinding(
            clRoot, searchToolbar, bottomButton, cbImportProfile, cbTerms,
            clRoot, rbPeriodA, rbPeriodB, rbPeriodC,
            rbPeriodD, rgGender, stcCarEngine, stcCarModel, stcService,
            tivEmail, tivExpectedLocation, tivName, tivPhone, tsvArea,
            tsvCity, tsvExpectedTime, tsvSite, viewTerms
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Shown before any wiring; nothing in this method dismisses it.
        showDialog(loadDialog)
        // If binding is null, all listeners and observers are skipped, but the screenshot observer
        // and location check after this block still run.
        binding?.let { binding ->
            adjustEdgeToEdge(binding.clRoot)
            setAppBar(binding.searchToolbar.tbDefault, getString(R.string.page_title_car_test_drive_appointment), R.drawable.ic_back)

            // The field opens a sheet on tap instead of taking typed input; the chosen value comes
            // back through getExpectedTime.
            binding.tsvExpectedTime.autoCompleteTextView?.setOnClickListener(::onExpectedTimeClicked)

            binding.tivExpectedLocation.textInputEditText?.run {
                (
                    textChanges().subscribe(
                        ValueConsumer<CharSequence> {
                            // Every change is forwarded with no focus check, because this field is
                            // never masked and so never gets masked text written into it.
                            viewModel.setExpectedLocation(it.toString())
                        },
                        Callbacks.ON_ERROR_MISSING,
                        Callbacks.EMPTY_ACTION
                    )).addTo(
                    viewCompositeDisposable
                )
            }

            binding.tsvCity.autoCompleteTextView?.setOnClickListener { onCityClicked(binding.tsvCity) }
            binding.tsvArea.autoCompleteTextView?.setOnClickListener { onAreaClicked(binding.tsvArea) }
            binding.tsvSite.autoCompleteTextView?.setOnClickListener { onSiteClicked(binding.tsvSite) }

            // Checking fills the three contact fields from the loaded profile, and unchecking
            // passes null, which empties them and clears the import in the view model. The
            // background switches between a drawable and a colour resource.
            binding.cbImportProfile.setOnCheckedChangeListener { checkBox, isChecked ->
                if (isChecked) {
                    // If the profile LiveData holds no value yet, null is passed and the fields
                    // are emptied just as on uncheck.
                    importUserProfile(viewModel.registerProfile.value)
                    checkBox.background =
                        ContextCompat.getDrawable(checkBox.context, R.drawable.checkbox_checked)
                } else {
                    importUserProfile(null)
                    checkBox.background =
                        ContextCompat.getDrawable(checkBox.context, R.color.checkbox_select)
                }
            }

            binding.tivName.run {
                textInputEditText?.run {
                    (
                        textChanges().subscribe(
                            ValueConsumer<CharSequence> {
                                // The focus handler writes masked text with setText, which also
                                // fires textChanges. Ignoring changes while the field is unfocused
                                // keeps masked text from replacing the real name in the view
                                // model, and it also drops the initial emission made on subscribe.
                                if (hasFocus().not()) return@ValueConsumer
                                viewModel.setUserName(it.toString())
                            },
                            Callbacks.ON_ERROR_MISSING,
                            Callbacks.EMPTY_ACTION
                        )).addTo(
                        viewCompositeDisposable
                    )
                }
                // Switches the field between the raw name while editing and the masked form after
                // focus leaves.
                textInputEditText?.setOnFocusChangeListener { focusedView, hasFocus ->
                    onUserNameFocusChanged(binding.tivName, focusedView, hasFocus)
                }
            }

            binding.rgGender.run {
                (
                    checkedChanges().subscribe(
                        ValueConsumer<Int> {
                            // Any other id, such as the -1 emitted after clearCheck, matches no
                            // branch, so the view model keeps its previous gender.
                            when (it) {
                                R.id.rbFemale -> viewModel.setUserGender(Gender.FEMALE)
                                R.id.rbMale -> viewModel.setUserGender(Gender.MALE)
                            }
                        },
                        Callbacks.ON_ERROR_MISSING,
                        Callbacks.EMPTY_ACTION
                    )).addTo(
                    viewCompositeDisposable
                )
            }

            binding.tivEmail.run {
                textInputEditText?.run {
                    (
                        textChanges().subscribe(
                            ValueConsumer<CharSequence> {
                                // Same focus guard as the name field: masked email written on blur
                                // must not reach the view model.
                                if (hasFocus().not()) return@ValueConsumer
                                viewModel.setUserEmail(it.toString())
                            },
                            Callbacks.ON_ERROR_MISSING,
                            Callbacks.EMPTY_ACTION
                        )).addTo(
                        viewCompositeDisposable
                    )
                }
                // Attaches the format check and its error text. onUserEmailFocusChanged and
                // importUserProfile switch setBlockValidatorForMasking around the masked text.
                setValidator(::isEmailValid, getString(R.string.error_email_format))
                textInputEditText?.setOnFocusChangeListener { focusedView, hasFocus ->
                    onUserEmailFocusChanged(binding.tivEmail, focusedView, hasFocus)
                }
            }

            binding.tivPhone.run {
                textInputEditText?.run {
                    (
                        textChanges().subscribe(
                            ValueConsumer<CharSequence> {
                                // Same focus guard, so masked phone digits never replace the
                                // stored number.
                                if (hasFocus().not()) return@ValueConsumer
                                viewModel.setUserPhone(it.toString())
                            },
                            Callbacks.ON_ERROR_MISSING,
                            Callbacks.EMPTY_ACTION
                        )).addTo(
                        viewCompositeDisposable
                    )
                }
                setValidator(::isMobileValid, getString(R.string.error_phone_format))
                textInputEditText?.setOnFocusChangeListener { focusedView, hasFocus ->
                    onUserPhoneFocusChanged(binding.tivPhone, focusedView, hasFocus)
                }
            }

            // Checked-change listeners are removed and clicks drive selection through the view
            // model. The contact-time observer then sets isChecked on all four buttons, so the
            // view model alone decides which one shows as checked.
            with(binding) {
                rbPeriodA.setOnCheckedChangeListener(null)
                rbPeriodA.setOnClickListener(::onPeriodAClicked)
                rbPeriodB.setOnCheckedChangeListener(null)
                rbPeriodB.setOnClickListener(::onPeriodBClicked)
                rbPeriodC.setOnCheckedChangeListener(null)
                rbPeriodC.setOnClickListener(::onPeriodCClicked)
                rbPeriodD.setOnCheckedChangeListener(null)
                rbPeriodD.setOnClickListener(::onPeriodDClicked)
            }

            // Without a movement method, the ClickableSpan in the checkbox text would not receive
            // taps.
            binding.cbTerms.movementMethod = LinkMovementMethod.getInstance()
            // Every toggle, on or off, is reported so the view model can recompute the button
            // state.
            binding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
                viewModel.checkTerms(isChecked = isChecked)
            }

            binding.bottomButton.btnPrimary?.run {
                (
                    clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(
                        ValueConsumer<Unit> {
                            viewModel.checkFormValid()
                        },
                        Callbacks.ON_ERROR_MISSING,
                        Callbacks.EMPTY_ACTION
                    )).addTo(
                    viewCompositeDisposable
                )
            }

            val cbTermsSuffix = getString(R.string.service_booking_terms_suffix)
            val cbTermsText = getString(R.string.service_booking_terms, cbTermsSuffix)
            val spannableText = SpannableStringBuilder(cbTermsText)
            val cbTermsSuffixColor = ColorCompat.getColor(this, R.color.red_C0003F)
            spannableText.setSpan(
                ForegroundColorSpan(cbTermsSuffixColor),
                spannableText.indexOf(cbTermsSuffix),
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableText.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                spannableText.indexOf(cbTermsSuffix),
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Maps the current service to a terms page: VISIT gives the personal-data
                        // terms, and both test-drive kinds give the test-drive terms. A null or
                        // any other type returns early, so the tap does nothing.
                        val type = when (viewModel.getCurrentService().value?.type) {
                            ServiceType.VISIT -> TermsType.PERSONAL_DATA
                            ServiceType.TEST_DRIVE, ServiceType.ON_SITE_TEST_DRIVE -> TermsType.TEST_DRIVE_APPOINTMENT
                            else -> return
                        }
                        TermsViewActivity.start(
                            context = this@TestDriveAppointmentActivity,
                            termsType = type
                        )
                    }

                    // Not calling super drops the default link colour and underline, so the red
                    // ForegroundColorSpan colour shows through.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                spannableText.indexOf(cbTermsSuffix),
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.cbTerms.text = spannableText

            viewModel.getCurrentCarModelName().observe(this, Observer {
                binding.stcCarModel.setContent(it.orEmpty())
            })
            viewModel.getCurrentCarEngineName().observe(this, Observer {
                binding.stcCarEngine.setContent(it.orEmpty())
            })
            viewModel.getCurrentService().observe(this, Observer {
                binding.stcService.setContent(it?.name.orEmpty())
                // The terms row stays hidden until a service is known, which matches the click
                // handler's early return when there is no service.
                binding.viewTerms.isVisible = it != null
            })
            viewModel.isExpectedTimeVisible().observe(this, Observer {
                binding.tsvExpectedTime.isVisible = it
            })
            viewModel.isExpectedLocationVisible().observe(this, Observer {
                binding.tivExpectedLocation.isVisible = it
            })
            viewModel.getExpectedTime().observe(this, Observer {
                binding.tsvExpectedTime.setText(it)
            })
            viewModel.getExpectedLocation().observe(this, Observer {
                // Only a null clears the field. Non-null values are not written back, so text
                // typed at the edit above is not echoed into the field while the user is typing.
                if (it == null) {
                    binding.tivExpectedLocation.textInputEditText?.setText(null)
                }
            })
            viewModel.getCurrentCity().observe(this, Observer {
                binding.tsvCity.setText(it)
                // An empty city disables both area and site. Otherwise area is enabled only if
                // isAreaAvailable returns true (null counts as false), and site is enabled even
                // when there are no areas.
                if (it.isNullOrEmpty()) {
                    binding.tsvArea.isEnabled = false
                    binding.tsvSite.isEnabled = false
                } else {
                    binding.tsvArea.isEnabled = viewModel.isAreaAvailable() == true
                    binding.tsvSite.isEnabled = true
                }
            })
            viewModel.getCurrentArea().observe(this, Observer {
                binding.tsvArea.setText(it)
                // Also sets site enablement, from the area value. When both the city and area
                // observers fire, the one that runs last decides whether tsvSite is enabled.
                binding.tsvSite.isEnabled = !it.isNullOrEmpty()
            })
            viewModel.getCurrentSite().observe(this, Observer {
                binding.tsvSite.setText(it?.fullName)
            })
            viewModel.getCurrentContactTime().observe(this, Observer {
                // Exactly one button is checked for a matching option, and none when the value is
                // null.
                binding.rbPeriodA.isChecked = it == ContactTimeOption.PERIOD_A
                binding.rbPeriodB.isChecked = it == ContactTimeOption.PERIOD_B
                binding.rbPeriodC.isChecked = it == ContactTimeOption.PERIOD_C
                binding.rbPeriodD.isChecked = it == ContactTimeOption.PERIOD_D
            })
            viewModel.getButtonEnabled().observe(this, Observer {
                binding.bottomButton.btnPrimary?.isEnabled = it
            })
        }
        // Both calls run after the binding block, even when binding was null.
        initScreenshotObserver()
        checkLocationPermission()
    }

    private fun checkLocationPermission() {
        // Creates the helper only on the first grant; each fix forwards latitude and longitude to
        // the view model. A refusal leaves the helper null.
        LocationPermissionManager().checkLocation(this) { isGranted ->
            if (isGranted) {
                if (fusedLocationUtil == null) {
                    fusedLocationUtil = FusedLocationUtil(activity = this) { location ->
                        viewModel.updateUserLocation(location.latitude, location.longitude)
                    }
                }

                fusedLocationUtil?.requestLocationUpdates()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Resumes updates after onPause stopped them; does nothing while permission has not been
        // granted.
        fusedLocationUtil?.requestLocationUpdates()
    }

    override fun onPause() {
        super.onPause()

        // Updates stop when the screen pauses. They restart in onResume once the location helper
        // exists.
        fusedLocationUtil?.removeLocationUpdates()
    }

    override fun handleViewEvent(event: ViewEvent) {
        // The base class sees every event first; only the three booking events below are handled
        // here.
        super.handleViewEvent(event)

        if (event is TestDriveAppointmentViewEvent.SendOtpSuccess) {
            // The OTP screen gets the phone number carried by the event. Its result comes back
            // through verifyOtpLauncher to handleOtpResult.
            verifyOtpLauncher.launch(OtpVerificationActivity.createIntent(this, event.phone))
        } else if (event is TestDriveAppointmentViewEvent.BookingSuccess) {
            // The analytics event is logged before the result screen opens. The appointment type
            // and success flag are fixed, and this activity stays on the back stack.
            val faEvent = FaEvent.TestDriveAppointment.ReservationInfo(event.faEventParam)
            viewModel.sendEventLog(this, faEvent)
            TestDriveAppointmentResultActivity.start(
                context = this,
                appointmentType = AppointmentType.TEST_DRIVE,
                route = event.routeResource,
                result = true
            )
        } else if (event is TestDriveAppointmentViewEvent.UserNameError) {
            // A null message id clears any error shown on the name layout.
            val error = event.errorMessageId?.let { getString(it) }
            binding?.tivName?.textInputLayout?.error = error
        }
    }

    /**
     * The sheet preselects the field's current text and reports a choice to selectCity; the city
     * observer then updates the field and the area and site enablement.
     */
    private fun onCityClicked(inputView: TextSelectionView) {
        showDialog(
            RadioGroupSheetDialogFragment.newInstance(
                label = getString(R.string.car_test_drive_appointment_city),
                data = viewModel.getCityList(),
                currentItem = inputView.getText(),
                onItemSelected = viewModel::selectCity
            )
        )
    }

    /**
     * Same pattern as the city sheet, using the area list and selectArea.
     */
    private fun onAreaClicked(inputView: TextSelectionView) {
        showDialog(
            RadioGroupSheetDialogFragment.newInstance(
                label = getString(R.string.car_test_drive_appointment_area),
                data = viewModel.getAreaList(),
                currentItem = inputView.getText(),
                onItemSelected = viewModel::selectArea
            )
        )
    }

    /**
     * The sheet gets the current service type and the available sites. A chosen site is logged
     * with its name, address and distance, then selected by name, and a null site is passed on as
     * a null name.
     */
    private fun onSiteClicked(inputView: TextSelectionView) {
        showDialog(
            SiteSheetDialogFragment.newInstance(
                label = getString(R.string.test_drive_appointment_select_site),
                labelHelper = "",
                service = viewModel.getCurrentServiceType(),
                data = viewModel.getAvailableSiteList(),
                currentItem = inputView.getText(),
                onSiteSelected = {
                    // 紀錄搜尋地點
                    val param = FaEvent.TestDriveAppointment.LocationBtn.Param(
                        name = it?.name,
                        address = it?.address,
                        distance = it?.distance,
                    )
                    viewModel.sendEventLog(this, FaEvent.TestDriveAppointment.LocationBtn(param))

                    viewModel.selectSite(it?.name)
                }
            )
        )
    }

    /**
     * Reads from the view model, not the field, because the field may hold masked text. On focus
     * the raw text is written back; this passes the focus guard but sends the same value again.
     */
    private fun onUserNameFocusChanged(inputView: TextInputView, focusedView: View, hasFocus: Boolean) {
        val text = viewModel.getUserName().value.orEmpty()
        if (hasFocus) {
            inputView.textInputEditText?.setText(text)
        } else {
            inputView.textInputEditText?.setText(maskName(text))
        }
    }

    private fun onUserEmailFocusChanged(inputView: TextInputView, focusedView: View, hasFocus: Boolean) {
        val email = viewModel.getUserEmail().value.orEmpty()
        if (hasFocus) {
            // Validation is unblocked while editing, so the raw email is checked as typed.
            inputView.setBlockValidatorForMasking(false)
            inputView.textInputEditText?.setText(email)
        } else {
            // Blocking is turned on only when the raw email is valid, so an invalid address keeps
            // its error after masking and a valid one is not checked in masked form.
            inputView.setBlockValidatorForMasking(isEmailValid(email))
            inputView.textInputEditText?.setText(maskEmail(email))
        }
    }

    private fun onUserPhoneFocusChanged(inputView: TextInputView, focusedView: View, hasFocus: Boolean) {
        val phone = viewModel.getUserPhone().value.orEmpty()
        if (hasFocus) {
            // Same unblock and block logic as email, using isMobileValid on the raw phone number.
            inputView.setBlockValidatorForMasking(false)
            inputView.textInputEditText?.setText(phone)
        } else {
            inputView.setBlockValidatorForMasking(isMobileValid(phone))
            inputView.textInputEditText?.setText(maskPhone(phone))
        }
    }

    /**
     * Blocks validation on all three fields first, because the text written next is masked. These
     * setText calls happen while the fields are unfocused, so the text guards drop them, and the
     * view model takes the data through importUserProfile instead.
     */
    private fun importUserProfile(registerProfile: RegisterProfile?) {
        binding?.tivName?.setBlockValidatorForMasking(true)
        binding?.tivEmail?.setBlockValidatorForMasking(true)
        binding?.tivPhone?.setBlockValidatorForMasking(true)

        // 處理個人資料填入或清空
        binding?.tivName?.textInputEditText?.setText(maskName(registerProfile?.name))
        binding?.tivEmail?.textInputEditText?.setText(maskEmail(registerProfile?.email))
        binding?.tivPhone?.textInputEditText?.setText(maskPhone(registerProfile?.phone))
        if (registerProfile == null) {
            viewModel.clearImportUserProfile()
        } else {
            viewModel.importUserProfile()
        }

        // 處理性別
        val gender = registerProfile?.sex
        // The profile's sex is compared with each Gender code. A non-null value that matches
        // neither code leaves the group unchanged, and null clears it.
        if (gender == Gender.MALE.code) {
            binding?.rgGender?.check(R.id.rbMale)
        } else if (gender == Gender.FEMALE.code) {
            binding?.rgGender?.check(R.id.rbFemale)
        } else if (gender == null) {
            binding?.rgGender?.clearCheck()
        }
    }

    /**
     * The sheet gets the service type and the current expected-time value, and returns the
     * confirmed date to selectExpectedTime.
     */
    private fun onExpectedTimeClicked(view: View) {
        showDialog(
            ExpectedTimeSheetDialogFragment.newInstance(
                label = "",
                labelHelper = "",
                service = viewModel.getCurrentServiceType(),
                expectedTimeVo = viewModel.getCurrentExpectedTime(),
                onConfirmed = {
                    viewModel.selectExpectedTime(date = it)
                }
            )
        )
    }

    private fun onPeriodAClicked(view: View) {
        viewModel.selectContactTime(time = ContactTimeOption.PERIOD_A)
    }

    private fun onPeriodBClicked(view: View) {
        viewModel.selectContactTime(time = ContactTimeOption.PERIOD_B)
    }

    private fun onPeriodCClicked(view: View) {
        viewModel.selectContactTime(time = ContactTimeOption.PERIOD_C)
    }

    private fun onPeriodDClicked(view: View) {
        viewModel.selectContactTime(time = ContactTimeOption.PERIOD_D)
    }

    private fun handleOtpResult(result: ActivityResult) {
        // Only RESULT_OK books; a cancelled or failed verification leaves the user on the form
        // with nothing sent.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.bookingTestDrive()
        }
    }

    companion object {

        /**
         * Intent extra keys under which start stores its arguments.
         */
        const val ARG_CAR_MODEL_NAME = "car_model_name"
        const val ARG_CAR_ENGINE = "car_engine"
        const val ARG_CAR_SERVICE = "car_service"
        const val ARG_APPOINTMENT_SITE = "appointment_site"

        fun start(
            context: Context,
            car: String? = null,
            engine: String? = null,
            service: String? = null,
            site: AppointmentSite? = null
        ) {
            // Every extra is put even when its argument is null, so the keys are always present in
            // the intent.
            Intent(context, TestDriveAppointmentActivity::class.java).apply {
                putExtra(ARG_CAR_MODEL_NAME, car)
                putExtra(ARG_CAR_ENGINE, engine)
                putExtra(ARG_CAR_SERVICE, service)
                putExtra(ARG_APPOINTMENT_SITE, site)
            }.run {
                context.startActivity(this)
            }
        }

    }

}
