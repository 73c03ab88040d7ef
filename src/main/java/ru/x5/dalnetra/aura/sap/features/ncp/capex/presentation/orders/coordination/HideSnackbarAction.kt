/*
 * No-argument action that hides the snackbar by delegating to the component.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

private class HideSnackbarAction(
    private val component: DefaultCoordinationComponent
) : () -> Unit {
    override fun invoke() {
        component.hideSnackbar()
    }
}
