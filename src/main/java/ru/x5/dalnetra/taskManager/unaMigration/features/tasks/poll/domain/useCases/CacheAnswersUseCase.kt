/*
 * Marked deprecated, CacheAnswersUseCase forwards a task id and its question list unchanged to
 * PollTaskRepository.cacheAnswers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.Question
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.repository.PollTaskRepository

@Deprecated("")
class CacheAnswersUseCase(
    private val repository: PollTaskRepository
) {
    /**
     * Suspends until the repository call finishes, and any exception it throws reaches the caller.
     */
    suspend fun invoke(taskId: String, questions: List<Question>) = repository.cacheAnswers(taskId, questions)
}
