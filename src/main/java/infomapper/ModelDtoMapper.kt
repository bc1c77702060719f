/*
 * Copies one model of the car-model info answer into the domain entity, value for value. The one
 * change is the time-limited price, which becomes text.
 */
package infomapper

import com.dalvoza.toyotasmartgo.data.dto.car_model.CarModelInfoDto
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity

/**
 * Maps one model (trim) of the car-model info answer, field by field; a missing model or list
 * gives null fields.
 */
class ModelDtoMapper {

    /**
     * info, mainSpec and subSpec all go through mapSpec. A null element inside any list, colors
     * and gifts included, becomes an entity whose fields are all null. This keeps each list the
     * same size as in the answer.
     */
    fun map(dto: CarModelInfoDto.ModelDto?): CarModelInfoEntity.ModelEntity = CarModelInfoEntity.ModelEntity(
        dto?.info?.map { mapSpec(it) },
        dto?.mainSpec?.map { mapSpec(it) },
        dto?.name,
        dto?.no,
        dto?.spcode,
        dto?.low,
        dto?.subSpec?.map { mapSpec(it) },
        dto?.colors?.map { CarModelInfoEntity.ModelEntity.ColorCardEntity(it?.IMG, it?.IMGTPC, it?.SNO, it?.TPC) },
        dto?.gifts?.map { CarModelInfoEntity.ModelEntity.GiftEntity(it?.name, it?.note, it?.notice) }
    )

    /**
     * timeLimitedPrice is turned into text with toString. A null price stays null through the safe
     * call.
     */
    private fun mapSpec(spec: CarModelInfoDto.ModelDto.SpecDto?) = CarModelInfoEntity.ModelEntity.SpecEntity(
        spec?.BOO,
        spec?.DIF,
        spec?.FLG,
        spec?.MEM,
        spec?.MEMDIF,
        spec?.MODELSNO,
        spec?.ORD,
        spec?.SPC,
        spec?.TYPA,
        spec?.TYPB,
        spec?.timeLimitedPrice?.toString(),
        spec?.installmentDiscountCount,
        spec?.installmentDiscountRate
    )
}
