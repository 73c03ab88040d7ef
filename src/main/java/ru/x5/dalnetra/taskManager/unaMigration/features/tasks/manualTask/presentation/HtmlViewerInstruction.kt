/*
 * Loads the manual-task instruction text from the generated Compose string resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__instruction
import org.jetbrains.compose.resources.getString

/**
 * Suspends because Compose resource getString reads asynchronously, so it must be called from a
 * coroutine.
 */
internal suspend fun loadHtmlViewerInstruction(): String =
    getString(Res.string.features_manual_task__instruction)
