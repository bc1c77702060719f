/*
 * Converts an API result holding car-appointment data into the appointment entity. It copies order
 * id, mobile, dealer code, branch code and access token in that constructor order. A missing
 * payload yields an entity whose five fields are all null.
 */
package order;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.order.OrderCarAppointmentDto;
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderCarAppointmentEntity;

import app.session.DefaultFactories;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

public final class OrderCarAppointmentMapper implements Function<Object, OrderCarAppointmentEntity> {
    public final OrderRepositoryImpl repository;

    public OrderCarAppointmentMapper(OrderRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final OrderCarAppointmentEntity apply(Object obj) {
        // An input that is not an ApiResult fails here with ClassCastException.
        ApiResult<OrderCarAppointmentDto> it = (ApiResult<OrderCarAppointmentDto>) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        DefaultFactories appointmentMapper = repository.appointmentMapper;
        OrderCarAppointmentDto data = it.getData();
        // Touching the repository's appointment factory makes a null factory fail with
        // NullPointerException before the entity is built.
        appointmentMapper.getClass();

        return new OrderCarAppointmentEntity(
            data != null ? data.getOrder_id() : null,
            data != null ? data.getMobile() : null,
            data != null ? data.getDealer_code() : null,
            data != null ? data.getBranch_code() : null,
            data != null ? data.getHotai_access_token() : null
        );
    }
}
