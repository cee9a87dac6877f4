// Stand-in for the bank sign-in SDK's login result, which cannot be had here: the state and the
// auth code that the payment flow puts into its auth request.
package sberid.sdk.auth.model

data class SberIDResultModel(val state: String?, val authCode: String?)
