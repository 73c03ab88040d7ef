/*
 * Asks the overview repository whether an arrival exists for a pallet number and returns its
 * boolean answer unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletsOverviewRepository

@Deprecated("")
class IsArrivalExistUseCase(
    private val repository: PalletsOverviewRepository
) {
    /**
     * The lookup key is a pallet number, not an arrival id.
     */
    suspend operator fun invoke(palletNumber: String): Boolean {
        return repository.isArrivalExist(palletNumber)
    }
}
