/*
 * Maps act responses one to one into act entities, keeping their order. An empty list gives an
 * empty list.
 */
package ru.x5.mrm.actsDisagreement.data.mapper

import ru.x5.mrm.actsDisagreement.data.response.ActDisagreementResponse
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.ActDisagreementEntity

object ActsDisagreementEntityMapper :
    (List<ActDisagreementResponse>) -> List<ActDisagreementEntity> {

    override fun invoke(
        responses: List<ActDisagreementResponse>
    ) = responses.map { responseItem ->
        ActDisagreementEntity(
            id = responseItem.id,
            number = responseItem.number,
            ttnNumber = responseItem.ttnNumber,
            invoiceId = responseItem.invoiceId,
            creationDate = responseItem.creationDate.parse(DateTimePattern.DD_MM_YYYY),
            supplier = responseItem.supplier,
            status = responseItem.status,
            affordances = responseItem.affordances,
            type = responseItem.type,
        )
    }

}
