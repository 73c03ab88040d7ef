/*
 * Loads the localized ok string from the generated Compose resources under the name
 * checkCompleteRequirements.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__ok
import org.jetbrains.compose.resources.getString

/**
 * Checks nothing itself and only returns the text of the ok resource.
 */
suspend fun DefaultPollTasksComponent.checkCompleteRequirements(): String =
    getString(Res.string.features_tasks_poll__ok)
