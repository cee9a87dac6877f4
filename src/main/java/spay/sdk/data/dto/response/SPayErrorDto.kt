package spay.sdk.data.dto.response

/**
 * Error body of the payment backend, as ErrorParser reads it with Gson.
 */
data class SPayErrorDto(
    val errorCode: String?,
    val description: String?,
)
