/*
 * Converts a data-layer markable status to the same-named domain constant; ShipmentDocumentMapper
 * uses the result to decide whether a document can be completed.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataMarkableStatus
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.MarkableStatus

object ShipmentMarkableStatusMapper : (DataMarkableStatus) -> MarkableStatus {
    /**
     * No else branch: each of the five data statuses is listed, so a new one fails compilation
     * here.
     */
    override fun invoke(
        dataStatus: DataMarkableStatus,
    ): MarkableStatus = when (dataStatus) {
        DataMarkableStatus.REQUIRES_SCAN -> MarkableStatus.REQUIRES_SCAN
        DataMarkableStatus.FINISHED -> MarkableStatus.FINISHED
        DataMarkableStatus.SCANNED -> MarkableStatus.SCANNED
        DataMarkableStatus.BOOKING -> MarkableStatus.BOOKING
        DataMarkableStatus.NOT_APPROVED -> MarkableStatus.NOT_APPROVED
    }
}
