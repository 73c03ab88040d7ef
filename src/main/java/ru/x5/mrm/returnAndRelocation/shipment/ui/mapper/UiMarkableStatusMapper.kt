/*
 * Converts a domain markable status into the UI status of the same name, one to one. As a function
 * object, it can be passed straight to let or map, as UiShipmentDocumentMapper does.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.MarkableStatus
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentMarkableStatus

object UiMarkableStatusMapper : (MarkableStatus) -> UiShipmentDocumentMarkableStatus {

    override fun invoke(status: MarkableStatus): UiShipmentDocumentMarkableStatus {
        // The when has no else branch, so a new domain status stops compilation here until a UI
        // counterpart is mapped.
        return when (status) {
            MarkableStatus.REQUIRES_SCAN -> UiShipmentDocumentMarkableStatus.REQUIRES_SCAN
            MarkableStatus.FINISHED -> UiShipmentDocumentMarkableStatus.FINISHED
            MarkableStatus.SCANNED -> UiShipmentDocumentMarkableStatus.SCANNED
            MarkableStatus.BOOKING -> UiShipmentDocumentMarkableStatus.BOOKING
            MarkableStatus.NOT_APPROVED -> UiShipmentDocumentMarkableStatus.NOT_APPROVED
        }
    }
}
