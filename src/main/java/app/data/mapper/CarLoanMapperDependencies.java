package app.data.mapper;

import carloanrepository.CarLoanRepository;

import app.mapper.StatelessMapper;

import app.mapper.StatelessMapper;

import app.api.ApiClientHolder;

/**
 * Holds the service and the three mappers; each car loan mapper reads only its own mapper field
 * from here.
 */
public final class CarLoanMapperDependencies implements CarLoanRepository {

    public final ApiClientHolder carLoanService;

    public final StatelessMapper loanMapper;

    public final StatelessMapper taxMapper;

    public final StatelessMapper calculateLoanMapper;

    public CarLoanMapperDependencies(ApiClientHolder carLoanService, StatelessMapper loanMapper, StatelessMapper taxMapper, StatelessMapper calculateLoanMapper) {
        this.carLoanService = carLoanService;
        this.loanMapper = loanMapper;
        this.taxMapper = taxMapper;
        this.calculateLoanMapper = calculateLoanMapper;
    }
}
