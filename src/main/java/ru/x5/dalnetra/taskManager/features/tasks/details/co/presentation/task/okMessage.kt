/*
 * Resolves one localized Compose string resource; callers must be in a coroutine because getString
 * suspends.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_ok

import org.jetbrains.compose.resources.getString

internal suspend fun okMessage(): String {
    return getString(Res.string.features_co_ok)
}
