/*
 * No-argument callback that closes the component's dialog by calling its hideDialog method.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

internal class DefaultManualCartComponentShowBudgetExceedDialog13(
    private val component: DefaultManualCartComponent
) : () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
