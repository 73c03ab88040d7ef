/*
 * Fetches the state history entries for one application id through the repository and returns them
 * directly. Ordering, an empty history and an unknown id are all left to the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationStateHistory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class GetStateHistoryUseCase(private val repository: MarkdownIndigoRepository) {

    suspend operator fun invoke(applicationId: Int): List<MarkdownApplicationStateHistory> {
        return repository.getStateHistory(applicationId)
    }
}
