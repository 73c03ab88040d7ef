/*
 * Looks up one localized string from the generated Compose resources and returns it as the text
 * for this item.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no
import org.jetbrains.compose.resources.getString

/**
 * Must be called from a coroutine, because getString suspends while it resolves the resource for
 * the current locale.
 */
internal suspend fun updateViolationsEmptyItem(): String {
    return getString(Res.string.features_acceptance__no)
}
