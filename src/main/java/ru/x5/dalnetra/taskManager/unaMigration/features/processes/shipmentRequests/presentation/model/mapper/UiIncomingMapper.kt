/*
 * Builds the presentation UiIncoming from a domain Incoming. The document fields are copied as
 * they are, and each product stack is rebuilt as a nested UiProductStack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Incoming
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiIncoming

@Deprecated("")
object UiIncomingMapper {
    operator fun invoke(data: Incoming): UiIncoming = with(data) {
        UiIncoming(
            documentId = documentId,
            documentNumber = documentNumber,
            orderNumber = orderNumber,
            releaseDate = releaseDate,
            productStacks = productStacks.map {
                // Each stack maps one to one, so order and count are kept, and an empty
                // productStacks list gives an empty list.
                UiIncoming.UiProductStack(
                    shelfLifeDate = it.shelfLifeDate,
                    availableQuantity = it.availableQuantity
                )
            }
        )
    }
}
