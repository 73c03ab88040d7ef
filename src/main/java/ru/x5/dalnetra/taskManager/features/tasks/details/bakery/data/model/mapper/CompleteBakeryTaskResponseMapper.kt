/*
 * Turns a completion response into CompleteBakeryTaskResult.Completed, reusing the feature's date
 * parser and completion-method mapper.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper.enums.toBakeryCompletionMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response.CompleteBakeryTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.CompleteBakeryTaskResult

/**
 * Returns the Completed case specifically; completedAt and completionMethod stay null when the
 * response omits them, and status goes through TaskState.fromString.
 */
fun CompleteBakeryTaskResponse.toCompleteBakeryTaskResult(): CompleteBakeryTaskResult.Completed =
    CompleteBakeryTaskResult.Completed(
        taskId = taskId,
        state = TaskState.fromString(status),
        completedAt = completedAt?.toBakeryLocalDateTime(),
        completionMethod = completionMethod?.toBakeryCompletionMethod(),
    )
