/*
 * Converts a list of act-disagreement responses into database entities one to one, keeping their
 * order, so an empty list yields an empty list.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.data.mapper

import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementResponse
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.IncomingEntity

object IncomingListEntityMapper : (List<ActDisagreementResponse>) -> List<IncomingEntity> {
    override fun invoke(responses: List<ActDisagreementResponse>): List<IncomingEntity> {
        return responses.map {
            // Every field is copied as is except creationDate, which is parsed from text with the
            // day-month-year pattern through the shared parse extension.
            IncomingEntity(
                id = it.id,
                number = it.number,
                ttnNumber = it.ttnNumber,
                invoiceId = it.invoiceId,
                creationDate = it.creationDate.parse(DateTimePattern.DD_MM_YYYY),
                supplier = it.supplier,
                isEntrusted = it.isEntrusted,
                type = it.type,
                status = it.status,
                isNeedInputShelfLife = it.isNeedInputShelfLife,
                affordances = it.affordances
            )
        }
    }
}
