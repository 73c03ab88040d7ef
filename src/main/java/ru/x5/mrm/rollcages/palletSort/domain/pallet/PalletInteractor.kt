/*
 * Adapts the pallet repository for the domain layer by mapping repository pallet data into domain
 * models. The two flow methods convert each emitted value as it arrives, while the suspend methods
 * call the repository once and convert the result with the same mappers.
 */
package ru.x5.mrm.rollcages.palletSort.domain.pallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.PalletRepository
import ru.x5.mrm.rollcages.palletSort.domain.pallet.mapper.DataPalletToPalletMapper
import ru.x5.mrm.rollcages.palletSort.domain.pallet.mapper.DataPalletWithRollCagesToPalletWithRollCagesMapper
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.Pallet
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletStatus
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.PalletWithRollCages

class PalletInteractor(
    private val repository: PalletRepository
) {

    /**
     * Each emitted list is mapped item by item and then sorted so that pallets whose status
     * compares greater come first.
     */
    fun getPalletsFlow(): Flow<List<Pallet>> =
        repository.getPalletsFlow()
            .map { dataPallets ->
                dataPallets.map { dataPallet -> DataPalletToPalletMapper(dataPallet) }
            }.map { pallets ->
                pallets.sortedByDescending {  it.status }
            }

    /**
     * Null emissions are dropped, so collectors receive nothing while the pallet is absent.
     */
    fun getPalletWithRollCagesFlow(palletId: String): Flow<PalletWithRollCages> =
        repository.getPalletWithRollCagesFlow(palletId)
            .filterNotNull()
            .map { DataPalletWithRollCagesToPalletWithRollCagesMapper(it) }

    /**
     * Requests only pallets whose status value is released or in progress.
     */
    suspend fun fetchPallets() =
        repository.fetchPallets(listOf(PalletStatus.RELEASED.value, PalletStatus.IN_PROGRESS.value))

    suspend fun fetchPallet(palletNumber: String): Pallet =
        DataPalletToPalletMapper(repository.fetchPallet(palletNumber))

    /**
     * Sends the status's raw value.
     */
    suspend fun updateStatus(
        palletNumber: String,
        status: PalletStatus
    ): PalletWithRollCages =
        DataPalletWithRollCagesToPalletWithRollCagesMapper(repository.updateStatus(palletNumber, status.value))

    suspend fun deletePallet(palletId: String) =
        repository.deletePallet(palletId)
}
