package result

/**
 * What a use case emits: the value, or the error that the error handler made of a failure.
 */
sealed class ApiResult

class ApiSuccess(val data: Any?) : ApiResult()

class ApiFailure(val error: Throwable?) : ApiResult()

/**
 * An error answer of the server: its HTTP code, message and field errors.
 */
class ApiErrorException(
    val code: Int,
    val errorMessage: String?,
    val errors: Map<String, List<String>?>?
) : Exception(errorMessage)

/**
 * A request that got no answer (no network, time-out, …); the cause is in [exception].
 */
class RequestException(val exception: Throwable) : Exception(exception)
