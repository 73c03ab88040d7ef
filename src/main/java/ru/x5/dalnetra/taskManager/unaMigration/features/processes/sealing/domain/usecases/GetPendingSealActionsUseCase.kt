/*
 * Returns the pending seal actions that the repository reports. Each one is mapped to
 * SealActionDetails with the same mapper that FetchSealActionDetailsUseCase uses when it finds a
 * pending entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper.DataPendingSealActionToSealActionDetailsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.PendingSealActionRepository

@Deprecated("")
class GetPendingSealActionsUseCase(
    private val repository: PendingSealActionRepository
) {

    suspend operator fun invoke():List<SealActionDetails> {
        // The mapping keeps repository order and does no filtering.
        return repository.getPendingSealActions().map {
            DataPendingSealActionToSealActionDetailsMapper(it)
        }
    }
}
