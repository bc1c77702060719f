/*
 * Click handler for a find-out-more item that logs the event by type, then opens .pdf links in an
 * external viewer and all others in the in-app web view.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import android.content.Intent
import android.net.Uri

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.FindOutMoreEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.MoreType
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity

class MoreItemClick(private val activity: CarModelInfoActivity) : ((MoreType?, FindOutMoreEntity?) -> Unit) {

    override fun invoke(type: MoreType?, p1: FindOutMoreEntity?) {
        activity.sendMoreEvent(type)
        // The match is case-sensitive, so ".PDF" goes to the web view; a null p1 or LNK also takes
        // that branch.
        if (p1?.LNK?.endsWith(".pdf") == true) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(p1.LNK))
            activity.startActivity(intent)
        } else WebviewActivity.start(activity,p1?.LNKNM,p1?.LNK)
    }
}
