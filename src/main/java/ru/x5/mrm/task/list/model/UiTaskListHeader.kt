/*
 * Section header for one task state, with its count from counters.
 */
package ru.x5.mrm.task.list.model

import ru.x5.mrm.task.common.ui.model.UiTaskState

data class UiTaskListHeader(
    val type: UiTaskState,
    val count: Int
)
