/*
 * Callback that closes the component's dialog through hideDialog, like the budget-exceed callback.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

internal class DefaultManualCartComponentShowInfoDialog12(
    private val component: DefaultManualCartComponent
) : () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
