package spay.sdk.internal

import spay.sdk.domain.model.response.ListOfCardsResponseBody

/**
 * What the last backend exchange produced for the screens to show.
 */
sealed class OutcomeState {
    /**
     * The order screen is shown, in the given mode.
     */
    class OrderScreenData(private val screenMode: ResultParameters) : OutcomeState() {
        /**
         * OrderScreenData is not a data class, so two instances with the same mode are not equal;
         * read the mode through parameters().
         */
        fun parameters() = screenMode
    }

    /**
     * The card list is shown to pick a card from, in the given mode.
     */
    data class OrderScreenSelectCard(
        val listOfCards: ListOfCardsResponseBody?,
        val screenMode: ResultParameters,
    ) : OutcomeState()
}
