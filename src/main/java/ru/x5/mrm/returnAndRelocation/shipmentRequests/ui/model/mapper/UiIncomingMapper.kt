/*
 * Converts a domain Incoming into a UiIncoming, copying its document, order and release fields as
 * they are.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Incoming
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiIncoming

object UiIncomingMapper : (Incoming) -> UiIncoming {
    override fun invoke(data: Incoming) = UiIncoming(
            documentId = data.documentId,
            documentNumber = data.documentNumber,
            orderNumber = data.orderNumber,
            releaseDate = data.releaseDate,
            productStacks = data.productStacks.map { UiIncoming.UiProductStack(it.shelfLifeDate, it.availableQuantity) }
    )
}
