/*
 * Forwards an application id to loadApplicationWithUpdateFromGk, the repository's counterpart to
 * loadApplication. It returns nothing, so results are left in repository state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class LoadApplicationWithUpdateFromGkUseCase (
    private val markdownIndigoRepository: MarkdownIndigoRepository
) {
    suspend operator fun invoke(applicationId: Int) {
        markdownIndigoRepository.loadApplicationWithUpdateFromGk(applicationId)
    }
}
