/*
 * Loads the localized prompt asking the user to scan the package's alcohol stamp from generated
 * Compose resources; it suspends because getString reads resources asynchronously.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_alcohol_stamp_of_package
import org.jetbrains.compose.resources.getString

internal suspend fun scanAlcoholStampText(): String =
    getString(Res.string.features_acceptance__scan_alcohol_stamp_of_package)
