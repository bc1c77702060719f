/*
 * Converts an API result carrying a loan-calculation DTO into a CalculateCarLoanEntity, reading
 * five figures and using zero for any that are missing. It is an RxJava Function, so it runs once
 * for each item a stream emits. The CarLoanMapperDependencies given to it supplies the
 * calculateLoanMapper object that the method reads.
 */
package app.data.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.car_loan.CalculateCarLoanDto;
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.CalculateCarLoanEntity;

import io.reactivex.rxjava3.functions.Function;

import app.session.DefaultFactories;

import kotlin.jvm.internal.Intrinsics;

public final class CalculateCarLoanMapper implements Function<Object, CalculateCarLoanEntity> {

    public final CarLoanMapperDependencies dependencies;

    public CalculateCarLoanMapper(CarLoanMapperDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final CalculateCarLoanEntity apply(Object obj) {
        // An item that is not an ApiResult fails this cast with ClassCastException. A null item
        // passes the cast but is then rejected by the Kotlin null check, which reports the
        // parameter as "it".
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.dependencies.calculateLoanMapper;
        // getData() may return null, so every read below is guarded. A null DTO yields an entity
        // of all zeros.
        CalculateCarLoanDto calculateCarLoanDto = (CalculateCarLoanDto) apiResult.getData();
        configSerializer.getClass();

        Integer installmentAmountValue;
        Integer downPaymentValue;
        Integer installmentMonthsValue;
        int monthlyPaymentValue;
        Double installmentRateValue;
        // Each figure follows the same rule: a null DTO or a null field becomes 0, otherwise the
        // value is used. For example, monthlyPaymentAmount 12000 with no installmentAmount gives
        // 12000 and 0.
        Integer monthlyPaymentAmount = calculateCarLoanDto != null
            ? calculateCarLoanDto.getMonthlyPaymentAmount() : null;

        if (monthlyPaymentAmount == null) {
            monthlyPaymentValue = 0;
        } else {
            monthlyPaymentValue = monthlyPaymentAmount;
        }

        Integer installmentAmount = calculateCarLoanDto != null
            ? calculateCarLoanDto.getInstallmentAmount() : null;

        if (installmentAmount == null) {
            installmentAmountValue = 0;
        } else {
            installmentAmountValue = installmentAmount;
        }

        Integer downPaymentAmount = calculateCarLoanDto != null
            ? calculateCarLoanDto.getDownPaymentAmount() : null;

        if (downPaymentAmount == null) {
            downPaymentValue = 0;
        } else {
            downPaymentValue = downPaymentAmount;
        }

        // The months field is read in two steps but ends the same way: both a null DTO and null
        // months give 0.
        if (calculateCarLoanDto != null) {
            installmentMonthsValue = calculateCarLoanDto.getInstallmentMonths();
        } else {
            installmentMonthsValue = null;
        }

        if (installmentMonthsValue == null) {
            installmentMonthsValue = 0;
        }

        // The rate is a Double, so its default is 0.0 rather than 0.
        Double installmentRate = calculateCarLoanDto != null ?
            calculateCarLoanDto.getInstallmentRate() : null;

        if (installmentRate == null) {
            installmentRateValue = 0.0;
        } else {
            installmentRateValue = installmentRate;
        }

        // Arguments go in this order: monthly payment, installment amount, down payment, months,
        // rate. None of them can be null at this point.
        return new CalculateCarLoanEntity(monthlyPaymentValue, installmentAmountValue, downPaymentValue, installmentMonthsValue, installmentRateValue);
    }
}
