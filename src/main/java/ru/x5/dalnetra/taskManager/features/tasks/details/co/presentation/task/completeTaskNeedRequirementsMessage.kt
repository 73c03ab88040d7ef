/*
 * Resolves one Compose string resource with no format arguments; getString suspends while it reads
 * the resource for the current locale.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_for_complete_task_need_requirements

import org.jetbrains.compose.resources.getString

internal suspend fun completeTaskNeedRequirementsMessage(): String {
    return getString(Res.string.features_co_for_complete_task_need_requirements)
}
