package scoredomain

/**
 * The app rating; `scoredata.ScoreRepositoryImpl` implements it.
 */
interface ScoreRepository
