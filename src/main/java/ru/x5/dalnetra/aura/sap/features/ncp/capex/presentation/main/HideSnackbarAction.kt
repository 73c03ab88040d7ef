/*
 * Function value that hides the component's snackbar each time it is invoked.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

internal class HideSnackbarAction(
    private val component: DefaultMainComponent,
) : () -> Unit {
    override fun invoke() {
        component.hideSnackbar()
    }
}
