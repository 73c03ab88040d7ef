/*
 * Maps the domain shipment type to the UI type of the same name, one to one, including UNKNOWN.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentType

@Deprecated("")
object UiShipmentTypeMapper {

    operator fun invoke(data: ShipmentType): UiShipmentType {
        // There is no else branch, so adding a ShipmentType value fails compilation until a
        // matching UI value is chosen here.
        return when (data) {
            ShipmentType.RL -> UiShipmentType.RL
            ShipmentType.FK -> UiShipmentType.FK
            ShipmentType.UNKNOWN -> UiShipmentType.UNKNOWN
        }
    }

}
