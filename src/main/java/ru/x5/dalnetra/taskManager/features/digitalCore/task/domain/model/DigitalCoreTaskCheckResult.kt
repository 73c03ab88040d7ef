/*
 * Gives three outcomes of a task check: no task in hand, a task still current, or a task
 * completed.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

sealed interface DigitalCoreTaskCheckResult {
    data object NoCurrentTask : DigitalCoreTaskCheckResult
    data object CurrentTask : DigitalCoreTaskCheckResult
    data object TaskCompleted : DigitalCoreTaskCheckResult
}
