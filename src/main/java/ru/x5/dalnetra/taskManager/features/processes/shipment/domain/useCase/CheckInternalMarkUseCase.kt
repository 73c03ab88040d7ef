/*
 * Wraps the repository's internal mark check in a callable use case.
 */
package ru.x5.dalnetra.taskManager.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.InternalMarkState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository

@Deprecated("")
class CheckInternalMarkUseCase(private val repository: ShipmentPositionMarkingRepository) {
    /**
     * Suspends until the repository returns; it passes `plu` and `internalMarkValue` through
     * unchanged and adds no checks of its own.
     */
    suspend operator fun invoke(plu: String, internalMarkValue: String): InternalMarkState {
        return repository.checkInternalMark(plu, internalMarkValue)
    }

}
