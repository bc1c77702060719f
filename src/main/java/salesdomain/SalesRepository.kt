package salesdomain

/**
 * The salespeople of a site; `salesdata.SalesRepositoryImpl` implements it.
 */
interface SalesRepository
