/*
 * Checks an internal mark value for a given PLU through the marking repository and returns the
 * outcome as a domain InternalMarkState.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionMarkingRepository
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.InternalMarkState
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.InternalMarkStateMapper

class CheckInternalMarkUseCase(private val repository: ShipmentPositionMarkingRepository) {
    suspend operator fun invoke(plu: String, internalMarkValue: String) : InternalMarkState {
        // The repository result is mapped here, so callers never handle the data-layer type.
        return InternalMarkStateMapper(repository.checkInternalMark(plu, internalMarkValue))
    }
}
