/*
 * Suspends to load the localized text for the OK label of the top task details screen from the
 * generated resources.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__ok

import org.jetbrains.compose.resources.getString

internal suspend fun okLabel(): String =
    getString(Res.string.features_tasks_details_top_v2__ok)
