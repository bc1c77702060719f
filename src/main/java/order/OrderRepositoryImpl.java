/*
 * Holds the order API client holder and four factory objects injected through the constructor. The
 * order mapper classes reach three of them, the appointment, history and bonus factories, by
 * reading these public final fields directly.
 */
package order;

import api.OrderApi;
import app.api.ApiClientHolder;
import app.session.DefaultFactories;
import repository.OrderRepository;

public final class OrderRepositoryImpl implements OrderRepository {
    public final ApiClientHolder<OrderApi> orderApi;
    public final DefaultFactories appointmentMapper;
    public final DefaultFactories orderDataSource;
    public final DefaultFactories historyDataSource;
    public final DefaultFactories bonusMapper;

    public OrderRepositoryImpl(ApiClientHolder<OrderApi> orderApi, DefaultFactories appointmentMapper, DefaultFactories orderDataSource, DefaultFactories historyDataSource, DefaultFactories bonusMapper) {
        this.orderApi = orderApi;
        this.appointmentMapper = appointmentMapper;
        this.orderDataSource = orderDataSource;
        this.historyDataSource = historyDataSource;
        this.bonusMapper = bonusMapper;
    }
}
