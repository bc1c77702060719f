/*
 * A plain holder of sixteen mappers, one for each section of the car-model info answer. Each
 * mapper is passed in once and kept in a final public field for whoever reads the set. Fifteen of
 * them share the DefaultFactories type. Only modelMapper has its own type, ModelDtoMapper.
 */
package infomapper;

import app.session.DefaultFactories;

/**
 * The sub-mappers of the car-model info answer, one per section, in the order of the entity's
 * fields. Their code was inlined into app.carmodel.mapper.CarModelInfoMapper; only the model
 * mapper still does its own work.
 */
public final class CarModelInfoMapperSet {
    public final DefaultFactories carInfoMapper;
    public final DefaultFactories ownerMapper;
    public final DefaultFactories commentsMapper;
    public final DefaultFactories discountMapper;
    public final DefaultFactories findOutMoreMapper;
    public final DefaultFactories imagesMapper;
    /**
     * The one member whose mapping is shown: ModelDtoMapper.map turns one model of the answer into
     * a ModelEntity, with null fields for missing parts.
     */
    public final ModelDtoMapper modelMapper;
    public final DefaultFactories showroomMapper;
    public final DefaultFactories performanceMapper;
    public final DefaultFactories videoMapper;
    public final DefaultFactories cloudSalesMapper;
    public final DefaultFactories soldOutModalMapper;
    public final DefaultFactories shareMessageMapper;
    public final DefaultFactories rentalInfoMapper;
    public final DefaultFactories accessoriesMapper;
    public final DefaultFactories insuranceMapper;

    /**
     * Arguments come in field order, and nothing is null-checked. Fifteen parameters share one
     * type, so swapping two of them still compiles. Only a mistake at the seventh parameter,
     * modelMapper, would be caught by the compiler.
     */
    public CarModelInfoMapperSet(DefaultFactories carInfoMapper, DefaultFactories ownerMapper, DefaultFactories commentsMapper, DefaultFactories discountMapper, DefaultFactories findOutMoreMapper, DefaultFactories imagesMapper, ModelDtoMapper modelMapper, DefaultFactories showroomMapper, DefaultFactories performanceMapper, DefaultFactories videoMapper, DefaultFactories cloudSalesMapper, DefaultFactories soldOutModalMapper, DefaultFactories shareMessageMapper, DefaultFactories rentalInfoMapper, DefaultFactories accessoriesMapper, DefaultFactories insuranceMapper) {
        this.carInfoMapper = carInfoMapper;
        this.ownerMapper = ownerMapper;
        this.commentsMapper = commentsMapper;
        this.discountMapper = discountMapper;
        this.findOutMoreMapper = findOutMoreMapper;
        this.imagesMapper = imagesMapper;
        this.modelMapper = modelMapper;
        this.showroomMapper = showroomMapper;
        this.performanceMapper = performanceMapper;
        this.videoMapper = videoMapper;
        this.cloudSalesMapper = cloudSalesMapper;
        this.soldOutModalMapper = soldOutModalMapper;
        this.shareMessageMapper = shareMessageMapper;
        this.rentalInfoMapper = rentalInfoMapper;
        this.accessoriesMapper = accessoriesMapper;
        this.insuranceMapper = insuranceMapper;
    }
}
