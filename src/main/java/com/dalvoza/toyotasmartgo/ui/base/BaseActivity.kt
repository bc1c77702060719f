/*
 * Serves as the shared base for view-binding activities. onCreate creates the binding with
 * initViewBinding, runs the subclass's initView, and subscribes handleViewEvent to the view
 * model's event stream. handleViewEvent turns loading, error, invalid-token and AI-matching events
 * into dialogs or navigation. Screen capture is controlled by FLAG_SECURE, which is set from a
 * boolean kept in encrypted shared preferences and, below API 33, checked again on focus changes.
 * Between onStart and onStop an SCObserver registered on the media image stores shows an alert
 * after a screenshot. The view-event subscription stays in viewCompositeDisposable until
 * onDestroy.
 */
package com.dalvoza.toyotasmartgo.ui.base

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.viewbinding.ViewBinding
import result.ApiErrorException as ApiError
import com.google.android.material.appbar.MaterialToolbar
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ToyotaSmartGoApplication
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewActivity
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.util.SCObserver
import com.dalvoza.toyotasmartgo.ui.util.ScreenshotObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initViewBinding(): VB

    abstract fun getViewModel(): BaseViewModel?

    @get:JvmName("bindingOrNull") var binding: VB? = null
    /**
     * Counts attempts to create the encrypted preferences. createEncryptedSharedPreferences
     * rethrows once this count is above 1, and setMaxCreateTryCount can overwrite it.
     */
    private var maxCreateTryCount = 0
    private var observerScreenshot: Boolean = false
    /**
     * The JvmName on this property and the other annotated ones renames the generated JVM getter.
     * getViewCompositeDisposable, getLoadDialog and getBinding are also declared as functions, so
     * the default getter names would clash in signature.
     */
    @get:JvmName("viewCompositeDisposableOf") val viewCompositeDisposable = CompositeDisposable()
    /**
     * One load dialog per activity. FullscreenLoading shows it and Done dismisses it, and both
     * find it by its class-name tag.
     */
    @get:JvmName("loadDialogOf") val loadDialog = LoadDialogFragment()

    private val keyGenParameterSpec: MasterKey.KeyScheme =
        MasterKey.KeyScheme.AES256_GCM

    /**
     * Built once, when the activity object is constructed. If the application context is still
     * null, this stays null, createEncryptedSharedPreferences returns null, and the screenshot
     * config reads as false.
     */
    private val masterKeyAlias: MasterKey? = ToyotaSmartGoApplication.appContext?.let {
        MasterKey.Builder(it)
            .setKeyScheme(keyGenParameterSpec)
            .build()
    }

    /**
     * Opens the encrypted preferences file and allows one recovery. On the first failure (counter
     * 1) the plain file of the same name is cleared and the method calls itself, which raises the
     * counter to 2. A failure at that point is rethrown to the caller.
     */
    private fun createEncryptedSharedPreferences(context: Context): SharedPreferences? {
        return masterKeyAlias?.let { alias ->
            try {
                maxCreateTryCount += 1
                EncryptedSharedPreferences.create(
                    context,
                    "smartgo_encrypted",
                    alias,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                if (maxCreateTryCount > 1) {
                    throw e
                } else {
                    // 直接清掉原本存放在 encrypted shared preferences 中的東西
                    applicationContext.getSharedPreferences("smartgo_encrypted", Context.MODE_PRIVATE)
                        .edit().clear().apply()

                    // 再生成一次新的 encrypted shared preferences
                    createEncryptedSharedPreferences(context)
                }
            }
        }
    }

    /**
     * A missing key, a null master key or null preferences all give false, which
     * initScreenshotConfig turns into FLAG_SECURE.
     */
    private fun getScreenshotConfig(context: Context): Boolean {
        val sp: SharedPreferences? = createEncryptedSharedPreferences(context)

        return sp?.getBoolean("screenshotConfig", false) ?: false
    }

    /**
     * Gate checked before the screenshot alert is shown. It returns true by default and can be
     * replaced by initScreenshotObserver or setShowScreenshotAlertCondition.
     */
    private var showScreenshotAlertCondition: () -> Boolean = { true }

    val screenshotObserver: SCObserver by lazy {
        SCObserver()
    }

    /**
     * Returns false instead of dispatching a touch that arrives while another window covers this
     * one. From API 29 a partially obscured window also counts; on older versions only the fully
     * obscured flag is tested.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            if (ev != null && (ev.flags and (MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED or MotionEvent.FLAG_WINDOW_IS_OBSCURED)) != 0) return false
        } else {
            if (ev != null && (ev.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED) return false
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun handleViewEvent(event: ViewEvent) {

        // Event types not listed here go to the empty else branch and are ignored.
        when (event) {
            is ViewEvent.FullscreenLoading -> {
                showDialog(loadDialog)
            }
            is ViewEvent.Done -> {
                dismissDialog(loadDialog)
            }
            is ViewEvent.CommonError -> {
                // A null title or message becomes an empty string.
                val dialog = SimpleDialogFragment.newInstance(
                    event.title ?: "",
                    event.message ?: ""
                )
                showDialog(dialog)
            }
            is ViewEvent.UnknownError -> {
                // Only ApiError failures show a dialog; any other throwable is dropped without
                // feedback.
                if (event.error is ApiError) {
                    val dialog = SimpleDialogFragment.newInstance(
                        event.error.errorMessage ?: "",
                        event.error.message ?: ""
                    )
                    showDialog(dialog)
                }
            }
            is ViewEvent.NetworkError -> {
                // The fixed tag stops a second network error from stacking another dialog. Show is
                // skipped after state is saved, because show commits a transaction, which the
                // fragment manager rejects after onSaveInstanceState.
                if (supportFragmentManager.findFragmentByTag("net work error") != null) return
                if (supportFragmentManager.isStateSaved) return

                val dialog = MaterialButtonAlertDialog.newInstance(
                    title = getString(R.string.network_connection_error),
                    alertType = MaterialButtonAlertType.CommonAlert(getString(R.string.network_connection_error_msg))
                )
                dialog.show(supportFragmentManager, "net work error")
            }
            is ViewEvent.InvalidToken -> {

                // Logout runs first. Confirming or dismissing the dialog then restarts
                // MainActivity with the task cleared, so the user cannot go back to this screen.
                getViewModel()?.logout(this)

                val goHomePage: () -> Unit = {
                    val intent = Intent(this, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }

                    startActivity(intent)
                }

                val dialog = MaterialButtonAlertDialog.newInstance(
                    title = "",
                    alertType = MaterialButtonAlertType.InvalidToken,
                    onConfirmClicked =  {
                        goHomePage()
                    },
                    onDismiss = {
                        goHomePage()
                    }
                )

                // Committed through safeCommit, so this dialog is still posted after state has
                // been saved, unlike the network error dialog.
                supportFragmentManager.beginTransaction().add(dialog, "invalid token error").safeCommit()
            }
            is ViewEvent.CheckAiMatcher -> {
                getViewModel()?.checkTriggerAIMatcher(this)
            }
            is ViewEvent.StartAiMatching -> {
                // Matches the runtime class's simple name, so a subclass of a listed activity that
                // has a different name is not excluded.
                val activityName = this::class.java.simpleName
                if (notShowingAiMatchingDialogActivities.contains(activityName)) {
                    getViewModel()?.activityBLockAiMatching(this)
                } else {
                    AiLocationCheckWebViewActivity.start(
                        this,
                        sourceUrl = getString(R.string.jv_check_ai_arrive_store_location_time_url),
                        title = getString(R.string.ai_location_check_title)
                    )
                }

            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = initViewBinding()

        setContentView(binding.root)
        // The binding is set as content and stored before initView so subclasses can use it there.
        // getViewModel is called only after initView, and the subscription it returns is tied to
        // viewCompositeDisposable.
        this.binding = binding
        initView(savedInstanceState)
        getViewModel()?.subscribeViewEvent(::handleViewEvent)
            ?.addTo(viewCompositeDisposable)

        if (SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 non-system overlay windows are hidden while this window is shown,
            // alongside the obscured-touch filter in dispatchTouchEvent.
            window.setHideOverlayWindows(true)
        }

        // Applies the stored screenshot preference on every creation, so a recreated activity
        // reads it again.
        initScreenshotConfig()

        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the recents handling goes to BaseActivityHelper, and
            // onWindowFocusChanged returns early.
            BaseActivityHelper.disableRecentsScreenshot(this)
        }
    }

    override fun onDestroy() {
        // Disposing before super ends the view-event subscription, so no further events reach
        // handleViewEvent.
        viewCompositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // ScreenshotObserver is unsubscribed only for activities that opted in through
        // initScreenshotObserver or setObserverScreenshot.
        if (observerScreenshot) {
            ScreenshotObserver.INSTANCE.unsubscribe()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The timer and the content observer start here and stop in onStop, so they run only while
        // the activity is started.
        getViewModel()?.startAIMatchingTimer()
        initSCObserver()
    }

    override fun onStop() {
        getViewModel()?.stopAIMatchingTimer()
        contentResolver.unregisterContentObserver( screenshotObserver )

        super.onStop()
    }

    // Android 12 以下的相容性處理 (搭配 update)
    @Suppress("DEPRECATION")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Returns at once from API 33. Below it, losing focus always sets FLAG_SECURE, and
        // regaining focus clears it only when the view model reports the screenshot config as set.
        // The view model's value is used here, not the local preferences read in
        // initScreenshotConfig.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return

        if (hasFocus) {
            val isSetScreenshotCfg = getViewModel()?.getScreenshotConfig(this) ?: false
            if (isSetScreenshotCfg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        super.onWindowFocusChanged(hasFocus)
    }

    fun findFragmentByTag(name: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(name)
    }

    /**
     * Registers one observer on both the internal and the external image stores, descendants
     * included. The single unregisterContentObserver call in onStop removes both registrations.
     */
    private fun initSCObserver() {
        // Each callback reads showScreenshotAlertCondition when it runs, so a condition set after
        // registration still applies.
        screenshotObserver.setOnScreenshot {
            showScreenshotAlertDialog(this) { showScreenshotAlertCondition() }
        }

        contentResolver.registerContentObserver(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
            true,
            screenshotObserver
        )

        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            screenshotObserver
        )
    }

    @Suppress("DEPRECATION")
    private fun initScreenshotConfig() {
        if (getScreenshotConfig(this)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Opts this activity into the ScreenshotObserver unsubscription in onPause. A null condition
     * keeps the current one.
     */
    fun initScreenshotObserver(condition: (() -> Boolean)? = null) {
        this.observerScreenshot = true
        condition?.let { showScreenshotAlertCondition = it }
    }

    private fun showScreenshotAlertDialog(
        activity: AppCompatActivity,
        condition: () -> Boolean = { true }
    ) {
        // When the condition passes, the dialog is launched on the main dispatcher in the given
        // activity's lifecycle scope. Its title and message are chosen by reading the stored
        // screenshot preference again at that moment.
        if (condition()) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                val title: String
                val msg: String

                if (getScreenshotConfig(this@BaseActivity)) {
                    title = this@BaseActivity.getString(R.string.off_the_shot)
                    msg = this@BaseActivity.getString(R.string.cannot_screen_shot)
                } else {
                    title = this@BaseActivity.getString(R.string.screen_shot)
                    msg = this@BaseActivity.getString(R.string.can_screen_shot)
                }
                val dialog = SimpleDialogFragment.newInstance(title, msg)
                showDialog(dialog)

                ScreenshotObserver.INSTANCE.setTriggerOnResume(false)
            }
        }

    }

    /**
     * The title is applied even when it is null. The up indicator is shown only when a home icon
     * is given, and a tap on it goes through onOptionsItemSelected to onBackPressed.
     */
    fun setAppBar(
        toolbar: MaterialToolbar,
        title: String? = null,
        homeIcon: Int? = null
    ) {
        this.setSupportActionBar(toolbar)
        this.supportActionBar?.let {
            it.title = title
            if (homeIcon != null) {
                it.setHomeAsUpIndicator(homeIcon)
                it.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    fun replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String? = fragment.javaClass.name,
        addToBackStack: Boolean = true
    ): FragmentTransaction {
        // Every fragment replacement resets the AI matching timer. The returned transaction is not
        // committed, so the caller must commit it, for example with safeCommit.
        getViewModel()?.resetAIMatchingTimer()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        return fragmentTransaction.replaceFragment(
            containerViewId,
            fragment,
            tag,
            addToBackStack
        )
    }

    /**
     * With the default tag, both the fragment tag and the back stack entry name are the fragment's
     * class name, so findFragmentByTag with that name finds it later.
     */
    fun FragmentTransaction.replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String? = fragment.javaClass.name,
        addToBackStack: Boolean = true
    ): FragmentTransaction {
        this.replace(containerViewId, fragment, tag)
        return if (addToBackStack) {
            this.addToBackStack(tag)
        } else {
            this
        }
    }

    fun addFragment(
        containerViewId: Int,
        fragment: Fragment,
        tag: String? = fragment.javaClass.name
    ): FragmentTransaction {
        // Resets the timer like replaceFragment but adds no back stack entry. The transaction is
        // also left uncommitted.
        getViewModel()?.resetAIMatchingTimer()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        return fragmentTransaction.addFragment(containerViewId, fragment, tag)
    }

    fun FragmentTransaction.addFragment(
        containerViewId: Int,
        fragment: Fragment,
        tag: String? = fragment.javaClass.name
    ): FragmentTransaction {
        return this.add(containerViewId, fragment, tag)
    }

    fun setMaxCreateTryCount(maxCreateTryCount: Int) {
        this.maxCreateTryCount = maxCreateTryCount
    }

    fun setObserverScreenshot(observerScreenshot: Boolean) {
        this.observerScreenshot = observerScreenshot
    }

    fun setScreenshotSecureFlag() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun setShowScreenshotAlertCondition(showScreenshotAlertCondition: () -> Boolean) {
        this.showScreenshotAlertCondition = showScreenshotAlertCondition
    }

    fun getViewCompositeDisposable(): CompositeDisposable {
        return viewCompositeDisposable
    }

    fun getLoadDialog(): LoadDialogFragment {
        return loadDialog
    }

    fun getBinding(): VB? {
        return binding
    }

    fun getMaxCreateTryCount(): Int {
        return maxCreateTryCount
    }

    fun getObserverScreenshot(): Boolean {
        return observerScreenshot
    }

    fun getShowScreenshotAlertCondition(): () -> Boolean {
        return showScreenshotAlertCondition
    }

    /**
     * Returns the first fragment in the manager's list that is both added and visible, or null if
     * there is none. If several are visible, the one earliest in the list wins.
     */
    fun getVisibleFragment(): Fragment? {
        val fragments: List<Fragment> = supportFragmentManager.fragments
        fragments.forEach { fragment ->
            if (fragment.isAdded && fragment.isVisible) {
                return fragment
            }
        }
        return null
    }

    fun updateScreenshotSecureFlag() {
        // With no view model, the window is made secure and the method returns early. Otherwise
        // the flag follows the view model's config.
        val isSetScreenshotCfg = getViewModel()?.getScreenshotConfig(this) ?: kotlin.run {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            return
        }

        if (isSetScreenshotCfg) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun switchBottomNavigationFragment(
        containerViewId: Int,
        shownFragment: Fragment,
        tag: String? = shownFragment.javaClass.name
    ) {

        val fragmentTransaction = with(supportFragmentManager) {
            beginTransaction()
        }
        // The state-saved status is read up front and decides at the end between commit and
        // commitAllowingStateLoss.
        val isStateSaved = supportFragmentManager.isStateSaved

        val currentFragment = getVisibleFragment()

        // If the requested fragment is already the visible one, the transaction stays empty but is
        // still committed.
        if (currentFragment != shownFragment) {

            if (currentFragment != null) {
                // The previous fragment is removed rather than hidden, so it is no longer added
                // afterwards. Switching back to it therefore goes through the add branch below.
                fragmentTransaction.remove(currentFragment)
            }

            // Enter and exit animations apply; the pop animations are 0, which means none.
            fragmentTransaction
                .setCustomAnimations(
                    R.anim.translate_horizontal_fade_in,
                    R.anim.translate_horizontal_fade_out,
                    0,
                    0
                )
            if (!shownFragment.isAdded) {
                fragmentTransaction.add(containerViewId, shownFragment, tag)
            } else {
                fragmentTransaction.show(shownFragment)
            }
        }

        if (isStateSaved) {
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            fragmentTransaction.commit()
        }
    }

    /**
     * Looks the dialog up by class name, the tag used by the one-argument showDialog. A dialog
     * shown with a custom tag is not found here.
     */
    private fun dismissDialog(dialogFragment: DialogFragment) {
        val dialogFragmentName = dialogFragment::class.java.name
        val belongActivityFragment = findFragmentByTag(dialogFragmentName)

        if (belongActivityFragment != null) {
            (belongActivityFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /**
     * Skips when the fragment manager has saved state or is destroyed. It also skips when a dialog
     * of the same class is already tagged in this activity or in the visible BaseFragment. showNow
     * adds the dialog synchronously, so a dismissDialog right after it finds it.
     */
    fun showDialog(fragment: DialogFragment) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.isStateSaved) return
        if (fragmentManager.isDestroyed) return

        val dialogFragmentName = fragment::class.java.name
        val belongActivityFragment = findFragmentByTag(dialogFragmentName)
        val belongVisibleFragment =
            (getVisibleFragment() as? BaseFragment<*>)?.findFragmentByTag(dialogFragmentName)

        if (belongActivityFragment == null && belongVisibleFragment == null) {
            fragment.showNow(fragmentManager, dialogFragmentName)
        }
    }

    /**
     * Runs the same checks, but the activity lookup uses the given tag while the visible fragment
     * is still checked by class name.
     */
    fun showDialog(fragment: DialogFragment, tag: String) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.isStateSaved) return
        if (fragmentManager.isDestroyed) return

        val dialogFragmentName = fragment::class.java.name
        val belongActivityFragment = findFragmentByTag(tag)
        val belongVisibleFragment =
            (getVisibleFragment() as? BaseFragment<*>)?.findFragmentByTag(dialogFragmentName)

        if (belongActivityFragment == null && belongVisibleFragment == null) {
            fragment.showNow(fragmentManager, tag)
        }
    }

    @JvmName("safeCommitTransaction")
    fun safeCommit(transaction: FragmentTransaction) = transaction.safeCommit()

    /**
     * Uses commitAllowingStateLoss once state is saved. The transaction may be lost on restore,
     * but the call does not throw.
     */
    fun FragmentTransaction.safeCommit() {
        if (supportFragmentManager.isStateSaved) {
            commitAllowingStateLoss()
        } else {
            commit()
        }
    }

    companion object {
        /**
         * Simple class names of activities where StartAiMatching calls activityBLockAiMatching
         * instead of opening the AI location check page.
         */
        private val notShowingAiMatchingDialogActivities = listOf(
            "GrWebviewActivity",
            "NotificationListActivity",
            "NotificationListContentActivity",
            "AiLocationCheckWebViewActivity",
            "AiMatchingWebViewActivity",
            "OrderCarAppointmentActivity"
        )
    }
}
