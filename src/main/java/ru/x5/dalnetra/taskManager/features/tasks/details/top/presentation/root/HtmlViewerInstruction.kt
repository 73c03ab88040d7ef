/*
 * Loads the instruction text from Compose resources; it suspends because getString resolves the
 * string for the current environment asynchronously.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__instruction
import org.jetbrains.compose.resources.getString

internal suspend fun htmlViewerInstruction(): String =
    getString(
        Res.string.features_task_top__instruction,
    )
