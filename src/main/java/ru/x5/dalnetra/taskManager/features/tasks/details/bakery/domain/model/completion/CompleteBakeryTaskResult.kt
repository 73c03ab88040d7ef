/*
 * Outcomes of completing a bakery task: success carrying the resulting state and completion
 * fields, or one of two rejections concerning the comment.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState

public sealed interface CompleteBakeryTaskResult {

    public data class Completed(
        val taskId: String,
        val state: TaskState,
        val completedAt: LocalDateTime?,
        val completionMethod: BakeryCompletionMethod?,
    ) : CompleteBakeryTaskResult

    public data object CommentRequired : CompleteBakeryTaskResult

    public data class CommentTooLong(
        val maxLength: Int,
    ) : CompleteBakeryTaskResult
}
