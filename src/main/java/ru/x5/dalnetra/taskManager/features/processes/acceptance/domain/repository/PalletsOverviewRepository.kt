/*
 * Declares arrival-level pallet management. It loads an arrival, observes it as a Flow, and adds
 * or deletes pallets on it.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletArrivalWrapper

@Deprecated("")
interface PalletsOverviewRepository {
    suspend fun loadArrival(arrivalId: Long)
    suspend fun addPalletToArrival(arrivalId: Long, palletNumber: String)
    /**
     * Answers by pallet number alone; no arrival id is involved.
     */
    suspend fun isArrivalExist(palletNumber: String): Boolean
    fun subscribeOnArrival(arrivalId: Long): Flow<PalletArrivalWrapper>
    suspend fun deletePallet(arrivalId: Long, palletId: Long)
}
