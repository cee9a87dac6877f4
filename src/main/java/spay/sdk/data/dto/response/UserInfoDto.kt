/*
 * Maps the user info DTO to its domain form, keeping name nullable.
 */
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.UserInfo

data class UserInfoDto(val name: String?) {
    fun toModel() = UserInfo(name)
}
