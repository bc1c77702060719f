/*
 * Turns an ApiResult holding a list of car model DTOs into a list of CarModelEntity, one per
 * element in the same order. The repository is read only to check that its carModelMapper is
 * present.
 */
package app.carmodel.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.car_model.CarModelDto;
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelEntity;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the car model list API result to a list of {@link CarModelEntity}; a missing list becomes empty.
 */
public final class CarModelListMapper implements Function<Object, List<CarModelEntity>> {
    public final CarModelRepository mappers;

    public CarModelListMapper(CarModelRepository carModelRepository) {
        this.mappers = carModelRepository;
    }

    @Override
    public final List<CarModelEntity> apply(Object obj) {
        ArrayList arrayList;
        // The cast throws for anything that is not an ApiResult.
        Intrinsics.checkNotNullParameter((ApiResult) obj, "dto");
        List<CarModelDto> list = (List) ((ApiResult) obj).getData();
        if (list != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<CarModelDto> it = list.iterator();
            while (it.hasNext()) {
                CarModelDto carModelDto = it.next();
                // Checked once per element, so an empty or missing list never touches it.
                this.mappers.carModelMapper.getClass();
                String no = carModelDto != null ? carModelDto.getNo() : null;
                String image = carModelDto != null ? carModelDto.getImage() : null;
                String name = carModelDto != null ? carModelDto.getName() : null;
                String carType = carModelDto != null ? carModelDto.getCarType() : null;
                CarModelDto.PriceDto price = carModelDto != null ? carModelDto.getPrice() : null;
                // A null element still yields an entity with null fields and a PriceEntity of two
                // nulls. The price is passed max first.
                arrayList.add(new CarModelEntity(carType, image, name, no, new CarModelEntity.PriceEntity(price != null ? price.getMax() : null, price != null ? price.getMin() : null), carModelDto != null ? carModelDto.isActivity() : null));
            }
        } else {
            arrayList = null;
        }
        // A null payload returns Kotlin's read-only empty list, while an empty payload returns a
        // new empty ArrayList.
        return arrayList == null ? CollectionsKt.emptyList() : arrayList;
    }
}
