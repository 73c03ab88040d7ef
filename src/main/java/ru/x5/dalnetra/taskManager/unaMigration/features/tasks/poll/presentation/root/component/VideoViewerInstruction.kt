/*
 * Loads the localized poll instruction text from generated Compose resources. The function
 * suspends, so it must be called from a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__instruction
import org.jetbrains.compose.resources.getString

internal suspend fun videoViewerInstruction(): String =
    getString(Res.string.features_tasks_poll__instruction)
