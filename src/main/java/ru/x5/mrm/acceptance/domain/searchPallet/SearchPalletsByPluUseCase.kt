/*
 * Loads an arrival's pallets from the repository, passing the optional item id through unchanged,
 * and maps them to UI pallet rows.
 */
package ru.x5.mrm.acceptance.domain.searchPallet

import ru.x5.mrm.acceptance.data.searchPallet.SearchPalletRepository
import ru.x5.mrm.acceptance.ui.components.PalletData

class SearchPalletsByPluUseCase(private val repository: SearchPalletRepository) {

    suspend fun loadArrival(arrivalId: Long, itemId: String?): List<PalletData> {
        return PalletToPalletDataMapper(repository.loadArrival(arrivalId, itemId))
    }

}
