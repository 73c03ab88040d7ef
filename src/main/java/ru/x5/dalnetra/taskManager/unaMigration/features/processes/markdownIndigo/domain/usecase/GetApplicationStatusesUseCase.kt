/*
 * Fetches the list of application states from the repository on each call, with no caching at this
 * layer; an empty list is returned as is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class GetApplicationStatusesUseCase(private val repository: MarkdownIndigoRepository) {

    suspend operator fun invoke(): List<MarkdownApplicationState> {
        return repository.getApplicationStatuses()
    }
}
