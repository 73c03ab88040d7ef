/*
 * Suspending action that returns the loadCartInfo result from the component's cart repository.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

internal class LoadCartInfoAction(
    private val component: DefaultMainComponent,
) {
    suspend operator fun invoke() = component.cartRepository.loadCartInfo()
}
