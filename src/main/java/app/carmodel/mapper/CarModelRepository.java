package app.carmodel.mapper;

import com.google.firebase.messaging.d_2;

import app.session.ConfigSerializer;
import app.session.PreferenceManager;

import mapper.CarModelMapper;
import mapper.FindOutMoreMapper;
import mapper.ModelMapper;

import infomapper.CarModelInfoMapperSet;

import internal.Intrinsics;

import json.GsonProvider;

/**
 * Holds the mappers that both car model mappers read their sub-mappers from directly.
 */
public final class CarModelRepository implements domain.CarModelRepository {
    public final CarModelInfoMapperSet carModelInfoMapper;
    public final CarModelMapper carModelMapper;
    public final ConfigSerializer commentsMapper;
    public final FindOutMoreMapper findOutMoreMapper;
    public final ConfigSerializer imagesMapper;
    public final d_2 messagingHelper;
    public final ModelMapper modelMapper;
    public final PreferenceManager preferenceManager;

    /**
     * Only preferenceManager and gsonProvider are null-checked; the other arguments are stored as
     * given. The two ConfigSerializer parameters share a type, so swapping them still compiles:
     * the first becomes commentsMapper and the second imagesMapper.
     */
    public CarModelRepository(d_2 messagingHelper, CarModelMapper carModelMapper, FindOutMoreMapper findOutMoreMapper, CarModelInfoMapperSet carModelInfoMapperSet, ConfigSerializer configSerializer, ConfigSerializer configSerializer2, ModelMapper modelMapper, PreferenceManager preferenceManager, GsonProvider gsonProvider) {
        Intrinsics.checkNotNullParameter("preferenceManager", preferenceManager);
        Intrinsics.checkNotNullParameter("gson", gsonProvider);
        this.messagingHelper = messagingHelper;
        this.carModelMapper = carModelMapper;
        this.findOutMoreMapper = findOutMoreMapper;
        this.carModelInfoMapper = carModelInfoMapperSet;
        this.commentsMapper = configSerializer;
        this.imagesMapper = configSerializer2;
        this.modelMapper = modelMapper;
        this.preferenceManager = preferenceManager;
    }
}
