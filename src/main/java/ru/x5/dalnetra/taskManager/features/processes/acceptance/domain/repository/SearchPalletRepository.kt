/*
 * Declares a single lookup that returns the pallets for an item within an arrival.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.searchPallet.Pallet

@Deprecated("")
interface SearchPalletRepository {
    suspend fun loadArrival(arrivalId: Long, itemId: String): List<Pallet>
}
