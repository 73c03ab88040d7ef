/*
 * Looks up a pallet id from an arrival id and a pallet number through the arrival list repository,
 * and returns the repository's result unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.arrivalList

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.ArrivalListRepository

@Deprecated("")
class GetPalletIdUseCase(private val repository: ArrivalListRepository) {

    suspend operator fun invoke(arrivalId: Long, palletNumber: String) =
        repository.getPalletId(arrivalId, palletNumber)
}
