/*
 * Loads the localized add-attachment label for DefaultPollTasksComponent from the generated
 * Compose resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__add_attachment
import org.jetbrains.compose.resources.getString

/**
 * Must be called from a coroutine because getString suspends while it loads the resource.
 */
suspend fun DefaultPollTasksComponent.addAttachment(): String =
    getString(Res.string.features_tasks_poll__add_attachment)
