/*
 * Translates a data-layer markable status into the domain MarkableStatus by name.
 * ShipmentDocumentMapper calls it only when the document's status is non-null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataMarkableStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.MarkableStatus

@Deprecated("")
internal object ShipmentMarkableStatusMapper {

    /**
     * All five constants are listed with no else, so a new DataMarkableStatus constant fails to
     * compile here until it is mapped.
     */
    operator fun invoke(dataStatus: DataMarkableStatus): MarkableStatus = when(dataStatus) {
        DataMarkableStatus.REQUIRES_SCAN -> MarkableStatus.REQUIRES_SCAN
        DataMarkableStatus.FINISHED -> MarkableStatus.FINISHED
        DataMarkableStatus.SCANNED -> MarkableStatus.SCANNED
        DataMarkableStatus.BOOKING -> MarkableStatus.BOOKING
        DataMarkableStatus.NOT_APPROVED -> MarkableStatus.NOT_APPROVED
    }

}
