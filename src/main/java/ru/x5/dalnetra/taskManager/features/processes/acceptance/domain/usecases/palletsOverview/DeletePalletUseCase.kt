/*
 * Removes one pallet from an arrival by passing both ids to the overview repository; unlike the
 * add use case, it does not reload the arrival afterwards.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletsOverviewRepository

@Deprecated("")
class DeletePalletUseCase(
    private val repository: PalletsOverviewRepository
) {

    suspend operator fun invoke(arrivalId: Long, palletId: Long) {
        repository.deletePallet(arrivalId, palletId)
    }
}
