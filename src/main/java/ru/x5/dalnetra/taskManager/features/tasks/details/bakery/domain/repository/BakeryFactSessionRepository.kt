/*
 * Declares a session of fact quantities for bakery positions, exposed as a StateFlow of the whole
 * session state and seeded either from a task snapshot or from one newly added position.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryFactSessionState

interface BakeryFactSessionRepository {
    val state: StateFlow<BakeryFactSessionState>

    suspend fun initializeFromTaskSnapshot(positions: List<BakeryPosition>)

    /**
     * FindOrAddBakeryPositionByBarcodeUseCase calls this only when the barcode lookup returns an
     * Added result.
     */
    suspend fun initializeAddedPosition(position: BakeryPosition)

    suspend fun scheduleUpdate(positionId: String, factQty: Int)

    /**
     * Unlike scheduleUpdate, this returns the resulting BakeryPosition to the caller.
     */
    suspend fun updateAndAwait(positionId: String, factQty: Int): BakeryPosition

    suspend fun flushAndAwaitAll()
}
