/*
 * Loads the localized instruction text from the generated Compose resources, suspending because
 * getString reads the resource for the current locale asynchronously.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__instruction
import org.jetbrains.compose.resources.getString

internal suspend fun loadVideoViewerInstruction(): String =
    getString(Res.string.features_task_top__instruction)
