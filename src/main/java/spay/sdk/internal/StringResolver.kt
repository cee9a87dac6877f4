package spay.sdk.internal

import android.content.Context

/**
 * Turns a TextResource into the text a view shows.
 */
object StringResolver {
    /**
     * Exhaustive without else because TextResource is sealed. SystemTypeText is a subclass
     * declared outside the class body.
     */
    fun resolve(text: TextResource, context: Context): String = when (text) {
        is TextResource.Simple -> context.getString(text.resId)
        is TextResource.Formatted -> context.getString(text.resId, *text.args.toTypedArray())
        is SystemTypeText -> text.text
    }
}
