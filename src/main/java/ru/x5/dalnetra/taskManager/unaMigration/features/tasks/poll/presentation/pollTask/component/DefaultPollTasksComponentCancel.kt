/*
 * Loads the localized cancel label from the generated Compose resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__cancel
import org.jetbrains.compose.resources.getString

/**
 * Suspends while the string is read for the current locale.
 */
suspend fun DefaultPollTasksComponent.cancel(): String =
    getString(Res.string.features_tasks_poll__cancel)
