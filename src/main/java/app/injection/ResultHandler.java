/*
 * Turns one object into whichever callback its caller needs, with kind choosing the behaviour and
 * captured supplying the collaborator. As an RxJava Consumer it deletes a userlog file, saves
 * legal texts from a home response into preferences, or hands the value to a Kotlin function. As a
 * Function it passes values through, maps ApiResult payloads into home, announcement, appointment,
 * filter, favorite, order or offer entities, or adapts array-style zipper calls. As a
 * ListUpdateCallback it relays changes to a RecyclerView adapter. The same kind number means
 * different captured types in accept and apply, so captured must fit the method that is actually
 * called.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.appointment_history.AppointmentHistoryDto;
import com.dalvoza.toyotasmartgo.data.dto.car_model.CarModelFilterItemDto;
import com.dalvoza.toyotasmartgo.data.dto.favorite.FavoriteCarDto;
import com.dalvoza.toyotasmartgo.data.dto.home.HomeDto;
import com.dalvoza.toyotasmartgo.data.dto.location_announcement.GetLocationAnnouncementDto;
import com.dalvoza.toyotasmartgo.data.dto.order.OrderHistoryDto;
import com.dalvoza.toyotasmartgo.data.dto.order_car_offers.Car;
import com.dalvoza.toyotasmartgo.data.dto.order_car_offers.OffersListDto;
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentHistoryEntity;
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentStatus;
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelFilterEntity;
import com.dalvoza.toyotasmartgo.domain.entity.car_model.FilterItemEntity;
import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarEntity;
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity;
import com.dalvoza.toyotasmartgo.domain.entity.location_announcement.GetLocationAnnouncementEntity;
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderHistoryEntity;
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderStatus;
import com.dalvoza.toyotasmartgo.domain.entity.order_car_offers.CarModel;
import com.dalvoza.toyotasmartgo.domain.entity.order_car_offers.OffersListEntity;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType;
import com.dalvoza.toyotasmartgo.ui.util.KtxUtilsKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One class serves several callback roles, and kind picks the branch inside a, accept, apply and
 * mapResult. The notify methods ignore kind and always cast captured.
 */
public final class ResultHandler implements Consumer, ListUpdateCallback, Function {

    // Selects which behaviour each callback method runs; captured is the object it works on.
    public final int kind;
    public final Object captured;

