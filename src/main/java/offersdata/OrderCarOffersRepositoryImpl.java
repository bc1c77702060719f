/*
 * Keeps the API client and the offers mapper slot in final public fields. The constructor sets
 * them once and accepts any values, null included.
 */
package offersdata;

import app.api.ApiClientHolder;
import app.session.DefaultFactories;
import offers.OrderCarOffersRepository;

/**
 * Holds the offers API and the offers mapper slot.
 */
public final class OrderCarOffersRepositoryImpl implements OrderCarOffersRepository {
    public final ApiClientHolder remote;
    public final DefaultFactories offersMapper;

    public OrderCarOffersRepositoryImpl(ApiClientHolder remote, DefaultFactories offersMapper) {
        this.remote = remote;
        this.offersMapper = offersMapper;
    }
}
