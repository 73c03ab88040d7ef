/*
 * Callback that, when invoked, hides the cart component's snackbar and returns nothing.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

/**
 * Функция лямбда для скрытия снэкбара
 */
private class SendRequestHideSnackbar(private val component: DefaultCartComponent): () -> Unit {
    override fun invoke() {
        component.hideSnackbar()
    }
}
