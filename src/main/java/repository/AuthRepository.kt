package repository

/**
 * The membership data of the app; `app.auth.mapper.AuthDependencies` implements it and the auth use
 * cases reach its API and preferences through that class.
 */
interface AuthRepository
