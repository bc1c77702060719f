package app.ui.errors

/**
 * The server refused the member token (HTTP 401): the retry path refreshes the token and tries again.
 */
class UnauthorizedError(cause: Throwable) : Exception(cause)
