/*
 * Performs the component's first load from one coroutine: it loads the receipt, then posts the
 * LoadPallets intent, in that order.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

internal class InitialLoadCoroutine(
    private val component: DefaultInternalIncomingsPalletsComponent,
) {
    suspend fun run() {
        component.handleLoadReceipt()
        component.postIntent(InternalIncomingsPalletsComponent.Intent.LoadPallets)
    }
}
