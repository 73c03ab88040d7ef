/*
 * Resolves the details of one seal action by id, trying the pending repository first and falling
 * back to SealActionRepository. Both sources are mapped into the same SealActionDetails type, so
 * callers cannot tell which source answered.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper.DataPendingSealActionToSealActionDetailsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper.DataSealActionDetailsToSealActionDetailsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.PendingSealActionRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.SealActionRepository

@Deprecated("")
class FetchSealActionDetailsUseCase(
    private val repository: SealActionRepository,
    private val pendingSealActionRepository: PendingSealActionRepository
) {

    suspend operator fun invoke(actionId: String): SealActionDetails {
        // The fetch from SealActionRepository runs only when getPendingSealAction returns null, so
        // a pending entry with the same id always takes precedence.
        return pendingSealActionRepository.getPendingSealAction(actionId)?.let {
            DataPendingSealActionToSealActionDetailsMapper(it)
        } ?: DataSealActionDetailsToSealActionDetailsMapper(
            repository.fetchSealActionDetails(actionId)
        )
    }
}
