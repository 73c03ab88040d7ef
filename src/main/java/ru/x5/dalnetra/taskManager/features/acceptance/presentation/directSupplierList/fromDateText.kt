/*
 * Reads the features_acceptance__from string resource and inserts dateFromString as its format
 * argument, suspending while Compose resources load the text.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__from

import org.jetbrains.compose.resources.getString

internal suspend fun fromDateText(dateFromString: String): String =
    getString(Res.string.features_acceptance__from, dateFromString)
