package spay.sdk.internal

import java.io.IOException
import retrofit2.Response
import spay.sdk.domain.model.response.ContentResponse

/**
 * Turns a backend call into a ContentResponse: the body's domain form on success, the error body
 * read by ErrorParser and mapped by SPayErrorDtoMapper, or a thrown IOException mapped by
 * ThrowableMapper.
 */
class ErrorHandler {
    private val errorMapper = SPayErrorDtoMapper()
    private val throwableMapper = ThrowableMapper()

    suspend fun <T, R> handle(call: suspend () -> Response<T>, toModel: (T) -> R): ContentResponse<R> = try {
        val response = call()
        if (response.isSuccessful) {
            // A successful response without a body gives Success(null), and toModel is not called.
            ContentResponse.Success(response.body()?.let(toModel))
        } else {
            ContentResponse.Error(errorMapper.map(ErrorParser.parseError(response.errorBody())))
        }
    } catch (e: IOException) {
        ContentResponse.Error(throwableMapper.map(e))
    }
}
