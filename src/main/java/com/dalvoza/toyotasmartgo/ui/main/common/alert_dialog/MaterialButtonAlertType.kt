/*
 * Lists the dialog variants that MaterialButtonAlertDialog handles. The data classes carry an
 * optional title (LuckyDrawCar also carries an alert line), while the objects carry none and get
 * their text from string resources or the content argument. Serializable lets an instance travel
 * in the fragment's Bundle.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog

import java.io.Serializable

/**
 * Being sealed lets the dialog's when cover every subtype plus null without an else branch.
 */
sealed class MaterialButtonAlertType : Serializable {
    data class SignInAlert(val title: String?) : MaterialButtonAlertType()
    data class SignOutAlert(val title: String?) : MaterialButtonAlertType()
    data class SignUpLeaveAlert(val title: String?) : MaterialButtonAlertType()
    data class LuckyDrawCar(val title: String?, val alert: String?) : MaterialButtonAlertType()
    data class CommonAlert(val title: String?) : MaterialButtonAlertType()
    data class CommonCancelAlert(val title: String?) : MaterialButtonAlertType()
    object OrderConfirm : MaterialButtonAlertType()
    object InvalidToken : MaterialButtonAlertType()
    object BonusActivityAlert : MaterialButtonAlertType()
    object AiMatching: MaterialButtonAlertType()
    object DeleteFavoriteCarCollection: MaterialButtonAlertType()
}
