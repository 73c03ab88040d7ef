/*
 * Builds DataShipmentRequest from a shipment request response by copying plain fields and parsing
 * date-time strings with the day-month-year hour-minute-second pattern. It hands the recipient to
 * DataRecipientMapper and each position to DataShipmentRequestPositionMapper, which in turn uses
 * the defect and veterinary risk mappers.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestResponse
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataShipmentRequest

internal object DataShipmentRequestMapper : (ShipmentRequestResponse) -> DataShipmentRequest {

    override fun invoke(response: ShipmentRequestResponse) =
        with(response) {
            // The recipient is mapped and the due and release dates are parsed only when present,
            // while the creation date is parsed with no null check. contentTypeByAlcohol and
            // positions both come from the optional expanded block, so without it positions is
            // null rather than an empty list.
            DataShipmentRequest(
                id = id,
                name = name,
                status = status,
                docNumber = docNumber,
                recipient = recipient?.let(DataRecipientMapper::invoke),
                shipmentTypeCode = shipmentTypeCode,
                incomingTypeCode = incomingTypeCode,
                dueDateTime = dueDateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                creationDateTime = creationDateTime.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                releaseDateTime = releaseDateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                positionsCount = positionsCount,
                summaryMarkusStatus = summaryMarkusStatus,
                incomingId = incomingId,
                packageUomName = packageUomName,
                affordances = affordances,
                documentTags = documentTags,
                contentTypeByAlcohol = expanded?.contentType?.byAlcohol,
                positions = expanded?.positions?.map(DataShipmentRequestPositionMapper::invoke),
            )
        }

}
