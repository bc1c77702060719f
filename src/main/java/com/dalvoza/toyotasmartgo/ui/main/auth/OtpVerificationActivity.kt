/*
 * Shows the OTP entry screen: it fills in the sent-to message from the phone number, shows the
 * resend countdown and passes the entered code to OtpVerificationViewModel. The phone travels from
 * createIntent's extra into the view model's saved state, and the screen observes it as LiveData
 * along with the countdown value. Pressing next disables the button and calls verifyOtp. View
 * events that come back either finish the activity with RESULT_OK or reveal the failure text, and
 * in every case the button is enabled again.
 */
package com.dalvoza.toyotasmartgo.ui.main.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.kotlin.addTo
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.auth.defines.OtpVerificationViewEvent
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.OtpView
import com.jakewharton.rxbinding4.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityOtpVerificationBinding
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class OtpVerificationActivity : Hilt_OtpVerificationActivity<ActivityOtpVerificationBinding>() {

    companion object {
        const val ARG_PHONE = "phone"

        /**
         * Stores the phone under ARG_PHONE, the same key the view model reads from its
         * SavedStateHandle; a null phone is stored as is.
         */
        fun createIntent(context: Context, phone: String?): Intent {
            return Intent(context, OtpVerificationActivity::class.java).apply {
                putExtra(ARG_PHONE, phone)
            }
        }
    }

    /**
     * Scoped to this activity and created lazily on first access, so getViewModel and initView
     * share one instance.
     */
    private val otpViewModel: OtpVerificationViewModel by viewModels()

    override fun getViewModel(): BaseViewModel {
        return otpViewModel
    }

    override fun initViewBinding(): ActivityOtpVerificationBinding {
        return ActivityOtpVerificationBinding.inflate(layoutInflater)
    }

    override fun initView(bundle: Bundle?) {
        getBinding()?.also { binding ->

            binding.llRoot.adjustEdgeToEdge()

            // Toolbar
            setAppBar(
                toolbar = binding.layoutToolbar.tbDefault,
                title = getString(R.string.app_label_otp_verification)
            )

            // The next button follows the OTP view's validity, so it is enabled only while the
            // input is reported valid.
            binding.otpView.addInputListener(object : OtpView.OtpInputLister {

                override fun onInputResult(isValid: Boolean) {
                    binding.btnNext.btnPrimary?.isEnabled = isValid
                }
            })

            // The failure text starts hidden and is shown only by a Failure event.
            binding.tvOtpVerificationFailed.visibility = View.GONE

            // Click Button Next
            binding.btnNext.btnPrimary?.also { btnPrimary ->
                (
                    btnPrimary.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                        // Disabled before the request so a second tap cannot start another
                        // verification; throttleFirst also drops extra clicks within one second,
                        // and handleViewEvent turns the button back on.
                        binding.btnNext.btnPrimary?.isEnabled = false
                        otpViewModel.verifyOtp(code = binding.otpView.getInputResult())
                    }).addTo(
                    viewCompositeDisposable
                )
            }

            // Highlight the phone number in the sent-to message
            otpViewModel.phone.observe(this) { phone ->

                val stringHtml = getString(R.string.app_label_otp_verification_sent_to_phone, phone)

                val spanText = SpannableStringBuilder(stringHtml)
                // The span covers the first occurrence of the phone in the formatted message; for
                // a four-character phone found at index 10, it styles indices 10 to 14.
                val regularText = phone!!
                val initPosition = spanText.indexOf(regularText)
                val endPosition =
                    spanText.indexOf(regularText) + regularText.length
                spanText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_secondary_dark)),
                    initPosition,
                    endPosition,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    initPosition,
                    endPosition,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tvSentOtp.text = spanText
            }

            // Show button Resend
            otpViewModel.countdownTime.observe(this) { time ->

                if (time == 0) {

                    binding.tvTimeResendOtp.text = getString(R.string.app_label_otp_verification_resend_otp)

                    binding.tvTimeResendOtp
                        .setTextColor(ContextCompat.getColor(this, R.color.color_text_secondary_dark))

                    // Resend is clickable only once the countdown reaches 0; any other value
                    // clears the listener in the else branch, so taps during the countdown do
                    // nothing.
                    binding.layoutResendOtp.setOnClickListener {
                        otpViewModel.resendOtp()
                    }
                } else {

                    // Formats seconds as minutes and seconds: 60 gives " (01:00)" and 45 gives "
                    // (00:45)".
                    val timeText = " (%02d:%02d)".format(time / 60, time % 60)

                    binding.tvTimeResendOtp.text = getString(R.string.app_label_otp_verification_resend_otp) + timeText

                    binding.tvTimeResendOtp
                        .setTextColor(ContextCompat.getColor(this, R.color.color_text_primary))

                    binding.layoutResendOtp.setOnClickListener(null)
                }
            }
        }
    }

    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)

        when (event) {
            is OtpVerificationViewEvent.Success -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is OtpVerificationViewEvent.Failure -> {
                getBinding()?.tvOtpVerificationFailed?.visibility = View.VISIBLE
            }
            else -> {}
        }

        // Runs after every event that reaches this method, whatever its type, so the next button
        // disabled on click is enabled again.
        getBinding()?.also { binding ->
            binding.btnNext.btnPrimary?.isEnabled = true
        }
    }
}
