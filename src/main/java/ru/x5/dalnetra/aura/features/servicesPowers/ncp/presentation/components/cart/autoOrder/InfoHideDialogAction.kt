/*
 * Wraps the component's hideDialog call as a no-argument function for closing the info dialog.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

internal class InfoHideDialogAction(
    private val component: DefaultAutoOrderCartComponent,
) : () -> Unit {
    override operator fun invoke() = component.hideDialog()
}
