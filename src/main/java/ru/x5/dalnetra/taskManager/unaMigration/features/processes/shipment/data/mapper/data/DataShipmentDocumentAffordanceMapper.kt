/*
 * Turns a document affordance string from the server into DataShipmentDocumentAffordance, ignoring
 * letter case. Strings it does not recognise become UNKNOWN instead of failing, so the document
 * mapper can map every list entry one to one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentDocumentAffordance

/**
 * Only the input is lowercased before matching, so these constants must stay all lowercase or they
 * will never match.
 */
private const val FINISH = "finish"
private const val CONFIRM_EGAIS = "confirm-egais"
private const val REQUEST_VETERINARY_CERTIFICATES = "request-veterinary-certificates"

@Deprecated("")
internal object DataShipmentDocumentAffordanceMapper {

    operator fun invoke(affordance: String): DataShipmentDocumentAffordance {
        return when (affordance.lowercase()) {
            FINISH -> DataShipmentDocumentAffordance.FINISH
            CONFIRM_EGAIS -> DataShipmentDocumentAffordance.CONFIRM_EGAIS
            REQUEST_VETERINARY_CERTIFICATES -> DataShipmentDocumentAffordance.REQUEST_VETERINARY_CERTIFICATES
            else -> DataShipmentDocumentAffordance.UNKNOWN
        }
    }
}
