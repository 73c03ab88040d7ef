/*
 * Fetches the localized "arrival is banned" text from the generated Compose resources. It suspends
 * because getString loads resources asynchronously, so it must be called from a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__arrival_is_banned

import org.jetbrains.compose.resources.getString

private suspend fun arrivalBannedMessage(): String = getString(Res.string.features_acceptance__arrival_is_banned)
