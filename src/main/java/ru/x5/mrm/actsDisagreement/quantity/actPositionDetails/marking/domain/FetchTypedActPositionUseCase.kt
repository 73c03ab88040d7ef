/*
 * Loads one act position and turns it into an ActPosition, picking the repository call by whether
 * a position id is known.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.ActPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.mapper.ActPositionDetailsMapper
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.mapper.ActSearchPositionMapper
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class FetchTypedActPositionUseCase(private val repository: ActPositionDetailsRepository) {

    suspend operator fun invoke(reclamationId: String?, palletId: Long, positionId: String?, plu: String?): ActPosition =
        when (positionId) {
            // A null positionId makes the lookup go by plu instead. Both branches pass the
            // repository's pair (first, second) to a mapper that builds the ActPosition.
            null -> repository.searchPosition(plu, reclamationId, palletId).let { ActSearchPositionMapper(it.first, it.second) }
            else -> repository.loadPosition(reclamationId, palletId, positionId).let { ActPositionDetailsMapper(it.first, it.second) }
        }
}
