package carloanrepository

/**
 * The car-loan data; its implementation is `app.data.mapper.CarLoanMapperDependencies`.
 */
interface CarLoanRepository
