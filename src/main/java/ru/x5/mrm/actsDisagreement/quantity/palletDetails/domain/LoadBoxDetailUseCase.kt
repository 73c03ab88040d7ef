/*
 * Fetches one box from the repository by number, reclamation id and pallet id, then converts the
 * result to a BoxDetail with BoxDetailMapper.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsRepository

class LoadBoxDetailUseCase(
    private val repository: PalletDetailsRepository,
){
    /**
     * Must run in a coroutine, and repository exceptions reach the caller uncaught.
     */
    suspend operator fun invoke(number: String, reclamationId: String, palletId: Long): BoxDetail
            = repository.getBoxDetails(number, reclamationId, palletId).let(BoxDetailMapper)
}
