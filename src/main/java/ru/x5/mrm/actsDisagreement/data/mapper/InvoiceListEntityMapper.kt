/*
 * Turns invoice responses into invoice entities in order. Each release date is parsed with one
 * shared formatter, ttnNumber goes to number, and positionsType goes to type.
 */
package ru.x5.mrm.actsDisagreement.data.mapper

import ru.x5.mrm.actsDisagreement.data.response.InvoiceListResponse
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.entities.InvoiceEntity

/**
 * A function object, so it is called as InvoiceListEntityMapper(list).
 */
object InvoiceListEntityMapper : (List<InvoiceListResponse>) -> List<InvoiceEntity> {

    private val dateFormatter = createDateFormatter("dd.MM.yyyy HH:mm:ss")

    override fun invoke(responses: List<InvoiceListResponse>): List<InvoiceEntity> =
        responses.map {
            with(it) {
                InvoiceEntity(
                    id = id,
                    number = ttnNumber,
                    releaseDate = dateFormatter.get()?.parse(releaseDate)!!,
                    supplierName = supplierName,
                    type = positionsType,
                )
            }
        }
}
