/*
 * Suspends to load the localized text for the cancel label of the top task details screen from the
 * generated Compose string resources.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__cancel

import org.jetbrains.compose.resources.getString

internal suspend fun cancelLabel(): String =
    getString(Res.string.features_tasks_details_top_v2__cancel)
