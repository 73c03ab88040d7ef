/*
 * Loads the localized text telling the user an arrival is banned, from the generated Compose
 * Multiplatform string resources.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__arrival_is_banned
import org.jetbrains.compose.resources.getString

/**
 * Marked suspend because Compose resources' getString is a suspending call, so callers must invoke
 * it from a coroutine.
 */
suspend fun arrivalIsBannedText(): String = getString(Res.string.features_acceptance__arrival_is_banned)
