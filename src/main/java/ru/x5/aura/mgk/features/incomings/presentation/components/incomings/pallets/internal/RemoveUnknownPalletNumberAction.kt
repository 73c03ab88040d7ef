/*
 * Wraps the component's removal call as a () -> Unit so it can be passed wherever a plain callback
 * is expected.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

/** Удаляет неизвестный номер паллеты. */
internal class RemoveUnknownPalletNumberAction(
    private val component: DefaultInternalIncomingsPalletsComponent,
) : () -> Unit {
    override fun invoke() {
        component.removeUnknownPalletNumber()
    }
}
