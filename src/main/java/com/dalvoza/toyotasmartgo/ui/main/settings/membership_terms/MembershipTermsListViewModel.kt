/*
 * Starts loading the member terms as soon as the view model is created and keeps the benefit and
 * privacy text so the activity can read it synchronously on a tap. A fullscreen loading event goes
 * out before the request is subscribed. The subscription is added to compositeDisposable, which
 * ties its lifetime to the view model.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms

import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetMemberTermsEntity
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetMemberTermsUserCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.membership.BenefitAndPrivacyTerms
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@HiltViewModel
class MembershipTermsListViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getMemberTermsUserCase: GetMemberTermsUserCase,
) : BaseViewModel(state) {
    /**
     * Stays null until a result arrives, and the private setter leaves the fetch as its only
     * writer.
     */
    var terms: BenefitAndPrivacyTerms? = null
        private set

    init {
        fetchMembershipTerms()
    }

    private fun fetchMembershipTerms() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        // A null entity still yields a non-null terms whose two fields are null.
        getMemberTermsUserCase().sub<GetMemberTermsEntity> { termsEntity ->
            terms = BenefitAndPrivacyTerms(
                benefitContent = termsEntity?.memberBenefits,
                privacyContent = termsEntity?.privacyPolicy
            )
        }.addTo(compositeDisposable)
    }
}
