/*
 * Suspending extension that simply awaits the component's subscribeToModel call.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

private suspend fun DefaultCartComponent.subscribeToModelInScope() {
    subscribeToModel()
}
