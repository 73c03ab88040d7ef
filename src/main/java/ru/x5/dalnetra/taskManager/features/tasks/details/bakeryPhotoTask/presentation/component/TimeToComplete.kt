/*
 * Builds the localized time-for-task text for a bakery photo task from a Compose Multiplatform
 * string resource.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources.features_baker_photo_task__time_for_task

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.BakeryPhotoTask

/**
 * The task's executionTimeInMinutes is the only format argument; getString is suspending, so
 * callers must run this in a coroutine.
 */
internal suspend fun timeToComplete(task: BakeryPhotoTask): String =
    getString(
        Res.string.features_baker_photo_task__time_for_task,
        task.executionTimeInMinutes,
    )
