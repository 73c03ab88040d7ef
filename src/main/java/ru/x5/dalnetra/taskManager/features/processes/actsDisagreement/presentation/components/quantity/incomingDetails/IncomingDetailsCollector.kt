/*
 * Takes each emitted incoming-details value and copies its identifiers, supplier, TTN data and
 * pallets into mutable fields on the component, then writes the whole value into the screen state
 * through updateState. The fields are assigned before the state update.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncomingDetails

internal class IncomingDetailsCollector(
    private val component: DefaultUnaMigrationIncomingDetailsComponent
) : FlowCollector<UnaMigrationIncomingDetails> {
    override suspend fun emit(value: UnaMigrationIncomingDetails) {
        // The numeric incoming id is kept as text, so an id of 42 is stored as "42".
        component.reclamationId = value.incoming.id.toString()
        component.supplierName = value.incoming.supplier
        component.ttnNumber = value.incoming.ttnNumber
        component.isTtnEntrusted = value.incoming.isEntrusted
        component.pallets = value.pallets
        component.updateState { state ->
            state.copy(incomingDetails = value)
        }
    }
}
