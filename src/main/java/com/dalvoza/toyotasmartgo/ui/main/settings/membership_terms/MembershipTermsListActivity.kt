/*
 * Shows a settings screen with two entries, one for the membership benefit terms and one for the
 * privacy policy, both filled from text held by the paired view model. The base class gets the
 * view model through getViewModel and the layout through initViewBinding, and initView wires the
 * toolbar and the two taps. Each tap logs an analytics event first and then opens a screen. The
 * terms text is read at tap time, so a tap made before loading finishes passes null benefit text
 * or an empty privacy body.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import binding.MembershipTermsListBinding
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MembershipTermsListActivity : Hilt_MembershipTermsListActivity<MembershipTermsListBinding>(){
    companion object {
        /**
         * Uses a plain intent with no extras, because all content comes from the view model's own
         * fetch.
         */
        fun start(context: Context) {
            val intent = Intent(context, MembershipTermsListActivity::class.java)
            context.startActivity(intent)
        }
    }
    private val membershipTermsViewModel by viewModels<MembershipTermsListViewModel>()

    override fun getViewModel(): BaseViewModel? {
        return membershipTermsViewModel
    }

    override fun initViewBinding(): MembershipTermsListBinding {
        return MembershipTermsListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            llRoot.adjustEdgeToEdge()
            setAppBar(toolbar.tbDefault, getString(R.string.mine_membership_title), R.drawable.icon_nav_back)

            itemBenefits.setOnClickListener { view ->
                membershipTermsViewModel.sendEventLog(itemBenefits.context, FaEvent.Settings.MoreMemberBenefitsTerms)
                // benefitContent is null while terms is unset, so TermsViewActivity receives null
                // when the fetch has not finished or has failed.
                TermsViewActivity.start(itemBenefits.context, TermsType.MEMBERSHIP_BENEFIT(membershipTermsViewModel.terms?.benefitContent))
            }

            itemPrivacy.setOnClickListener {
                membershipTermsViewModel.sendEventLog(itemPrivacy.context, FaEvent.Settings.MoreMemberBenefitsPrivacy)
                // Wraps the privacy HTML fragment in a minimal document whose UTF-8 meta tag makes
                // non-ASCII text render correctly. A null terms gives an empty body.
                WebviewActivity.start(itemPrivacy.context, getString(R.string.privacy), "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "${membershipTermsViewModel.terms?.privacyContent ?: ""}" +
                    "</body>\n" +
                    "</html>", false, WebviewType.PRIVACY_POLICY)
            }

        }
    }

}
