/*
 * Maps a non-null ShipmentType to UiShipmentType: RL and FK keep their names, and UNKNOWN gives
 * null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentType

@Deprecated("")
object UiShipmentTypeMapper {
    /**
     * The when has no else, so a new ShipmentType value breaks compilation here until it is
     * handled.
     */
    operator fun invoke(data: ShipmentType): UiShipmentType? = when (data) {
        ShipmentType.RL -> UiShipmentType.RL
        ShipmentType.FK -> UiShipmentType.FK
        ShipmentType.UNKNOWN -> null
    }
}
