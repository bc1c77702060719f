/*
 * Flattens an API result holding one order's history record into the domain entity. Scalar fields
 * are copied one by one, and the status value is resolved through OrderStatus. The nested car,
 * branch, gift, preselection, rental, accessory and installment parts are rebuilt as entity types.
 * Every read is guarded against a missing payload, so an empty result still produces an entity,
 * mostly of nulls.
 */
package order;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.order.OrderHistoryInfoDto;
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderHistoryInfoEntity;
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderStatus;

import kotlin.collections.CollectionsKt;
import app.session.DefaultFactories;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

public final class OrderHistoryInfoMapper implements Function<Object, OrderHistoryInfoEntity> {
    public final OrderRepositoryImpl repository;

    public OrderHistoryInfoMapper(OrderRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final OrderHistoryInfoEntity apply(Object obj) {
        ApiResult<OrderHistoryInfoDto> it = (ApiResult<OrderHistoryInfoDto>) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        DefaultFactories historyDataSource = repository.historyDataSource;
        OrderHistoryInfoDto data = it.getData();
        // Dereferences the history factory so that a null factory throws NullPointerException
        // before mapping starts.
        historyDataSource.getClass();
        Integer id = data != null ? data.getId() : null;
        String orderId = data != null ? data.getOrder_id() : null;
        // fromValue is called with null whenever the payload is missing.
        OrderStatus status = OrderStatus.Companion.fromValue(
            data != null ? data.getStatus() : null
        );
        String createdAt = data != null ? data.getCreated_at() : null;
        String paidAt = data != null ? data.getPaid_at() : null;
        String amount = data != null ? data.getAmount() : null;
        Boolean isBonusOrder = data != null ? data.isBonusOrder() : null;
        OrderHistoryInfoDto.Car car = data != null ? data.getCar() : null;
        // CarData is always built, even with no car or no payload, so the entity never gets a null
        // car section, only one whose name, type and color are null.
        OrderHistoryInfoEntity.CarData carData = new OrderHistoryInfoEntity.CarData(
            car != null ? car.getName() : null,
            car != null ? car.getType() : null,
            car != null ? car.getColor() : null
        );
        OrderHistoryInfoDto.Branch branch = data != null ? data.getBranch() : null;
        // As with the car, SiteData always exists; dealer name, branch name, address and phone
        // each fall back to null on their own.
        OrderHistoryInfoEntity.SiteData siteData = new OrderHistoryInfoEntity.SiteData(
            branch != null ? branch.getDealer_name() : null,
            branch != null ? branch.getName() : null,
            branch != null ? branch.getAddress() : null,
            branch != null ? branch.getPhone() : null
        );
        String salesName = data != null ? data.getSales_name() : null;
        String name = data != null ? data.getName() : null;
        String mobile = data != null ? data.getMobile() : null;
        String email = data != null ? data.getEmail() : null;
        Iterable<OrderHistoryInfoDto.DeliveryGift> giftDtos = data != null ? data.getDelivery_gifts() : null;
        // Unlike car and site, a missing gift list stays null rather than becoming an empty list,
        // so absent and empty stay distinct.
        ArrayList<OrderHistoryInfoEntity.DeliveryGift> deliveryGifts;
        if (giftDtos != null) {
            // collectionSizeOrDefault presizes the list to the source size when the source is a
            // Collection and to 10 otherwise; for example, three gifts give capacity 3.
            deliveryGifts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(giftDtos, 10));
            // Elements are not null-checked, so a null entry in the list throws
            // NullPointerException on its getName call.
            for (OrderHistoryInfoDto.DeliveryGift gift : giftDtos) {
                deliveryGifts.add(new OrderHistoryInfoEntity.DeliveryGift(
                    gift.getName(),
                    gift.getNote(),
                    gift.getNotice()
                ));
            }
        } else {
            deliveryGifts = null;
        }
        OrderHistoryInfoDto.PreselectionProgress preselectionProgress = data != null ? data.getPreselection_progress() : null;
        OrderHistoryInfoEntity.PreselectionProgress progress;
        if (preselectionProgress != null) {
            // The four milestone dates are copied in constructor order: order created, in stock,
            // license plate, delivery.
            progress = new OrderHistoryInfoEntity.PreselectionProgress(
                preselectionProgress.getOrder_create_date(),
                preselectionProgress.getIn_stock_date(),
                preselectionProgress.getLicense_plate_date(),
                preselectionProgress.getDelivery_date()
            );
        } else {
            progress = null;
        }
        String insurance = data != null ? data.getInsurance() : null;
        OrderHistoryInfoDto.Rental rental = data != null ? data.getRental() : null;
        OrderHistoryInfoEntity.Rental rental2;
        if (rental != null) {
            // Rental terms map field for field; having no payload or no rental section leaves
            // rental2 null.
            rental2 = new OrderHistoryInfoEntity.Rental(
                rental.getInstallment_count(),
                rental.getMonthly_rental_fee(),
                rental.getInsurance_fee(),
                rental.getSecurity_deposit()
            );
        } else {
            rental2 = null;
        }
        Iterable<OrderHistoryInfoDto.Accessory> accessoryDtos = data != null ? data.getAccessories() : null;
        ArrayList<OrderHistoryInfoEntity.Accessory> accessories;
        if (accessoryDtos != null) {
            // Presized the same way as the gift list; a null accessory element would also throw
            // inside this loop.
            accessories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accessoryDtos, 10));
            for (OrderHistoryInfoDto.Accessory accessory : accessoryDtos) {
                accessories.add(new OrderHistoryInfoEntity.Accessory(
                    accessory.getName(),
                    accessory.getPrice()
                ));
            }
        } else {
            accessories = null;
        }
        OrderHistoryInfoDto.Installment installment = data != null ? data.getInstallment() : null;
        // Starts as null and is replaced only when an installment section exists, which gives the
        // same outcome as the if/else branches above.
        OrderHistoryInfoEntity.Installment installment2 = null;
        if (installment != null) {
            installment2 = new OrderHistoryInfoEntity.Installment(
                installment.getMonthly_payment_amount(),
                installment.getInstallment_amount(),
                installment.getDown_payment_amount(),
                installment.getInstallment_months(),
                installment.getInstallment_rate()
            );
        }
        Boolean is_online_exclusive_order = data != null ? data.is_online_exclusive_order() : null;
        // Arguments are positional and must stay in the entity constructor's order. Swapping two
        // strings such as name and mobile would still compile but would misplace the data.
        return new OrderHistoryInfoEntity(
            id, orderId, status, createdAt, paidAt, amount, isBonusOrder, carData, 
            siteData, salesName, name, mobile, email, deliveryGifts, 
            progress, insurance, rental2, accessories, installment2, is_online_exclusive_order
        );
    }
}
