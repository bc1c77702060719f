/*
 * Groups the car-loan service client and three mapper-support objects as public final fields. The
 * mapper classes take this object in their constructors, and each one reads the field it needs.
 * The class also declares that it implements CarLoanRepository.
 */
package app.data.mapper;

import carloanrepository.CarLoanRepository;

import app.session.DefaultFactories;

import app.session.DefaultFactories;

import app.api.ApiClientHolder;

public final class CarLoanMapperDependencies implements CarLoanRepository {

    public final ApiClientHolder carLoanService;

    public final DefaultFactories loanMapper;

    public final DefaultFactories taxMapper;

    public final DefaultFactories calculateLoanMapper;

    public CarLoanMapperDependencies(ApiClientHolder carLoanService, DefaultFactories loanMapper, DefaultFactories taxMapper, DefaultFactories calculateLoanMapper) {
        this.carLoanService = carLoanService;
        this.loanMapper = loanMapper;
        this.taxMapper = taxMapper;
        this.calculateLoanMapper = calculateLoanMapper;
    }
}
