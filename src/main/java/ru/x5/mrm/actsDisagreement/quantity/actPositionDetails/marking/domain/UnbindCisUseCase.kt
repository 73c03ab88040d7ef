/*
 * Forwards a single CIS unbind request to the repository. UnbindAllCisesUseCase makes the same
 * call with a null CIS.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class UnbindCisUseCase(private val repository: ActPositionDetailsRepository) {

    suspend operator fun invoke(reclamationId: String?, palletId: Long, positionId: String?, cis: String?) =
        repository.unbindCis(reclamationId, palletId, positionId, cis)
}