    /**
     * Nothing checks that captured fits kind. A mismatch shows up only as a ClassCastException
     * when the matching callback first runs.
     */
    public ResultHandler(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Only kind 2 overrides the time, and it always answers -1. Every other kind returns the
     * input, so a(1500) gives -1 under kind 2 and 1500 under kind 0.
     */
    public long a(final long unadjustedTime) {
        switch (this.kind) {
            case 2:
                return -1L;
            default:
                return unadjustedTime;
        }
    }

    /**
     * Kind 0 expects a Context, kind 1 a homedata.HomeRepositoryImpl, and any other kind a Function1 as
     * captured.
     */
    @Override
    public void accept(Object o) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            // Kind 0 uses the emitted result only for its null check. It then looks up userlog
            // under the app's internal files directory and deletes it. When findFile returns null,
            // nothing is deleted and the consumer still completes normally.
            case 0:
                // This cast is to result.ApiResult, which is a different type from the ApiResult
                // cast in the other branches.
                Intrinsics.checkNotNullParameter((result.ApiResult) o, "it");
                File filesDir = ((Context) captured).getFilesDir();
                Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
                File findFile = KtxUtilsKt.findFile(filesDir, "userlog");
                if (findFile != null) {
                    findFile.delete();
                }
                return;
            // Kind 1 copies two legal texts from the home response into the encrypted store. A
            // null payload or a missing field writes null, which SharedPreferences treats as
            // removing that key.
            case 1:
                ApiResult result = (ApiResult) o;
                Intrinsics.checkNotNullParameter(result, "it");
                homedata.HomeRepositoryImpl homeRepositoryImpl = (homedata.HomeRepositoryImpl) captured;
                app.session.PreferenceManager preferenceManager = homeRepositoryImpl.preferenceManager;
                HomeDto homeDto = (HomeDto) result.getData();
                String terms_of_service = homeDto != null ? homeDto.getTerms_of_service() : null;
                // The cast assumes the repository's PreferenceManager is an
                // EncryptedPreferenceStore and writes straight to its preferences. Each key gets
                // its own editor and apply, so the two writes are queued as separate asynchronous
                // commits.
                SharedPreferences.Editor editor = ((app.session.EncryptedPreferenceStore) preferenceManager).preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putString("termsOfService", terms_of_service);
                editor.apply();
                HomeDto homeDto2 = (HomeDto) result.getData();
                String privacy_policy = homeDto2 != null ? homeDto2.getPrivacy_policy() : null;
                SharedPreferences.Editor editor2 = ((app.session.EncryptedPreferenceStore) homeRepositoryImpl.preferenceManager).preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor2, "editor");
                editor2.putString("privacyPolicy", privacy_policy);
                editor2.apply();
                return;
            // Every other kind forwards the value to the captured Function1 and requires a
            // non-null return, which is then dropped. A null return throws out of accept.
            default:
                Intrinsics.checkNotNullExpressionValue(((Function1) captured).invoke(o), "invoke(...)");
                return;
        }
    }

    @Override
    public Object apply(Object obj) throws Throwable {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            // Kind 0 passes the value straight to the captured Kotlin function, with no null check
            // on its result.
            case 0:
                return ((Function1) captured).invoke(obj);
            // Kinds 1, 2, 3, 6 and 7 go through mapResult, which switches on the same kind, so
            // these numbers must stay aligned with its cases. Kind 7 lands in its default offers
            // branch.
            case 1:
                return (List) this.mapResult((ApiResult) obj);
            case 2:
                return (List) this.mapResult((ApiResult) obj);
            case 3:
                return (List) this.mapResult((ApiResult) obj);
            // Kind 4 builds a HomeEntity inline from the HomeDto in the result. A null payload
            // yields an entity whose six parts are all null, and any absent source list stays null
            // rather than becoming empty.
            case 4:
                ApiResult homeResult = (ApiResult) obj;
                Intrinsics.checkNotNullParameter(homeResult, "it");
                Object homeMapper = ((homedata.HomeRepositoryImpl) captured).mapper;
                HomeDto homeDto = (HomeDto) homeResult.getData();
                // getClass only dereferences the mapper, so a null mapper fails here. The mapping
                // itself happens in the code below.
                homeMapper.getClass();
                List<HomeEntity.Banner> arrayList = null;
                List<HomeEntity.Video> videoList = null;
                HomeEntity.CarBrand carBrandEntity = null;
                ArrayList<HomeEntity.CarBrand> carBrandList = null;
                ArrayList<HomeEntity.CarType> carTypeList = null;
                ArrayList<HomeEntity.Modal> modalList = null;
                if (homeDto != null) {
                    List<HomeDto.Banner> banners = homeDto.getBanners();
                    if (banners != null) {
                        // collectionSizeOrDefault presizes the list to the source list's own size,
                        // so the 10 applies only to iterables that are not Collections.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(banners, 10));
                        for (HomeDto.Banner banner : banners) {
                            Integer id = banner.getId();
                            String image_url = banner.getImage_url();
                            String link_type = banner.getLink_type();
                            HomeEntity.Banner.LinkType linkType;
                            if (link_type != null) {
                                try {
                                    // valueOf needs an exact, case-sensitive constant name, so a
                                    // link type that differs only in case also lands in the catch
                                    // below.
                                    linkType = Enum.valueOf(HomeEntity.Banner.LinkType.class, link_type);
                                } catch (Exception e) {
                                    // Unknown link types are mapped to null.
                                    linkType = null;
                                }
                            } else {
                                // A null link type skips valueOf entirely rather than throwing.
                                linkType = null;
                            }
                            HomeEntity.Banner.LinkType linkType2 = linkType;
                            String click_url = banner.getClick_url();
                            Integer weight = banner.getWeight();
                            arrayList2.add(new HomeEntity.Banner(id, image_url, linkType2, click_url, weight));
                        }
                        // sortedWith returns a new sorted list and the unsorted list is discarded.
                        // The ordering comes entirely from SortComparator kind 5.
                        arrayList = CollectionsKt.sortedWith(arrayList2, new coordinator.SortComparator(5));
                    }
                    List<HomeDto.Video> videos = homeDto.getVideos();
                    if (videos != null) {
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
                        for (HomeDto.Video video : videos) {
                            arrayList3.add(new HomeEntity.Video(video.getUntc(), video.getLnk(), video.getTpc(), video.getImgsub(), video.getCrt_dat()));
                        }
                        // Videos are copied field by field and ordered by SortComparator kind 6,
                        // in the same way as banners.
                        videoList = CollectionsKt.sortedWith(arrayList3, new coordinator.SortComparator(6));
                    }
                    HomeDto.CarBrand carBrand = homeDto.getBz();
                    HomeDto.CarBrand.Price price;
                    HomeDto.CarBrand.Price priceForMax;
                    // A missing brand gives null, but a brand without a price still gets a Price
                    // object holding two nulls. getPrice is read once for min and once for max.
                    carBrandEntity = carBrand != null ? new HomeEntity.CarBrand(carBrand.getImage(), carBrand.getName(), carBrand.getCarsno(), carBrand.getEngine_name(), carBrand.getEngine(), new HomeEntity.CarBrand.Price((price = carBrand.getPrice()) != null ? price.getMin() : null, (priceForMax = carBrand.getPrice()) != null ? priceForMax.getMax() : null)) : null;
                    List<HomeDto.CarBrand> carBrands = homeDto.getGr();
                    // The list is allocated only when the source exists, and the loop below is
                    // guarded by the same check, so it never adds to a null list. Car types and
                    // modals follow the same pattern.
                    carBrandList = carBrands != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(carBrands, 10)) : null;
                    if (carBrands != null) {
                        for (HomeDto.CarBrand carBrand2 : carBrands) {
                            HomeDto.CarBrand.Price brandPrice;
                            HomeDto.CarBrand.Price brandPriceForMax;
                            carBrandList.add(new HomeEntity.CarBrand(carBrand2.getImage(), carBrand2.getName(), carBrand2.getCarsno(), carBrand2.getEngine_name(), carBrand2.getEngine(), new HomeEntity.CarBrand.Price((brandPrice = carBrand2.getPrice()) != null ? brandPrice.getMin() : null, (brandPriceForMax = carBrand2.getPrice()) != null ? brandPriceForMax.getMax() : null)));
                        }
                    }
                    List<HomeDto.CarType> carTypes = homeDto.getCarTypes();
                    carTypeList = carTypes != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(carTypes, 10)) : null;
                    if (carTypes != null) {
                        for (HomeDto.CarType carType : carTypes) {
                            carTypeList.add(new HomeEntity.CarType(carType.getNo(), carType.getName(), carType.getImg()));
                        }
                    }
                    List<HomeDto.Modal> modals = homeDto.getModals();
                    modalList = modals != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modals, 10)) : null;
                    if (modals != null) {
                        for (HomeDto.Modal modal : modals) {
                            modalList.add(new HomeEntity.Modal(modal.getId(), modal.getImage_url(), modal.getClick_url(), modal.getType(), modal.is_need_logined(), modal.is_open_score_modal()));
                        }
                    }
                }
                // Arguments are positional: banners, videos, the single brand, the brand list, car
                // types, then modals.
                return new HomeEntity(arrayList, videoList, carBrandEntity, carBrandList, carTypeList, modalList);
            // Kind 5 always returns an entity, never null. When the payload is absent, all four
            // fields are null. getClass on the token provider serves only as a null check.
            case 5:
                ApiResult announcementResult = (ApiResult) obj;
                Intrinsics.checkNotNullParameter(announcementResult, "it");
                Object configSerializer = ((messaging.dependencies.PushDependencies) captured).tokenProvider;
                GetLocationAnnouncementDto getLocationAnnouncementDto = (GetLocationAnnouncementDto) announcementResult.getData();
                configSerializer.getClass();
                return new GetLocationAnnouncementEntity(getLocationAnnouncementDto != null ? getLocationAnnouncementDto.getId() : null, getLocationAnnouncementDto != null ? getLocationAnnouncementDto.getTitle() : null, getLocationAnnouncementDto != null ? getLocationAnnouncementDto.getSubTitle() : null, getLocationAnnouncementDto != null ? getLocationAnnouncementDto.getClickUrl() : null);
            case 6:
                return (List) this.mapResult((ApiResult) obj);
            case 7:
                return (List) this.mapResult((ApiResult) obj);
            // Kind 9 adapts a two-argument BiFunction to the array form used by zip. A two-element
            // array [a, b] calls apply(a, b), while a three-element array throws with a message
            // ending in 3.
            case 9:
                Object[] objArr = (Object[]) obj;
                // The length is checked before indexing, so a short array gives this message
                // instead of an index exception.
                if (objArr.length != 2) {
                    StringBuilder sb = new StringBuilder("Array of size 2 expected but got ");
                    sb.append(objArr.length);
                    throw new IllegalArgumentException(sb.toString());
                }
                return ((BiFunction) captured).apply(objArr[0], objArr[1]);
            // Kind 8 and any other unlisted kind wrap the single value in a one-element array for
            // the captured array Function. Objects.requireNonNull turns a null result into a
            // NullPointerException carrying the zipper message.
            default:
                Object zipped = ((Function) captured).apply(new Object[]{obj});
                Objects.requireNonNull(zipped, "The zipper returned a null value");
                return zipped;
        }
    }

    /**
     * Positions are forwarded unchanged, so onRemoved(4, 2) tells the adapter that positions 4 and
     * 5 are gone.
     */
    @Override
    public void onRemoved(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.captured).notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * Reports a single-item move. onMoved(3, 0) reports that the item at position 3 now sits at
     * the top.
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((RecyclerView.Adapter) this.captured).notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * onInserted(0, 3) reports three new rows at positions 0 to 2, which shifts the existing rows
     * down.
     */
    @Override
    public void onInserted(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.captured).notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * The payload is handed through so the adapter can rebind only what changed. A null payload
     * asks for a full rebind of the range.
     */
    @Override
    public void onChanged(int positionStart, int itemCount, Object payload) {
        ((RecyclerView.Adapter) this.captured).notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    /**
     * Builds the entity list for the list-returning kinds of apply. Each non-null DTO list becomes
     * a new ArrayList of the same length, and a null DTO inside it becomes an entity of null
     * fields. A null payload returns the shared immutable empty list, so callers never receive
     * null but cannot add to that list.
     */
    public List mapResult(ApiResult apiResult) {
        List emptyList2 = CollectionsKt.emptyList();
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 1:
                // Kind 1 maps appointment history. Status and service type go through their
                // fromValue lookups even when the value, or the whole DTO, is null.
                Intrinsics.checkNotNullParameter(apiResult, "it");
                List<AppointmentHistoryDto> list = (List) apiResult.getData();
                if (list != null) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (AppointmentHistoryDto appointmentHistoryDto : list) {
                        ((app.appointment.AppointmentHistoryRepository) captured).store.getClass();
                        arrayList.add(new AppointmentHistoryEntity(appointmentHistoryDto != null ? appointmentHistoryDto.getId() : null, appointmentHistoryDto != null ? appointmentHistoryDto.getReservation_id() : null, AppointmentStatus.Companion.fromValue(appointmentHistoryDto != null ? appointmentHistoryDto.getStatus() : null), appointmentHistoryDto != null ? appointmentHistoryDto.getCar_name() : null, appointmentHistoryDto != null ? appointmentHistoryDto.getCreated_at() : null, ServiceType.Companion.fromValue(appointmentHistoryDto != null ? appointmentHistoryDto.getType() : null), appointmentHistoryDto != null ? appointmentHistoryDto.isInstant() : null));
                    }
                    return arrayList;
                }
                break;
            case 2:
                // Kind 2 maps car-model filters and picks the shape of each filter's payload from
                // its type string.
                Intrinsics.checkNotNullParameter(apiResult, "dto");
                List<CarModelFilterItemDto> list2 = (List) apiResult.getData();
                if (list2 != null) {
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    for (CarModelFilterItemDto carModelFilterItemDto : list2) {
                        filter.FilterItemMapper filterItemMapper = ((app.carmodel.mapper.CarModelRepository) captured).findOutMoreMapper;
                        filterItemMapper.getClass();
                        String filterName = carModelFilterItemDto != null ? carModelFilterItemDto.getFilterName() : null;
                        String name = carModelFilterItemDto != null ? carModelFilterItemDto.getName() : null;
                        FilterItemEntity filterItemEntity = null;
                        String type = carModelFilterItemDto != null ? carModelFilterItemDto.getType() : null;
                        if (type != null) {
                            // The hash selects a candidate case and equals then confirms it, so
                            // only the exact strings slideBar, input and checkbox match. Any other
                            // type, or a missing one, leaves filterItemEntity null.
                            int hashCode = type.hashCode();
                            Gson gson = filterItemMapper.gsonProvider;
                            Object data;
                            switch (hashCode) {
                                case -1272636254:
                                    // data is untyped, so Gson reparses its toString text, which
                                    // must print as valid JSON. A slideBar with null data leaves
                                    // the filter entity null.
                                    if (type.equals("slideBar") && (data = carModelFilterItemDto.getData()) != null) {
                                        Object slideItem = gson.fromJson(data.toString(), FilterItemEntity.SlideItemEntity.class);
                                        filterItemEntity = (FilterItemEntity.SlideItemEntity) slideItem;
                                        break;
                                    }
                                    break;
                                case 100358090:
                                    if (type.equals("input")) {
                                        data = carModelFilterItemDto.getData();
                                        List inputItems;
                                        if (data != null) {
                                            String json = data.toString();
                                            // The TypeToken subclass carries the generic list type
                                            // that a plain Class literal cannot express, which
                                            // lets Gson build typed list elements.
                                            TypeToken inputToken = new filter.InputItemListType();
                                            gson.getClass();
                                            Type inputType = inputToken.getType();
                                            inputItems = (List) gson.fromJson(json, TypeToken.get(inputType));
                                        } else {
                                            inputItems = null;
                                        }
                                        // Unlike slideBar, an input with null data still yields an
                                        // InputItemEntity, which holds a null list.
                                        filterItemEntity = new FilterItemEntity.InputItemEntity(inputItems);
                                        break;
                                    }
                                    break;
                                case 1536891843:
                                    if (type.equals("checkbox")) {
                                        data = carModelFilterItemDto.getData();
                                        List checkItems;
                                        if (data != null) {
                                            String json = data.toString();
                                            TypeToken checkToken = new filter.CheckItemListType();
                                            gson.getClass();
                                            Type checkType = checkToken.getType();
                                            checkItems = (List) gson.fromJson(json, TypeToken.get(checkType));
                                        } else {
                                            checkItems = null;
                                        }
                                        // Like input, a checkbox with null data still yields a
                                        // CheckItemEntity holding null.
                                        filterItemEntity = new FilterItemEntity.CheckItemEntity(checkItems);
                                        break;
                                    }
                                    break;
                            }
                        }
                        // Each DTO adds exactly one entity, even when its type is missing or
                        // unrecognised, so the result length matches the source list.
                        arrayList2.add(new CarModelFilterEntity(filterName, name, filterItemEntity));
                    }
                    return arrayList2;
                }
                break;
            case 3:
                // Kind 3 maps favorite cars. Each car field rereads getCar and checks it, so a DTO
                // without a car still yields a Car holding seven nulls.
                Intrinsics.checkNotNullParameter(apiResult, "dto");
                List<FavoriteCarDto> list3 = (List) apiResult.getData();
                if (list3 != null) {
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                    for (FavoriteCarDto favoriteCarDto : list3) {
                        ((app.favorite.FavoriteCarDetailDependencies) captured).dispatcher.getClass();
                        Integer id = favoriteCarDto != null ? favoriteCarDto.getId() : null;
                        String car_no = favoriteCarDto != null ? favoriteCarDto.getCar_no() : null;
                        String color_no = favoriteCarDto != null ? favoriteCarDto.getColor_no() : null;
                        String car_model_no = favoriteCarDto != null ? favoriteCarDto.getCar_model_no() : null;
                        FavoriteCarDto.Car carForNo = favoriteCarDto != null ? favoriteCarDto.getCar() : null;
                        String no = carForNo != null ? carForNo.getNo() : null;
                        FavoriteCarDto.Car carForName = favoriteCarDto != null ? favoriteCarDto.getCar() : null;
                        String carName = carForName != null ? carForName.getName() : null;
                        FavoriteCarDto.Car carForModelName = favoriteCarDto != null ? favoriteCarDto.getCar() : null;
                        String car_model_name = carForModelName != null ? carForModelName.getCar_model_name() : null;
                        FavoriteCarDto.Car carForEngineType = favoriteCarDto != null ? favoriteCarDto.getCar() : null;
                        String engine_type = carForEngineType != null ? carForEngineType.getEngine_type() : null;
                        FavoriteCarDto.Car carForImage = favoriteCarDto != null ? favoriteCarDto.getCar() : null;
                        String image = carForImage != null ? carForImage.getImage() : null;
                        FavoriteCarDto.Car carForColor = favoriteCarDto != null ? favoriteCarDto.getCar() : null;
                        String color = carForColor != null ? carForColor.getColor() : null;
                        FavoriteCarDto.Car carForPrice = favoriteCarDto != null ? favoriteCarDto.getCar() : null;
                        arrayList3.add(new FavoriteCarEntity(id, car_no, color_no, car_model_no, new FavoriteCarEntity.Car(no, carName, car_model_name, engine_type, image, color, carForPrice != null ? carForPrice.getPrice() : null)));
                    }
                    return arrayList3;
                }
                break;
            case 6:
                // Kind 6 maps order history. It resolves status through OrderStatus.fromValue and
                // copies the other nine fields as they are, with each one null when the DTO is
                // null.
                Intrinsics.checkNotNullParameter(apiResult, "it");
                List<OrderHistoryDto> list4 = (List) apiResult.getData();
                if (list4 != null) {
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                    for (OrderHistoryDto orderHistoryDto : list4) {
                        ((order.OrderRepositoryImpl) captured).orderDataSource.getClass();
                        arrayList4.add(new OrderHistoryEntity(orderHistoryDto != null ? orderHistoryDto.getId() : null, orderHistoryDto != null ? orderHistoryDto.getOrder_id() : null, OrderStatus.Companion.fromValue(orderHistoryDto != null ? orderHistoryDto.getStatus() : null), orderHistoryDto != null ? orderHistoryDto.getCar_name() : null, orderHistoryDto != null ? orderHistoryDto.getCar_color() : null, orderHistoryDto != null ? orderHistoryDto.getPaid_amount() : null, orderHistoryDto != null ? orderHistoryDto.getCreated_at() : null, orderHistoryDto != null ? orderHistoryDto.getPrice() : null, orderHistoryDto != null ? orderHistoryDto.getTime_limited_price() : null, orderHistoryDto != null ? orderHistoryDto.getGender() : null));
                    }
                    return arrayList4;
                }
                break;
            default:
                // Every kind not listed above maps offer groups, and this includes kind 7 from
                // apply. Each group's cars become pairs of CarModel name and number, and the car
                // list stays null when the group's car list is null.
                Intrinsics.checkNotNullParameter(apiResult, "it");
                List<OffersListDto> list5 = (List) apiResult.getData();
                if (list5 != null) {
                    ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list5, 10));
                    for (OffersListDto offersListDto : list5) {
                        ((offersdata.OrderCarOffersRepositoryImpl) captured).offersMapper.getClass();
                        String cls = offersListDto != null ? offersListDto.getCls() : null;
                        String clsnm = offersListDto != null ? offersListDto.getClsnm() : null;
                        List<Car> cars = offersListDto != null ? offersListDto.getCars() : null;
                        ArrayList arrayList6 = cars != null ? new ArrayList(CollectionsKt.collectionSizeOrDefault(cars, 10)) : null;
                        if (cars != null) {
                            for (Car car : cars) {
                                String nm = car.getNm();
                                String no2 = car.getNo();
                                arrayList6.add(new CarModel(nm, no2));
                            }
                        }
                        arrayList5.add(new OffersListEntity(cls, clsnm, arrayList6, "", offersListDto != null ? offersListDto.getImage() : null, offersListDto != null ? offersListDto.getLink() : null));
                    }
                    return arrayList5;
                }
                break;
        }
        // Reached only when the payload is null, through a case break.
        return emptyList2;
    }

    /**
     * Presets kind 0, so that accept deletes the userlog file from this context's files directory.
     */
    public ResultHandler(Context appContext) {
        this.kind = 0;
        this.captured = appContext;
    }
}
