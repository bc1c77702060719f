package home

/**
 * The home page data, the app terms agreement and the home advertisement; `homedata.HomeRepositoryImpl`
 * implements it.
 */
interface HomeRepository
