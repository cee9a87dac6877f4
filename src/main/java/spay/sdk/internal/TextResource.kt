package spay.sdk.internal

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * A text for a view: a string resource, with its format arguments when it has some.
 */
sealed class TextResource {
    data class Simple(val resId: Int) : TextResource()

    /**
     * Args may hold nulls; the resolver passes them through to the format call.
     */
    data class Formatted(val resId: Int, val args: List<Any?>) : TextResource()
}

/**
 * A text that comes as it is from the backend or the system, not from resources.
 */
data class SystemTypeText(val text: String) : TextResource()

fun Int.asStringResource(): TextResource = TextResource.Simple(this)

fun String.asSystemTypeText() = SystemTypeText(this)

/**
 * Formats an amount in minor units as major units with grouped thousands, e.g. 123456 as
 * "1 234,56" and 500000 as "5 000".
 */
object AmountFormatter {
    fun format(amount: Long): String {
        val symbols = DecimalFormatSymbols().apply {
            // Grouping and decimal separators are fixed here instead of taken from the default
            // locale.
            groupingSeparator = ' '
            decimalSeparator = ','
        }
        // At most two fraction digits, and trailing zeros are dropped: 150 gives "1,5" and 100
        // gives "1".
        return DecimalFormat("#,##0.##", symbols).format(amount / 100.0)
    }
}
