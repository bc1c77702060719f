/*
 * Turns an API result holding a GetCarLoanDto into a GetCarLoanEntity by copying five fields
 * straight across. As an RxJava Function, it is applied to each item a stream emits.
 */
package app.data.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.car_loan.GetCarLoanDto;
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.GetCarLoanEntity;

import io.reactivex.rxjava3.functions.Function;

import app.session.DefaultFactories;

import kotlin.jvm.internal.Intrinsics;

public final class GetCarLoanMapper implements Function<Object, GetCarLoanEntity> {

    public final CarLoanMapperDependencies dependencies;

    public GetCarLoanMapper(CarLoanMapperDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final GetCarLoanEntity apply(Object obj) {
        // A non-ApiResult item fails the cast, and a null item is rejected by the Kotlin parameter
        // check.
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories loanMapper = this.dependencies.loanMapper;
        GetCarLoanDto getCarLoanDto = (GetCarLoanDto) apiResult.getData();
        loanMapper.getClass();
        // No defaults are applied here. A null DTO gives an entity whose five fields are all null,
        // and any null field passes through as null. The order is car number, engine name, number
        // of payments, loan price, loan rate.
        return new GetCarLoanEntity(getCarLoanDto != null ? getCarLoanDto.getCar_no() : null, getCarLoanDto != null ? getCarLoanDto.getEngine_name() : null, getCarLoanDto != null ? getCarLoanDto.getNumber_of_payments() : null, getCarLoanDto != null ? getCarLoanDto.getLoan_price() : null, getCarLoanDto != null ? getCarLoanDto.getLoan_rate() : null);
    }
}
