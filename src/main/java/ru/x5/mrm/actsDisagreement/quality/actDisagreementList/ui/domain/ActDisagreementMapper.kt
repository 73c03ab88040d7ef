/*
 * Converts database entities to list models one by one and keeps their order. Raw status, type and
 * affordance values become typed values here.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain

import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.database.entities.ActDisagreementEntity

internal object ActDisagreementMapper : (List<ActDisagreementEntity>) -> List<ActDisagreement> {

    /**
     * Type falls back to MIXED when it is unknown or null. The affordance list is reduced to a
     * single isUpdate flag.
     */
    override fun invoke(entities: List<ActDisagreementEntity>): List<ActDisagreement> = entities.map {
        ActDisagreement(
            it.id,
            it.number,
            it.ttnNumber,
            it.invoiceId,
            it.creationDate,
            it.supplier,
            ActDisagreementStatus.of(it.status),
            ActPositionType.of(it.type),
            ActAffordanceType.ofAvailable(it.affordances)
        )
    }
}
