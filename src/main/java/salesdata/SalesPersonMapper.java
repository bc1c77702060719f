/*
 * An RxJava function that turns the salesperson answer into SalesPersonEntity objects, one per
 * entry and in the same order.
 */
package salesdata;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.sales.SalespersonDto;
import com.dalvoza.toyotasmartgo.domain.entity.sales.SalesPersonEntity;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each salesperson becomes a SalesPersonEntity, the sales number as its id; no data gives an
 * empty list.
 */
public final class SalesPersonMapper implements Function<ApiResult<List<SalespersonDto>>, List<SalesPersonEntity>> {
    public final SalesRepositoryImpl repository;

    public SalesPersonMapper(SalesRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public List<SalesPersonEntity> apply(ApiResult<List<SalespersonDto>> result) {
        List<SalespersonDto> data = result.getData();
        // When there is no data the result is an empty, immutable list rather than null.
        if (data == null) {
            return Collections.emptyList();
        }
        repository.mapper.getClass();
        // The list is sized to the answer: five people give a list of five entries.
        List<SalesPersonEntity> people = new ArrayList<>(data.size());
        for (SalespersonDto dto : data) {
            // Arguments follow the entity's constructor order: type, section code, sales number,
            // name and text. The sales number therefore goes third.
            people.add(new SalesPersonEntity(dto.getType(), dto.getSection_code(), dto.getSales_no(), dto.getName(), dto.getText()));
        }
        return people;
    }
}
