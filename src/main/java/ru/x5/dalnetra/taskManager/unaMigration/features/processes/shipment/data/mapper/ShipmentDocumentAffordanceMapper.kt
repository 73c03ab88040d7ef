/*
 * Translates one data-layer document affordance into its domain counterpart.
 * ShipmentDocumentMapper applies it to each element of a document's affordance list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentDocumentAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocumentAffordance

@Deprecated("")
internal object ShipmentDocumentAffordanceMapper {

    operator fun invoke(affordance: DataShipmentDocumentAffordance): ShipmentDocumentAffordance =
        when (affordance) {
            // FINISH, REQUEST_VETERINARY_CERTIFICATES and CONFIRM_EGAIS map by name. Because of
            // the else branch, any other constant becomes UNKNOWN instead of breaking compilation.
            DataShipmentDocumentAffordance.FINISH -> ShipmentDocumentAffordance.FINISH
            DataShipmentDocumentAffordance.REQUEST_VETERINARY_CERTIFICATES -> ShipmentDocumentAffordance.REQUEST_VETERINARY_CERTIFICATES
            DataShipmentDocumentAffordance.CONFIRM_EGAIS -> ShipmentDocumentAffordance.CONFIRM_EGAIS
            else -> ShipmentDocumentAffordance.UNKNOWN
        }

}
