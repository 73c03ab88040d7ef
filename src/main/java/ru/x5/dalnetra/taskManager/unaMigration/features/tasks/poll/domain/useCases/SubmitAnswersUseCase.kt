/*
 * Hands a task id and its answered questions unchanged to PollTaskRepository.submitAnswers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.Question
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.repository.PollTaskRepository

@Deprecated("")
class SubmitAnswersUseCase(
    private val repository: PollTaskRepository
) {
    /**
     * Lacks the operator modifier, so callers write invoke(...) explicitly rather than calling the
     * instance directly.
     */
    suspend fun invoke(taskId: String, questions: List<Question>) = repository.submitAnswers(taskId, questions)
}
