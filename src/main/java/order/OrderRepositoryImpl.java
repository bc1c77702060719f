package order;

import api.OrderApi;
import app.api.ApiClientHolder;
import app.mapper.StatelessMapper;
import repository.OrderRepository;

/**
 * The order mappers read these fields directly and call getClass on the mappers and the history
 * data source. Those fields must be non-null before mapping.
 */
public final class OrderRepositoryImpl implements OrderRepository {
    public final ApiClientHolder<OrderApi> orderApi;
    public final StatelessMapper appointmentMapper;
    public final StatelessMapper orderDataSource;
    public final StatelessMapper historyDataSource;
    public final StatelessMapper bonusMapper;

    public OrderRepositoryImpl(ApiClientHolder<OrderApi> orderApi, StatelessMapper appointmentMapper, StatelessMapper orderDataSource, StatelessMapper historyDataSource, StatelessMapper bonusMapper) {
        this.orderApi = orderApi;
        this.appointmentMapper = appointmentMapper;
        this.orderDataSource = orderDataSource;
        this.historyDataSource = historyDataSource;
        this.bonusMapper = bonusMapper;
    }
}
