package app.data.mapper;

import repository.CarLoanRepository;

import app.session.ConfigSerializer;

import tax.TaxMapper;

import api.ApiClientHolder;

/**
 * Holds the service and the three mappers; each car loan mapper reads only its own mapper field
 * from here.
 */
public final class CarLoanMapperDependencies implements CarLoanRepository {

    public final ApiClientHolder carLoanService;

    public final ConfigSerializer loanMapper;

    public final TaxMapper taxMapper;

    public final ConfigSerializer calculateLoanMapper;

    public CarLoanMapperDependencies(ApiClientHolder carLoanService, ConfigSerializer loanMapper, TaxMapper taxMapper, ConfigSerializer calculateLoanMapper) {
        this.carLoanService = carLoanService;
        this.loanMapper = loanMapper;
        this.taxMapper = taxMapper;
        this.calculateLoanMapper = calculateLoanMapper;
    }
}
