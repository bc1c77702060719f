/*
 * Click handler for an owner item: logs the owner-sharing event, then opens a web page titled with
 * the PROOF tab's title at the owner's LINK.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.OwnerEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelInfoTab
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity

class ProofItemClick(
    private val activity: CarModelInfoActivity
) : ((OwnerEntity) -> Unit) {

    /**
     * Unlike the sibling handlers, the owner parameter is non-null, so LINK is read without a safe
     * call.
     */
    override fun invoke(p1: OwnerEntity) {
        activity.sendCommonEvent(FaEvent.CarInfo.EventNameEnum.CarInfo_CarOwner_Sharing)
        WebviewActivity.start(activity,
            activity.getString(CarModelInfoTab.PROOF.titleResId),
            p1.LINK)
    }
}
