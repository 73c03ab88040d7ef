/*
 * Defines pallet data access: flows to observe the pallet list or one pallet with its roll cages,
 * and suspend calls to fetch, change status or delete.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.pallet

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model.DataPallet
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.model.DataPalletWithRollCages

interface PalletRepository {

    fun getPalletsFlow(): Flow<List<DataPallet>>

    suspend fun fetchPallets(statuses: List<String>)

    suspend fun fetchPallet(palletNumber: String): DataPallet

    /**
     * The flow may emit null, so callers must handle a pallet that is not present.
     */
    fun getPalletWithRollCagesFlow(palletId: String): Flow<DataPalletWithRollCages?>

    /**
     * The result carries the pallet together with its roll cages.
     */
    suspend fun updateStatus(palletNumber: String, status: String): DataPalletWithRollCages

    suspend fun deletePallet(palletId: String)
}
