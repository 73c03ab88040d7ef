/*
 * Declares the roll-cage data contract for a pallet: an observable stream of roll cages keyed by
 * pallet id, plus suspending calls to fetch, bind, unbind and look up products by pallet number.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.rollcage

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.RollCageItemEntity
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model.DataRollCage

interface RollCageRepository {

    fun getRollCagesFlow(palletId: String): Flow<List<DataRollCage>>

    suspend fun fetchRollCages(palletNumber: String)

    suspend fun bindRollCage(
        palletNumber: String,
        rollCageNumber: String,
        isManual: Boolean,
    )

    suspend fun unbindRollCage(
        palletNumber: String,
        rollCageNumber: String,
    )

    suspend fun fetchProduct(
        palletNumber: String,
        barcode: String,
    ): RollCageItemEntity?
}
