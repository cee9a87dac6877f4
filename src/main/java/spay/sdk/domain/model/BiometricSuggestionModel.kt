/*
 * Four texts for a prompt: title, message, and the positive and negative button labels.
 */
package spay.sdk.domain.model

data class BiometricSuggestionModel(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
)
