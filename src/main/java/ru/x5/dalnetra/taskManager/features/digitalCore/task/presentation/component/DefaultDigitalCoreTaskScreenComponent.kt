package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskState

// Advances the pulse counter only when a search ends with a loaded task.
internal fun nextPulseTrigger(
    prev: UiDigitalCoreTaskState,
    next: UiDigitalCoreTaskState,
    current: Long,
): Long {
    // With current 4, Searching to Loaded gives 5, while Loaded to Loaded stays 4.
    return if (prev is UiDigitalCoreTaskState.Searching && next is UiDigitalCoreTaskState.Loaded) {
        current + 1
    } else {
        current
    }
}

/**
 * A state change and a reload are independent; reload runs after any state update.
 */
internal fun applyTaskCardTransition(
    currentState: DigitalCoreTaskCardState,
    transition: DigitalCoreTaskCardResult.Transition,
    updateState: (DigitalCoreTaskCardState) -> Unit,
    reload: () -> Unit,
) {
    // An equal state is not pushed again, so observers see no repeated emission.
    if (transition.state != currentState) {
        updateState(transition.state)
    }
    if (transition.shouldReload) {
        reload()
    }
}

internal fun UiDigitalCoreTaskState.loadedStartedTaskOrNull(): UiDigitalCoreTask? {
    // Null unless the state is Loaded and its task is in PROGRESS.
    return (this as? UiDigitalCoreTaskState.Loaded)?.task?.takeIf { it.state == TaskState.PROGRESS }
}

/**
 * 3_000 ms is 3 seconds.
 */
private const val SEARCH_BACK_BLOCK_MS = 3_000L
private const val KEY_SCAN_HARDWARE = "scanHardware"
