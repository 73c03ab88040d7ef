/*
 * Wraps the repository's bindCis as an invokable suspend use case, passing the reclamation,
 * pallet, position and CIS through unchanged and returning whatever the repository returns.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class BindCisUseCase(private val repository: ActPositionDetailsRepository) {

    suspend operator fun invoke(reclamationId: String?, palletId: Long, positionId: String?, cis: String?) =
        repository.bindCis(reclamationId, palletId, positionId, cis)
}
