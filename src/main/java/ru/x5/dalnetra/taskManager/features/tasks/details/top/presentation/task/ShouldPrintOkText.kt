/*
 * Loads the localized OK label from the generated Compose resources. The function suspends because
 * getString is a suspending lookup.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__ok
import org.jetbrains.compose.resources.getString

private suspend fun shouldPrintOkText(): String {
    return getString(Res.string.features_task_top__ok)
}
