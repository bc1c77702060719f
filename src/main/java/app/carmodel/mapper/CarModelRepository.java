/*
 * Holds the API client and the mapper objects whose public fields the car model mapper classes
 * read, and fetches the gifts an order may choose. CarModelInfoMapper reads carModelInfoMapper and
 * CarModelListMapper reads carModelMapper. The gift query goes through the API held by
 * messagingHelper, and each response DTO is converted inline into an entity.
 */
package app.carmodel.mapper;

import api.CarModelApi;

import app.api.ApiClientHolder;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.car_model.OrderCarGiftDto;
import com.dalvoza.toyotasmartgo.domain.entity.car_model.OrderCarGiftEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetAvailableOrderCarGiftsUseCase;

import com.google.gson.Gson;

import filter.FilterItemMapper;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import app.session.DefaultFactories;
import app.session.PreferenceManager;

import infomapper.CarModelInfoMapperSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * The implemented interface has the same simple name as this class, so it must stay fully
 * qualified here.
 */
public final class CarModelRepository implements repository.CarModelRepository {
    public final CarModelInfoMapperSet carModelInfoMapper;
    public final DefaultFactories carModelMapper;
    public final DefaultFactories commentsMapper;
    public final FilterItemMapper findOutMoreMapper;
    public final DefaultFactories imagesMapper;
    public final ApiClientHolder<CarModelApi> messagingHelper;
    public final DefaultFactories modelMapper;
    public final PreferenceManager preferenceManager;

    /**
     * Only preferenceManager and gsonProvider are null-checked; the other arguments are stored as
     * given. The two DefaultFactories parameters share a type, so swapping them still compiles:
     * the first becomes commentsMapper and the second imagesMapper.
     */
    public CarModelRepository(ApiClientHolder<CarModelApi> messagingHelper, DefaultFactories carModelMapper, FilterItemMapper findOutMoreMapper, CarModelInfoMapperSet carModelInfoMapperSet, DefaultFactories configSerializer, DefaultFactories configSerializer2, DefaultFactories modelMapper, PreferenceManager preferenceManager, Gson gsonProvider) {
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        Intrinsics.checkNotNullParameter(gsonProvider, "gson");
        this.messagingHelper = messagingHelper;
        this.carModelMapper = carModelMapper;
        this.findOutMoreMapper = findOutMoreMapper;
        this.carModelInfoMapper = carModelInfoMapperSet;
        this.commentsMapper = configSerializer;
        this.imagesMapper = configSerializer2;
        this.modelMapper = modelMapper;
        this.preferenceManager = preferenceManager;
    }

    // The gifts that an order of this car model may still choose from; a missing list becomes empty.
    @Override
    public Single<List<OrderCarGiftEntity>> getAvailableOrderCarGifts(GetAvailableOrderCarGiftsUseCase.Param param) {
        // The model number from param is sent as the request argument. map runs only on a
        // successful emission; an error from the API call passes through the returned Single
        // unchanged.
        return messagingHelper.api.getAvailableOrderCarGifts(param.getNo()).map((ApiResult<List<OrderCarGiftDto>> result) -> {
            // A new mutable list is built for each response.
            List<OrderCarGiftEntity> gifts = new ArrayList<>();
            if (result.getData() != null) {
                for (OrderCarGiftDto gift : result.getData()) {
                    // A null gift element still adds an entity with name, note and notice all
                    // null, so the list keeps the response's length and order.
                    gifts.add(new OrderCarGiftEntity(gift != null ? gift.getName() : null, gift != null ? gift.getNote() : null, gift != null ? gift.getNotice() : null));
                }
            }
            return gifts;
        });
    }
}
