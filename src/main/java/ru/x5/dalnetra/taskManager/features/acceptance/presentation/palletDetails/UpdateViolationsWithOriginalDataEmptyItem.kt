/*
 * Resolves the same features_acceptance__no string resource as updateViolationsEmptyItem, so both
 * functions always return identical text.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no
import org.jetbrains.compose.resources.getString

/**
 * Suspending, like getString, so callers need a coroutine scope to obtain the localized value.
 */
internal suspend fun updateViolationsWithOriginalDataEmptyItem(): String {
    return getString(Res.string.features_acceptance__no)
}
