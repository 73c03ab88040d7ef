/*
 * Translates a domain MarkableStatus one to one into the UI constant with the same name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.MarkableStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentMarkableStatus

@Deprecated(message = "")
object UiMarkableStatusMapper {
    operator fun invoke(status: MarkableStatus): UiShipmentDocumentMarkableStatus {
        // Constants are matched explicitly rather than by name, and there is no else branch. A new
        // domain value or a renamed UI constant therefore breaks compilation here instead of
        // failing at runtime.
        return when (status) {
            MarkableStatus.REQUIRES_SCAN -> UiShipmentDocumentMarkableStatus.REQUIRES_SCAN
            MarkableStatus.FINISHED -> UiShipmentDocumentMarkableStatus.FINISHED
            MarkableStatus.SCANNED -> UiShipmentDocumentMarkableStatus.SCANNED
            MarkableStatus.BOOKING -> UiShipmentDocumentMarkableStatus.BOOKING
            MarkableStatus.NOT_APPROVED -> UiShipmentDocumentMarkableStatus.NOT_APPROVED
        }
    }
}
