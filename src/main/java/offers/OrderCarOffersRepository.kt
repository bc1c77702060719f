package offers

/**
 * The car offers; `offersdata.OrderCarOffersRepositoryImpl` implements it.
 */
interface OrderCarOffersRepository
