/*
 * Suspending action that runs the component's loadCart and returns its result.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

internal class LoadCartAction(
    private val component: DefaultMainComponent,
) {
    suspend operator fun invoke() = component.loadCart()
}
