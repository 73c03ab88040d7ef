/*
 * Passes pallet data unchanged to the repository's updatePallet rather than savePallet; nothing
 * here sets or checks a confirmation value.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletDetailsRepository

@Deprecated("")
class SaveWithIsConfirmedUseCase(private val repository: PalletDetailsRepository) {

    suspend operator fun invoke(data: PalletData) {
        repository.updatePallet(data)
    }
}
