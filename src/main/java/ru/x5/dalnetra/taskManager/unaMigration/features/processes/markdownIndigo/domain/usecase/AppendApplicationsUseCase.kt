/*
 * Triggers the repository's appendList with no arguments; it returns nothing, so appended data
 * reaches callers only through repository state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class AppendApplicationsUseCase(private val repository: MarkdownIndigoRepository)
{
    suspend operator fun invoke() {
        repository.appendList()
    }
}
