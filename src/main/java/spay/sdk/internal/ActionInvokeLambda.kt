/*
 * Adapts a ListenerHolder into a no-argument function that runs its retryCallback.
 */
package spay.sdk.internal

internal class ActionInvokeLambda(private val provider: ListenerHolder) : () -> Unit {
    override fun invoke() {
        provider.retryCallback.invoke()
    }
}
