/*
 * Click handler for a discount item that logs the discount event and opens a web page titled with
 * the DISCOUNT tab's title at the item's LNK.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.DiscountEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelInfoTab
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity

class DiscountItemClick(
    private val activity: CarModelInfoActivity
) : ((DiscountEntity?) -> Unit) {

    override fun invoke(p1: DiscountEntity?) {
        activity.sendDiscountEvent(p1)
        // A null p1 still starts the web page, with a null URL.
        WebviewActivity.start(activity,
            activity.getString(CarModelInfoTab.DISCOUNT.titleResId),
            p1?.LNK)
    }
}
