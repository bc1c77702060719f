package com.dalvoza.toyotasmartgo.ui.main.settings

import androidx.core.content.ContextCompat
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.membership.sign_up.RegisterProfile
import databinding.FragmentSettingsBinding

/** Unread notifications: a dot at the end of the notifications row while any is unread. */
class NotificationCountObserver(private val binding: FragmentSettingsBinding) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        val dot = if ((count ?: 0) > 0) ContextCompat.getDrawable(binding.root.context, R.drawable.ic_unread_dot) else null
        binding.notificationRow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dot, null)
    }
}

/** Sign-in state: the button logs out a signed-in member and logs in anyone else. */
class SignInStateObserver(private val binding: FragmentSettingsBinding, private val fragment: SettingsFragment) :
    (Boolean?) -> Unit {
    override fun invoke(signedIn: Boolean?) {
        binding.logoutOrLoginButton.text =
            fragment.getString(if (signedIn == true) R.string.settings_logout else R.string.settings_login)
        if (signedIn != true) binding.accountRow.setText(R.string.settings_account)
    }
}

/** The signed-in member's profile: the account row shows the member's name. */
class RegisterProfileObserver(private val binding: FragmentSettingsBinding) : (RegisterProfile?) -> Unit {
    override fun invoke(profile: RegisterProfile?) {
        val name = profile?.name
        if (name.isNullOrEmpty()) binding.accountRow.setText(R.string.settings_account) else binding.accountRow.text = name
    }
}

/** The saved screenshot setting: the switch shows it. */
class ScreenshotStateObserver(private val binding: FragmentSettingsBinding, @Suppress("UNUSED_PARAMETER") fragment: SettingsFragment) :
    (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        binding.screenshotSwitch.isChecked = enabled == true
    }
}
