/*
 * Exposes the repository's update stream for one markdown application as a callable use case,
 * passing the identifier through unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class SubscribeOnApplicationUseCase(
    private val markdownIndigoRepository: MarkdownIndigoRepository
) {

    /**
     * Подписка на обновления заявки на переучет.
     *
     * @param applicationId идентификатор заявки на переучет.
     */
    suspend operator fun invoke(applicationId: Int): Flow<MarkdownApplication> {
        // The Flow is the repository's own; invoke is suspend, so it must be called from a
        // coroutine, and the caller then collects the Flow to receive updates.
        return markdownIndigoRepository.subscribeOnApplication(applicationId)
    }
}
