/*
 * Click handler for a comment item: logs the evaluate event with its type, then opens a web page
 * titled by that EvaluateType's own title resource at the comment's clickUrl.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.CommentsEntity.CommentEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.EvaluateType
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity

class EvaluateItemClick(private val activity: CarModelInfoActivity) : ((EvaluateType, CommentEntity?) -> Unit) {

    override fun invoke(type: EvaluateType, p1: CommentEntity?) {
        activity.sendEvaluateEvent(type, p1)
        WebviewActivity.start(activity,
            activity.getString(type.titleResId),
            p1?.clickUrl)
    }
}
