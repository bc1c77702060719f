/*
 * Converts a car model image entity into an order decoration view object from its IMGTPC and IMG
 * values; a null entity gives both fields null.
 */
package com.dalvoza.toyotasmartgo.ui.util;

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo;

public final class ModelVoUtilsKt {
    public static final ModelVo.OrderInnerDecorationVo toImageVo(CarModelInfoEntity.ImagesEntity.ImageEntity imageEntity) {
        return new ModelVo.OrderInnerDecorationVo(imageEntity != null ? imageEntity.getIMGTPC() : null, imageEntity != null ? imageEntity.getIMG() : null);
    }
}
