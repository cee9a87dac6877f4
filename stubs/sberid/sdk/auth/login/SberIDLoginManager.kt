// Stand-in for the bank sign-in SDK's login manager, which cannot be had here: the SDK only builds it.
package sberid.sdk.auth.login

class SberIDLoginManager
