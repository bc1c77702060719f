package app.ui.errors

/**
 * A failure that is not tried again: the retry path ends the stream with it.
 */
class NonRetryableError(cause: Throwable?) : Exception(cause)
