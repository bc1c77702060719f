/*
 * Converts a compare answer into its domain entity, and serves as an RxJava map function. apply
 * walks the spec map, and mapSpecInfo converts each car's side of every row.
 */
package carmodel

import app.carmodel.mapper.CarModelRepository
import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.car_model.CarModelCompareDto
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity.CompareItems
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity.CompareItems.SpecInfo
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity.CompareItems.SpecInfo.Element
import io.reactivex.rxjava3.functions.Function

/**
 * The spec table of two compared cars, copied field by field, keys in the server's order.
 */
class CarModelCompareMapper(private val repository: CarModelRepository) :
    Function<ApiResult<CarModelCompareDto>, CarModelCompareEntity> {

    /**
     * mapValues keeps every key in the same order. A null item in a list still yields a
     * CompareItems with a null title and null sides, so each list keeps the answer's length.
     * Missing data or specs give a null map.
     */
    override fun apply(result: ApiResult<CarModelCompareDto>) = CarModelCompareEntity(
        result.data?.specs?.mapValues { (_, items) ->
            items.map { CompareItems(it?.title, mapSpecInfo(it?.car1), mapSpecInfo(it?.car2)) }
        }
    )

    /**
     * Null at any level stays null instead of becoming empty: no info gives no SpecInfo, no
     * elements gives a null Element, and a null asset becomes an Asset of nulls.
     */
    private fun mapSpecInfo(info: CarModelCompareDto.CompareItems.SpecInfo?) = info?.let {
        SpecInfo(it.isCheck, it.title, it.elements?.let { element ->
            Element(element.type, element.assets?.map { asset -> Element.Asset(asset?.url, asset?.title, asset?.subTitle) })
        })
    }
}
