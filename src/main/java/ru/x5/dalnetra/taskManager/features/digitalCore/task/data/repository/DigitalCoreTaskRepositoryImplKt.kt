/*
 * Pulls the task out of a task state when that state carries one.
 */
@file:JvmName("DigitalCoreTaskRepositoryImplKt")

package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState

/**
 * Only Loaded and CheckingStatus yield a task; any other state gives null.
 */
internal fun DigitalCoreTaskState.heldTaskOrNull(): DigitalCoreTask? = when (this) {
    is DigitalCoreTaskState.Loaded -> task
    is DigitalCoreTaskState.CheckingStatus -> task
    else -> null
}
