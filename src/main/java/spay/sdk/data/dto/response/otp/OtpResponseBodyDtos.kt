/*
 * OTP response DTOs as Gson reads them; each toModel copies its one field into the domain body of
 * the same name.
 */
package spay.sdk.data.dto.response.otp

import spay.sdk.domain.model.response.otp.ConfirmOtpResponseBody
import spay.sdk.domain.model.response.otp.CreateOtpSdkResponseBody

data class CreateOtpSdkResponseBodyDto(val otpId: String) {
    fun toModel() = CreateOtpSdkResponseBody(otpId)
}

data class ConfirmOtpResponseBodyDto(val confirmed: Boolean) {
    fun toModel() = ConfirmOtpResponseBody(confirmed)
}
