/*
 * Adds a pallet number to an arrival, then reloads that arrival through the same overview
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletsOverviewRepository

@Deprecated("")
class AddPalletToArrivalUseCase(
    private val repository: PalletsOverviewRepository
) {

    suspend operator fun invoke(arrivalId: Long, palletNumber: String) {
        repository.addPalletToArrival(arrivalId, palletNumber)
        // Runs only after the add returns; if the add throws, the reload is skipped.
        repository.loadArrival(arrivalId)
    }
}
