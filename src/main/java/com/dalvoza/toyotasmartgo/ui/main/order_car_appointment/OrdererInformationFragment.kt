/*
 * Collects the orderer's name, gender, email and phone for a car-order appointment and keeps the
 * values in OrdererInformationViewModel. Each text field shows the raw value while focused and a
 * masked value once focus leaves. initViewBinding inflates the layout and builds the binding, and
 * initView then wires the member checkbox, text fields, radio group and next button to the view
 * model. The activity-scoped OrderCarAppointmentViewModel supplies the order details for the
 * same-car check. Validation runs in the view model, and handleViewEvent reacts to its results: it
 * forwards the orderer to the listener, shows a name error, or closes the activity after a dialog.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.SimpleDetectDismissDialogFragment
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.Gender
import com.dalvoza.toyotasmartgo.ui.main.membership.sign_up.RegisterProfile
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentViewEvent
import com.dalvoza.toyotasmartgo.ui.util.isEmailValid
import com.dalvoza.toyotasmartgo.ui.util.isMobileValid
import com.dalvoza.toyotasmartgo.ui.util.maskEmail
import com.dalvoza.toyotasmartgo.ui.util.maskName
import com.dalvoza.toyotasmartgo.ui.util.maskPhone
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOrdererInformationBinding
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class OrdererInformationFragment :
    Hilt_OrdererInformationFragment<FragmentOrdererInformationBinding>() {

    /**
     * Scoped to the hosting activity, so it holds the order value object shared with the other
     * steps of the flow; here it is read only to decide whether to run the same-car check.
     */
    private val activityViewModel: OrderCarAppointmentViewModel by activityViewModels()
    /**
     * Fragment-scoped; it holds the form values, the member profile and the button state, and
     * getViewModel hands it to the base class.
     */
    private val ordererViewModel: OrdererInformationViewModel by viewModels()

    /**
     * Null when neither the parent fragment nor the context implements the interface, and then
     * every call made through it is skipped.
     */
    private var listener: OrderCarAppointmentListener? = null

    override fun bindFragmentListener(context: Context) {
        // A parent fragment takes precedence over the host context, so a fragment that nests this
        // one can take the callbacks.
        listener =
            parentFragment as? OrderCarAppointmentListener ?: context as? OrderCarAppointmentListener
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as? OrderCarAppointmentActivity
        // Runs on every resume so the activity can re-evaluate its skip button while this step is
        // shown; if the host is some other activity, nothing happens.
        activity?.updateSkipButtonVisibility()
    }

    /**
     * Runs the check only when the order's activity flag is exactly true (null counts as false)
     * and its carNo appears in CarModelInfoActivity.luckyDrawCarNoList; if no order value is set
     * yet, it does nothing.
     */
    private fun checkIsLuckyDrawEvent() {
        (activityViewModel.orderCarAppointmentVo.value)?.let { orderCarAppointmentVo ->
            if (orderCarAppointmentVo.isLandCruiserActivity==true
                    && CarModelInfoActivity.luckyDrawCarNoList.contains(orderCarAppointmentVo.carNo)) {
                ordererViewModel.checkOrderSameCar(orderCarAppointmentVo.carNo)
            }
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentOrdererInformationBinding {
        // attachToRoot is false because the fragment attaches the returned root itself.
        val root = inflater.inflate(2131493052, container, false)
        // Id of the child view currently looked up; reported if it is missing
        var id = 2131296352
        // A failed lookup leaves the run block early while id still holds the missing view's id,
        // so the code after the block can report it; reaching the return means every required
        // child was found.
        run {
            val bottomButtonView = ViewBindings.findChildViewById<BottomButtonView>(root, id) ?: return@run
            id = 2131296427
            val checkBox = ViewBindings.findChildViewById<CheckBox>(root, id) ?: return@run
            // The layout root must be a LinearLayout, and any other root type throws
            // ClassCastException here instead of the missing-view error below.
            val rootLayout = root as LinearLayout
            id = R.id.rb_female
            ViewBindings.findChildViewById<RadioButton>(root, id) ?: return@run
            id = R.id.rb_male
            ViewBindings.findChildViewById<RadioButton>(root, id) ?: return@run
            id = 2131296957
            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(root, id) ?: return@run
            id = 2131297146
            val emailView = ViewBindings.findChildViewById<TextInputView>(root, id) ?: return@run
            id = 2131297153
            val nameView = ViewBindings.findChildViewById<TextInputView>(root, id) ?: return@run
            id = 2131297157
            val phoneView = ViewBindings.findChildViewById<TextInputView>(root, id) ?: return@run
            id = 2131297254
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = 2131297428
            ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
            return FragmentOrdererInformationBinding(
                rootLayout,
                bottomButtonView,
                checkBox,
                radioGroup,
                emailView,
                nameView,
                phoneView
            )
        }
        // Reached only after a lookup failed; getResourceName turns the remembered id into a
        // readable name for the exception message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(savedInstanceState: Bundle?) {
        checkIsLuckyDrawEvent()
        binding?.apply {
            // Tells the host which title to show for this step.
            listener?.onTitleChanged(getString(R.string.order_ordering_title))

            /** 使用會員資料 */
            chbIsMember.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Uses the profile the view model already holds; if that value is still null,
                    // the call clears the form exactly as unchecking does.
                    importUserProfile(ordererViewModel.registerProfile.value)
                    chbIsMember.background = ContextCompat.getDrawable(
                        chbIsMember.context,
                        R.drawable.bg_card_dark_check
                    )
                } else {
                    importUserProfile(null)
                    chbIsMember.background = ContextCompat.getDrawable(
                        chbIsMember.context,
                        R.color.cardview_dark_background
                    )
                }
            }

            /** 姓名 */
            tilName.textInputEditText?.let { editText ->
                viewCompositeDisposable.add(
                    editText.textChanges().subscribe {
                        // Only typed input counts; masked text is set while the field has no focus
                        if (tilName.textInputEditText?.hasFocus() == false) return@subscribe
                        ordererViewModel.setUserName(it.toString())
                    }
                )
            }
            // Swaps between the raw stored name and its masked form; the watcher above ignores
            // changes while unfocused, so the masked text set on blur is never written back into
            // the view model.
            tilName.textInputEditText?.setOnFocusChangeListener { _, hasFocus ->
                val name = ordererViewModel.userName.value ?: ""
                if (hasFocus) {
                    tilName.textInputEditText?.setText(name)
                } else {
                    tilName.textInputEditText?.setText(maskName(name))
                }
            }

            // Only the two known ids set a gender; clearCheck reports no selection, which matches
            // neither branch, so the view model keeps its previous gender.
            viewCompositeDisposable.add(
                rgSex.checkedChanges().subscribe { checkedId ->
                    when (checkedId) {
                        R.id.rb_female -> ordererViewModel.setUserGender(Gender.FEMALE)
                        R.id.rb_male -> ordererViewModel.setUserGender(Gender.MALE)
                    }
                }
            )

            /** 電子信箱 */
            tilEmail.textInputEditText?.let { editText ->
                viewCompositeDisposable.add(
                    editText.textChanges().subscribe {
                        if (tilEmail.textInputEditText?.hasFocus() == false) return@subscribe
                        ordererViewModel.setUserEmail(it.toString())
                    }
                )
            }
            tilEmail.setValidator(::isEmailValid, getString(2131755068))
            tilEmail.textInputEditText?.setOnFocusChangeListener { _, hasFocus ->
                val email = ordererViewModel.userEmail.value ?: ""
                if (hasFocus) {
                    // Validation is re-enabled on focus so the raw address is checked as it is
                    // typed.
                    tilEmail.setBlockValidatorForMasking(false)
                    tilEmail.textInputEditText?.setText(email)
                } else {
                    // On blur, validation is blocked only when the stored address is valid, so a
                    // correct address's mask raises no error while an invalid one stays open to
                    // validation.
                    tilEmail.setBlockValidatorForMasking(isEmailValid(email))
                    tilEmail.textInputEditText?.setText(maskEmail(email))
                }
            }

            /** 手機號碼 */
            tilPhone.textInputEditText?.let { editText ->
                viewCompositeDisposable.add(
                    editText.textChanges().subscribe {
                        if (tilPhone.textInputEditText?.hasFocus() == false) return@subscribe
                        ordererViewModel.setUserPhone(it.toString())
                    }
                )
            }
            // Same pattern as email: validator with an error string, raw text on focus, and
            // masking that blocks validation only for a valid number.
            tilPhone.setValidator(::isMobileValid, getString(2131755072))
            tilPhone.textInputEditText?.setOnFocusChangeListener { _, hasFocus ->
                val phone = ordererViewModel.userPhone.value ?: ""
                if (hasFocus) {
                    tilPhone.setBlockValidatorForMasking(false)
                    tilPhone.textInputEditText?.setText(phone)
                } else {
                    tilPhone.setBlockValidatorForMasking(isMobileValid(phone))
                    tilPhone.textInputEditText?.setText(maskPhone(phone))
                }
            }

            /** 下一步 */
            btnModuleNextStepOrInfo.btnPrimary?.let { btnPrimary ->
                viewCompositeDisposable.add(
                    btnPrimary.clicks()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            // throttleFirst lets the first tap through and drops further taps for
                            // one second, so a quick double tap triggers a single form check.
                            ordererViewModel.checkFormValid()
                        }
                )
            }

            // Bound to viewLifecycleOwner so the observer is removed with the view and not stacked
            // when the view is recreated.
            ordererViewModel.buttonEnabled.observe(viewLifecycleOwner) {
                btnModuleNextStepOrInfo.btnPrimary?.isEnabled = it
            }
        }
    }

    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)

        when (event) {
            is OrderCarAppointmentViewEvent.OrdererInfoValid -> {
                // Passes the orderer assembled by the view model to the listener; nothing is sent
                // if no listener was bound.
                listener?.onOrdererConfirmed(ordererViewModel.getOrdererInformation())
            }

            is OrdererInformationViewEvent.UserNameError -> {
                binding?.apply {
                    // A null errorMessageId maps to a null error, which clears any error shown on
                    // the layout.
                    tilName.textInputLayout?.error =
                        event.errorMessageId?.let {
                            getString(it)
                        }
                }
            }

            is OrderCarAppointmentViewEvent.SameCarOrdered -> {
                // Both confirming and dismissing the dialog finish the activity, so the flow for
                // this car ends either way.
                showDialog(
                    SimpleDetectDismissDialogFragment.newInstance(
                        getString(R.string.common_remind_title),
                        getString(R.string.order_car_appointment_warn_same_car_fail),
                        getString(R.string.common_confirm),
                        doOnClick = {
                            activity?.finish()
                        },
                        doOnDismiss = {
                            activity?.finish()
                        }
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * 會員帶入資料
     */
    private fun importUserProfile(profile: RegisterProfile?) {
        binding?.apply {
            // Validation is blocked first so that the masked texts set next are not flagged as
            // invalid.
            tilName.setBlockValidatorForMasking(true)
            tilEmail.setBlockValidatorForMasking(true)
            tilPhone.setBlockValidatorForMasking(true)
            // The mask functions receive null when the profile is null.
            tilName.textInputEditText?.setText(maskName(profile?.name))
            tilEmail.textInputEditText?.setText(maskEmail(profile?.email))
            tilPhone.textInputEditText?.setText(maskPhone(profile?.phone))
        }

        // The view model is updated after the setText calls, so its values prevail over anything a
        // focused field's watcher may have pushed; importUserProfile takes no argument and relies
        // on the profile the view model holds.
        if (profile == null) {
            ordererViewModel.clearImportUserProfile()
        } else {
            ordererViewModel.importUserProfile()
        }

        binding?.apply {
            // Checking a button fires the checkedChanges subscription, so the view model's gender
            // follows; a sex code matching neither Gender code leaves the group unchanged.
            when (profile?.sex) {
                Gender.MALE.code -> rgSex.check(R.id.rb_male)
                Gender.FEMALE.code -> rgSex.check(R.id.rb_female)
                null -> rgSex.clearCheck()
            }
        }
    }

    /**
     * Hands the base class the fragment-scoped view model rather than the shared activity one.
     */
    override fun getViewModel(): BaseViewModel {
        return ordererViewModel
    }

    companion object {

        @JvmStatic
        fun newInstance(): OrdererInformationFragment {
            // The arguments bundle is empty, so a new instance carries no input.
            return OrdererInformationFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
