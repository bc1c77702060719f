package location

/**
 * The cities and areas the app offers; `app.location.LocationRepositoryImpl` implements it.
 */
interface LocationRepository
