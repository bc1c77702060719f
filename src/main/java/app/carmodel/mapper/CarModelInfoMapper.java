/*
 * Converts one API result holding car model detail data into a single CarModelInfoEntity, walking
 * every section of the payload and building the matching entity objects in one long pass inside
 * apply. The mapper set comes from the repository given to the constructor. Most of its
 * sub-mappers are only touched through getClass(), which checks that they are present, while the
 * conversion itself is written inline here; only the model sub-mapper has a method called. Missing
 * data, missing sections and null list elements mostly become null fields rather than errors, so
 * the result itself is never null but its parts often are. Sections whose elements need converting
 * become new ArrayLists, and map sections become LinkedHashMaps that keep the source key order.
 */
package app.carmodel.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.car_model.CarModelInfoDto;
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity;
import com.dalvoza.toyotasmartgo.domain.entity.car_model.SoldOutStatus;

import kotlin.collections.CollectionsKt;

import infomapper.CarModelInfoMapperSet;

import infomapper.ModelDtoMapper;

import io.reactivex.rxjava3.functions.Function;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the car model info API result to a {@link CarModelInfoEntity}.
 */
public final class CarModelInfoMapper implements Function<Object, CarModelInfoEntity> {
    /**
     * Read only for its carModelInfoMapper set. The constructor stores it without a null check, so
     * a null repository first fails at the start of apply.
     */
    public final CarModelRepository mappers;

    public CarModelInfoMapper(CarModelRepository carModelRepository) {
        this.mappers = carModelRepository;
    }

