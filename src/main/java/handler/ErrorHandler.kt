package handler

/**
 * Turns a failure of a call into the error that the screens read.
 */
interface ErrorHandler {
    fun handle(throwable: Throwable): Throwable
}
