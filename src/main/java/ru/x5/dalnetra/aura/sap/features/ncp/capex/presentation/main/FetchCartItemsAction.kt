/*
 * Suspending action that asks the component's cart repository to fetch cart items and returns that
 * result.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

internal class FetchCartItemsAction(
    private val component: DefaultMainComponent,
) {
    suspend operator fun invoke() = component.cartRepository.fetchCartItems()
}
