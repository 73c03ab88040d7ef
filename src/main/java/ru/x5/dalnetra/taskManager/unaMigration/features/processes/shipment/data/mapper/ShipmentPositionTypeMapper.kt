/*
 * Translates a data-layer position type into the domain ShipmentPositionType by name.
 * ShipmentPositionInfoMapper uses it to tag its flat position record.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionType

@Deprecated("")
internal object ShipmentPositionTypeMapper {

    /**
     * All six constants are matched without else, so adding a DataShipmentPositionType constant
     * breaks compilation until this mapping gets a branch.
     */
    operator fun invoke(type: DataShipmentPositionType): ShipmentPositionType = when (type) {
        DataShipmentPositionType.SIMPLE -> ShipmentPositionType.SIMPLE
        DataShipmentPositionType.EXTERNAL_MARKING -> ShipmentPositionType.EXTERNAL_MARKING
        DataShipmentPositionType.INTERNAL_MARKING -> ShipmentPositionType.INTERNAL_MARKING
        DataShipmentPositionType.VETERINARY_RISK -> ShipmentPositionType.VETERINARY_RISK
        DataShipmentPositionType.EXCISABLE_ALC -> ShipmentPositionType.EXCISABLE_ALC
        DataShipmentPositionType.NON_EXCISABLE_ALC -> ShipmentPositionType.NON_EXCISABLE_ALC
    }

}
