/*
 * Passes a pallet's roll-cage calls straight through to the repository. Only the stored-cages flow
 * changes on the way: each emitted list is turned into domain roll cages by the mapper. The stored
 * flow is looked up by pallet id, while the fetch, bind and unbind calls take the pallet number.
 */
package ru.x5.mrm.rollcages.palletSort.domain.rollcage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.RollCageRepository
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.mapper.DataRollCageToRollCageMapper
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCage

/** Roll cages of a pallet: the stored ones, loading them, and binding or unbinding one by its number. */
class RollCageInteractor(
    private val rollCageRepository: RollCageRepository
) {

    /**
     * Each emission is mapped as a whole list and keeps its order. A cage the mapper cannot read
     * makes the flow fail.
     */
    fun getRollCagesFlow(palletId: String): Flow<List<RollCage>> =
        rollCageRepository.getRollCagesFlow(palletId)
            .map { rollCages -> rollCages.map(DataRollCageToRollCageMapper) }

    suspend fun fetchRollCages(palletNumber: String) =
        rollCageRepository.fetchRollCages(palletNumber)

    suspend fun bindRollCage(palletNumber: String, rollCageNumber: String, isManual: Boolean) =
        rollCageRepository.bindRollCage(palletNumber, rollCageNumber, isManual)

    suspend fun unbindRollCage(palletNumber: String, rollCageNumber: String) =
        rollCageRepository.unbindRollCage(palletNumber, rollCageNumber)
}
