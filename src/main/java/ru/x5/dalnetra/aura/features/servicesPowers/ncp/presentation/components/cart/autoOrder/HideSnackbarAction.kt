/*
 * Wraps the component's hideSnackbar call as a no-argument function for dismissing the snackbar.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

internal class HideSnackbarAction(private val component: DefaultAutoOrderCartComponent) : () -> Unit {
    override operator fun invoke() {
        component.hideSnackbar()
    }
}
