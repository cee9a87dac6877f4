package spay.sdk.domain.model.response

/**
 * The SDK's error form, as the error mappers give it.
 */
sealed class ErrorEntity {
    object Unknown : ErrorEntity()

    object TimeOut : ErrorEntity()

    object NoInternet : ErrorEntity()

    /**
     * Both fields may be null, as in the backend's SPayErrorDto.
     */
    data class ApiError(val errorCode: String?, val description: String?) : ErrorEntity()
}
