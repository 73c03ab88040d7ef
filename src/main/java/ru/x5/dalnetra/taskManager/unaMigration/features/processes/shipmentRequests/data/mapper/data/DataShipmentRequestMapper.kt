/*
 * Converts a shipment request response into DataShipmentRequest. The nested recipient goes to
 * DataRecipientMapper, and each expanded position goes to DataShipmentRequestPositionMapper.
 * Timestamps are parsed with the date-time pattern that includes hours, minutes and seconds.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataShipmentRequest

object DataShipmentRequestMapper {

    /**
     * creationDateTime is parsed directly, so it must be present; the due and release times stay
     * null when absent. Without the expanded block, both the alcohol content type and the position
     * list are null rather than empty.
     */
    operator fun invoke(response: ShipmentRequestResponse) = DataShipmentRequest(
        id = response.id,
        name = response.name,
        status = response.status,
        docNumber = response.docNumber,
        recipient = response.recipient?.let { DataRecipientMapper(it) },
        shipmentTypeCode = response.shipmentTypeCode,
        incomingTypeCode = response.incomingTypeCode,
        dueDateTime = response.dueDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) },
        creationDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(response.creationDateTime),
        releaseDateTime = response.releaseDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) },
        positionsCount = response.positionsCount,
        summaryMarkusStatus = response.summaryMarkusStatus,
        incomingId = response.incomingId,
        packageUomName = response.packageUomName,
        affordances = response.affordances,
        documentTags = response.documentTags,
        contentTypeByAlcohol = response.expanded?.contentType?.byAlcohol,
        positions = response.expanded?.positions?.map { DataShipmentRequestPositionMapper(it) },
    )
}
