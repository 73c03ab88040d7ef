/*
 * Passes an application id to approveApplication and returns nothing; any exception the repository
 * throws propagates to the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class ApproveApplicationUseCase (
    private val repository: MarkdownIndigoRepository
) {

    suspend operator fun invoke(id: Int) {
        repository.approveApplication(id)
    }
}
