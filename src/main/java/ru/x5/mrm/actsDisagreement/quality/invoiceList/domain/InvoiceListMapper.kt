/*
 * Converts invoice database entities into Invoice objects, one for one and in the same order.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceList.domain

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.entities.InvoiceEntity

object InvoiceListMapper : (List<InvoiceEntity>) -> List<Invoice> {
    /**
     * Formats as two-digit day, two-digit month and four-digit year, separated by dots.
     */
    private val dateFormatter = createDateFormatter("dd.MM.yyyy")

    override fun invoke(entities: List<InvoiceEntity>): List<Invoice> {
        return entities.map { entity ->
            Invoice(
                id = entity.id,
                number = entity.number,
                releaseDate = dateFormatter.get()?.format(entity.releaseDate)!!,
                sortDate = entity.releaseDate.time,
                supplierName = entity.supplierName,
                positionType = ActPositionType.of(entity.type)
            )
        }
    }
}
