/*
 * Reads the same manually-added-pallet string resource as updateDataPalletAddedText, suspending
 * while Compose resources load it, so callers need a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet_was_added_manually
import org.jetbrains.compose.resources.getString

private suspend fun updateDataWithOriginalDataPalletAddedText(): String = getString(
    Res.string.features_acceptance__pallet_was_added_manually
)
