/*
 * Function value that closes the component's dialog via hideDialog, the same call the
 * budget-exceed reference makes.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

private class InfoHideDialogReference(
    private val component: DefaultManualRequestCartComponent
) : () -> Unit {

    override fun invoke() {
        component.hideDialog()
    }
}
