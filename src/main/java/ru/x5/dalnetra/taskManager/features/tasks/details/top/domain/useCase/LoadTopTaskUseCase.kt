/*
 * Forwards a task load, with its isInitialLoad flag, to TopTaskRepository and returns the
 * repository's list of strings unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.TopTaskRepository

@Deprecated("")
class LoadTopTaskUseCase(private val topTaskRep: TopTaskRepository) {
    suspend operator fun invoke(
        taskId: String,
        isInitialLoad: Boolean,
    ): List<String> = topTaskRep.loadTask(taskId, isInitialLoad)
}
