/*
 * Converts a data-layer shipment request into a domain ShipmentRequest, delegating the nested
 * recipient to RecipientMapper and each position to ShipmentRequestPositionMapper. Raw status,
 * shipment type, incoming type, Markus status and alcohol-content values become domain types
 * through each type's of function, while ids, names, dates, the positions count and the package
 * unit name pass through unchanged.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.DocumentTag
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.IncomingType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.MarkusState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequestAffordance
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequestContentTypeByAlcohol
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequestState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataShipmentRequest

object ShipmentRequestMapper : (DataShipmentRequest) -> ShipmentRequest {

    /**
     * A missing recipient stays null and never reaches RecipientMapper, whose id assertion would
     * otherwise throw; affordances and document tags drop values whose of lookup gives null, lose
     * duplicates and default to empty sets, and missing positions become an empty list, so the
     * domain object never holds a null collection.
     */
    override fun invoke(data: DataShipmentRequest) = ShipmentRequest(
        id = data.id,
        name = data.name,
        status = ShipmentRequestState.of(data.status),
        docNumber = data.docNumber,
        recipient = data.recipient?.let { RecipientMapper(it) },
        shipmentTypeCode = ShipmentType.of(data.shipmentTypeCode),
        incomingTypeCode = IncomingType.of(data.incomingTypeCode),
        dueDateTime = data.dueDateTime,
        creationDateTime = data.creationDateTime,
        releaseDateTime = data.releaseDateTime,
        positionsCount = data.positionsCount,
        summaryMarkusStatus = MarkusState.of(data.summaryMarkusStatus),
        incomingId = data.incomingId,
        packageUomName = data.packageUomName,
        affordances = data.affordances?.mapNotNull { ShipmentRequestAffordance.of(it) }?.toSet().orEmpty(),
        documentTags = data.documentTags?.mapNotNull { DocumentTag.of(it) }?.toSet().orEmpty(),
        contentTypeByAlcohol = ShipmentRequestContentTypeByAlcohol.of(data.contentTypeByAlcohol),
        positions = data.positions
            ?.map { ShipmentRequestPositionMapper(it) }
            .orEmpty(),
    )
}
