package spay.sdk.domain.model.response

/**
 * Outcome of a backend call: the body, or the error it was mapped to.
 */
sealed class ContentResponse<out T> {
    /**
     * data may be null even on success, so callers must check it.
     */
    data class Success<out T>(val data: T?) : ContentResponse<T>()

    data class Error(val error: ErrorEntity) : ContentResponse<Nothing>()
}
