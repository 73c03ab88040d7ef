/*
 * No-argument callback that hides the component's snackbar each time it is invoked.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

internal class DefaultManualCartComponentOnException11(
    private val component: DefaultManualCartComponent
) : () -> Unit {
    override fun invoke() {
        component.hideSnackbar()
    }
}
