package handler

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.ui.errors.UnauthorizedError
import java.io.IOException
import result.ApiErrorException
import result.RequestException
import retrofit2.HttpException

/**
 * An HTTP error answer becomes an [ApiErrorException] with the code and the `message` and `errors`
 * of its body (`errors` only when it is an object; its null values are skipped); a call without an
 * answer becomes a [RequestException].
 */
class ErrorHandlerImpl(private val gson: Gson) : ErrorHandler {

    override fun handle(throwable: Throwable): Throwable = when (throwable) {
        is HttpException -> {
            val body = try {
                gson.fromJson(throwable.response()?.errorBody()?.string(), JsonObject::class.java)
            } catch (e: Exception) {
                null
            }
            val message = body?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
            val errors = body?.get("errors")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.associate { (field, value) ->
                field to when {
                    value.isJsonArray -> value.asJsonArray.filterNot { it.isJsonNull }.map { it.asString }
                    value.isJsonNull -> null
                    else -> listOf(value.asString)
                }
            }
            ApiErrorException(throwable.code(), message ?: throwable.message(), errors)
        }
        is IOException -> RequestException(throwable)
        else -> throwable
    }

    /**
     * The retry path's view of a failure: a 401 answer is an [UnauthorizedError]; anything else is
     * passed on as it is (its error body stays unread for [handle]).
     */
    fun mapError(throwable: Throwable): Throwable =
        if (throwable is HttpException && throwable.code() == 401) UnauthorizedError(throwable) else throwable
}
