/*
 * Runs a quick-booking form that collects a visit (city, area, site, date, time) and contact
 * details (name, gender, email, mobile), plus a consent checkbox. Tapping a visit field opens a
 * bottom sheet or date picker. Its callback stores the choice in the fragment-scoped view model
 * and writes it into the field. LiveData observers on that view model then fill each field, enable
 * the next one in the chain city → area → site → date → time, and enable the primary button from
 * isFormValid. Text edits reach the view model only while their field is focused, because focus
 * changes and profile import rewrite fields with masked text. The primary button logs an analytics
 * event and passes the view model's request data to the activity-scoped view model.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.ui.base.BaseFragment
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonType
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_site.SiteSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentViewModel
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.Gender
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity
import com.dalvoza.toyotasmartgo.ui.util.FusedLocationUtil
import com.dalvoza.toyotasmartgo.ui.util.LocationPermissionManager
import com.dalvoza.toyotasmartgo.ui.util.convertDateToTimeInMillis
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.util.isEmailValid
import com.dalvoza.toyotasmartgo.ui.util.isMobileValid
import com.dalvoza.toyotasmartgo.ui.util.maskEmail
import com.dalvoza.toyotasmartgo.ui.util.maskName
import com.dalvoza.toyotasmartgo.ui.util.maskPhone
import com.dalvoza.toyotasmartgo.ui.util.materialDatePicker
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import databinding.InstantAppointmentInfoBinding
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class InstantAppointmentInfoFragment :
    Hilt_InstantAppointmentInfoFragment<InstantAppointmentInfoBinding>(),
    RadioGroupSheetDialogFragment.Listener {

    /**
     * Scoped to this fragment, so it holds the form state; the activity-scoped model below is
     * shared with the host activity and any other fragment that asks for it.
     */
    private val viewModel: InstantAppointmentInfoViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    private val activityViewModel: InstantAppointmentViewModel by activityViewModels()

    /**
     * Nothing is attached to the host context here.
     */
    override fun bindFragmentListener(context: Context) {
    }

    /**
     * Inflates without attaching to the container and looks each child up by ID in a fixed order.
     * missingId always holds the ID currently being looked up, so a failed lookup leaves it
     * pointing at the absent view. Some views are only checked for presence and are not passed
     * into the binding.
     */
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): InstantAppointmentInfoBinding {
        val view = inflater.inflate(R.layout.fragment_instant_appointment_info, container, false)
        // Every required child must be present; the first missing one is reported by its resource name
        var missingId = R.id.bottom_button
        // A null lookup returns only from this labelled lambda and falls through to the throw
        // below; the successful path leaves the whole function through the non-local return.
        run bind@{
            val bottomButton = ViewBindings.findChildViewById<BottomButtonView>(view, missingId) ?: return@bind
            missingId = R.id.cb_auto_import
            val cbAutoImport = ViewBindings.findChildViewById<CheckBox>(view, missingId) ?: return@bind
            missingId = R.id.cb_terms
            val cbTerms = ViewBindings.findChildViewById<CheckBox>(view, missingId) ?: return@bind
            // The layout root must be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException rather than the missing-view error.
            val root = view as ConstraintLayout
            missingId = R.id.layout_gender
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@bind
            missingId = R.id.female_radio_button
            ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind
            missingId = R.id.male_radio_button
            ViewBindings.findChildViewById<RadioButton>(view, missingId) ?: return@bind
            missingId = R.id.rg_gender
            val rgGender = ViewBindings.findChildViewById<RadioGroup>(view, missingId) ?: return@bind
            missingId = R.id.tiv_email
            val tivEmail = ViewBindings.findChildViewById<TextInputView>(view, missingId) ?: return@bind
            missingId = R.id.tiv_name
            val tivName = ViewBindings.findChildViewById<TextInputView>(view, missingId) ?: return@bind
            missingId = R.id.tiv_phone
            val tivPhone = ViewBindings.findChildViewById<TextInputView>(view, missingId) ?: return@bind
            missingId = R.id.tsv_area
            val tsvArea = ViewBindings.findChildViewById<TextSelectionView>(view, missingId) ?: return@bind
            missingId = R.id.tsv_city
            val tsvCity = ViewBindings.findChildViewById<TextSelectionView>(view, missingId) ?: return@bind
            missingId = R.id.tsv_date
            val tsvDate = ViewBindings.findChildViewById<TextSelectionView>(view, missingId) ?: return@bind
            missingId = R.id.tsv_site
            val tsvSite = ViewBindings.findChildViewById<TextSelectionView>(view, missingId) ?: return@bind
            missingId = R.id.tsv_time
            val tsvTime = ViewBindings.findChildViewById<TextSelectionView>(view, missingId) ?: return@bind
            missingId = R.id.tv_gender_title
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.view_user_info
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.view_visit_info
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            // This return exits initViewBinding itself, so the throw after the block is reached
            // only when some lookup returned null.
            return InstantAppointmentInfoBinding(
                root, bottomButton, cbAutoImport, cbTerms, rgGender,
                tivEmail, tivName, tivPhone,
                tsvArea, tsvCity, tsvDate, tsvSite, tsvTime
            )
        }
        // If, for example, tsv_city were absent, missingId would still be R.id.tsv_city and the
        // message would carry its full resource name in the package:id/tsv_city form.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Does nothing when the binding has not been created.
        val binding = binding ?: return

        // Click handlers go on the inner auto-complete view; if a selection view exposes none,
        // that field gets no handler.
        binding.tsvCity.autoCompleteTextView?.setOnClickListener { onCityFieldClicked(binding.tsvCity, it) }

        binding.tsvArea.autoCompleteTextView?.setOnClickListener { onAreaFieldClicked(binding.tsvArea, it) }

        binding.tsvSite.autoCompleteTextView?.setOnClickListener { onSiteFieldClicked(binding.tsvSite, it) }

        binding.tsvDate.autoCompleteTextView?.setOnClickListener { onDateFieldClicked(binding.tsvDate, it) }

        binding.tsvTime.autoCompleteTextView?.setOnClickListener { onTimeFieldClicked(binding.tsvTime, it) }

        binding.cbAutoImport.setOnCheckedChangeListener { buttonView, isChecked ->
            onAutoImportCheckChanged(binding.cbAutoImport, buttonView, isChecked)
        }

        // name input
        binding.tivName.textInputEditText?.let { editText ->
            editText.textChanges().skipInitialValue().subscribe { s -> if (editText.hasFocus()) viewModel.setUserName(s.toString()) }
                .addTo(viewCompositeDisposable)
        }
        // Order of events matters here. When focus is lost, the field no longer reports focus
        // while the masked text is written, so the textChanges handler above does not overwrite
        // the stored name with its masked form. When focus is gained, the stored name is written
        // back and re-sent unchanged.
        binding.tivName.textInputEditText?.setOnFocusChangeListener { v, hasFocus -> onNameFocusChanged(binding.tivName, v, hasFocus) }

        // gender
        binding.rgGender.checkedChanges().subscribe { n ->
            when(n) {
                // checkedChanges also emits the current ID on subscription and -1 after
                // clearCheck. Only the two radio IDs are handled, so clearing the group leaves the
                // view model's gender as it was.
                R.id.female_radio_button -> viewModel.setUserGender(Gender.FEMALE)
                R.id.male_radio_button -> viewModel.setUserGender(Gender.MALE)
            }
        }.addTo(viewCompositeDisposable)

        // email input
        binding.tivEmail.textInputEditText?.let { editText ->
            editText.textChanges().subscribe { s ->
                if(binding.tivEmail.textInputEditText?.hasFocus() == false) return@subscribe
                // Unlike the name field, the initial value is not skipped, but it is dropped here
                // unless the field already has focus.
                viewModel.setUserEmail(s.toString())
            }.addTo(viewCompositeDisposable)
        }
        // The validator is a function reference plus its error text; whether it runs while masked
        // text is shown is driven by blockValidatorForMasking, which the focus handler and profile
        // import set.
        binding.tivEmail.setValidator(::isEmailValid, getString(R.string.error_email))
        binding.tivEmail.textInputEditText?.setOnFocusChangeListener { v, hasFocus -> onEmailFocusChanged(binding.tivEmail, v, hasFocus) }

        // mobile phone number input
        binding.tivPhone.textInputEditText?.let { editText ->
            editText.textChanges().subscribe { s ->
                if(binding.tivPhone.textInputEditText?.hasFocus() == false) return@subscribe
                // Same focus gate as email: masked text written after blur never reaches the view
                // model.
                viewModel.setUserMobile(s.toString())
            }.addTo(viewCompositeDisposable)
        }
        binding.tivPhone.setValidator(::isMobileValid, getString(R.string.error_mob))
        binding.tivPhone.textInputEditText?.setOnFocusChangeListener { v, hasFocus -> onMobileFocusChanged(binding.tivPhone, v, hasFocus) }

        // Without a LinkMovementMethod, the ClickableSpan in the checkbox label would not receive
        // taps.
        binding.cbTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.cbTerms.setOnCheckedChangeListener { buttonView, isChecked -> onTermsCheckedChanged(buttonView, isChecked) }

        val personalDataText = getString(R.string.term_list_5)
        val termsText = getString(R.string.i_agree_to_the_personal_data_processing_policy, personalDataText)
        val s = SpannableStringBuilder(termsText)
        val linkColor = ContextCompat.getColor(requireContext(), R.color.primary)
        s.setSpan(ForegroundColorSpan(linkColor), s.indexOf(personalDataText), s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(StyleSpan(Typeface.BOLD), s.indexOf(personalDataText), s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Opens the terms screen for the personal-data policy. updateDrawState does not call
        // super, so the default link colour and underline are not applied; the colour comes from
        // the ForegroundColorSpan.
        s.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = TermsViewActivity.start(requireContext(), TermsType.PERSONAL_DATA)
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, s.indexOf(personalDataText), s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.cbTerms.text = s


        // throttleFirst drops taps within one second of the last accepted one. For taps at 0 ms,
        // 400 ms and 1200 ms, the first and third go through.
        binding.bottomButton.btnPrimary?.let { button ->
            button.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
                // The event reads the view model's current values at tap time and is logged before
                // the data is handed over.
                FaEvent.InstantAppointment.ReservationNowStep2BookNow(FaEvent.InstantAppointment.ReservationNowStep2BookNow.Param(
                    viewModel.city.value,
                    viewModel.area.value,
                    viewModel.branchName,
                    viewModel.date.value,
                    viewModel.time.value,
                    viewModel.getUserName(),
                    viewModel.userGender,
                    viewModel.getUserEmail(),
                    viewModel.getUserMobile()
                )).also { event -> viewModel.sendEventLog(requireContext(), event) }

                // The request data is built by the fragment's view model and handed to the
                // activity-scoped one, which takes over the submission.
                activityViewModel.submitAppointmentData(viewModel.appointmentReqData)
            }.addTo(viewCompositeDisposable)
        }

        with(viewModel) {
            // The city field stays disabled until the city list has at least one entry.
            cityData.observe(viewLifecycleOwner) {
                binding.tsvCity.setEnabled(!it.isNullOrEmpty())
            }
            // Each observer writes its value into its field and enables the next field only for a
            // non-empty value. If the area becomes null or "", the site field is disabled while
            // date and time keep their last state.
            city.observe(viewLifecycleOwner) {
                binding.tsvCity.text = it

                binding.tsvArea.setEnabled(!it.isNullOrEmpty())
            }
            area.observe(viewLifecycleOwner) {
                binding.tsvArea.text = it

                binding.tsvSite.setEnabled(!it.isNullOrEmpty())
            }
            site.observe(viewLifecycleOwner) {
                binding.tsvSite.text = it

                binding.tsvDate.setEnabled(!it.isNullOrEmpty())
            }
            date.observe(viewLifecycleOwner) {
                binding.tsvDate.text = it

                binding.tsvTime.setEnabled(!it.isNullOrEmpty())
            }
            time.observe(viewLifecycleOwner) {
                binding.tsvTime.text = it
            }

            // The primary button follows the view model's validity flag, so it is enabled only
            // while isFormValid emits true.
            isFormValid.observe(viewLifecycleOwner) {
                binding?.bottomButton?.btnPrimary?.isEnabled = it
            }
        }

        // Runs after the observers are registered, so location results arriving later update a
        // fully wired view model.
        checkLocationPermission()
    }

    /**
     * Stays null until location permission is granted, so onResume and onPause do nothing before
     * that.
     */
    private var fusedLocationUtil: FusedLocationUtil? = null
    private fun checkLocationPermission() {
        // The callback receives whether location access is available; on false, nothing is created
        // and no updates are requested.
        LocationPermissionManager().checkLocation(this) { b ->
            if (b) {
                // Guards against creating a second helper when this check runs again, for example
                // after the view is recreated.
                if (fusedLocationUtil == null) {
                    fusedLocationUtil = FusedLocationUtil(requireActivity()) {
                        // Each location fix pushes its latitude and longitude into the view model.
                        viewModel.updateUserLocation(it.latitude, it.longitude)
                    }
                }
                fusedLocationUtil?.requestLocationUpdates()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Once the helper exists, every resume restarts the updates stopped in onPause.
        fusedLocationUtil?.requestLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        // Updates stop when the screen pauses. They restart in onResume once the location helper
        // exists.
        fusedLocationUtil?.removeLocationUpdates()
    }

    companion object {
        /**
         * Argument keys are public so other code can read them from the bundle; null model or
         * engine names are stored as null entries.
         */
        const val ARG_CAR_MODEL_NAME = "car_model_name"
        const val ARG_CAR_ENGINE_NAME = "car_engine_name"

        /**
         * Title shown on the date picker opened from the date field.
         */
        private const val DATE_PICKER_TITLE = "SELECT DATE"

        fun newInstance(
            carModelName: String? = null,
            carEngineName: String? = null
        ): InstantAppointmentInfoFragment {
            val bundle = Bundle().apply {
                putString(ARG_CAR_MODEL_NAME, carModelName)
                putString(ARG_CAR_ENGINE_NAME, carEngineName)
            }
            return InstantAppointmentInfoFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Called through RadioGroupSheetDialogFragment.Listener. It logs the no-time variant when
     * availableTime is empty and the regular variant otherwise, then opens the test-drive screen
     * with the car details from the activity-scoped model and the selected site's info.
     */
    override fun onContactBtnClicked() {
        viewModel.sendEventLog(requireContext(), if(viewModel.availableTime.isEmpty()) FaEvent.InstantAppointment.ReservationNowBookTimeNoTimeContact else FaEvent.InstantAppointment.ReservationNowBookTimeContact)

        TestDriveAppointmentActivity.start(
            requireContext(),
            activityViewModel.carModelName,
            activityViewModel.carEngine,
            activityViewModel.carService,
            viewModel.siteInfo
        )
    }

    override fun handleViewEvent(event: ViewEvent) {
        // The base class handles its events first; only UserNameError is handled here.
        super.handleViewEvent(event)

        when (event) {

            is InstantAppointmentInfoViewEvent.UserNameError -> {
                // A null message ID gives a null message, which clears the field's error.
                val msg = event.errorMessageId?.let { getString(it) }
                binding?.let { binding -> binding.tivName?.textInputLayout?.error = msg }
            }

            else -> {}
        }
    }

    /**
     * The sheet preselects the field's current text. A selection goes to the view model first,
     * then into the field; the city observer then writes the same text again.
     */
    private fun onCityFieldClicked(cityView: TextSelectionView, view: View){
        val title = getString(R.string.sheet_title_location)
        val sheetDialog = RadioGroupSheetDialogFragment.newInstance(
            label = title,
            viewModel.getCityList(),
            cityView.text,
            onItemSelected = {
                viewModel.selectCity(it)

                cityView.text = it
            })

        showDialog(sheetDialog)
    }

    /**
     * Same flow as the city sheet, using the area list for the current city choice.
     */
    private fun onAreaFieldClicked(areaView: TextSelectionView, view: View){
        val title = getString(R.string.sheet_title_area)
        val sheetDialog = RadioGroupSheetDialogFragment.newInstance(
            label = title,
            viewModel.getAreaList(),
            areaView.text,
            onItemSelected = {
                viewModel.selectArea(it)

                areaView.text = it
            })

        showDialog(sheetDialog)
    }

    /**
     * The site sheet hands back a site object; only its name is stored and shown, so a null
     * selection stores and shows null.
     */
    private fun onSiteFieldClicked(siteView: TextSelectionView, view: View){
        val title = getString(R.string.sheet_title_store)
        val sheetDialog = SiteSheetDialogFragment.newInstance(
            title,
            "",
            null,
            viewModel.getSiteList(),
            siteView.text,
            onSiteSelected = {
                viewModel.selectSite(it?.name)

                siteView.text = it?.name
            }
        )
        showDialog(sheetDialog)
    }

    private fun onDateFieldClicked(dateView: TextSelectionView, view: View){
        // The lower bound and the default are both two days from now, and the upper bound is 21
        // days from now. Opened on the 1st at 10:00, the picker allows the 3rd 10:00 through the
        // 22nd 10:00.
        val after48Hour: Long = Calendar.getInstance().apply{ add(Calendar.DATE, 2) }.timeInMillis
        val today: Long = Calendar.getInstance().apply{ add(Calendar.DATE, 2) }.timeInMillis
        val after20Day: Long = Calendar.getInstance().apply{ add(Calendar.DATE, 21) }.timeInMillis
        val previousDate = convertDateToTimeInMillis(dateView.text)


        // Starts on the previously chosen date, or two days ahead when converting the field's text
        // yields null.
        materialDatePicker(DATE_PICKER_TITLE, previousDate ?: after48Hour, today, after20Day){
            viewModel.selectDate(it)

            dateView.text = it
        }.show(childFragmentManager, com.google.android.material.datepicker.MaterialDatePicker::class.java.simpleName)
    }

    /**
     * Uses the time-slot sheet style. The callback may receive null, which logs the reselect event
     * and leaves the stored time and field unchanged; a non-null slot is logged with its value,
     * then stored and shown.
     */
    private fun onTimeFieldClicked(timeView: TextSelectionView, view: View){
        val title = getString(R.string.sheet_title_avaliable_time)
        val sheetDialog = RadioGroupSheetDialogFragment.newInstance(
            label = title,
            viewModel.availableTime,
            timeView.text,
            RadioButtonType.INSTANT_APPOINTMENT_TIME,
            onItemSelected = {
                if(it != null) {
                    viewModel.sendEventLog(requireContext(), FaEvent.InstantAppointment.ReservationNowBookTimeConfirm(FaEvent.InstantAppointment.ReservationNowBookTimeConfirm.Param(it)))
                    viewModel.selectTime(it)

                    timeView.text = it
                }else {
                    viewModel.sendEventLog(requireContext(), FaEvent.InstantAppointment.ReservationNowBookTimeNoTimeReselect)
                }
            })

        showDialog(sheetDialog)
    }

    private fun onTermsCheckedChanged(view: CompoundButton, isChecked: Boolean){
        // Passes the checkbox state straight to the view model.
        viewModel.checkTerms(isChecked)
    }

    /**
     * Checking fills the contact fields from the view model's stored profile. Unchecking clears
     * them through a null profile and tells the view model to drop the import. The checkbox
     * background is swapped in both cases.
     */
    private fun onAutoImportCheckChanged(autoImport: CheckBox, buttonView: CompoundButton, isChecked: Boolean){
        if(isChecked) {
            importUserProfile(viewModel.autoImportUserProfile)

            autoImport.background =  ContextCompat.getDrawable(autoImport.context, R.drawable.ico_check)
        } else {
            importUserProfile(null)

            autoImport.background =  ContextCompat.getDrawable(autoImport.context, R.color.ico_check_no)
        }
    }

    /**
     * The masking flags are raised on all three inputs before their text is rewritten, matching
     * what the blur handlers do. Because the writes happen while the fields are unfocused, the
     * text subscriptions ignore them, so the view model is updated separately right after.
     */
    private fun importUserProfile(profile: InstantAppointmentReqVo?) {
        binding?.let { binding ->
            binding.tivName.blockValidatorForMasking = true
            binding.tivEmail.blockValidatorForMasking = true
            binding.tivPhone.blockValidatorForMasking = true

            binding.tivName.textInputEditText?.setText(maskName(profile?.name))
            binding.tivEmail.textInputEditText?.setText(maskEmail(profile?.email))
            binding.tivPhone.textInputEditText?.setText(maskPhone(profile?.mobile))
        }

        if(profile == null)
            viewModel.clearImportUserProfile()
        else
            viewModel.importUserProfile()

        // The gender code is matched against the two Gender codes. Checking a radio button fires
        // checkedChanges, which stores that gender in the view model. A code matching neither
        // button leaves the group unchanged.
        when (profile?.gender) {
            Gender.MALE.code -> binding?.rgGender?.check(R.id.male_radio_button)
            Gender.FEMALE.code -> binding?.rgGender?.check(R.id.female_radio_button)
            null -> binding?.rgGender?.clearCheck()
        }
    }

    /**
     * Always reads from the view model, never from the field, so masked text on screen never
     * becomes the stored value; with no stored name, the field gets "" or its masked form.
     */
    private fun onNameFocusChanged(textView: TextInputView, view: View, hasFocus: Boolean){
        val name = viewModel.getUserName() ?: ""

        if(hasFocus)
            textView.textInputEditText?.setText(name)
        else
            textView.textInputEditText?.setText(maskName(name))
    }

    /**
     * On focus, the validator is unblocked and the raw stored email is shown. On blur, the flag
     * becomes isEmailValid(email), true only for a valid address, before the masked form is
     * written.
     */
    private fun onEmailFocusChanged(textView: TextInputView, view: View, hasFocus: Boolean){
        val email = viewModel.getUserEmail() ?: ""

        if(hasFocus){
            textView.blockValidatorForMasking = false
            textView.textInputEditText?.setText(email)
        } else {
            textView.blockValidatorForMasking = isEmailValid(email)
            textView.textInputEditText?.setText(maskEmail(email))
        }
    }

    /**
     * Mirrors the email handler, using isMobileValid and maskPhone on the stored mobile number.
     */
    private fun onMobileFocusChanged(textView: TextInputView, view: View, hasFocus: Boolean){
        val mobile = viewModel.getUserMobile() ?: ""

        if(hasFocus) {
            textView.blockValidatorForMasking = false
            textView.textInputEditText?.setText(mobile)
        } else {
            textView.blockValidatorForMasking = isMobileValid(mobile)
            textView.textInputEditText?.setText(maskPhone(mobile))
        }
    }
}
