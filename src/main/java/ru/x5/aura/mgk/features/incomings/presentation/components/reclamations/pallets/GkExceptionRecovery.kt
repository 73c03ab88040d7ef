/*
 * Passes the component's current reclamation state back to its apply-confirmed handler, with the
 * boolean argument set to true.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

class GkExceptionRecovery(
    private val component: DefaultReclamationPalletsComponent,
) {
    fun confirm() {
        component.handleApplyReclamationConfirmed(
            component.state.value.reclamation,
            true,
        )
    }
}
