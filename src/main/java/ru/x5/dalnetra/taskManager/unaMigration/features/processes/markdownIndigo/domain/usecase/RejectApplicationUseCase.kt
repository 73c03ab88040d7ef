package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

/**
 * UseCase для отклонения заявки по переучету по id.
 *
 * @param markdownIndigoRepository репозиторий переучета.
 */
@Deprecated("")
class RejectApplicationUseCase(
    private val markdownIndigoRepository: MarkdownIndigoRepository
) {

    /**
     * Запрос на отклонение заявки на переучет.
     *
     * @param applicationId идентификатор заявки на переучет.
     */
    suspend operator fun invoke(applicationId: Int) {
        // Passes the id to the repository unchanged, with no check here, and exceptions from the
        // repository reach the caller.
        markdownIndigoRepository.rejectApplication(applicationId)
    }
}
