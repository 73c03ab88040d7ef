/*
 * Loads the planogram task instruction text from the Compose Multiplatform string resources,
 * suspending while the resource is read for the current environment.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__instruction
import org.jetbrains.compose.resources.getString

internal suspend fun loadHtmlViewerInstruction(): String =
    getString(Res.string.features_task_planogram__instruction)
