/*
 * An RxJava function that turns the city-list answer into CityEntity objects, one per entry and in
 * the same order. Each city and its areas are copied as they are.
 */
package locationdata;

import app.location.LocationRepositoryImpl;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.location.CityAreasDto;
import com.dalvoza.toyotasmartgo.domain.entity.location.CityEntity;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each city with its areas becomes a CityEntity; no data gives an empty list.
 */
public final class CityListMapper implements Function<ApiResult<List<CityAreasDto>>, List<CityEntity>> {
    public final LocationRepositoryImpl repository;

    public CityListMapper(LocationRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public List<CityEntity> apply(ApiResult<List<CityAreasDto>> result) {
        List<CityAreasDto> data = result.getData();
        // When there is no data the result is an empty, immutable list, so subscribers never
        // receive null.
        if (data == null) {
            return Collections.emptyList();
        }
        repository.mapper.getClass();
        // The list is sized to the answer: three cities give a list of three.
        List<CityEntity> cities = new ArrayList<>(data.size());
        for (CityAreasDto dto : data) {
            cities.add(new CityEntity(dto.getCity(), dto.getAreas()));
        }
        return cities;
    }
}
