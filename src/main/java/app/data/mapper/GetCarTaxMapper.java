/*
 * Maps an API result holding a GetCarTaxDto into a GetCarTaxEntity. It rebuilds the DTO's keyed
 * tax table entry by entry, so each DTO Tax becomes an entity Tax under the same key.
 */
package app.data.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.car_loan.GetCarTaxDto;
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.GetCarTaxEntity;

import io.reactivex.rxjava3.functions.Function;

import kotlin.collections.MapsKt;

import app.session.DefaultFactories;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GetCarTaxMapper implements Function<Object, GetCarTaxEntity> {

    public final CarLoanMapperDependencies dependencies;

    public GetCarTaxMapper(CarLoanMapperDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final GetCarTaxEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories taxMapper = this.dependencies.taxMapper;
        GetCarTaxDto getCarTaxDto = (GetCarTaxDto) apiResult.getData();
        taxMapper.getClass();
        // This stays null when the DTO or its tax map is absent, so the entity then receives a
        // null map rather than an empty one.
        LinkedHashMap taxMap = null;
        Map<String, GetCarTaxDto.Tax> tax = getCarTaxDto != null ? getCarTaxDto.getTax() : null;
        if (tax != null) {
            // mapCapacity sizes the map for tax.size() entries so it does not have to grow during
            // the copy. LinkedHashMap keeps the source's iteration order.
            LinkedHashMap mappedTaxes = new LinkedHashMap(MapsKt.mapCapacity(tax.size()));
            for (Map.Entry<String, GetCarTaxDto.Tax> entry : tax.entrySet()) {
                Object key = entry.getKey();
                // Each value must be non-null, because its getters are called directly. The fields
                // are copied in the order ID, FEES, LICENSE, FUEL.
                GetCarTaxDto.Tax value = entry.getValue();
                mappedTaxes.put(key, new GetCarTaxEntity.Tax(value.getID(), value.getFEES(), value.getLICENSE(), value.getFUEL()));
            }
            taxMap = mappedTaxes;
        }
        return new GetCarTaxEntity(taxMap);
    }
}
