/*
 * Loads the localized text of the features_acceptance__scan_excise_stamp string resource for the
 * current locale.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_excise_stamp

import org.jetbrains.compose.resources.getString

/**
 * Suspends because Compose resource reading is asynchronous, and no format arguments are passed.
 */
internal suspend fun scanExciseStampLabel(): String = getString(resource = Res.string.features_acceptance__scan_excise_stamp)
