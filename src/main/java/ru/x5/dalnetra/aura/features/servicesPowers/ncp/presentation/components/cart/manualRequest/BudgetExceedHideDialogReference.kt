/*
 * Wraps the component's hideDialog as a no-argument function value usable as a callback.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

private class BudgetExceedHideDialogReference(
    private val component: DefaultManualRequestCartComponent
) : () -> Unit {

    override fun invoke() {
        component.hideDialog()
    }
}
