/*
 * Loads the localized text stored under the resource for completing a poll task that needs
 * requirements.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__for_complete_poll_task_need_requirements
import org.jetbrains.compose.resources.getString

/**
 * No format arguments are passed, so the text comes back as stored for the current locale.
 */
suspend fun DefaultPollTasksComponent.forCompletePollTaskNeedRequirements(): String =
    getString(Res.string.features_tasks_poll__for_complete_poll_task_need_requirements)