    /**
     * Each section is read, converted and held in a local, and all of them are passed by position
     * to the CarModelInfoEntity constructor at the end. Adding a section therefore means adding
     * both a local and a constructor argument in the matching place.
     */
    @Override
    public final CarModelInfoEntity apply(Object obj) {
        // The cast throws ClassCastException for anything that is not an ApiResult, and a null
        // argument is rejected here before any mapping starts.
        Intrinsics.checkNotNullParameter((ApiResult) obj, "dto");
        CarModelInfoMapperSet carModelInfoMapperSet = this.mappers.carModelInfoMapper;
        // The payload may be null. Every later read is guarded on it, so a null payload still
        // yields an entity whose nested objects exist but hold only nulls and a false purchase
        // flag.
        CarModelInfoDto carModelInfoDtoData = (CarModelInfoDto) ((ApiResult) obj).getData();
        CarModelInfoDto.CarInfoDto carInfoDtoData = null;
        if (carModelInfoDtoData != null) {
            // getClass() is called only so that a null reference throws NullPointerException; its
            // result is unused. This check runs only when the payload is present. Of the
            // sub-mapper checks below, some run every time and others run inside loops, once per
            // element, so an empty or missing list skips them.
            carModelInfoMapperSet.getClass();
            carInfoDtoData = carModelInfoDtoData.getCarInfo();
        }
        carModelInfoMapperSet.carInfoMapper.getClass();
        // carTypes, engineTypes and the car-info discounts are handed to the entity as the DTO's
        // own list objects; this method neither converts nor copies them.
        List carTypes = carInfoDtoData != null ? carInfoDtoData.getCarTypes() : null;
        List engineTypes = carInfoDtoData != null ? carInfoDtoData.getEngineTypes() : null;
        String image = carInfoDtoData != null ? carInfoDtoData.getImage() : null;
        Iterable colorCards = carInfoDtoData != null ? carInfoDtoData.getColorCards() : null;
        ArrayList colorCardEntities;
        if (colorCards != null) {
            // collectionSizeOrDefault returns the size when the Iterable is a Collection and 10
            // otherwise, and is used only to presize the list. A null card element still adds an
            // entity with five null fields, so the output keeps the input's length and order.
            colorCardEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorCards, 10));
            Iterator it = colorCards.iterator();
            while (it.hasNext()) {
                CarModelInfoDto.CarInfoDto.ColorCardDto colorCardDto = (CarModelInfoDto.CarInfoDto.ColorCardDto) it.next();
                colorCardEntities.add(new CarModelInfoEntity.CarInfoEntity.ColorCardEntity(colorCardDto != null ? colorCardDto.getIMG() : null, colorCardDto != null ? colorCardDto.getIMGTPC() : null, colorCardDto != null ? colorCardDto.getSNO() : null, colorCardDto != null ? colorCardDto.getTPC() : null, colorCardDto != null ? colorCardDto.getPRICE() : null));
            }
        } else {
            colorCardEntities = null;
        }
        Map<String, List<CarModelInfoDto.CarInfoDto.ColorImagesDto>> colorImages;
        Map map;
        // The assignment inside the condition reads colorImages only when car info exists. Either
        // a missing car info or a missing map gives a null map, not an empty one.
        if (carInfoDtoData == null || (colorImages = carInfoDtoData.getColorImages()) == null) {
            map = null;
        } else {
            // mapCapacity sizes the map so that all source entries fit without a resize, and
            // LinkedHashMap keeps the keys in the source map's iteration order.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(colorImages.size()));
            for (Map.Entry<String, List<CarModelInfoDto.CarInfoDto.ColorImagesDto>> entry : colorImages.entrySet()) {
                String key = entry.getKey();
                // Here each value list and each element must be non-null: a null list or a null
                // ColorImagesDto makes this loop throw. The models and rental maps below handle
                // this differently and keep a null list as a null value.
                List<CarModelInfoDto.CarInfoDto.ColorImagesDto> listValue = entry.getValue();
                ArrayList colorImagesEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(listValue, 10));
                Iterator<CarModelInfoDto.CarInfoDto.ColorImagesDto> it2 = listValue.iterator();
                while (it2.hasNext()) {
                    CarModelInfoDto.CarInfoDto.ColorImagesDto colorImagesDto = it2.next();
                    colorImagesEntities.add(new CarModelInfoEntity.CarInfoEntity.ColorImagesEntity(colorImagesDto.getCLRNO(), colorImagesDto.getIMG(), colorImagesDto.getSOT()));
                }
                linkedHashMap.put(key, colorImagesEntities);
            }
            map = linkedHashMap;
        }
        List discounts = carInfoDtoData != null ? carInfoDtoData.getDiscounts() : null;
        // Built the same way as colorImages and with the same non-null requirement on each value
        // list and element. The third field copied is getUNTC rather than getSOT.
        Map<String, List<CarModelInfoDto.CarInfoDto.Images360Dto>> images360 = carInfoDtoData != null ? carInfoDtoData.getImages360() : null;
        Map linkedHashMap2 = null;
        if (images360 != null) {
            LinkedHashMap linkedHashMap3 = new LinkedHashMap(MapsKt.mapCapacity(images360.size()));
            for (Map.Entry<String, List<CarModelInfoDto.CarInfoDto.Images360Dto>> entry2 : images360.entrySet()) {
                String key2 = entry2.getKey();
                List<CarModelInfoDto.CarInfoDto.Images360Dto> listValue2 = entry2.getValue();
                ArrayList images360Entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(listValue2, 10));
                Iterator<CarModelInfoDto.CarInfoDto.Images360Dto> it3 = listValue2.iterator();
                while (it3.hasNext()) {
                    CarModelInfoDto.CarInfoDto.Images360Dto images360Dto = it3.next();
                    images360Entities.add(new CarModelInfoEntity.CarInfoEntity.Images360Entity(images360Dto.getCLRNO(), images360Dto.getIMG(), images360Dto.getUNTC()));
                }
                linkedHashMap3.put(key2, images360Entities);
            }
            linkedHashMap2 = linkedHashMap3;
        }
        String name = carInfoDtoData != null ? carInfoDtoData.getName() : null;
        String no = carInfoDtoData != null ? carInfoDtoData.getNo() : null;
        CarModelInfoDto.CarInfoDto.PriceDto price = carInfoDtoData != null ? carInfoDtoData.getPrice() : null;
        // Arguments are positional and not in the order they were read: image comes first and
        // carTypes follows engineTypes, so keep this order when fields change. A PriceEntity is
        // always built, even with no price, taking max before min. The purchase flag is true only
        // for the exact string ACTIVE, so a null status, missing car info or a value in another
        // letter case such as active all give false.
        CarModelInfoEntity.CarInfoEntity carInfoEntity = new CarModelInfoEntity.CarInfoEntity(image, engineTypes, carTypes, colorCardEntities, map, discounts, linkedHashMap2, name, no, new CarModelInfoEntity.CarInfoEntity.PriceEntity(price != null ? price.getMax() : null, price != null ? price.getMin() : null), Intrinsics.areEqual(carInfoDtoData != null ? carInfoDtoData.getPurchaseStatus() : null, "ACTIVE"));
        Iterable owner = carModelInfoDtoData != null ? carModelInfoDtoData.getOwner() : null;
        ArrayList ownerEntities;
        if (owner != null) {
            ownerEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(owner, 10));
            Iterator it4 = owner.iterator();
            while (it4.hasNext()) {
                CarModelInfoDto.OwnerDto ownerDto = (CarModelInfoDto.OwnerDto) it4.next();
                // Checked once per owner element. A null owner element still becomes an
                // OwnerEntity with both fields null, so the list length matches the source.
                carModelInfoMapperSet.ownerMapper.getClass();
                ownerEntities.add(new CarModelInfoEntity.OwnerEntity(ownerDto != null ? ownerDto.getIMG() : null, ownerDto != null ? ownerDto.getLINK() : null));
            }
        } else {
            ownerEntities = null;
        }
        // Articles and videos both come from this one comments object and map to the same
        // CommentEntity type. If comments is missing, both lists are null but the CommentsEntity
        // wrapping them is still created.
        CarModelInfoDto.CommentsDto comments = carModelInfoDtoData != null ? carModelInfoDtoData.getComments() : null;
        carModelInfoMapperSet.commentsMapper.getClass();
        Iterable articles = comments != null ? comments.getArticles() : null;
        ArrayList articleEntities;
        if (articles != null) {
            articleEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(articles, 10));
            Iterator it5 = articles.iterator();
            while (it5.hasNext()) {
                CarModelInfoDto.CommentsDto.CommentDto commentDto = (CarModelInfoDto.CommentsDto.CommentDto) it5.next();
                articleEntities.add(new CarModelInfoEntity.CommentsEntity.CommentEntity(commentDto != null ? commentDto.getClickUrl() : null, commentDto != null ? commentDto.getId() : null, commentDto != null ? commentDto.getImageUrl() : null, commentDto != null ? commentDto.getTitle() : null));
            }
        } else {
            articleEntities = null;
        }
        Iterable videos = comments != null ? comments.getVideos() : null;
        ArrayList commentVideoEntities;
        if (videos != null) {
            commentVideoEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
            Iterator it6 = videos.iterator();
            while (it6.hasNext()) {
                CarModelInfoDto.CommentsDto.CommentDto commentDto2 = (CarModelInfoDto.CommentsDto.CommentDto) it6.next();
                commentVideoEntities.add(new CarModelInfoEntity.CommentsEntity.CommentEntity(commentDto2 != null ? commentDto2.getClickUrl() : null, commentDto2 != null ? commentDto2.getId() : null, commentDto2 != null ? commentDto2.getImageUrl() : null, commentDto2 != null ? commentDto2.getTitle() : null));
            }
        } else {
            commentVideoEntities = null;
        }
        CarModelInfoEntity.CommentsEntity commentsEntity = new CarModelInfoEntity.CommentsEntity(articleEntities, commentVideoEntities);
        // consultants is passed through unconverted, as is discountBanners further down.
        List consultants = carModelInfoDtoData != null ? carModelInfoDtoData.getConsultants() : null;
        // These top-level discounts differ from the car-info discounts read earlier: they are
        // converted element by element into DiscountEntity objects carrying image, link and topic
        // fields.
        Iterable discounts2 = carModelInfoDtoData != null ? carModelInfoDtoData.getDiscounts() : null;
        ArrayList discountEntities;
        if (discounts2 != null) {
            discountEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(discounts2, 10));
            Iterator it7 = discounts2.iterator();
            while (it7.hasNext()) {
                CarModelInfoDto.DiscountDto discountDto = (CarModelInfoDto.DiscountDto) it7.next();
                carModelInfoMapperSet.discountMapper.getClass();
                discountEntities.add(new CarModelInfoEntity.DiscountEntity(discountDto != null ? discountDto.getIMG() : null, discountDto != null ? discountDto.getLNK() : null, discountDto != null ? discountDto.getTPC() : null));
            }
        } else {
            discountEntities = null;
        }
        Iterable findOutMore = carModelInfoDtoData != null ? carModelInfoDtoData.getFindOutMore() : null;
        ArrayList findOutMoreEntities;
        if (findOutMore != null) {
            findOutMoreEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(findOutMore, 10));
            Iterator it8 = findOutMore.iterator();
            while (it8.hasNext()) {
                CarModelInfoDto.FindOutMoreDto findOutMoreDto = (CarModelInfoDto.FindOutMoreDto) it8.next();
                // Each FindOutMoreDto copies its link, link name and memo in that order. A null
                // element gives an entity with all three fields null.
                carModelInfoMapperSet.findOutMoreMapper.getClass();
                findOutMoreEntities.add(new CarModelInfoEntity.FindOutMoreEntity(findOutMoreDto != null ? findOutMoreDto.getLNK() : null, findOutMoreDto != null ? findOutMoreDto.getLNKNM() : null, findOutMoreDto != null ? findOutMoreDto.getMEMO() : null));
            }
        } else {
            findOutMoreEntities = null;
        }
        CarModelInfoDto.ImagesDto images = carModelInfoDtoData != null ? carModelInfoDtoData.getImages() : null;
        carModelInfoMapperSet.imagesMapper.getClass();
        // Exterior and interior share the ImageEntity type. A missing images object leaves both
        // lists null inside an ImagesEntity that is still created.
        Iterable exterior = images != null ? images.getExterior() : null;
        ArrayList exteriorEntities;
        if (exterior != null) {
            exteriorEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(exterior, 10));
            Iterator it9 = exterior.iterator();
            while (it9.hasNext()) {
                CarModelInfoDto.ImagesDto.ExteriorDto exteriorDto = (CarModelInfoDto.ImagesDto.ExteriorDto) it9.next();
                exteriorEntities.add(new CarModelInfoEntity.ImagesEntity.ImageEntity(exteriorDto != null ? exteriorDto.getIMG() : null, exteriorDto != null ? exteriorDto.getIMGTPC() : null));
            }
        } else {
            exteriorEntities = null;
        }
        Iterable interior = images != null ? images.getInterior() : null;
        ArrayList interiorEntities;
        if (interior != null) {
            interiorEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(interior, 10));
            Iterator it10 = interior.iterator();
            while (it10.hasNext()) {
                CarModelInfoDto.ImagesDto.InteriorDto interiorDto = (CarModelInfoDto.ImagesDto.InteriorDto) it10.next();
                interiorEntities.add(new CarModelInfoEntity.ImagesEntity.ImageEntity(interiorDto != null ? interiorDto.getIMG() : null, interiorDto != null ? interiorDto.getIMGTPC() : null));
            }
        } else {
            interiorEntities = null;
        }
        CarModelInfoEntity.ImagesEntity imagesEntity = new CarModelInfoEntity.ImagesEntity(exteriorEntities, interiorEntities);
        // Fetched once and used for both the models and carModels maps, so elements in both are
        // converted identically. It is the only sub-mapper whose method is called in apply.
        ModelDtoMapper modelDtoMapper = carModelInfoMapperSet.modelMapper;
        Map<String, List<CarModelInfoDto.ModelDto>> models = carModelInfoDtoData != null ? carModelInfoDtoData.getModels() : null;
        Map linkedHashMap4 = null;
        if (models != null) {
            LinkedHashMap linkedHashMap5 = new LinkedHashMap(MapsKt.mapCapacity(models.size()));
            for (Map.Entry<String, List<CarModelInfoDto.ModelDto>> entry3 : models.entrySet()) {
                String key3 = entry3.getKey();
                List<CarModelInfoDto.ModelDto> listValue3 = entry3.getValue();
                ArrayList modelEntities;
                // A null value list is kept as a null value under its key rather than dropped, so
                // the result has exactly the source's keys. Elements, null or not, are passed to
                // modelDtoMapper.map unchanged.
                if (listValue3 != null) {
                    modelEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(listValue3, 10));
                    Iterator<CarModelInfoDto.ModelDto> it11 = listValue3.iterator();
                    while (it11.hasNext()) {
                        modelEntities.add(modelDtoMapper.map(it11.next()));
                    }
                } else {
                    modelEntities = null;
                }
                linkedHashMap5.put(key3, modelEntities);
            }
            linkedHashMap4 = linkedHashMap5;
        }
        Iterable showrooms = carModelInfoDtoData != null ? carModelInfoDtoData.getShowrooms() : null;
        ArrayList showroomEntities;
        if (showrooms != null) {
            showroomEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(showrooms, 10));
            Iterator it12 = showrooms.iterator();
            while (it12.hasNext()) {
                CarModelInfoDto.ShowroomDto showroomDto = (CarModelInfoDto.ShowroomDto) it12.next();
                carModelInfoMapperSet.showroomMapper.getClass();
                // Company name, branch name, address and distance are copied as the DTO returns
                // them. Nothing here converts or sorts by distance.
                showroomEntities.add(new CarModelInfoEntity.ShowroomEntity(showroomDto != null ? showroomDto.getCOMPNM() : null, showroomDto != null ? showroomDto.getBRANCHFULLNM() : null, showroomDto != null ? showroomDto.getADDR() : null, showroomDto != null ? showroomDto.getDistance() : null));
            }
        } else {
            showroomEntities = null;
        }
        Iterable performance = carModelInfoDtoData != null ? carModelInfoDtoData.getPerformance() : null;
        ArrayList performanceEntities;
        if (performance != null) {
            performanceEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(performance, 10));
            Iterator it13 = performance.iterator();
            while (it13.hasNext()) {
                CarModelInfoDto.PerformanceDto performanceDto = (CarModelInfoDto.PerformanceDto) it13.next();
                carModelInfoMapperSet.performanceMapper.getClass();
                performanceEntities.add(new CarModelInfoEntity.PerformanceEntity(performanceDto != null ? performanceDto.getIMG() : null, performanceDto != null ? performanceDto.getIMGSUB() : null, performanceDto != null ? performanceDto.getIMGTPC() : null));
            }
        } else {
            performanceEntities = null;
        }
        Iterable videos2 = carModelInfoDtoData != null ? carModelInfoDtoData.getVideos() : null;
        ArrayList videoEntities;
        if (videos2 != null) {
            videoEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos2, 10));
            Iterator it14 = videos2.iterator();
            while (it14.hasNext()) {
                CarModelInfoDto.VideoDto videoDto = (CarModelInfoDto.VideoDto) it14.next();
                carModelInfoMapperSet.videoMapper.getClass();
                // Six fields are copied in constructor order. A null video element still adds an
                // entity, keeping the list aligned with the source.
                videoEntities.add(new CarModelInfoEntity.VideoEntity(videoDto != null ? videoDto.getCRTDAT() : null, videoDto != null ? videoDto.getIMGSUB() : null, videoDto != null ? videoDto.getLNK() : null, videoDto != null ? videoDto.getTPC() : null, videoDto != null ? videoDto.getUNTC() : null, videoDto != null ? videoDto.getUNTCS() : null));
            }
        } else {
            videoEntities = null;
        }
        Iterable cloudSales = carModelInfoDtoData != null ? carModelInfoDtoData.getCloudSales() : null;
        ArrayList cloudSalesEntities;
        if (cloudSales != null) {
            cloudSalesEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(cloudSales, 10));
            Iterator it15 = cloudSales.iterator();
            while (it15.hasNext()) {
                CarModelInfoDto.CloudSalesDto cloudSalesDto = (CarModelInfoDto.CloudSalesDto) it15.next();
                carModelInfoMapperSet.cloudSalesMapper.getClass();
                // Each cloud sales DTO copies branch name, employee number, image link, name and
                // title in that order. Null elements give all-null entities.
                cloudSalesEntities.add(new CarModelInfoEntity.CloudSalesEntity(cloudSalesDto != null ? cloudSalesDto.getBRNHNM() : null, cloudSalesDto != null ? cloudSalesDto.getEMP_NO() : null, cloudSalesDto != null ? cloudSalesDto.getIMG_LNK() : null, cloudSalesDto != null ? cloudSalesDto.getNAM() : null, cloudSalesDto != null ? cloudSalesDto.getTITLE() : null));
            }
        } else {
            cloudSalesEntities = null;
        }
        CarModelInfoDto.SoldOutModalDto soldOutModal = carModelInfoDtoData != null ? carModelInfoDtoData.getSoldOutModal() : null;
        carModelInfoMapperSet.soldOutModalMapper.getClass();
        String status = soldOutModal != null ? soldOutModal.getStatus() : null;
        // An unknown status name maps to null.
        SoldOutStatus soldOutStatus;
        if (status != null) {
            try {
                // valueOf matches only the exact, case-sensitive constant name, so a status that
                // differs from a constant only in letter case also ends up null.
                soldOutStatus = SoldOutStatus.valueOf(status);
            } catch (Exception e) {
                soldOutStatus = null;
            }
        } else {
            soldOutStatus = null;
        }
        // The sold-out entity exists even when the payload has no sold-out section; then both its
        // status and its text are null.
        CarModelInfoEntity.SoldOutModalEntity soldOutModalEntity = new CarModelInfoEntity.SoldOutModalEntity(soldOutStatus, soldOutModal != null ? soldOutModal.getText() : null);
        // The three URLs are copied as strings without checks or changes, and each is null when
        // the payload is missing.
        String preOrderTermsUrl = carModelInfoDtoData != null ? carModelInfoDtoData.getPreOrderTermsUrl() : null;
        String preOrderPrivacyUrl = carModelInfoDtoData != null ? carModelInfoDtoData.getPreOrderPrivacyPolicyUrl() : null;
        String activityTermsUrl = carModelInfoDtoData != null ? carModelInfoDtoData.getActivityTermsUrl() : null;
        // Converted exactly like models, with the same null-list rule, but kept as a separate map
        // in the entity.
        Map<String, List<CarModelInfoDto.ModelDto>> carModels = carModelInfoDtoData != null ? carModelInfoDtoData.getCarModels() : null;
        Map linkedHashMap6 = null;
        if (carModels != null) {
            LinkedHashMap linkedHashMap7 = new LinkedHashMap(MapsKt.mapCapacity(carModels.size()));
            for (Map.Entry<String, List<CarModelInfoDto.ModelDto>> entry4 : carModels.entrySet()) {
                String key4 = entry4.getKey();
                List<CarModelInfoDto.ModelDto> listValue4 = entry4.getValue();
                ArrayList carModelEntities;
                if (listValue4 != null) {
                    carModelEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(listValue4, 10));
                    Iterator<CarModelInfoDto.ModelDto> it16 = listValue4.iterator();
                    while (it16.hasNext()) {
                        carModelEntities.add(modelDtoMapper.map(it16.next()));
                    }
                } else {
                    carModelEntities = null;
                }
                linkedHashMap7.put(key4, carModelEntities);
            }
            linkedHashMap6 = linkedHashMap7;
        }
        CarModelInfoDto.ShareMessageDto share = carModelInfoDtoData != null ? carModelInfoDtoData.getShare() : null;
        carModelInfoMapperSet.shareMessageMapper.getClass();
        // A ShareMessageEntity is always created. Its message is null when the payload or its
        // share section is missing.
        CarModelInfoEntity.ShareMessageEntity shareMessageEntity = new CarModelInfoEntity.ShareMessageEntity(share != null ? share.getMessage() : null);
        List discountBanners = carModelInfoDtoData != null ? carModelInfoDtoData.getDiscountBanners() : null;
        Map<String, List<CarModelInfoDto.RentalInfoDto>> rental = carModelInfoDtoData != null ? carModelInfoDtoData.getRental() : null;
        Map linkedHashMap8 = null;
        if (rental != null) {
            LinkedHashMap linkedHashMap9 = new LinkedHashMap(MapsKt.mapCapacity(rental.size()));
            for (Map.Entry<String, List<CarModelInfoDto.RentalInfoDto>> entry5 : rental.entrySet()) {
                String key5 = entry5.getKey();
                List<CarModelInfoDto.RentalInfoDto> listValue5 = entry5.getValue();
                ArrayList rentalInfoEntities;
                // Like models, a null inner list stays a null value under its key. Null elements
                // become RentalInfoEntity objects with all six fields null. rentalInfoMapper is
                // checked once per element, so an empty map or empty lists never check it.
                if (listValue5 != null) {
                    rentalInfoEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(listValue5, 10));
                    Iterator<CarModelInfoDto.RentalInfoDto> it17 = listValue5.iterator();
                    while (it17.hasNext()) {
                        CarModelInfoDto.RentalInfoDto rentalInfoDto = it17.next();
                        carModelInfoMapperSet.rentalInfoMapper.getClass();
                        rentalInfoEntities.add(new CarModelInfoEntity.RentalInfoEntity(rentalInfoDto != null ? rentalInfoDto.getId() : null, rentalInfoDto != null ? rentalInfoDto.getInstallmentCount() : null, rentalInfoDto != null ? rentalInfoDto.getMonthlyRentalFee() : null, rentalInfoDto != null ? rentalInfoDto.getSecurityDeposit() : null, rentalInfoDto != null ? rentalInfoDto.getModelNo() : null, rentalInfoDto != null ? rentalInfoDto.getModelName() : null));
                    }
                } else {
                    rentalInfoEntities = null;
                }
                linkedHashMap9.put(key5, rentalInfoEntities);
            }
            linkedHashMap8 = linkedHashMap9;
        }
        Iterable accessories = carModelInfoDtoData != null ? carModelInfoDtoData.getAccessories() : null;
        ArrayList accessoriesEntities;
        if (accessories != null) {
            accessoriesEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(accessories, 10));
            Iterator it18 = accessories.iterator();
            while (it18.hasNext()) {
                CarModelInfoDto.AccessoriesDto accessoriesDto = (CarModelInfoDto.AccessoriesDto) it18.next();
                carModelInfoMapperSet.accessoriesMapper.getClass();
                // Accessories and the insurances below follow the same list pattern. Each element
                // copies model number and model name last, and a null element yields an all-null
                // entity.
                accessoriesEntities.add(new CarModelInfoEntity.AccessoriesEntity(accessoriesDto != null ? accessoriesDto.getId() : null, accessoriesDto != null ? accessoriesDto.getName() : null, accessoriesDto != null ? accessoriesDto.getPrice() : null, accessoriesDto != null ? accessoriesDto.getNote() : null, accessoriesDto != null ? accessoriesDto.getModelNo() : null, accessoriesDto != null ? accessoriesDto.getModelName() : null));
            }
        } else {
            accessoriesEntities = null;
        }
        Iterable insurances = carModelInfoDtoData != null ? carModelInfoDtoData.getInsurances() : null;
        ArrayList insuranceEntities;
        if (insurances != null) {
            insuranceEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(insurances, 10));
            Iterator it19 = insurances.iterator();
            while (it19.hasNext()) {
                CarModelInfoDto.InsuranceDto insuranceDto = (CarModelInfoDto.InsuranceDto) it19.next();
                carModelInfoMapperSet.insuranceMapper.getClass();
                insuranceEntities.add(new CarModelInfoEntity.InsuranceEntity(insuranceDto != null ? insuranceDto.getName() : null, insuranceDto != null ? insuranceDto.getModelNo() : null, insuranceDto != null ? insuranceDto.getModelName() : null));
            }
        } else {
            insuranceEntities = null;
        }
        // linkedHashMap4 holds the models map, linkedHashMap6 the carModels map and linkedHashMap8
        // the rental map, each null when its source map is missing. The two trailing flags are
        // null, not false, when the payload is missing.
        return new CarModelInfoEntity(carInfoEntity, ownerEntities, commentsEntity, consultants, discountEntities, findOutMoreEntities, imagesEntity, linkedHashMap4, showroomEntities, performanceEntities, videoEntities, cloudSalesEntities, soldOutModalEntity, preOrderTermsUrl, preOrderPrivacyUrl, activityTermsUrl, linkedHashMap6, shareMessageEntity, discountBanners, linkedHashMap8, accessoriesEntities, insuranceEntities, carModelInfoDtoData != null ? carModelInfoDtoData.isOnlineExclusive() : null, carModelInfoDtoData != null ? carModelInfoDtoData.isLandCruiserActivity() : null);
    }
}
