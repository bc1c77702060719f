/*
 * Click handler for a video item that logs the video event, then opens a web page titled with the
 * VIDEO tab's title at the video's LNK.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.VideoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelInfoTab
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity

class VideoItemClick(
    private val activity: CarModelInfoActivity
) : ((VideoEntity?) -> Unit) {

    override fun invoke(p1: VideoEntity?) {
        activity.sendVideoEvent(p1)
        WebviewActivity.start(activity,
            activity.getString(CarModelInfoTab.VIDEO.titleResId),
            p1?.LNK)
    }
}
