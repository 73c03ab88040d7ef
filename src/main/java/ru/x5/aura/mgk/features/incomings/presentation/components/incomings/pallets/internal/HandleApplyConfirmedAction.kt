/*
 * A no-argument callback that runs the component's apply-confirmed handler, the same call that
 * ConfirmEtrnAction makes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

internal class HandleApplyConfirmedAction(
    private val component: DefaultInternalIncomingsPalletsComponent,
) : () -> Unit {
    override fun invoke() {
        component.handleApplyConfirmed()
    }
}
