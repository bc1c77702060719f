package app.domain.aimatching

/**
 * The AI matching of members with salespeople; `app.aimatching.AiMatchingRepositoryImpl`
 * implements it.
 */
interface AiMatchingRepository
