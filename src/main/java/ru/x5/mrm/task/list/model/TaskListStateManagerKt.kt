/*
 * Task states that get a header and per-state count in the list.
 */
@file:JvmName("TaskListStateManagerKt")

package ru.x5.mrm.task.list.model

import ru.x5.mrm.task.common.domain.model.TaskState

internal val countedTaskStates = listOf(
    TaskState.NEW,
    TaskState.PROGRESS,
    TaskState.REOPENED
)
