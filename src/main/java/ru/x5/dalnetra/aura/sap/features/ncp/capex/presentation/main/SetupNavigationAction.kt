/*
 * Suspending action that runs the component's setupNavigation and returns its result.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

internal class SetupNavigationAction(
    private val component: DefaultMainComponent,
) {
    suspend operator fun invoke() = component.setupNavigation()
}
