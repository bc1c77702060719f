package repository

/**
 * The announcement about location use; `messaging.dependencies.PushDependencies` implements it.
 */
interface LocationAnnouncementRepository
