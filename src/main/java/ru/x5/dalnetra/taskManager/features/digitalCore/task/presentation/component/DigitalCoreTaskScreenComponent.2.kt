package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskState
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

fun activatesFromIdle(
    desired: TaskAcceptanceStatus,
    taskState: UiDigitalCoreTaskState,
): Boolean {
    return desired == TaskAcceptanceStatus.ACTIVE && taskState is UiDigitalCoreTaskState.Idle
}

/**
 * The activation flag is kept only while the state is still Idle. Any other state drops it.
 */
fun nextActivating(
    taskState: UiDigitalCoreTaskState,
    isActivating: Boolean,
): Boolean {
    return isActivating && taskState is UiDigitalCoreTaskState.Idle
}

/**
 * Searching always counts as in progress. An Idle state also counts while activation is pending,
 * so the step before Searching already reads as a search.
 */
fun isSearchInProgress(
    taskState: UiDigitalCoreTaskState,
    isActivating: Boolean,
): Boolean {
    return taskState is UiDigitalCoreTaskState.Searching ||
        (isActivating && taskState is UiDigitalCoreTaskState.Idle)
}
