/*
 * Assembles a domain ShipmentRequest from its data model. Plain fields are copied, and coded
 * fields go through their enum of factories. The optional recipient is delegated to
 * RecipientMapper, and each position to ShipmentRequestPositionMapper. Affordances and document
 * tags are filtered into sets, so values the factories reject vanish and a missing list becomes
 * empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.DocumentTag
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.IncomingType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.MarkusState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequestAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequestContentTypeByAlcohol
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequestState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentType

@Deprecated("")
object ShipmentRequestMapper {

    /**
     * An exception thrown by a nested mapper, such as a recipient with a null id, propagates out
     * of this call, so one bad child fails the whole request.
     */
    operator fun invoke(data: DataShipmentRequest): ShipmentRequest {
        // recipient stays null when absent rather than being defaulted. positions keep their input
        // order and count, with a null list giving an empty list. affordances and documentTags
        // turn null into an empty set and drop values whose of returns null; for example, tags [A,
        // unrecognized, A] become a set holding only A.
        return ShipmentRequest(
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
            affordances = data.affordances?.mapNotNull { ShipmentRequestAffordance.of(it) }?.toSet() //нужно ли всетаки проверить на Null и выбросить исключение?
                ?: emptySet(),
            documentTags = data.documentTags?.mapNotNull { DocumentTag.of(it) }?.toSet() ?: emptySet(),
            contentTypeByAlcohol = ShipmentRequestContentTypeByAlcohol.of(data.contentTypeByAlcohol),
            positions = data.positions?.map { ShipmentRequestPositionMapper(it) } ?: emptyList()
        )
    }
}
