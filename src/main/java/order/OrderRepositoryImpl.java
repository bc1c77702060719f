package order;

import api.OrderApiService;
import api.OrderApiServiceImpl;
import app.session.ConfigSerializer;
import datasource.OrderDataSource;
import datasource.OrderHistoryDataSource;
import repository.OrderRepository;

/**
 * The order mappers read these fields directly and call getClass on the mappers and the history
 * data source. Those fields must be non-null before mapping.
 */
public final class OrderRepositoryImpl implements OrderRepository {
    public final OrderApiService orderApi;
    public final ConfigSerializer appointmentMapper;
    public final OrderDataSource orderDataSource;
    public final OrderHistoryDataSource historyDataSource;
    public final ConfigSerializer bonusMapper;

    public OrderRepositoryImpl(OrderApiServiceImpl orderApi, ConfigSerializer appointmentMapper, OrderDataSource orderDataSource, OrderHistoryDataSource historyDataSource, ConfigSerializer bonusMapper) {
        this.orderApi = orderApi;
        this.appointmentMapper = appointmentMapper;
        this.orderDataSource = orderDataSource;
        this.historyDataSource = historyDataSource;
        this.bonusMapper = bonusMapper;
    }
}
