/*
 * Validates the completion comment against a length cap and the OTHER-reason rule. On failure it
 * returns that result without calling the repository; otherwise it completes the task through the
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.complete

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.CompleteBakeryTaskResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

private const val MAX_COMMENT_LENGTH = 300

class CompleteBakeryTaskUseCase(
    private val repository: BakeryTaskRepository,
) {

    // Проверка правил завершения с комментарием: для OTHER нужен обязательный комментарий
    suspend operator fun invoke(
        taskId: String,
        reason: BakeryNotFilledReason?,
        comment: String?,
    ): CompleteBakeryTaskResult {
        val validationError = validateCompletion(reason, comment)
        if (validationError != null) return validationError

        return repository.completeTask(taskId, reason, comment)
    }

    private fun validateCompletion(
        reason: BakeryNotFilledReason?,
        comment: String?,
    ): CompleteBakeryTaskResult? {
        // A null comment counts as empty, so it passes the length check; a 301-character comment
        // yields CommentTooLong(300).
        val normalizedComment = comment.orEmpty()
        if (normalizedComment.length > MAX_COMMENT_LENGTH) {
            return CompleteBakeryTaskResult.CommentTooLong(MAX_COMMENT_LENGTH)
        }

        // Length is checked first, so an overlong blank comment reports CommentTooLong. With
        // OTHER, a null or whitespace-only comment gives CommentRequired; other reasons accept it.
        if (reason == BakeryNotFilledReason.OTHER && comment.isNullOrBlank()) {
            return CompleteBakeryTaskResult.CommentRequired
        }

        return null
    }
}
