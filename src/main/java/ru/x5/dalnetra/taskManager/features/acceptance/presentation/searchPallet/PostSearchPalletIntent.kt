/*
 * Wraps a SearchPalletComponent as a plain intent callback, so UI code can post intents by calling
 * a function.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

internal class PostSearchPalletIntent(
    private val receiver: SearchPalletComponent,
) : (SearchPalletComponent.Intent) -> Unit {
    override fun invoke(intent: SearchPalletComponent.Intent) {
        receiver.postIntent(intent)
    }
}
