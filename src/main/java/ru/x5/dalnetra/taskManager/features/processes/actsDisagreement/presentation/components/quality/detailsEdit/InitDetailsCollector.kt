/*
 * Collects act details emitted by a flow and copies them into the component's screen state,
 * filling the title, the subtitle and each text field. The first value is also kept as the
 * component's origin details, so later emissions refresh the state without replacing that
 * baseline.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit

// Инициализация полей данными об акте

internal class InitDetailsCollector(
    private val component: DefaultActsDisagreementDetailsEditComponent,
) : FlowCollector<ActDisagreementDetailsEdit> {
    override suspend fun emit(value: ActDisagreementDetailsEdit) {
        // The value is stored only while origin is still null, so later emissions leave the first
        // stored details in place.
        if (component.originDetails == null) {
            component.originDetails = value
        }
        with(component) {
            component.updateState {
                // Nullable values become text or an empty string, e.g. palletsPlan 12 gives "12"
                // and null gives "", so the state fields never hold null.
                it.copy(
                    title = value.number,
                    subtitle = value.positionType.name,
                    details = value,
                    palletsPlan = value.palletsPlan?.toString().orEmpty(),
                    palletsFact = value.palletsFact?.toString().orEmpty(),
                    defectDescription = value.defectDescription.orEmpty(),
                    vehicleNumber = value.vehicleNumber.orEmpty(),
                    vehicleType = value.vehicleType.orEmpty(),
                    vehicleStatus = value.vehicleStatus.orEmpty(),
                    referenceCommission = value.commissionDecision.orEmpty(),
                    referenceDirector = value.director.orEmpty(),
                    referenceAcceptor = value.acceptor.orEmpty(),
                    referenceSecurity = value.security.orEmpty(),
                    referenceDriver = value.driver.orEmpty(),
                )
            }
        }
    }
}
