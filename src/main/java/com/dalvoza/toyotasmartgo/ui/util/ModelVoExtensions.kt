package com.dalvoza.toyotasmartgo.ui.util

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo

/** The extension form that the view models call; the work is ModelVoUtilsKt's. */
fun CarModelInfoEntity.ImagesEntity.ImageEntity?.toImageVo(): ModelVo.OrderInnerDecorationVo = ModelVoUtilsKt.toImageVo(this)
