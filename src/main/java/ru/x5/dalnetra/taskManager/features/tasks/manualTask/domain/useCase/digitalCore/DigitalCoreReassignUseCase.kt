/*
 * Turns an Int employee id into the Long assignee that the shared reassign use case takes, then
 * runs that call inside its own coroutine scope.
 */
package ru.x5.dalnetra.taskManager.features.tasks.manualTask.domain.useCase.digitalCore

import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase

internal class DigitalCoreReassignUseCase(
    private val taskReassignUseCase: TaskReassignUseCase
) {
    /**
     * coroutineScope returns only after the delegated call finishes and rethrows its failure. Int
     * to Long keeps every value, so 42 becomes 42L.
     */
    suspend operator fun invoke(taskId: String, employeeId: Int): Unit = coroutineScope {
        taskReassignUseCase(
            taskId = taskId,
            newAssignee = employeeId.toLong()
        )
    }
}
