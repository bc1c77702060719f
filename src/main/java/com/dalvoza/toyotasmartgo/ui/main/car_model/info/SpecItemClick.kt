/*
 * Click handler for a spec item: finds the model whose no equals modelNo, logs the spec event with
 * it, then opens the spec detail screen.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.ModelEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail.CarModelInfoSpecDetailActivity

class SpecItemClick(private val activity: CarModelInfoActivity) : ((String?, String?, List<ModelEntity>?) -> Unit) {

    override fun invoke(spec: String?, modelNo: String?, p2: List<ModelEntity>?) {
        // No match gives null; with duplicate numbers the first wins.
        val modelEntity = p2?.firstOrNull{ it.no == modelNo }
        activity.sendSpecEvent(spec, modelEntity)
        // Every model is mapped to a view object, not only the match.
        CarModelInfoSpecDetailActivity.start(activity, p2?.map { activity.viewModel.toModelVo(it) }, modelNo)
    }
}
