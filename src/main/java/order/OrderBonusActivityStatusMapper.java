/*
 * Turns an API result carrying a bonus-activity payload into the domain entity by copying the
 * car-model eligibility flag and the order activity status. When the payload is absent, both
 * entity fields are null.
 */
package order;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.order.OrderBonusActivityStatusDto;
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderBonusActivityStatusEntity;

import app.session.DefaultFactories;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

public final class OrderBonusActivityStatusMapper implements Function<Object, OrderBonusActivityStatusEntity> {
    public final OrderRepositoryImpl repository;

    public OrderBonusActivityStatusMapper(OrderRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final OrderBonusActivityStatusEntity apply(Object obj) {
        ApiResult<OrderBonusActivityStatusDto> it = (ApiResult<OrderBonusActivityStatusDto>) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        DefaultFactories bonusMapper = repository.bonusMapper;
        OrderBonusActivityStatusDto data = it.getData();
        // Dereferences the repository's bonus factory, so a null factory throws
        // NullPointerException here before any mapping happens.
        bonusMapper.getClass();

        return new OrderBonusActivityStatusEntity(
            data != null ? data.isCarModelEligible() : null,
            data != null ? data.getOrderActivityStatus() : null
        );
    }
}
