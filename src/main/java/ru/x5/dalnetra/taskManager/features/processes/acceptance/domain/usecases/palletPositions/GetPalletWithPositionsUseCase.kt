/*
 * Exposes the repository's flow of a pallet together with its positions for one pallet id, passing
 * each emission through untransformed.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.PalletWithPositions
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletPositionsRepository

@Deprecated("")
class GetPalletWithPositionsUseCase(
    private val repository: PalletPositionsRepository
) {

    /**
     * Not a suspend function: it only returns the flow, and values arrive as the caller collects
     * it.
     */
    operator fun invoke(palletId: Long): Flow<PalletWithPositions> {
        return repository.getPalletPositionsFlow(palletId)
    }
}
