/*
 * A no-argument callback that runs the component's apply-confirmed handler; it is passed as
 * onConfirm to the ETRN confirmation dialog.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

internal class ConfirmEtrnAction(
    private val component: DefaultInternalIncomingsPalletsComponent,
) : () -> Unit {
    override fun invoke() {
        component.handleApplyConfirmed()
    }
}
