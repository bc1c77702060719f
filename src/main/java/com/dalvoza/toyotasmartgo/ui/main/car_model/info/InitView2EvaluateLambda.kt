/*
 * Builds the activity's evaluation list from two entries, video and articles, each paired with its
 * EvaluateType. Only entries whose list exists and is non-empty are kept.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.EvaluateType
import kotlin.jvm.internal.Lambda

internal class InitView2EvaluateLambda(
    private val entity: CarModelInfoEntity,
    private val activity: CarModelInfoActivity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.carModelInfoEvaluateAdapter.submitList(listOf(arrayOf(
            Pair(EvaluateType.VIDEO, entity.comments?.videos),
            Pair(EvaluateType.ARTICLES, entity.comments?.articles)
        ).filter {
            // Drops lists that are null or empty. If comments is null, both pairs go and an empty
            // list is submitted. With two videos and no articles, only the VIDEO pair remains.
            it.second != null && (it.second as Collection<*>).isNotEmpty()
        } as List<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>>))
    }
}
