/*
 * Base fragment that creates a view binding, listens to the view model's view events while the
 * view exists, and turns each event into a loading, alert or message dialog. Lifecycle order:
 * onAttach hands the context to bindFragmentListener, onCreateView stores the binding,
 * onViewCreated subscribes to events and then calls initView, and onDestroyView undoes the
 * subscription and the binding. Transactions go through childFragmentManager, with checks for
 * saved state.
 */
package com.dalvoza.toyotasmartgo.ui.base

import result.ApiErrorException as Error
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import androidx.viewbinding.ViewBinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so reading it outside that span gives
     * null.
     */
    var binding: VB? = null
        private set
    /**
     * Cleared when the view is destroyed so that the next view can reuse it; disposed only in
     * onDestroy.
     */
    val viewCompositeDisposable = CompositeDisposable()

    /**
     * One instance, shown on FullscreenLoading and dismissed on Done; both find it through its
     * class name tag.
     */
    private val loadDialog = LoadDialogFragment()

    abstract fun bindFragmentListener(context: Context)

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB?

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun getViewModel(): BaseViewModel?

    open fun handleViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.FullscreenLoading -> showDialog(loadDialog)

            is ViewEvent.Done -> dismissDialog(loadDialog)
            is ViewEvent.NetworkError -> {
                val alertTag = "net work error"

                // Returns if this alert is already attached, so repeated network errors show only
                // one dialog. It also returns if state is saved, since show would then commit too
                // late.
                if (childFragmentManager.findFragmentByTag(alertTag) != null) return
                if (childFragmentManager.isStateSaved) return

                MaterialButtonAlertDialog.newInstance(
                    getString(R.string.given_network_error),
                    MaterialButtonAlertType.CommonAlert(getString(R.string.not_given_network_error_msg)),
                ).show(childFragmentManager, alertTag)
            }
            is ViewEvent.InvalidToken -> {
                val alertTag = "invalid token error"
                // Logs out before the dialog appears; both dialog callbacks restart at
                // MainActivity.
                getViewModel()?.logout(requireContext())
                // Restarts the app on the main screen with a fresh task
                fun goHomePage() {
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    // CLEAR_TASK with NEW_TASK clears the task MainActivity starts in before it
                    // starts, so back does not return to earlier screens.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    startActivity(intent)
                }
                MaterialButtonAlertDialog.newInstance(
                    "",
                    MaterialButtonAlertType.InvalidToken,
                    {
                        goHomePage()
                    },
                    {
                        goHomePage()
                    },
                ).let { childFragmentManager.beginTransaction().add(it, alertTag).safeCommit() }
            }
            is ViewEvent.UnknownError -> {
                // Only an Error produces a dialog, with errorMessage as the title and message as
                // the body; other throwables show nothing.
                when (val throwable = event.error) {
                    is Error -> {
                        showDialog(SimpleDialogFragment.newInstance(throwable.errorMessage ?: "", throwable.message ?: ""))
                    }
                }
            }
            is ViewEvent.CommonError -> showDialog(SimpleDialogFragment.newInstance(event.title ?: "", event.message ?: ""))
            else -> {}
        }
    }

    fun findFragmentByTag(tag: String?): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }

    fun getVisibleFragment(): Fragment? {
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            // Returns the first child in manager order that is both added and visible, or null if
            // there is none.
            if (fragment.isAdded && fragment.isVisible) return fragment
        }
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindFragmentListener(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = initViewBinding(inflater, container, savedInstanceState)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed before initView, so the handler is in place while the view is set up.
        getViewModel()?.subscribeViewEvent(::handleViewEvent)?.addTo(viewCompositeDisposable)
        initView(savedInstanceState)
    }

    override fun onDestroyView() {
        getViewModel()?.resetViewEventPublisher()
        viewCompositeDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After dispose, anything added later is disposed at once, so the container is finished
        // here.
        viewCompositeDisposable.dispose()
        super.onDestroy()
    }

    fun replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String? = fragment.javaClass.name,
        addToBackStack: Boolean = true,
    ): FragmentTransaction {
        return childFragmentManager.beginTransaction().replaceFragment(
            containerViewId,
            fragment,
            tag,
            addToBackStack,
        )
    }

    fun FragmentTransaction.replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String? = fragment.javaClass.name,
        addToBackStack: Boolean = true,
    ): FragmentTransaction {
        // Rejects 0 before any change is made. With the default tag, the back stack entry is named
        // after the fragment's class.
        if (containerViewId == 0) {
            throw IllegalArgumentException("Must use non-zero containerViewId")
        }

        this.replace(containerViewId, fragment, tag)

        if (addToBackStack) {
            this.addToBackStack(tag)
        }

        return this
    }

    fun FragmentTransaction.safeCommit() {
        // A plain commit throws IllegalStateException after state is saved; the fallback may lose
        // this change on restore.
        if (childFragmentManager.isStateSaved) {
            commitAllowingStateLoss()
        } else {
            commit()
        }
    }

    private fun dismissDialog(dialogFragment: DialogFragment) {
        // Uses the same class-name tag as showDialog, so any attached DialogFragment of that class
        // is dismissed.
        findFragmentByTag(dialogFragment::class.java.name)?.let {
            (it as? DialogFragment)?.dismiss()
        }
    }

    fun showDialog(dialogFragment: DialogFragment) {
        val mgr = childFragmentManager
        // showNow would fail once state is saved or the manager is destroyed.
        if (mgr.isStateSaved || mgr.isDestroyed) return
        val tag = dialogFragment::class.java.name
        // Skip if the same dialog is already shown here or by the hosting activity
        if (findFragmentByTag(tag) == null &&
            (activity as? BaseActivity<*>)?.findFragmentByTag(tag) == null
        ) {
            // showNow commits at once, so an immediate second call finds the tag and skips.
            dialogFragment.showNow(mgr, dialogFragment::class.java.name)
        }
    }
}
