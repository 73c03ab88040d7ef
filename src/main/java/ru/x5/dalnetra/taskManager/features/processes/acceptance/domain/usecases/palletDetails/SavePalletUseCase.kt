/*
 * Saves pallet data through the repository's savePallet, passing the data and the needAddToAct
 * flag as given, with no checks or changes applied here.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletDetailsRepository

@Deprecated("")
class SavePalletUseCase(
    private val repository: PalletDetailsRepository
) {

    suspend operator fun invoke(data: PalletData, needAddToAct: Boolean) {
        repository.savePallet(data, needAddToAct)
    }
}
