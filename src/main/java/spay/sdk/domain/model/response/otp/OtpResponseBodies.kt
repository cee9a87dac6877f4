package spay.sdk.domain.model.response.otp

/**
 * otpId names the code the backend sent to the user.
 */
data class CreateOtpSdkResponseBody(val otpId: String)

/**
 * The backend's answer on the code, mapped from ConfirmOtpResponseBodyDto.
 */
data class ConfirmOtpResponseBody(val confirmed: Boolean)
