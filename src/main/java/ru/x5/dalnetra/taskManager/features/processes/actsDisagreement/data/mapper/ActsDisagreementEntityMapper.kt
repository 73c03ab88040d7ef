/*
 * Converts server responses for disagreement acts into database entities, one entity per response
 * in the same order, copying fields by name.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationActDisagreementResponse

@Deprecated("")
internal object ActsDisagreementEntityMapper {

    operator fun invoke(responses: List<UnaMigrationActDisagreementResponse>): List<ActDisagreementEntity> {
        return responses.map {
            // creationDate is the only field that is transformed: it is parsed with the
            // day-month-year pattern, while every other field is copied as is.
            ActDisagreementEntity(
                id = it.id,
                number = it.number,
                ttnNumber = it.ttnNumber,
                invoiceId = it.invoiceId,
                creationDate = LocalDateTimeFormat.dd_MM_yyyy.parse(it.creationDate),
                supplier = it.supplier,
                status = it.status,
                affordances = it.affordances,
                type = it.type,
            )
        }
    }
}
