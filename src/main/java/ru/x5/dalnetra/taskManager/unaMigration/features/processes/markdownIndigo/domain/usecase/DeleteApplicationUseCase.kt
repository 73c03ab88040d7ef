/*
 * Forwards an application id to deleteApplication and returns nothing, so a caller learns of
 * failure only from an exception the repository throws.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class DeleteApplicationUseCase(private val markdownIndigoRepository: MarkdownIndigoRepository) {

    suspend operator fun invoke(applicationId: Int) {
        markdownIndigoRepository.deleteApplication(applicationId)
    }
}
