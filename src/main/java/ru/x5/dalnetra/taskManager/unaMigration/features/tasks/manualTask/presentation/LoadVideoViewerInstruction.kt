/*
 * Loads the localized manual task instruction string from Compose resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__instruction

import org.jetbrains.compose.resources.getString

/**
 * It is a suspending call, so callers need a coroutine scope.
 */
internal suspend fun loadVideoViewerInstruction() = getString(Res.string.features_manual_task__instruction)
