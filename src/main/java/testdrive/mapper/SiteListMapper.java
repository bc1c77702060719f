/*
 * Converts each site DTO in an API result to a SiteEntity, including its seven daily service
 * times, its show cars and its cloud salespeople, then hands the list to a comparator from the
 * coordinator package for ordering. Scalar fields are copied through null checks, so a null
 * element becomes an entity whose fields are mostly null, while the nested lists are rebuilt one
 * entry at a time. The siteSource on TestDriveMappers is dereferenced for every element.
 */
package testdrive.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.SiteDto;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each SiteDto to a SiteEntity and returns the list sorted rather than in input order. A null
 * data list returns CollectionsKt.emptyList() instead of null.
 */
public final class SiteListMapper implements Function<Object, List<SiteEntity>> {
    public final TestDriveMappers mappers;

    public SiteListMapper(TestDriveMappers testDriveMappers) {
        this.mappers = testDriveMappers;
    }

    @Override
    public final List<SiteEntity> apply(Object o) {
        // Declared up front so the nested-list branches below can assign and test them inside a
        // single condition.
        List<SiteDto.ShowCar> show_cars;
        List<SiteDto.CloudSales> cloud_sales;
        // Input other than an ApiResult fails this cast; a null input is rejected on the next
        // line.
        ApiResult apiResult = (ApiResult) o;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        List<SiteDto> data = (List<SiteDto>) apiResult.getData();
        if (data != null) {
            // Presized to data's size; sortedWith later copies this unsorted list into a new
            // ordered one.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (SiteDto siteDto : data) {
                // Throws NullPointerException if siteSource is null.
                this.mappers.siteSource.getClass();
                // The first SiteEntity field is the negation of Intrinsics.areEqual(type, "F"), so unlike every
                // other Boolean here it is never null. A null siteDto passes null as the type.
                Boolean bool = !Intrinsics.areEqual(siteDto != null ? siteDto.getType() : null, "F") ? Boolean.TRUE : Boolean.FALSE;
                String dealer_code = siteDto != null ? siteDto.getDealer_code() : null;
                String code = siteDto != null ? siteDto.getCode() : null;
                String dealer_name = siteDto != null ? siteDto.getDealer_name() : null;
                String name = siteDto != null ? siteDto.getName() : null;
                String full_name = siteDto != null ? siteDto.getFull_name() : null;
                String address = siteDto != null ? siteDto.getAddress() : null;
                String phone = siteDto != null ? siteDto.getPhone() : null;
                String zip = siteDto != null ? siteDto.getZip() : null;
                Boolean car_status = siteDto != null ? siteDto.getCar_status() : null;
                Float distance = siteDto != null ? siteDto.getDistance() : null;
                // The seven times are passed positionally from Monday to Sunday and must match the
                // ServiceTime constructor's order; the holder is created even for a null DTO.
                SiteEntity.ServiceTime serviceTime = new SiteEntity.ServiceTime(siteDto != null ? siteDto.getMonday_time() : null, siteDto != null ? siteDto.getTuesday_time() : null, siteDto != null ? siteDto.getWednesday_time() : null, siteDto != null ? siteDto.getThursday_time() : null, siteDto != null ? siteDto.getFriday_time() : null, siteDto != null ? siteDto.getSaturday_time() : null, siteDto != null ? siteDto.getSunday_time() : null);
                Boolean morning = siteDto != null ? siteDto.getMorning() : null;
                Boolean night = siteDto != null ? siteDto.getNight() : null;
                Boolean services = siteDto != null ? siteDto.getServices() : null;
                Boolean metal = siteDto != null ? siteDto.getMetal() : null;
                Boolean aed = siteDto != null ? siteDto.getAed() : null;
                Boolean hv_charging = siteDto != null ? siteDto.getHv_charging() : null;
                String high = siteDto != null ? siteDto.getHigh() : null;
                String showroom = siteDto != null ? siteDto.getShowroom() : null;
                String latitude = siteDto != null ? siteDto.getLatitude() : null;
                String longitude = siteDto != null ? siteDto.getLongitude() : null;
                String small_image = siteDto != null ? siteDto.getSmall_image() : null;
                String large_image = siteDto != null ? siteDto.getLarge_image() : null;
                // Holds the mapped cloud salespeople and stays null when the DTO or its
                // cloud_sales list is null.
                ArrayList arrayList2 = null;
                ArrayList list;
                // A missing show_cars list gives null, not an empty list, while an empty list maps
                // to a new empty list.
                if (siteDto == null || (show_cars = siteDto.getShow_cars()) == null) {
                    list = null;
                } else {
                    List<SiteDto.ShowCar> list2 = show_cars;
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    for (SiteDto.ShowCar showCar : list2) {
                        // Each ShowCar in the list must be non-null, because its getters are
                        // called without a check.
                        arrayList3.add(new SiteEntity.ShowCar(showCar.getNo(), showCar.getName(), showCar.getImage()));
                    }
                    list = arrayList3;
                }
                if (siteDto != null && (cloud_sales = siteDto.getCloud_sales()) != null) {
                    List<SiteDto.CloudSales> list3 = cloud_sales;
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                    for (SiteDto.CloudSales cloudSales : list3) {
                        // CloudSales entries follow the same rule: thirteen values are copied in
                        // order, and the entry itself is not null-checked.
                        arrayList4.add(new SiteEntity.CloudSalesperson(cloudSales.getEmp_no(), cloudSales.getName(), cloudSales.getTitle(), cloudSales.getInterest(), cloudSales.getInfo(), cloudSales.getRenarks(), cloudSales.getFacebook(), cloudSales.getLine(), cloudSales.getPhone(), cloudSales.getLang(), cloudSales.is_smoke(), cloudSales.getImage_video(), cloudSales.getImage_link()));
                    }
                    arrayList2 = arrayList4;
                }
                // Argument order follows the SiteEntity constructor: the type-derived flag comes
                // first, the two nested lists sit near the end, and the last value is read
                // straight from the DTO.
                arrayList.add(new SiteEntity(bool, dealer_code, code, dealer_name, name, full_name, address, phone, zip, car_status, distance, serviceTime, morning, night, services, metal, aed, hv_charging, high, showroom, latitude, longitude, small_image, large_image, list, arrayList2, siteDto != null ? siteDto.getBZ4X() : null));
            }
            // sites are returned in the order given by the shared comparator
            return CollectionsKt.sortedWith(arrayList, new coordinator.SortComparator(7));
        }
        return CollectionsKt.emptyList();
    }
}
