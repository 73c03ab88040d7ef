/*
 * Maps stored act rows to act list items, one item per row in the same order. An empty list gives
 * an empty list.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActAffordanceType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreement
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus

@Deprecated("")
internal object ActDisagreementMapper {
    operator fun invoke(entities: List<ActDisagreementEntity>): List<ActDisagreement> {
        return entities.map {
            // Stored status and type are converted by the of functions of
            // UnaMigrationActDisagreementStatus and ActPositionType. isUpdate is derived from the
            // row's affordances by ActAffordanceType.ofAvailable, and the other fields are copied
            // as stored.
            ActDisagreement(
                id = it.id,
                number = it.number,
                ttnNumber = it.ttnNumber,
                invoiceId = it.invoiceId,
                creationDate = it.creationDate,
                supplier = it.supplier,
                status = UnaMigrationActDisagreementStatus.of(it.status),
                positionType = ActPositionType.of(it.type),
                isUpdate = ActAffordanceType.ofAvailable(it.affordances)
            )
        }
    }
}
