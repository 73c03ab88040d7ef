/*
 * Looks up the pallets of an arrival that hold a given item: the repository loads raw data for
 * both ids, and PalletToPalletInfoMapper turns it into the PalletInfo list returned to callers.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.searchPallet

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper.PalletToPalletInfoMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.searchPallet.PalletInfo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.SearchPalletRepository

@Deprecated("")
class SearchPalletsByPluUseCase(
    private val repository: SearchPalletRepository
) {
    suspend operator fun invoke(
        arrivalId: Long,
        itemId: String,
    ): List<PalletInfo> = PalletToPalletInfoMapper(repository.loadArrival(arrivalId, itemId))
}
