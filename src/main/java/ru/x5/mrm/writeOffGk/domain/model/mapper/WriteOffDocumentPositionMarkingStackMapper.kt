/*
 * Converts a server stack of marked product units into the domain stack. It parses the production
 * and expiration dates and copies addedWithDM and the counted quantity.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.writeOff.WriteOffProductStackResponse
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingStack

/**
 * Маппер в сущность стэка маркировки позиции документа списания ГК
 */
object WriteOffDocumentPositionMarkingStackMapper :
    (WriteOffProductStackResponse) -> WriteOffDocumentPositionMarkingStack {
    /**
     * These dates use the day-month-year pattern without time, unlike the document timestamps. A
     * null date string stays null.
     */
    override fun invoke(response: WriteOffProductStackResponse): WriteOffDocumentPositionMarkingStack =
        WriteOffDocumentPositionMarkingStack(
            productionDate = response.productionDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
            expirationDate = response.expirationDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
            addedWithDM = response.addedWithDM,
            countedQuantity = response.countedQuantity,
        )
}
