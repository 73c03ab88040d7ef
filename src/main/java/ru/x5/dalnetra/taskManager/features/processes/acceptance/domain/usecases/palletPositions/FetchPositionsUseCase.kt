/*
 * Passes a request to fetch a pallet's positions, keyed by arrival id and pallet id, straight to
 * the pallet positions repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletPositionsRepository

@Deprecated("")
class FetchPositionsUseCase(
    private val repository: PalletPositionsRepository
) {

    /**
     * Returns Unit, so this call hands no fetched data back to its caller.
     */
    suspend operator fun invoke(arrivalId: Long, palletId: Long) {
        repository.fetchPositions(arrivalId, palletId)
    }
}
