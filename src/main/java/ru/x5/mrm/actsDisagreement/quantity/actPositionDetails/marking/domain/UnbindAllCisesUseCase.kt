/*
 * Calls the same repository unbindCis as UnbindCisUseCase, but always passes null as the CIS. How
 * a null code is handled is left to the repository.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class UnbindAllCisesUseCase(private val repository: ActPositionDetailsRepository) {

    suspend operator fun invoke(reclamationId: String?, palletId: Long, positionId: String?) =
        repository.unbindCis(reclamationId, palletId, positionId, null)
}
