/*
 * Single-step use case that forwards a seal action id to the pending repository's
 * nukePendingSealActionById and adds no checks of its own.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.PendingSealActionRepository

@Deprecated("")
class DeletePendingSealActionUseCase(
    private val pendingSealActionRepository: PendingSealActionRepository
) {

    /**
     * The id is passed unchanged, so the repository alone handles empty or unknown ids.
     */
    suspend operator fun invoke(sealActionId: String) {
        pendingSealActionRepository.nukePendingSealActionById(sealActionId)
    }
}
