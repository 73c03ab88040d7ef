/*
 * Stores a seal action as pending: the domain SealActionDetails is converted to the repository's
 * pending record type and handed to savePendingSealAction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper.SealActionDetailsToDataPendingSealActionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.PendingSealActionRepository

@Deprecated("")
class SavePendingSealActionUseCase(
    private val repository: PendingSealActionRepository
) {

    suspend operator fun invoke(sealAction: SealActionDetails) {
        // Records saved here are what GetPendingSealActionsUseCase lists and what
        // FetchSealActionDetailsUseCase checks before it falls back to SealActionRepository.
        repository.savePendingSealAction(SealActionDetailsToDataPendingSealActionMapper(sealAction))
    }
}
