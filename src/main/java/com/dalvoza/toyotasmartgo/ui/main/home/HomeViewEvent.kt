package com.dalvoza.toyotasmartgo.ui.main.home

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

/**
 * HomeViewEvent
 *
 * Sealed class of the home page's view events.
 *
 */
sealed class HomeViewEvent {
    /**
     * @property homeAdvertisementList
     * Advertisements to show on the home page.
     *
     */
    data class ShowAdvertisement(val homeAdvertisementList: HomeAdvertisementDataList) : ViewEvent.ViewEventData<Unit>()

    /**
     * @property isSignIn
     * boolean check for user's sign in status.
     *
     */
    data class TestDriveSignInCheck(val isSignIn: Boolean?) : ViewEvent.ViewEventData<Unit>()

    /**
     * @property isSignIn
     * boolean check for user's sign in status.
     *
     */
    data class FavoriteSignInCheck(val isSignIn: Boolean?) : ViewEvent.ViewEventData<Unit>()

    /**
     * @property referralUrl
     * Referral url.
     *
     * @property shouldOpenRatingDialog
     * Need to open rating dialog check.
     *
     */
    data class ShowReferralUrl(val referralUrl: String?, val shouldOpenRatingDialog: Boolean?) : ViewEvent.ViewEventData<Unit>()
}
