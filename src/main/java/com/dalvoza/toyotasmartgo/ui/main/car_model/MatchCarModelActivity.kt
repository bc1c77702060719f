/*
 * Hosts a CarModelFragment in a single container as a Hilt-injected activity. It overrides
 * BaseActivity's hooks. initViewBinding builds the layout binding by hand, and getViewModel
 * returns the MatchCarModelViewModel provided through viewModels(). initView adds the fragment
 * only when there is no saved state, because after recreation the fragment manager restores the
 * fragment that was already added.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model

import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintRootBinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MatchCarModelActivity : Hilt_MatchCarModelActivity<ConstraintRootBinding>() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) =
            context.startActivity(Intent(context, MatchCarModelActivity::class.java))
    }

    /**
     * The JVM name keeps this property's getter from clashing with the getViewModel() override
     * below, since both would otherwise compile to getViewModel.
     */
    @get:JvmName("matchViewModel") val viewModel: MatchCarModelViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding(): ConstraintRootBinding {
        // Inflated with no parent, because the result becomes the activity's content root.
        val view: View = layoutInflater.inflate(R.layout.constraint_root, null, false)
        // The fragment container is required by this layout
        if (ViewBindings.findChildViewById<View>(view, R.id.root) as FragmentContainerView? == null) {
            val resourceName = view.resources.getResourceName(R.id.root)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ConstraintRootBinding(view as ConstraintLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.constraint_root)
    }

    override fun initView(savedInstanceState: Bundle?) {

        if (binding != null && savedInstanceState == null) {
            // A non-null savedInstanceState means the fragment is being restored, and adding it
            // again would stack a second copy.
            addFragment(R.id.root, CarModelFragment.newInstance(true)).safeCommit()
        }
    }

}
