/*
 * Returns true when the screen state has a non-null acceptance status or an error task state.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskState

private fun isAutoStartSearchNeeded(state: DigitalCoreTaskScreenComponent.State): Boolean =
    state.acceptanceStatus != null || state.taskState is UiDigitalCoreTaskState.Error
